/*
 * Stand-in for Tiny (com.zxy.tiny), the image compressor, which is not served: decodes an image
 * from a file path or a content Uri on a worker thread, scales it down (its longer side to at
 * most 1280 px), writes it as a JPEG of the options' quality to a new file in the app's "tiny"
 * folder and reports the bitmap and the file on the main thread.
 */
package com.zxy.tiny;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0..100. */
        public int quality = 76;
    }

    public FileCompressor source(String path) {
        return new FileCompressor(path);
    }

    public FileCompressor source(Uri uri) {
        return new FileCompressor(uri);
    }

    public static class FileCompressor {
        private final Object source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(Object source) {
            this.source = source;
        }

        public FileCompressor asFile() {
            return this;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final FileWithBitmapCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    String outfile = null;
                    Throwable error = null;
                    try {
                        Context context = application();
                        Bitmap decoded = decode(context);
                        bitmap = scale(decoded);
                        File out = newFile(context);
                        OutputStream stream = new FileOutputStream(out);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream);
                        } finally {
                            stream.close();
                        }
                        outfile = out.getAbsolutePath();
                    } catch (Throwable t) {
                        error = t;
                    }
                    final boolean ok = error == null;
                    final Bitmap result = bitmap;
                    final String file = outfile;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(ok, result, file, failure);
                        }
                    });
                }
            }, "tiny").start();
        }

        private Bitmap decode(Context context) throws Exception {
            InputStream in = source instanceof Uri
                    ? context.getContentResolver().openInputStream((Uri) source)
                    : new FileInputStream((String) source);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + source);
            }
            return bitmap;
        }

        private Bitmap scale(Bitmap bitmap) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float ratio = 1280f / Math.max(w, h);
            if (ratio >= 1) {
                return bitmap;
            }
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * ratio)), Math.max(1, Math.round(h * ratio)), true);
        }

        private static File newFile(Context context) {
            File dir = context.getExternalFilesDir("tiny");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "tiny");
            }
            dir.mkdirs();
            return new File(dir, System.currentTimeMillis() + ".jpg");
        }
    }

    /** The running application, as the library finds it without an init call. */
    static Application application() throws Exception {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
