/* Stand-in for OkGo's request callback (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * convertResponse turns the raw reply into the body on a network thread; onSuccess or onError then
 * runs on the main thread.
 */
public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Response<T> response);
}
