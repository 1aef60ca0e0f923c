/*
 * An ImageView locked to CENTER_CROP. getCroppedImage maps the view's content area back through
 * the inverse of the image matrix to find which bitmap rectangle is visible. It clamps that
 * rectangle to the bitmap and copies it into a new Bitmap.
 */
package com.garribex.common.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its picture centre-cropped; getCroppedImage gives the part that is on screen.
 */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any scaleType taken from XML attributes.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public Bitmap getCroppedImage() {
        // The drawable must be a BitmapDrawable; any other kind throws ClassCastException here.
        Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF shown = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Example: a 200x100 bitmap in a 100x100 content area is scaled by 1 and shifted left by
        // 50, so the inverse maps (0,0,100,100) to (50,0,150,100).
        inverse.mapRect(shown);
        // Clamps the rectangle to the bitmap, so createBitmap is not asked for pixels outside the
        // source.
        shown.intersect(0, 0, source.getWidth(), source.getHeight());
        // The casts truncate the float bounds toward zero.
        return Bitmap.createBitmap(source, (int) shown.left, (int) shown.top, (int) shown.width(), (int) shown.height());
    }
}
