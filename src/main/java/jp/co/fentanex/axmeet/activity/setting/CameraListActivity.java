/*
 * Lists saved cameras and shows whether each one answers its DisplayDataGet endpoint. On every
 * resume, initData loads all CameraModel rows on a background thread and fires one request per
 * row. On the UI thread it then either creates the adapter and click handler or passes the new
 * list to the existing adapter. Each response updates the CameraModel object it was started for
 * and, once the adapter exists, redraws the whole list. Clicking an item deletes that row from the
 * database and, in the delete callback, removes it from the shared all list.
 */
package jp.co.fentanex.axmeet.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import jp.co.fentanex.axmeet.BaseActivity;
import jp.co.fentanex.axmeet.BaseApplication;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.adapter.CustomAdapter;
import jp.co.fentanex.axmeet.databinding.ActivityCameraListBinding;
import jp.co.fentanex.axmeet.db.CustomDisposable;
import jp.co.fentanex.axmeet.db.model.CameraModel;
import jp.co.fentanex.axmeet.httpsUtil.MyRequest;
import jp.co.fentanex.axmeet.model.PassengerFlowDataGetModel;
import jp.co.fentanex.axmeet.utils.Constants;
import jp.co.fentanex.axmeet.view.CustomRecyclerView;
import jp.co.fentanex.axmeet.view.MyToolbar;

public class CameraListActivity extends BaseActivity {

    ActivityCameraListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setSubTitle(getResources().getString(R.string.title_set));
        binding.toolbar.setTitle(getResources().getString(R.string.camera_list));
        binding.toolbar.setOnBackListener(new MyToolbar.OnBackListener() {
            @Override
            public void onBack(View view) {
                finish();
            }
        });
        binding.tvAdd.setOnClickListener(v -> {
            // No reload happens here, because onResume reloads the list when the user returns from
            // the add screen.
            jumpActivity(AddCameraActivity.class);
        });

    }

    public void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Replaces the shared list on each load; the requests and the adapter read this
                // field, so it is assigned before either runs.
                all = BaseApplication.getDb().cameraDao().getAll();
                for (int i = 0; i < all.size(); i++) {
                    // On the first load, requests start before the adapter exists. Their callbacks
                    // skip the redraw while cameraListAdapter is null but still update the camera
                    // objects, which the adapter built from the same list then shows.
                    requestPassengerFlowDataGet(i);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The adapter and click listener are created once; later resumes only hand
                        // the new list to the existing adapter.
                        if (cameraListAdapter == null) {
                            binding.rcyCameraList.setLayoutManager(new LinearLayoutManager(CameraListActivity.this));
                            cameraListAdapter = new CustomAdapter(CameraListActivity.this, all);
                            binding.rcyCameraList.setAdapter(cameraListAdapter);

                            binding.rcyCameraList.setOnItemClickListenre(new CustomRecyclerView.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The clicked position picks the row to delete and, in
                                            // the callback, the entry removed from all; the redraw
                                            // is then posted to the UI thread.
                                            CustomDisposable.addDisposable( BaseApplication.getDb().cameraDao().delete(all.get(position)), () ->{
                                                all.remove(position);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        cameraListAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                            });

                                        }
                                    }).start();
                                }
                            });
                        } else {
                            cameraListAdapter.setList(all);
                            cameraListAdapter.notifyDataSetChanged();
                        }


                    }
                });
            }
        }).start();


    }

    /**
     * Shared by the loader thread, the request callbacks and the delete handler; each resume
     * assigns a new list from the DAO.
     */
    List<CameraModel> all;
    /**
     * Null until the first load reaches the UI thread; the request callbacks check for null before
     * redrawing.
     */
    CustomAdapter cameraListAdapter;

    public void requestPassengerFlowDataGet(int i) {
        // The callbacks write to this captured object rather than looking it up again by index.
        CameraModel camera = all.get(i);
        OkGo.<Object>post(Constants.HTTP + camera.getIp() + Constants.PORT + "/passengerFlow/passengerFlowData/DisplayDataGet")
                .execute(new MyRequest<Object>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        super.onSuccess(response);
                        PassengerFlowDataGetModel passengerFlowData = (PassengerFlowDataGetModel) response.body();


                        // Online only when the parsed body has a result code equal to the string
                        // "0"; the stay, pass, leave, returnX and enter values are then copied
                        // onto the camera. Any other outcome marks it offline and keeps its
                        // earlier values.
                        if (passengerFlowData != null && passengerFlowData.getResult() != null && "0".equals(passengerFlowData.getResult().getCode())) {
                            camera.setOnline(true);
                            camera.setStay(passengerFlowData.getStay());
                            camera.setPass(passengerFlowData.getPass());
                            camera.setLeave(passengerFlowData.getLeave());
                            camera.setReturnX(passengerFlowData.getReturnX());
                            camera.setEnter(passengerFlowData.getEnter());
                        } else {
                            camera.setOnline(false);
                        }

                        // A redraw runs once per response, so N cameras can cause up to N
                        // full-list redraws.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (cameraListAdapter == null) {
                                    return;
                                }
                                cameraListAdapter.setList(all);
                                cameraListAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public void onError(Response<Object> response) {
                        super.onError(response);
                        Log.e("convertResponse", response.getException().toString());
                        // A failed request marks the camera offline without changing its stored
                        // values.
                        camera.setOnline(false);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (cameraListAdapter == null) {
                                    return;
                                }
                                cameraListAdapter.setList(all);

                                cameraListAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public PassengerFlowDataGetModel convertResponse(okhttp3.Response response) throws Throwable {
                        String string = response.body().string();
                        Log.e("convertResponse", string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, PassengerFlowDataGetModel.class);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
