/* Stand-in for OkGo's logging interceptor (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its reply through java.util.logging under the tag: BASIC the request and
 * status lines, HEADERS also the headers, BODY also the bodies.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        log("--> " + request.method() + " " + request.url());
        if (printLevel.compareTo(Level.HEADERS) >= 0) {
            log(request.headers().toString());
        }
        if (printLevel == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log(buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url());
        if (printLevel.compareTo(Level.HEADERS) >= 0) {
            log(response.headers().toString());
        }
        if (printLevel == Level.BODY) {
            log(response.peekBody(1024 * 1024).string());
        }
        return response;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }
}
