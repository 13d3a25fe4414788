package jp.co.fentanex.axmeet.httpsUtil;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

/**
 * The app's request callback. Each request turns the reply into its model in convertResponse.
 */
public abstract class MyRequest<T> extends AbsCallback<T> {

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        // Failures are only logged here unless a subclass overrides this method.
        Log.e("MyRequest", "request failed", response.getException());
    }
}
