/* Stand-in for OkGo's reply wrapper (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.model;

/** Either the converted body of a successful reply or the exception that ended the request. */
public final class Response<T> {
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
