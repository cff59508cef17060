/*
 * Builds a form POST from a parameter map, sends it to the resolved URL with the stored token as
 * the accessToken header, and uses one shared OkHttp client. The reply must have an HTTP success
 * status. It is then read as text and handed to the callback's deliver, which sorts it and posts
 * it to the main thread. Every error path ends in deliverFailure instead.
 */
package com.belritec.nj.xnz.OKHttpUtils;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Utils.LogE;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one way to the backend: a form POST sent with the stored access token, its reply
 * handed to a CallBackUtil on the main thread.
 * <p>
 * When the system property api.host is set (for example http://127.0.0.1:8090), each request goes
 * to that scheme, host and port, keeping the URL's path and query.
 */
public class OkhttpUtil {
    /**
     * One client serves all requests, so they share its connection pool and its 15-second connect
     * and 30-second read limits.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> e : paramsMap.entrySet()) {
                // An entry with a null key or a null value is left out of the form rather than
                // sent.
                if (e.getKey() != null && e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
        }
        HttpUrl target = resolve(url);
        if (target == null) {
            // The call is null here because nothing was sent, but the failure still reaches
            // onFailure on the main thread.
            callBack.deliverFailure(null, new IllegalArgumentException("bad url " + url));
            return;
        }
        Request request = new Request.Builder()
                .url(target)
                .header("accessToken", App.settings == null ? "" : App.settings.getString("accessToken", ""))
                .post(body.build())
                .build();
        LogE.LogCs("请求 " + target + " " + paramsMap);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.deliverFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status goes to onFailure without the body being read, so Errordata
                    // only sees replies that the server sent with a success status.
                    if (!response.isSuccessful()) {
                        callBack.deliverFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    callBack.deliver(call, response.body().string());
                } catch (IOException e) {
                    callBack.deliverFailure(call, e);
                } finally {
                    // This runs on every path, so the connection is released whether or not the
                    // body was read.
                    response.close();
                }
            }
        });
    }

    /**
     * HttpUrl always has a port, so a host given without one moves the request to its scheme's
     * default port. An https URL on port 443, with api.host on http and port 8090, becomes http on
     * 8090 with the same path and query. An unset, empty or unparsable api.host leaves the URL as
     * it was, and an unparsable url comes back as null.
     */
    static HttpUrl resolve(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        String host = System.getProperty("api.host");
        if (parsed == null || host == null || host.isEmpty()) {
            return parsed;
        }
        HttpUrl to = HttpUrl.parse(host);
        if (to == null) {
            return parsed;
        }
        return parsed.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
