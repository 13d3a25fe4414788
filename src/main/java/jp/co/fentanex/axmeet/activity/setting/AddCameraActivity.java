/*
 * Adds or updates a camera entry keyed by IP address, with an address text. The test button
 * validates the IP, posts to that camera's DisplayDataGet endpoint, parses the JSON with Gson and
 * shows connected or failed. The save button checks that both fields are filled, then addCamera
 * looks the IP up in the camera DAO on a background thread. It inserts a new CameraModel or
 * updates the first match, and the callback passed with the DAO call finishes the screen.
 */
package jp.co.fentanex.axmeet.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.fentanex.axmeet.BaseActivity;
import jp.co.fentanex.axmeet.BaseApplication;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.databinding.ActivityAddCameraBinding;
import jp.co.fentanex.axmeet.db.CustomDisposable;
import jp.co.fentanex.axmeet.db.model.CameraModel;
import jp.co.fentanex.axmeet.httpsUtil.MyRequest;
import jp.co.fentanex.axmeet.model.PassengerFlowDataGetModel;
import jp.co.fentanex.axmeet.utils.Constants;
import jp.co.fentanex.axmeet.utils.MyToast;
import jp.co.fentanex.axmeet.view.MyToolbar;

public class AddCameraActivity extends BaseActivity {

    private ActivityAddCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setSubTitle(getResources().getString(R.string.camera_list));
        binding.toolbar.setTitle(getResources().getString(R.string.add_camera));
        binding.toolbar.setOnBackListener(new MyToolbar.OnBackListener() {
            @Override
            public void onBack(View view) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        binding.tvTestConnect.setOnClickListener(v -> {
            requestPassengerFlowDataGet();
        });
        binding.tvSave.setOnClickListener(v -> {

            // Empty address and empty IP get separate messages here; the IP format is checked only
            // later, inside addCamera.
            if (TextUtils.isEmpty(binding.etCameraAdd.getText().toString())) {
                MyToast.show(getResources().getString(R.string.camera_err));
                return;
            }
            if (TextUtils.isEmpty(binding.etCameraIp.getText().toString())) {
                MyToast.show(getResources().getString(R.string.camera_err1));
                return;
            }
            addCamera();
        });


    }

    public void requestPassengerFlowDataGet() {

        // The IP is rejected before the URL is built, so malformed input such as "192.168.1" sends
        // no request.
        if (!isCorrectIp(binding.etCameraIp.getText().toString())) {
            MyToast.show(getResources().getString(R.string.ip_error));
            return;
        }

        // The URL is Constants.HTTP + IP + Constants.PORT + path, and the field text goes in
        // unchanged, so it must be a bare dotted address.
        OkGo.<Object>post(Constants.HTTP + binding.etCameraIp.getText().toString() + Constants.PORT + "/passengerFlow/passengerFlowData/DisplayDataGet")

                .execute(new MyRequest<Object>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        super.onSuccess(response);
                        // The body is whatever convertResponse returned, so this cast matches its
                        // Gson result.
                        PassengerFlowDataGetModel passengerFlowData = (PassengerFlowDataGetModel) response.body();
                        // Success needs a parsed body with a result whose code is the string "0".
                        // A null body, a null result or any other code shows failure.
                        if (passengerFlowData != null && passengerFlowData.getResult() != null && "0".equals(passengerFlowData.getResult().getCode())) {
                            binding.tvCameraStatus.setText(getResources().getString(R.string.connect_success));
                        } else {
                            binding.tvCameraStatus.setText(getResources().getString(R.string.connect_failed));
                        }
                    }

                    @Override
                    public void onError(Response<Object> response) {
                        // Request failures end here; the exception is only logged, and the status
                        // shows failed.
                        super.onError(response);
                        Log.e("convertResponse", response.getException().toString());
                        binding.tvCameraStatus.setText(getResources().getString(R.string.connect_failed));
                    }

                    @Override
                    public PassengerFlowDataGetModel convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the whole response body as text once, logs it, and maps it to
                        // PassengerFlowDataGetModel.
                        String string = response.body().string();
                        Log.e("convertResponse", string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, PassengerFlowDataGetModel.class);
                    }
                });
    }

    public static boolean isCorrectIp(String ip) {
        String reg = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";//用于匹配的正则表达式
        Pattern p = Pattern.compile(reg);//编译正则表达式，创建模式对象
        Matcher matcher = p.matcher(ip);//创建匹配器
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    public void addCamera() {
        // On the save path the IP format is checked only here; the button handler checks only for
        // empty fields.
        if (!isCorrectIp(binding.etCameraIp.getText().toString())) {
            MyToast.show(getResources().getString(R.string.ip_error));
            return;
        }
        if (TextUtils.isEmpty(binding.etCameraAdd.getText().toString())) {
            return;
        }
        // Database calls run off the main thread. Insert and update results go to CustomDisposable
        // together with a callback that calls finish().
        new Thread(new Runnable() {
            @Override
            public void run() {

                BaseApplication.getDb().cameraDao().getAll();

                // The IP is the lookup key, so saving an IP that already exists updates that row
                // instead of adding another.
                List<CameraModel> camera = BaseApplication.getDb().cameraDao().queryByIp(binding.etCameraIp.getText().toString());
                Log.e("111", binding.etCameraIp.getText().toString() + camera.size());
                if (camera.size() == 0) {
                    CustomDisposable.addDisposable( BaseApplication.getDb().cameraDao().insertCamera(
                            new CameraModel(binding.etCameraIp.getText().toString(), binding.etCameraAdd.getText().toString(), new Date().getTime(), false)), () -> {
                        finish();
                        Log.d("addCamera", "saveImageData: 必应数据保存成功" + camera.size());
                    });
                } else {
                    // When several rows share the IP, only the first one returned is changed,
                    // getting both the new address and the IP.
                    CameraModel cameraModel = camera.get(0);
                    cameraModel.setAddress(binding.etCameraAdd.getText().toString());
                    cameraModel.setIp(binding.etCameraIp.getText().toString());
                    CustomDisposable.addDisposable( BaseApplication.getDb().cameraDao().update(
                            cameraModel
                    ), () -> finish());
                }

            }
        }).start();

    }
}
