/*
 * Reports someone as signed in exactly when the settings hold a non-empty accessToken, the same
 * value that OkhttpUtil sends with each request.
 */
package com.belritec.nj.xnz.Utils;

import android.app.Activity;

import com.belritec.nj.xnz.App;

/**
 * Whether someone is signed in: an access token is stored.
 */
public class U_Login {
    public static boolean Initent_Login(Activity activity) {
        return !App.settings.getString("accessToken", "").equals("");
    }
}
