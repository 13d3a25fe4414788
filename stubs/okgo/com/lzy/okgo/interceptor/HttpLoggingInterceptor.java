/* Stand-in for OkGo's logging interceptor (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its reply through java.util.logging under the tag: the request and status
 * lines, the headers and the bodies (the BODY level, the only one the app sets).
 */
public class HttpLoggingInterceptor implements Interceptor {
    /**
     * OkGo also has NONE, BASIC and HEADERS levels.
     */
    public enum Level {
        BODY
    }

    private final Logger logger;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    /** BODY is the only level here, so everything is logged. */
    public void setPrintLevel(Level level) {
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        log("--> " + request.method() + " " + request.url());
        log(request.headers().toString());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log(buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url());
        log(response.headers().toString());
        log(response.peekBody(1024 * 1024).string());
        return response;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }
}
