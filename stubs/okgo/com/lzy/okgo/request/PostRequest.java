/* Stand-in for OkGo's POST request (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;

/** An empty-bodied POST, sent asynchronously on the shared client with the common headers. */
public class PostRequest<T> {
    private final String url;

    public PostRequest(String url) {
        this.url = url;
    }

    public void execute(AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        // Always posts an empty body with no content type and no query or form parameters, whereas
        // OkGo's PostRequest can also carry params, strings, JSON or files.
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0]));
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().asMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try (okhttp3.Response raw = rawResponse) {
                    if (!raw.isSuccessful()) {
                        deliver(callback, Response.error(new IOException("HTTP " + raw.code() + " " + raw.message())), false);
                        return;
                    }
                    deliver(callback, Response.success(callback.convertResponse(raw)), true);
                } catch (Throwable t) {
                    deliver(callback, Response.error(t), false);
                }
            }
        });
    }

    /**
     * Only onSuccess or onError is ever called; OkGo's own callbacks also get onStart before the
     * request and onFinish after either result.
     */
    private static <T> void deliver(AbsCallback<T> callback, Response<T> response, boolean success) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
