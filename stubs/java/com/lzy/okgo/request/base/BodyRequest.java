// Stand-in for OkGo's BodyRequest (with the members of its base Request): builds the form, multipart
// or JSON body, sends it with OkHttp (to System property stub.server when set) and hands the result
// to the Callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final HttpParams params = new HttpParams();
    /**
     * Starts at 0, so a failed call is not retried unless retryCount is called, unlike OkGo, whose
     * requests start from its global count of 3.
     */
    private int retryCount;
    private boolean isMultipart;
    private String json;

    public BodyRequest(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new okhttp3.Callback() {
            private int tries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (tries++ < retryCount) {
                    call.clone().enqueue(this);
                } else {
                    deliver(main, callback, Response.<T>error(null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    response = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    response = Response.error(raw, t);
                } finally {
                    raw.close();
                }
                deliver(main, callback, response);
            }
        });
    }

    private void deliver(Handler main, final Callback<T> callback, final Response<T> response) {
        main.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }

    private Request buildRequest() {
        HttpUrl target = HttpUrl.get(url);
        // OkGo posts to the URL as given. Here a set, non-empty System property stub.server
        // replaces the scheme, host and port and keeps the path and query. So a URL on port 443,
        // with stub.server naming a local server on port 8080, goes to that local server with the
        // same path.
        String server = System.getProperty("stub.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl s = HttpUrl.get(server);
            target = target.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
        }
        Request.Builder builder = new Request.Builder().url(target);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        return builder.post(buildBody()).build();
    }

    private RequestBody buildBody() {
        if (json != null) {
            return RequestBody.create(MediaType.get("application/json;charset=utf-8"), json);
        }
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> p : params.urlParamsMap.entrySet()) {
                for (String value : p.getValue()) {
                    multipart.addFormDataPart(p.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> p : params.fileParamsMap.entrySet()) {
                for (File file : p.getValue()) {
                    String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                    multipart.addFormDataPart(p.getKey(), file.getName(),
                            RequestBody.create(MediaType.get(type == null ? "application/octet-stream" : type), file));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> p : params.urlParamsMap.entrySet()) {
            for (String value : p.getValue()) {
                form.add(p.getKey(), value);
            }
        }
        return form.build();
    }
}
