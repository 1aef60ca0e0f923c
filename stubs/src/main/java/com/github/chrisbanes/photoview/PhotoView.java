// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), not served: an ImageView that fits its
// picture in the middle and turns it by setRotationTo.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float degrees;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setRotationTo(float degrees) {
        this.degrees = degrees;
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Turns the picture about its centre, then scales the turned picture to fit the view, centred. */
    private void fit() {
        Drawable d = getDrawable();
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || w <= 0 || h <= 0) return;
        Matrix m = new Matrix();
        m.postTranslate(-d.getIntrinsicWidth() / 2f, -d.getIntrinsicHeight() / 2f);
        m.postRotate(degrees);
        RectF box = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(box);
        float scale = Math.min(w / box.width(), h / box.height());
        m.postScale(scale, scale);
        m.postTranslate(w / 2f, h / 2f);
        setImageMatrix(m);
    }
}
