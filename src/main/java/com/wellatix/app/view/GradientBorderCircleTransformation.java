/*
 * A Glide transformation that crops the source to a centered circle and rings it with a
 * sweep-gradient stroke. The square side is the shorter source edge; the image is painted through
 * a shader shifted to the center, inset by the border width, and then a stroke of that width is
 * drawn over the outer band. The output bitmap comes from Glide's pool when it can and is returned
 * bound to that pool.
 */
package com.wellatix.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * desc: 渐变色边框圆形裁剪
 */
public class GradientBorderCircleTransformation implements Transformation<Bitmap> {

    private int[] borderColors;
    private int borderWidth;
    private BitmapPool mBitmapPool;

    public GradientBorderCircleTransformation(Context context, int borderWidth, int[] borderColors) {
        this(Glide.get(context).getBitmapPool(), borderWidth, borderColors);
    }

    public GradientBorderCircleTransformation(BitmapPool pool, int borderWidth, int[] borderColors) {
        this.mBitmapPool = pool;
        this.borderWidth = borderWidth;
        this.borderColors = borderColors;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // E.g. a 300 x 200 source gives size 200, width offset 50 and height offset 0, so the
        // shader moves left 50 px to take the middle 200 columns.
        int size = Math.min(source.getWidth(), source.getHeight());

        int width  = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;

        Bitmap bitmap = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        // Falls back to a fresh bitmap when the pool has none of this size.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (width != 0 || height != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width, -height);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2.0f;
        // Radius r - borderWidth leaves an outer band exactly borderWidth wide for the ring.
        canvas.drawCircle(r, r, r - borderWidth, paint);

        // 画渐变色的线
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SweepGradient needs at least two colors; a null positions array spreads them evenly
        // around the circle, starting from the positive x-axis.
        Shader shader2 = new SweepGradient(r, r, borderColors, null);
        circlePaint.setShader(shader2);
        circlePaint.setStrokeWidth(borderWidth);
        // A stroke is centered on its path, so radius r - borderWidth / 2 places the ring over the
        // outer band; the division is integer, e.g. width 5 gives r - 2.
        circlePaint.setStyle(Paint.Style.STROKE);
        //画到中心点处
        canvas.drawCircle(r, r, r - borderWidth / 2, circlePaint);

        // Wrapping with the pool lets Glide return the bitmap to it when the resource is released.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
