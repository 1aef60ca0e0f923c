// Stand-in for XPopup 2.x (com.lxj.xpopup), not served: a view that holds getImplLayoutId() and shows
// it over the window, in a Dialog or (isViewMode) in the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * This stub never calls the callback's onKeyBoardStateChanged or onDrag, while XPopup reports soft
 * keyboard changes and popup drags through them.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** The options of the builder that showed this popup. */
    public XPopup.Builder popupInfo;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created, showing;
    private FrameLayout layer;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true); // taps on the popup itself are not taps outside
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Where the popup sits in the full-window layer: by default at the top, centred. */
    void place(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.topMargin = popupInfo.offsetY;
    }

    public BasePopupView show() {
        if (showing) return this;
        XPopupCallback cb = popupInfo.callback;
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            created = true;
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            if (cb != null) cb.onCreated(this);
        }
        if (cb != null) cb.beforeShow(this);
        layer = new FrameLayout(getContext());
        if (popupInfo.shadowBg) layer.setBackgroundColor(0x7f000000);
        layer.setOnClickListener(v -> {
            if (cb != null) cb.onClickOutside(this);
            if (popupInfo.touchOutside) dismiss();
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        place(lp);
        layer.addView(this, lp);
        if (popupInfo.viewMode) {
            Context c = getContext();
            while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(layer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layer.setFocusableInTouchMode(true);
            layer.requestFocus();
            layer.setOnKeyListener((v, code, e) -> {
                if (code == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) back();
                return code == KeyEvent.KEYCODE_BACK;
            });
        } else {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    back();
                }
            };
            dialog.setContentView(layer);
            dialog.show();
        }
        showing = true;
        if (popupInfo.animation == PopupAnimation.TranslateAlphaFromTop) {
            setAlpha(0f);
            setTranslationY(-getResources().getDisplayMetrics().density * 40);
            animate().alpha(1f).translationY(0f).setDuration(250).start();
        }
        onShow();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        if (cb != null) cb.onShow(this);
        return this;
    }

    private void back() {
        XPopupCallback cb = popupInfo.callback;
        if (popupInfo.backPressed && (cb == null || !cb.onBackPressed(this))) dismiss();
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        XPopupCallback cb = popupInfo.callback;
        if (cb != null) cb.beforeDismiss(this);
        // Here the popup is removed at once, with no closing animation, whereas XPopup plays its
        // dismiss animation before taking the popup off the window.
        animate().cancel();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer.removeView(this);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (cb != null) cb.onDismiss(this);
        if (popupInfo.destroyOnDismiss) {
            onDestroy();
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
