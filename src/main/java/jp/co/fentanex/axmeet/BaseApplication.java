/*
 * Serves as the application entry point. onCreate stores the context and the instance in static
 * fields, starts the X5 web engine, opens the database, starts crash reporting, configures the
 * shared OkGo HTTP client and finally fills a list of URL fragments. Other code reaches these
 * through the static getters, which return null until onCreate has run. switchLanguage rewrites
 * the resource configuration of a given context, and logWhiteList matches a URL against the
 * fragments.
 */
package jp.co.fentanex.axmeet;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import jp.co.fentanex.axmeet.db.AppDatabase;
import jp.co.fentanex.axmeet.httpsUtil.RTOkGoHttpLogInterceptor;
import jp.co.fentanex.axmeet.utils.MD5Util;

import okhttp3.OkHttpClient;

/*
 *
 * 类名：BaseApplication
 * 描述：整个项目的应用入口
 *
 */
public class BaseApplication extends Application {
    private static BaseApplication app;
    /**
     * Static, so getDb and direct field access share the single instance opened in onCreate.
     */
    public static AppDatabase db;
    public static Context context;
    private List<String> logWhiteList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getContext returns a non-null value for the rest of start-up and
        // afterwards.
        context = getApplicationContext();

        setApplication(this);
        initX5WebView();
        db = AppDatabase.getInstance(this);
        CrashReport.initCrashReport(getApplicationContext());
        initOkGo();

        // 日志白名单
        logWhiteList.add("editPassword");//修改密码
        // Entries are added last in onCreate, so until then logWhiteList returns false for every
        // URL; since matching is by substring, each entry also matches any longer path that
        // contains it.
        logWhiteList.add("getBaseInfo");//获取用户基本信息
        logWhiteList.add("editBasicInfo");//编辑用户基本信息
        logWhiteList.add("userPhoto");//用户照片
        logWhiteList.add("updatePassword");//更新密码
        logWhiteList.add("sendMail");//发送邮件
        logWhiteList.add("SynchLogin");//同步登录
        logWhiteList.add("login");//登录
    }

    private void setApplication(BaseApplication app) {
        this.app = app;
    }

    public static BaseApplication getApplication() {
        return app;
    }

    public static AppDatabase getDb() {
        return db;
    }

    /*
     * 方法名：switchLanguage
     * 功能描述：动态切换语言
     * 传入参数：
     *        @param language String 语言类型
     * 返回参数：无
     */
    public static void switchLanguage(Context ac, String language) {
        //设置应用语言类型
        Resources resources = ac.getResources();
        Configuration configuration = resources.getConfiguration();

        // Only "en" and "zh" are matched exactly; any other code, such as "ja" or "fr", falls
        // through to Japanese, and a null language makes the string switch throw
        // NullPointerException.
        switch (language) {
            case "en":
                // Above API level N the setter is used; on N and below the locale field is written
                // directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    configuration.setLocale(Locale.ENGLISH);
                } else {
                    configuration.locale = Locale.ENGLISH;
                }
                break;
            case "zh":
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                } else {
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                }
                break;
            default:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    configuration.setLocale(Locale.JAPANESE);
                } else {
                    configuration.locale = Locale.JAPANESE;
                }
                break;
        }

        // Writes the modified configuration back into the context's resources; without this call
        // the new locale would not reach resource lookups.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    //初始化X5内核
    private void initX5WebView() {
        // These settings are passed to QbSdk before initX5Environment is called below.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                // Only logs the result; a false value does not stop start-up.
                Log.d("app", " onViewInitFinished is " + b);
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public static Context getContext() {
        return context;
    }

    public static ActivityManager getActivityManager() {
        return ActivityManager.getInstance();
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Logs full request and response bodies at INFO level under the tag OkGo.
        RTOkGoHttpLogInterceptor logInterceptor = new RTOkGoHttpLogInterceptor("OkGo");
        logInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        logInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(logInterceptor);
        //全局的读取超时时间
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
        // The read, connect and write timeouts above are each 15000 ms, that is 15 seconds;
        // cookies are kept in an SPCookieStore built on this application, so all requests through
        // this client share them.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));

        //sign参数
        HttpHeaders signHeader = new HttpHeaders();
        String sign = "YOUR_SIGN_SECRET";
        // The header value is the upper-cased MD5Util result for a fixed string, computed once
        // here, so every request carries the same value.
        String signMd5 = MD5Util.getMD5(sign);
        signHeader.put("Sign", signMd5.toUpperCase());
        // Requests go uncached with no automatic retries, and the Sign header is attached as a
        // common header to each request sent through OkGo.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())               //【必需】
                .setCacheMode(CacheMode.NO_CACHE)               //【可选】
                .setCacheTime(-1)
                .setRetryCount(0)
                .addCommonHeaders(signHeader);            //【可选】
    }

    /**
     * Returns true as soon as urlString contains any entry as a substring, e.g. a URL ending in
     * /user/login matches "login"; an empty list gives false, and once the list has entries a null
     * urlString throws NullPointerException.
     */
    public boolean logWhiteList(String urlString) {
        boolean inableLog = false;
        for (String url : logWhiteList) {
            if (urlString.contains(url)) {
                inableLog = true;
                break;
            }
        }
        return inableLog;
    }
}
