/*
 * Shows a live occupancy board. It polls the stored cameras over HTTP in a fixed order, sums each
 * camera's enter minus leave count, and colours the screen by comparing area per person with a
 * configured target. A background poll thread starts a round every interval_time seconds unless
 * one is still running. Each round chains one request per camera through its callbacks and ends by
 * posting refreshView to mHandler, which takes the tallies, recomputes density and repaints.
 * TimeThread posts refreshTime once a second for the clock and the optional daily reset, which
 * sends reset requests camera by camera. Landscape and portrait each have their own binding, and
 * screenOrientation tells the handler which one to paint.
 */
package jp.co.fentanex.axmeet.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.fentanex.axmeet.BaseActivity;
import jp.co.fentanex.axmeet.BaseApplication;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.activity.setting.SettingActivity;
import jp.co.fentanex.axmeet.databinding.ActivityMainBinding;
import jp.co.fentanex.axmeet.databinding.ActivityMainVBinding;
import jp.co.fentanex.axmeet.db.AppDatabase;
import jp.co.fentanex.axmeet.db.CustomDisposable;
import jp.co.fentanex.axmeet.db.model.CameraModel;
import jp.co.fentanex.axmeet.db.model.PersonChangeModel;
import jp.co.fentanex.axmeet.httpsUtil.MyRequest;
import jp.co.fentanex.axmeet.model.PassengerFlowDataGetModel;
import jp.co.fentanex.axmeet.utils.Constants;
import jp.co.fentanex.axmeet.view.dialog.ChangePersonDialog;
import jp.co.fentanex.axmeet.view.dialog.ConfigDialog;
import jp.co.fentanex.mylibrary.utils.DateUtil;
import jp.co.fentanex.mylibrary.utils.SPUtils;

public class MainActivity extends BaseActivity {
    ActivityMainBinding binding_h;
    ActivityMainVBinding binding_v;
    /**
     * Static so the static isCurOriLand can set it. mHandler reads it to pick a binding: only
     * portrait selects binding_v, and any other value paints binding_h.
     */
    public static int screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
    /**
     * Created once by startTimeThread and reused after that; onDestroy stops its loop through
     * setFlag(false).
     */
    private TimeThread mThread;
    /**
     * lastClickTime and clickCount track taps on the logo, while lastClickTime1 and clickCount1
     * track taps on the person-count area, so the two gestures count separately.
     */
    long lastClickTime = 0;//上一次点击的时间
    long lastClickTime1 = 0;//上一次点击的时间
    /**
     * TimeThread compares this with the current time and posts a tick only when at least 5000 ms
     * have passed since it.
     */
    long lastEndTime;
    int clickCount = 0;
    int clickCount1 = 0;

    /**
     * Message codes for mHandler. refreshTime updates the clock and checks the daily reset;
     * refreshView ends a polling round and repaints.
     */
    final int refreshTime = 1;
    final int refreshView = 2;
    /**
     * failed_count and success_count are tallied live during a round and reset by the poll thread
     * when a new round starts. The _1 copies hold the totals of the last finished round, which
     * refreshShareData_h and refreshShareData_v show after a relayout.
     */
    int failed_count = 0;
    int success_count = 0;
    int failed_count_1 = 0;
    int success_count_1 = 0;
    /**
     * This keeps the polling loop in getCameraList running. onDestroy clears it, so the loop ends
     * with the activity.
     */
    boolean isFlag = true;
    /**
     * Sum of enter minus leave over the cameras answered so far in this round. It may be negative;
     * countDensity clamps realNum.
     */
    int stay = 0;
    /**
     * Daily reset time, read again from clear_time_h and clear_time_m on each clearData call.
     */
    private int hours;
    private int minutes;
    /**
     * Latch so the reset runs once in the matching minute instead of on every tick of it.
     */
    boolean isClear = false;
    /**
     * This is true from a round's first camera request until refreshView has taken its counts. It
     * stops the poll loop from starting a new round and resetting the counters halfway through the
     * current one.
     */
    boolean isLoading = false;
    /**
     * Camera list reloaded from the database by the poll thread each cycle; clearData reuses the
     * last loaded list for its reset requests.
     */
    private List<CameraModel> all=new ArrayList<>();
    /**
     * Displayed occupancy: stored differ_num plus stay, never below 0.
     */
    private int realNum = 0;
    /**
     * density is area per present person and density_set is area per person at the configured
     * total_num. Both are rounded to one decimal.
     */
    double density = 0;
    double density_set = 0;
    /**
     * Only the landscape logo handler keeps this dialog and reuses it; the portrait handler builds
     * a new one each time.
     */
    private ConfigDialog configDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点亮屏幕，防止进入休眠
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Picks the layout by orientation before polling starts, because round results are painted
        // into the binding this sets up.
        if (isCurOriLand(this)) {
            initData_h();
        } else {
            initData_v();
        }
        // The poll thread starts here, once per activity; the clock thread starts in onResume.
        getCameraList();
    }

    /**
     * Reads the stored settings and sets realNum and both densities. Example: differ_num "2", stay
     * 8, total_area "50" and total_num "10" give realNum 10, density_set 50 / 10 = 5.0 and density
     * 50 / 10 = 5.0. With stay 1 instead, realNum is 3 and density 16.666… rounds to 16.7.
     */
    public void countDensity() {
        String differNum = (String) SPUtils.get(this, "differ_num", "0");
        String total_num = (String) SPUtils.get(this, "total_num", "0");
        String total_area = (String) SPUtils.get(this, "total_area", "0");
        realNum = Integer.parseInt(differNum) + stay;
        // A negative sum, such as differ_num "-5" with stay 3, would give -2. It is clamped to 0,
        // which the density step below treats as nobody present.
        if (realNum < 0) realNum = 0;
        // total_num "0" or an empty string gives density_set 0, avoiding a division by zero or a
        // parse of an empty string.
        if (total_num.equals("0") || TextUtils.isEmpty(total_area)||TextUtils.isEmpty(total_num)) {
            density_set = 0;
        } else {
            density_set = Float.parseFloat(total_area) / Float.parseFloat(total_num);
        }
        // With nobody present, or an empty area, density is reported as 0 instead of area divided
        // by zero or a parse of "". The display then treats 0 as within limits.
        if (realNum == 0 || TextUtils.isEmpty(total_area)) {
            density = 0;
        } else {
            density = Float.parseFloat(total_area) / realNum;
        }
        // HALF_UP at one decimal place; 16.666… becomes 16.7 and 4.25 becomes 4.3.
        density = new BigDecimal(density).setScale(1, RoundingMode.HALF_UP).doubleValue();
        density_set = new BigDecimal(density_set).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Built on the main thread during construction, so it runs there. Both background threads
     * reach the views only through messages to it.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case refreshTime:
                    String time = DateUtil.getCurrentDate("yyyy/MM/dd");
                    String clock = DateUtil.getCurrentDate("HH:mm:ss");
                    // The auto-clear check rides on the one-second clock tick, so clearData sees
                    // every minute of the day while TimeThread runs.
                    Boolean is_auto_clear = (Boolean) SPUtils.get(MainActivity.this, "is_auto_clear", false);
                    if (is_auto_clear) {
                        clearData();
                    }
                    if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (binding_v.tvDate != null) {
                            binding_v.tvDate.setText(time);
                            binding_v.tvTime.setText(clock);
                        }
                    } else {
                        if (binding_h.tvDate != null) {
                            binding_h.tvDate.setText(time);
                            binding_h.tvTime.setText(clock);
                        }
                    }
                    break;
                case refreshView:
                    // Saves this round's stay sum under stay_num before the next round can reset
                    // stay.
                    SPUtils.put(MainActivity.this, "stay_num", Integer.toString(stay));
                    // Keeps the finished round's tallies, because the poll thread zeroes the live
                    // ones when the next round starts.
                    failed_count_1 = failed_count;
                    success_count_1 = success_count;
                    countDensity();
                    // Clearing isLoading only after the tallies are copied lets the poll thread's
                    // next cycle reset the counters and start a new round.
                    isLoading = false;
                    if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (binding_v.tvFailedCount != null) {
                            // Green when area per person is at or above the set value, or when
                            // density is 0. Red only when density is above zero and below
                            // density_set. Example: density_set 5.0 with density 4.2 paints red,
                            // and density 5.0 paints green.
                            if (density_set == density || density_set < density || density == 0) {
                                binding_v.vDensityStatus.setBackgroundColor(getResources().getColor(R.color.green));
                                binding_v.tvRealNum.setTextColor(getResources().getColor(R.color.white));
                                binding_v.vStatus.setBackgroundColor(getResources().getColor(R.color.green));
                            } else {
                                binding_v.vDensityStatus.setBackgroundColor(getResources().getColor(R.color.red));
                                binding_v.tvRealNum.setTextColor(getResources().getColor(R.color.red));
                                binding_v.vStatus.setBackgroundColor(getResources().getColor(R.color.red));
                            }
                            binding_v.tvFailedCount.setText(Integer.toString(failed_count));
                            binding_v.tvSuccessCount.setText(Integer.toString(success_count));
                            binding_v.tvRealNum.setText(Integer.toString(realNum));
                            binding_v.tvDensitySet.setText(Double.toString(density_set));
                            binding_v.tvDensity.setText(Double.toString(density));
                        }
                    } else {
                        if (binding_h.tvFailedCount != null) {
                            if (density_set == density || density_set < density || density == 0) {
                                binding_h.vDensityStatus.setBackgroundColor(getResources().getColor(R.color.green));
                                binding_h.tvRealNum.setTextColor(getResources().getColor(R.color.white));
                                binding_h.vStatus.setBackgroundColor(getResources().getColor(R.color.green));
                            } else {
                                binding_h.vDensityStatus.setBackgroundColor(getResources().getColor(R.color.red));
                                binding_h.tvRealNum.setTextColor(getResources().getColor(R.color.red));
                                binding_h.vStatus.setBackgroundColor(getResources().getColor(R.color.red));
                            }
                            binding_h.tvFailedCount.setText(Integer.toString(failed_count));
                            binding_h.tvSuccessCount.setText(Integer.toString(success_count));
                            binding_h.tvRealNum.setText(Integer.toString(realNum));
                            binding_h.tvDensitySet.setText(Double.toString(density_set));
                            binding_h.tvDensity.setText(Double.toString(density));
                        }
                    }
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which this
            // plain Handler leaves empty.
            return false;
        }
    });

    /**
     * Called on each tick while is_auto_clear is set, and compares only hour and minute. Example:
     * with a clear time of 23:30, the first tick at 23:30 clears and sets isClear, later ticks in
     * that minute skip, and the first tick at 23:31 rearms it.
     */
    public void clearData() {
        hours = (int) SPUtils.get(MainActivity.this, "clear_time_h", 0);
        minutes = (int) SPUtils.get(MainActivity.this, "clear_time_m", 0);
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        if (hours == hour && minute == minutes) {
            if (!isClear) {
                isClear = true;
                // Zeroes the stored counts locally, then asks the cameras to reset their own
                // counters, starting from the first one.
                SPUtils.put(this, "stay_num", "0");
                SPUtils.put(this, "differ_num", "0");
                SPUtils.put(this, "area_person", "0");
                requestPassengerFlowDataReset(all, 0);
            }
        } else {
            isClear = false;
        }
    }

    /**
     * Applies the stored language, defaulting to the current locale's language, before inflating,
     * so the new layout's strings use it. Then wires two hidden triple-tap gestures.
     */
    public void initData_h() {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        Locale locale = conf.locale;
        BaseApplication.switchLanguage(this, (String) SPUtils.get(getApplicationContext(), "language", locale.getLanguage()));
        binding_h = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding_h.getRoot());
        binding_h.ivLogo.setOnClickListener(v -> {
            // A tap within 1000 ms of the previous one extends the run, and a slower tap restarts
            // the count at 0. Three quick taps count 0, 1, 2, so the third one acts and resets the
            // count.
            if (System.currentTimeMillis() - lastClickTime < 1000) {//两次点击间隔小于1000毫秒，则计为连续点击
                clickCount++;
            } else {
                clickCount = 0;
            }
            lastClickTime = System.currentTimeMillis();
            if (clickCount == 2) {
                clickCount = 0;
//                跳转设置
                Boolean is_open_password = (Boolean) SPUtils.get(this, "is_open_password", false);
                // With a password set, entry goes through ConfigDialog, and dismissing it hides
                // the bottom UI again; otherwise settings open directly.
                if (is_open_password) {
                    if (configDialog == null) {
                        configDialog = new ConfigDialog(this, getResources().getString(R.string.input_psw));
                        configDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                hideBottomUIMenu();
                            }
                        });
                    }
                    configDialog.show();
                } else {
                    jumpActivity(SettingActivity.class);
                }
            }
        });
        binding_h.learPersonNum.setOnClickListener(v -> {
            if (System.currentTimeMillis() - lastClickTime1 < 1000) {//两次点击间隔小于1000毫秒，则计为连续点击
                clickCount1++;
            } else {
                clickCount1 = 0;
            }
            lastClickTime1 = System.currentTimeMillis();
            if (clickCount1 == 2) {
                clickCount1=0;

                // Not cancellable, so it closes only through its own controls. Its dismiss
                // listener receives this activity.
                ChangePersonDialog changePersonDialog = new ChangePersonDialog(this);
                changePersonDialog.setCancelable(false);
                changePersonDialog.setOnDismissListener(new HAreaDismissListener(this));
                changePersonDialog.show();
                // Pre-filled after show with the realNum currently displayed.
                changePersonDialog.setEtNum(Integer.toString(realNum));
            }
        });

    }

    /**
     * Portrait counterpart of initData_h, with the same language step and gestures, except that
     * each unlock builds a new ConfigDialog.
     */
    public void initData_v() {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        Locale locale = conf.locale;
        BaseApplication.switchLanguage(this, (String) SPUtils.get(getApplicationContext(), "language", locale.getLanguage()));
        binding_v = ActivityMainVBinding.inflate(getLayoutInflater());
        setContentView(binding_v.getRoot());
        binding_v.ivLogo.setOnClickListener(v -> {

            if (System.currentTimeMillis() - lastClickTime < 1000) {//两次点击间隔小于1000毫秒，则计为连续点击
                clickCount++;

            } else {
                clickCount = 0;
            }
            lastClickTime = System.currentTimeMillis();
            if (clickCount == 2) {
                clickCount = 0;
//                跳转设置
                Boolean is_open_password = (Boolean) SPUtils.get(this, "is_open_password", false);
                if (is_open_password) {
                    ConfigDialog configDialog = new ConfigDialog(this, getResources().getString(R.string.input_psw));
                    configDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            hideBottomUIMenu();
                        }
                    });
                    configDialog.show();
                } else {
                    jumpActivity(SettingActivity.class);
                }
            }
        });

        binding_v.learPersonNum.setOnClickListener(v -> {
            if (System.currentTimeMillis() - lastClickTime1 < 1000) {//两次点击间隔小于1000毫秒，则计为连续点击
                clickCount1++;
            } else {
                clickCount1 = 0;
            }
            lastClickTime1 = System.currentTimeMillis();
            if (clickCount1 == 2) {
                clickCount1=0;
                ChangePersonDialog changePersonDialog = new ChangePersonDialog(this);
                changePersonDialog.setCancelable(false);
                changePersonDialog.setOnDismissListener(new VAreaDismissListener(this));
                changePersonDialog.show();
                changePersonDialog.setEtNum(Integer.toString(realNum));
            }
        });
    }

    /**
     * Repaints the portrait layout from stored settings and the last round's values, after a
     * relayout or on resume. The texts show realNum and the densities as they were before the
     * countDensity call below; the colours use the values it recomputes.
     */
    public void refreshShareData_v() {
        String home_title = (String) SPUtils.get(this, "meeting_name", getResources().getString(R.string.home_title));
        binding_v.tvHomeTitle.setText(home_title);
        String total_num = (String) SPUtils.get(this, "total_num", "0");
        binding_v.tvTotalNum.setText(total_num);
        binding_v.tvRealNum.setText(Integer.toString(realNum));
        binding_v.tvDensitySet.setText(Double.toString(density_set));
        binding_v.tvDensity.setText(Double.toString(density));
        binding_v.tvFailedCount.setText(Integer.toString(failed_count_1));
        binding_v.tvSuccessCount.setText(Integer.toString(success_count_1));
        countDensity();
        if (density_set == density || density_set < density || density == 0) {
            binding_v.vDensityStatus.setBackgroundColor(getResources().getColor(R.color.green));
            binding_v.tvRealNum.setTextColor(getResources().getColor(R.color.white));
            binding_v.vStatus.setBackgroundColor(getResources().getColor(R.color.green));
        } else {
            binding_v.vDensityStatus.setBackgroundColor(getResources().getColor(R.color.red));
            binding_v.tvRealNum.setTextColor(getResources().getColor(R.color.red));
            binding_v.vStatus.setBackgroundColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Landscape counterpart of refreshShareData_v; total_num here defaults to an empty string
     * rather than "0".
     */
    public void refreshShareData_h() {
        String home_title = (String) SPUtils.get(this, "meeting_name", getResources().getString(R.string.home_title));
        String total_num = (String) SPUtils.get(this, "total_num", "");
        binding_h.tvHomeTitle.setText(home_title);
        binding_h.tvTotalNum.setText(total_num);
        binding_h.tvRealNum.setText(Integer.toString(realNum));
        binding_h.tvDensitySet.setText(Double.toString(density_set));
        binding_h.tvDensity.setText(Double.toString(density));
        binding_h.tvFailedCount.setText(Integer.toString(failed_count_1));
        binding_h.tvSuccessCount.setText(Integer.toString(success_count_1));
        countDensity();
        if (density_set == density || density_set < density || density == 0) {
            binding_h.vDensityStatus.setBackgroundColor(getResources().getColor(R.color.green));
            binding_h.tvRealNum.setTextColor(getResources().getColor(R.color.white));
            binding_h.vStatus.setBackgroundColor(getResources().getColor(R.color.green));
        } else {
            binding_h.vDensityStatus.setBackgroundColor(getResources().getColor(R.color.red));
            binding_h.tvRealNum.setTextColor(getResources().getColor(R.color.red));
            binding_h.vStatus.setBackgroundColor(getResources().getColor(R.color.red));
        }
    }

    public void getCameraList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on its own thread because the database read blocks. Each cycle reloads the
                // cameras, starts a round unless one is in flight, then sleeps interval_time
                // seconds ("5" gives 5000 ms). isFlag is checked only between sleeps, so one more
                // cycle can run after onDestroy.
                while (isFlag) {
                    all = BaseApplication.getDb().cameraDao().getAll();
                    // Counters are reset only here, between rounds, so a slow round is never reset
                    // midway. A skipped cycle simply waits for the next interval.
                    if (!isLoading) {
                        failed_count = 0;
                        success_count = 0;
                        stay = 0;
                        requestPassengerFlowDataGet(all, 0);
                    }
                    String interval_time = (String) SPUtils.get(MainActivity.this, "interval_time", "5");
                    try {
                        Thread.sleep(Integer.parseInt(interval_time) * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Requests one camera at a time. Each callback calls this for index + 1, and a call with index
     * at or past the list size posts refreshView, ending the round. An empty list posts
     * refreshView at once. Example: camera 0 returns enter 12 and leave 5, camera 1 enter 3 and
     * leave 4, so stay becomes 7, then 6.
     */
    public void requestPassengerFlowDataGet(List<CameraModel> cameraModel, int index) {
        if (index < cameraModel.size()) {
            // Set only when a request actually goes out, so the poll thread holds off until
            // refreshView clears it.
            isLoading = true;
            OkGo.post(Constants.HTTP + cameraModel.get(index).getIp() + Constants.PORT + "/passengerFlow/passengerFlowData/DisplayDataGet").execute(new MyRequest<Object>() {
                @Override
                public void onSuccess(Response<Object> response) {
                    super.onSuccess(response);
                    PassengerFlowDataGetModel passengerFlowDataGetModel = (PassengerFlowDataGetModel) response.body();
                    // A reply counts as a success only if it parsed and its result code is "0".
                    // Any other reply counts as a failure, and the chain still moves on.
                    if (passengerFlowDataGetModel != null && passengerFlowDataGetModel.getResult() != null && "0".equals(passengerFlowDataGetModel.getResult().getCode())) {
                        success_count++;
                        int current = passengerFlowDataGetModel.getEnter() - passengerFlowDataGetModel.getLeave();
                        stay = current + stay;
                        Log.e("onSuccess", stay + "/");
                        if (index == cameraModel.size() + 1) {
                            Message message = mHandler.obtainMessage();
                            message.what = refreshView;
                            mHandler.sendMessage(message);
                        } else {
                            // The next camera is requested before the history write below starts,
                            // so the write runs on its own thread alongside the chain.
                            requestPassengerFlowDataGet(cameraModel, index + 1);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    AppDatabase db = BaseApplication.getDb();
                                    // Keeps a history of this camera's reported counts. It inserts
                                    // a first row with id 1, and starts a new row when the latest
                                    // row is over 30 minutes old. Otherwise it overwrites the
                                    // latest row when there are two or more rows, or adds a second
                                    // row when there is only one. Example: a latest row 20 minutes
                                    // old, with 3 rows stored, gets overwritten.
                                    List<PersonChangeModel> all = db.personChangeDao().getAll();
                                    if (all.size() == 0) {
                                        CustomDisposable.addDisposable(db.personChangeDao().insertAll(new PersonChangeModel(all.size() + 1, new Date().getTime(), passengerFlowDataGetModel.getEnter(), passengerFlowDataGetModel.getLeave(), passengerFlowDataGetModel.getPass(), passengerFlowDataGetModel.getReturnX(), passengerFlowDataGetModel.getStay(), 1)), () -> { });
                                    } else {
                                        long time = new Date().getTime();
                                        PersonChangeModel personModelUpdate = all.get(all.size() - 1);
                                        long timestamp = personModelUpdate.getTimestamp();
                                        if (time - timestamp > 30 * 60 * 1000) {
                                            CustomDisposable.addDisposable(db.personChangeDao().insertAll(new PersonChangeModel(all.size() + 1, new Date().getTime(), passengerFlowDataGetModel.getEnter(), passengerFlowDataGetModel.getLeave(), passengerFlowDataGetModel.getPass(), passengerFlowDataGetModel.getReturnX(), passengerFlowDataGetModel.getStay(), 1)), () -> { });
                                        } else {
                                            if (all.size() > 1) {
                                                CustomDisposable.addDisposable(db.personChangeDao().update(new PersonChangeModel(personModelUpdate.getId(), new Date().getTime(), passengerFlowDataGetModel.getEnter(), passengerFlowDataGetModel.getLeave(), passengerFlowDataGetModel.getPass(), passengerFlowDataGetModel.getReturnX(), passengerFlowDataGetModel.getStay(), 1)), () -> { });
                                            } else {
                                                CustomDisposable.addDisposable(db.personChangeDao().insertAll(new PersonChangeModel(all.size() + 1, new Date().getTime(), passengerFlowDataGetModel.getEnter(), passengerFlowDataGetModel.getLeave(), passengerFlowDataGetModel.getPass(), passengerFlowDataGetModel.getReturnX(), passengerFlowDataGetModel.getStay(), 1)), () -> { });
                                            }
                                        }
                                    }
                                }
                            }).start();
                        }
                    } else {
                        failed_count++;
                        requestPassengerFlowDataGet(cameraModel, index + 1);
                    }
                }

                @Override
                public void onError(Response<Object> response) {
                    super.onError(response);
                    // A failed request counts as a failure and the chain continues, so one
                    // unreachable camera does not stall the round.
                    failed_count++;
                    if (index == cameraModel.size() + 1) {
                        Message message = mHandler.obtainMessage();
                        message.what = refreshView;
                        mHandler.sendMessage(message);
                    } else {
                        requestPassengerFlowDataGet(cameraModel, index + 1);
                    }
                }

                @Override
                public PassengerFlowDataGetModel convertResponse(okhttp3.Response rawResponse) throws Throwable {
                    // Reads the raw body once as a string and maps it with Gson; onSuccess casts
                    // response.body() back to PassengerFlowDataGetModel.
                    String body = rawResponse.body().string();
                    Log.e("convertResponse", body);
                    Gson gson = new Gson();
                    return gson.fromJson(body, PassengerFlowDataGetModel.class);
                }
            });
        } else {
            Message message = mHandler.obtainMessage();
            message.what = refreshView;
            mHandler.sendMessage(message);
        }


    }

    /**
     * Creates and starts the clock thread on first use; later calls only set its flag.
     */
    public void startTimeThread() {
        if (null == mThread) {
            mThread = new TimeThread();
            mThread.setFlag(true);
            mThread.start();
        } else {
            mThread.setFlag(true);
        }
    }

    //重写这个方法，当横竖屏切换的时候，系统会调用这个方法
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-inflates the layout for the new orientation and repaints it from the saved fields,
        // since a fresh binding shows only layout defaults. Android calls this only when the
        // activity handles the change itself instead of being recreated.
        super.onConfigurationChanged(newConfig);
        if (isCurOriLand(this)) {
            initData_h();
            refreshShareData_h();
        } else {
            initData_v();
            refreshShareData_v();
        }
    }

    /**
     * Returns whether the current orientation is landscape, and records it in screenOrientation as
     * a side effect. Any other value, or an exception, returns true and leaves screenOrientation
     * unchanged.
     */
    public static boolean isCurOriLand(Context context) {
        try {
            int ori = context.getResources().getConfiguration().orientation;
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
//                ori是横屏
                screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
                return true;
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
//                ori是竖屏
                screenOrientation = Configuration.ORIENTATION_PORTRAIT;
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 务必重写这个方法，并在里面启动线程。
     * 在退出后台界面再回来时，才能触发onStart()、onResume()接口。
     * 同时确认这两个接口中有启动线程的语句。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Starts or re-flags the clock, then repaints for the current orientation, since values
        // may have changed while the activity was away.
        startTimeThread();
        if (isCurOriLand(this)) {
            refreshShareData_h();
        } else {
            refreshShareData_v();
        }
        hideBottomUIMenu();
    }

    /**
     * 请在以下生命周期接口中停止线程。
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mThread) {
            // Both loops stop only after their current sleep ends.
            mThread.setFlag(false);
        }
        isFlag = false;
    }

    /**
     * Posts refreshTime to mHandler about once a second while isStartRefresh stays true.
     */
    public class TimeThread extends Thread {
        //定义一个布尔值来表示线程是否运行
        private boolean isStartRefresh = false;

        public void setFlag(boolean flag) {
            isStartRefresh = flag;
        }

        @Override
        public void run() {
            while (isStartRefresh) {
                try {
                    Thread.sleep(1000);
                    if (System.currentTimeMillis() - lastEndTime >= 5000) {
                        Message msg = new Message();
                        msg.what = refreshTime;
                        mHandler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks each camera in turn to reset its counters, using the same index + 1 chain as the data
     * poll, but it neither touches isLoading nor posts refreshView. After the last camera,
     * area_person is set to "0" again. A success reply whose code is not "0" ends the chain there,
     * while a network error moves on to the next camera. An empty list sends nothing.
     */
    public void requestPassengerFlowDataReset(List<CameraModel> cameraModels, int index) {
        if (index < cameraModels.size()) {
            OkGo.post(Constants.HTTP + cameraModels.get(index).getIp() + Constants.PORT + "/passengerFlow/deviceManage/passengerFlowDataReset").execute(new MyRequest<Object>() {
                @Override
                public void onSuccess(Response<Object> response) {
                    super.onSuccess(response);

                    PassengerFlowDataGetModel passengerFlowDataGetModel = (PassengerFlowDataGetModel) response.body();
                    if (passengerFlowDataGetModel != null && passengerFlowDataGetModel.getResult() != null && "0".equals(passengerFlowDataGetModel.getResult().getCode())) {
                        if (index == cameraModels.size() - 1) {
                            SPUtils.put(MainActivity.this,
                                    "area_person", "0");
                        } else {
                            requestPassengerFlowDataReset(cameraModels, index + 1);
                        }
                    }
                }

                @Override
                public void onError(Response<Object> response) {
                    super.onError(response);
                    if (index == cameraModels.size() - 1) {
                        SPUtils.put(MainActivity.this,
                                "area_person", "0");
                    } else {
                        requestPassengerFlowDataReset(cameraModels, index + 1);
                    }
                }

                @Override
                public PassengerFlowDataGetModel convertResponse(okhttp3.Response rawResponse) throws Throwable {
                    String body = rawResponse.body().string();
                    Log.e("convertResponse", body);
                    Gson gson = new Gson();
                    return gson.fromJson(body, PassengerFlowDataGetModel.class);
                }
            });
        }
    }
}
