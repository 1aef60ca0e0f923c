// Stand-in for XPopup 2.x (com.lxj.xpopup), not served: a popup in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp) {
        super.place(lp);
        lp.gravity = Gravity.CENTER;
    }
}
