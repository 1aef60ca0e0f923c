/*
 * Keeps two rectangles in view coordinates. image is where the bitmap is letterboxed, and clip is
 * the frame. showImage, rotate90 and onSizeChanged all go through fit, which recomputes image and
 * resets clip to the whole picture. Touch events change only clip. getClipRectImage maps clip back
 * to bitmap pixels with the single scale factor that fit used, so it needs a shown bitmap and a
 * laid-out view first.
 */
package com.garribex.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garribex.common.cropper.util.MathUtil;
import com.garribex.common.enums.CropPosition;

/**
 * Shows a picture fitted to the view with a crop frame over it. A corner dragged within reach
 * resizes the frame, a drag inside it moves the frame; both stay on the picture.
 */
public class CorpToView extends View {

    /**
     * TOUCH is the largest distance in pixels from a corner at which a press grabs it. MIN is the
     * smallest width or height that a corner drag leaves the frame.
     */
    private static final float TOUCH = 60, MIN = 80;
    private Bitmap bitmap;
    private final RectF image = new RectF(), clip = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * corner and moving are decided once on ACTION_DOWN and then steer every following
     * ACTION_MOVE. When both are unset, the drag does nothing.
     */
    private CropPosition corner;
    private boolean moving;
    /**
     * Updated after every event, including the press, so the first move measures from the press
     * point.
     */
    private float lastX, lastY;

    public CorpToView(Context context) {
        this(context, null);
    }

    public CorpToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    /**
     * Any earlier crop is discarded, because fit resets the frame to the new picture.
     */
    public void showImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
        invalidate();
    }

    public void rotate90() {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The rotated copy goes through showImage, so the frame resets to the full rotated
        // picture.
        showImage(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * The part of the picture inside the frame, at the picture's own resolution.
     */
    public Bitmap getClipRectImage() {
        // Bitmap pixels per view pixel. fit used one factor, so this holds for both axes. Example:
        // a 1000 px wide bitmap shown 500 px wide gives 2, so a frame edge 100 px right of
        // image.left becomes bitmap x 200.
        float scale = bitmap.getWidth() / image.width();
        int x = (int) ((clip.left - image.left) * scale), y = (int) ((clip.top - image.top) * scale);
        // Clamping width and height stops truncation and rounding from reaching past the bitmap's
        // right or bottom edge, which createBitmap would reject.
        int w = Math.min((int) (clip.width() * scale), bitmap.getWidth() - x);
        int h = Math.min((int) (clip.height() * scale), bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bitmap shown before the first layout was skipped by fit while the width was 0. This
        // call places it once the size is known.
        fit();
    }

    private void fit() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Contain-fit. Example: view 1080x1920 and bitmap 2000x1000 give scale min(0.54, 1.92) =
        // 0.54, so the bitmap is drawn 1080x540 and its top sits at (1920 - 540) / 2 = 690.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        clip.set(image);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // A null source rectangle draws the whole bitmap, scaled into image.
        canvas.drawBitmap(bitmap, null, image, null);
        canvas.drawRect(clip, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // The action is not masked, so events from a second finger carry pointer-index bits and
        // match no case. Only lastX and lastY are updated for them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                corner = null;
                float[][] corners = {{clip.left, clip.top}, {clip.right, clip.top}, {clip.left, clip.bottom}, {clip.right, clip.bottom}};
                CropPosition[] positions = {CropPosition.TOP_LEFT, CropPosition.TOP_RIGHT, CropPosition.BOTTOM_LEFT, CropPosition.BOTTOM_RIGHT};
                // A later corner overwrites an earlier one. On a small frame several corners can
                // be within reach: in an 80x80 frame, a press at the centre is about 56.6 px from
                // all four corners, so BOTTOM_RIGHT wins.
                for (int i = 0; i < 4; i++) {
                    if (MathUtil.calculateDistance(x, y, corners[i][0], corners[i][1]) < TOUCH) {
                        corner = positions[i];
                    }
                }
                // A press outside the frame, away from every corner, leaves both corner and moving
                // unset.
                moving = corner == null && clip.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner == CropPosition.TOP_LEFT || corner == CropPosition.BOTTOM_LEFT) {
                    // Each edge tied to the grabbed corner follows the finger but stays at least
                    // MIN from the opposite edge. Example: with right at 500, dragging a left
                    // corner to x = 450 gives left = min(450, 420) = 420.
                    clip.left = Math.min(x, clip.right - MIN);
                }
                if (corner == CropPosition.TOP_RIGHT || corner == CropPosition.BOTTOM_RIGHT) {
                    clip.right = Math.max(x, clip.left + MIN);
                }
                if (corner == CropPosition.TOP_LEFT || corner == CropPosition.TOP_RIGHT) {
                    clip.top = Math.min(y, clip.bottom - MIN);
                }
                if (corner == CropPosition.BOTTOM_LEFT || corner == CropPosition.BOTTOM_RIGHT) {
                    clip.bottom = Math.max(y, clip.top + MIN);
                }
                if (corner != null) {
                    // Pulls any edge dragged past the picture back onto it.
                    clip.intersect(image);
                } else if (moving) {
                    // The finger's delta is clamped between image.left - clip.left (never
                    // positive) and image.right - clip.right (never negative), so the frame slides
                    // but never leaves the picture. Example: 10 px from the right edge, a +25 px
                    // move shifts the frame by only 10 px.
                    clip.offset(Math.max(image.left - clip.left, Math.min(x - lastX, image.right - clip.right)),
                            Math.max(image.top - clip.top, Math.min(y - lastY, image.bottom - clip.bottom)));
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        // Returning true claims the gesture, so the MOVE events keep arriving.
        return true;
    }
}
