// Stand-in for XPopup 2.x (com.lxj.xpopup), not served: a popup next to the view given by atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
    }

    /** Below the anchor, or above it when there is no room below; left-aligned or centred on it. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View anchor = popupInfo.anchor, layer = (View) getParent();
        int[] a = new int[2], w = new int[2];
        anchor.getLocationOnScreen(a);
        layer.getLocationOnScreen(w);
        float x = a[0] - w[0], y = a[1] - w[1] + anchor.getHeight();
        if (popupInfo.centerHorizontal) x += (anchor.getWidth() - getWidth()) / 2f;
        if (y + getHeight() > layer.getHeight()) y = a[1] - w[1] - getHeight();
        setTranslationX(Math.max(0, Math.min(x, layer.getWidth() - getWidth())));
        setTranslationY(Math.max(0, y) + popupInfo.offsetY);
    }
}
