/*
 * Produces a rounded-corner version of an image for Glide. transform centre-crops to the target
 * size, paints the crop through a shader into a round rectangle, then fills back the square
 * corners flagged in except. equals, hashCode and updateDiskCacheKey all come from key, so Glide
 * keeps a separate cached result for each radius and corner setting.
 */
package com.belritec.nj.xnz.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that crops an image to its view and rounds its corners by a radius in
 * pixels, leaving square the corners named in setExceptCorner.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    /**
     * Indexed left top, right top, left bottom, right bottom; all false until setExceptCorner
     * replaces the array, which also changes equals and hashCode.
     */
    private boolean[] except = new boolean[4];

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** The corners to leave square: left top, right top, left bottom, right bottom. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        except = new boolean[]{leftTop, rightTop, leftBottom, rightBottom};
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP the shader puts each source pixel at the same position on the result, so any
        // shape filled with this paint shows that part of the image.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        for (int i = 0; i < 4; i++) {
            if (except[i]) {
                // Even indices are left corners and indices below 2 are top ones; with w 200, h
                // 100 and radius 20, index 3 fills the square from (180, 80) to (200, 100).
                float x = i % 2 == 0 ? 0 : w - radius;
                float y = i < 2 ? 0 : h - radius;
                canvas.drawRect(x, y, x + radius, y + radius, paint);
            }
        }
        return result;
    }

    private String key() {
        // Example: radius 20 with only the left top corner square gives the class name followed by
        // 20.0truefalsefalsefalse.
        return "com.belritec.nj.xnz.View.CornerTransform" + radius + except[0] + except[1] + except[2] + except[3];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
