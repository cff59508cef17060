/*
 * Sorts a server reply into success, refusal or failure and runs the matching abstract callback on
 * the main thread. OkhttpUtil calls deliver with a read body, or deliverFailure with an error,
 * from its worker thread. Parsing and sorting happen on that thread, and only the callback itself
 * is posted through the shared main-looper Handler.
 */
package com.belritec.nj.xnz.OKHttpUtils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.Call;

/**
 * What a screen does with a reply, always called on the main thread: onResponse for a reply whose
 * code is SUCCESS, Errordata for any other reply (the ErrorBean JSON as text), onFailure when no
 * readable reply came.
 */
public abstract class CallBackUtil {
    public static final String SUCCESS = "200";
    /**
     * One Handler serves all instances, and posting to it is what moves every callback onto the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(String response);

    public abstract void Errordata(String data);

    void deliverFailure(final Call call, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    /**
     * Any reply that carries a code reaches onResponse or Errordata with the whole body text, not
     * the parsed bean: {"code":"200"} goes to onResponse and {"code":"401"} to Errordata.
     */
    void deliver(final Call call, final String body) {
        final ErrorBean bean;
        try {
            // A body that is not JSON makes Gson throw, and that ends in onFailure.
            bean = new Gson().fromJson(body, ErrorBean.class);
        } catch (Exception e) {
            deliverFailure(call, e);
            return;
        }
        // Gson gives null for an empty body, and a JSON object without code leaves the code null,
        // so both count as failures.
        if (bean == null || bean.getCode() == null) {
            deliverFailure(call, new IllegalStateException("reply without a code: " + body));
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (SUCCESS.equals(bean.getCode())) {
                    onResponse(body);
                } else {
                    Errordata(body);
                }
            }
        });
    }

    /**
     * The callback every screen gives: the reply as text.
     */
    public abstract static class CallBackString extends CallBackUtil {
    }
}
