/*
 * Holds the process-wide SharedPreferences file "xnz", one shared Editor, and the App instance
 * returned by getIntance. All three are set in onCreate.
 */
package com.belritec.nj.xnz;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application: keeps the one SharedPreferences file that every screen reads through
 * settings and writes through editor.
 */
public class App extends Application {
    public static SharedPreferences settings;
    public static SharedPreferences.Editor editor;
    private static App instance;

    /**
     * Null until onCreate has run.
     */
    public static App getIntance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = getSharedPreferences("xnz", MODE_PRIVATE);
        // One Editor is shared by every caller, so edits from different screens collect in the
        // same pending batch until one of them commits or applies it.
        editor = settings.edit();
    }
}
