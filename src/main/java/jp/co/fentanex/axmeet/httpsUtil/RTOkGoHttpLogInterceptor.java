package jp.co.fentanex.axmeet.httpsUtil;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.io.IOException;

import jp.co.fentanex.axmeet.BaseApplication;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs requests like OkGo's interceptor, except those whose URL is on the application's log white
 * list (login, passwords, user data), which pass through unlogged.
 */
public class RTOkGoHttpLogInterceptor extends HttpLoggingInterceptor {

    public RTOkGoHttpLogInterceptor(String tag) {
        super(tag);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A white-listed URL bypasses the logging interceptor entirely, so neither its request nor
        // its response is logged.
        if (BaseApplication.getApplication().logWhiteList(request.url().toString())) {
            return chain.proceed(request);
        }
        return super.intercept(chain);
    }
}
