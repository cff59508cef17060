/*
 * Draws the source image into a pooled bitmap of the same size through a clamped BitmapShader,
 * clipped to a rounded rectangle of the fixed radius. equals, hashCode and updateDiskCacheKey all
 * depend on the radius alone. Glide therefore reuses cached results for transforms with the same
 * radius and keeps those with other radii apart.
 */
package com.belritec.nj.xnz.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds an image's corners by the given number of dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.belritec.nj.xnz.Utils.GlideRoundTransform";
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // dp becomes pixels once, here: with a density of 3, 10 dp gives a radius of 30 px.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight play no part, and the result keeps the source's size.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes, which keeps hashCode consistent with equals: a 30 px
        // radius adds 30000 to the ID's hash.
        return ID.hashCode() + (int) (radius * 1000);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius goes in as its four raw float bytes after the ID, so the disk key changes
        // whenever the radius does.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
