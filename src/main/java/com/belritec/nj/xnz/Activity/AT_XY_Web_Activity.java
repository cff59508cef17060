/*
 * Opens the agreement page by putting a page address and a header text into an Intent for this
 * subclass of AT_Web_Activity.
 */
package com.belritec.nj.xnz.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * An agreement page: AT_Web_Activity's title, WebView and back under its own name, started with
 * the page address and header text as extras "url" and "title".
 */
public class AT_XY_Web_Activity extends AT_Web_Activity {

    /**
     * Both values go in as the Bundle extras "url" and "title", which the inherited page reads
     * when it starts.
     */
    public static void newInstance(Context mContext, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(mContext, AT_XY_Web_Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
