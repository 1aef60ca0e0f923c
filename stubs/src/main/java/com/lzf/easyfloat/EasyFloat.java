// Stand-in for EasyFloat 2.x (com.lzf.easyfloat), not served: a float view laid over the current
// activity's window (ShowPattern.CURRENT_ACTIVITY), found again by its tag.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, View> floats = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void dismiss(String tag) {
        View v = floats.remove(tag);
        if (v != null && v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
    }

    public static void hide(String tag) {
        View v = floats.get(tag);
        if (v != null) v.setVisibility(View.GONE);
    }

    public static void show(String tag) {
        View v = floats.get(tag);
        if (v != null) v.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private int layoutId, gravity = Gravity.TOP | Gravity.START, offsetX, offsetY;
        private OnInvokeView invokeView;
        private String tag;
        private boolean drag;
        private List<Class<?>> filter = Arrays.asList();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) { this.tag = tag; return this; }

        public Builder setDragEnable(boolean drag) { this.drag = drag; return this; }

        /**
         * The pattern is ignored: every float goes into the current activity's decor view, as
         * EasyFloat does for CURRENT_ACTIVITY.
         */
        public Builder setShowPattern(ShowPattern pattern) { return this; }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setFilter(Class<?>... classes) { filter = Arrays.asList(classes); return this; }

        /** Lays the float over the activity's window (it stays when the content is replaced), unless that activity is filtered out. */
        public void show() {
            Context c = context;
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (!(c instanceof Activity) || filter.contains(c.getClass())) return;
            Activity activity = (Activity) c;
            FloatBox box = new FloatBox(activity, drag);
            View view = LayoutInflater.from(activity).inflate(layoutId, box, false);
            box.addView(view);
            box.setTranslationX(offsetX);
            box.setTranslationY(offsetY);
            dismiss(tag);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            floats.put(tag, box);
            if (invokeView != null) invokeView.invoke(view);
        }
    }

    /** Holds the float; when dragging is on, a move past the touch slop drags it instead of its children. */
    private static class FloatBox extends FrameLayout {
        private final boolean drag;
        private final int slop;
        private float downX, downY, lastX, lastY;

        FloatBox(Context context, boolean drag) {
            super(context);
            this.drag = drag;
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (!drag) return false;
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = lastX = e.getRawX();
                downY = lastY = e.getRawY();
            }
            return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.hypot(e.getRawX() - downX, e.getRawY() - downY) > slop;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!drag) return super.onTouchEvent(e);
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // A dragged float is not kept inside its parent here, while EasyFloat holds a
                // dragged float within its borders.
                setTranslationX(getTranslationX() + e.getRawX() - lastX);
                setTranslationY(getTranslationY() + e.getRawY() - lastY);
            }
            lastX = e.getRawX();
            lastY = e.getRawY();
            return true;
        }
    }
}
