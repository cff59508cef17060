/*
 * Works in two halves. showDownloadDialog builds and shows the progress dialog on the calling
 * thread, then starts a worker thread that streams the APK to app-specific external storage. The
 * worker posts every progress step, the final install intent and any failure back through a
 * main-looper Handler, since only the main thread may touch the views. The dialog and its views
 * must exist before the worker starts, and the order of steps in showDownloadDialog makes sure
 * they do.
 */
package com.belritec.nj.xnz.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.View.CENTER_Dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's APK from the update address, showing its progress in a dialog
 * that can't be closed, then hands the file to the system installer.
 */
public class UpdateAPK {
    private final Context context;
    private final String url;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CENTER_Dialog dialog;
    private ProgressBar bar;
    private TextView percent;

    public UpdateAPK(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Must be called on the main thread, because it inflates and shows views.
     */
    public void showDownloadDialog() {
        View view = View.inflate(context, R.layout.at_up_apk_progress, null);
        bar = view.findViewById(R.id.at_up_progress);
        percent = view.findViewById(R.id.at_up_percent);
        dialog = new CENTER_Dialog(context);
        dialog.setContentView(view);
        // Back and outside taps can't close the dialog; only a finished or failed download
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        // The file always has the same name, so each download overwrites the last one.
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server gives no length, and the progress then stays at
            // 0 until the installer opens.
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // done is a long, so done * 100 can't overflow: 4,194,304 of 8,388,608 bytes
                    // gives 50.
                    final int p = total > 0 ? (int) (done * 100 / total) : 0;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            bar.setProgress(p);
                            percent.setText(p + "%");
                        }
                    });
                }
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority must match a FileProvider declared by the app whose paths
                    // cover the downloads folder, or getUriForFile throws.
                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.belritec.nj.xnz.img", file),
                            "application/vnd.android.package-archive");
                    // The read permission lets the installer open the content URI, and NEW_TASK
                    // lets a context that is not an Activity start it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Every error, including the non-success status thrown above, lands here and becomes a
            // dismissed dialog and a retry toast.
            LogE.LogE("下载失败 " + e);
            main.post(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    AT_Toast.AT_Toast("下载失败，请稍后重试");
                }
            });
        }
    }
}
