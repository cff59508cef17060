/*
 * Adds nothing to CENTER_Dialog, so callers set its content and behaviour themselves.
 */
package com.belritec.nj.xnz.View;

import android.content.Context;

/**
 * The new-version dialog of the settings screen: a centred dialog holding the view it is given.
 */
public class AT_UpApk_Dialog extends CENTER_Dialog {

    public AT_UpApk_Dialog(Context context) {
        super(context);
    }
}
