// Stand-in for XPopup 2.x (com.lxj.xpopup), not served: the builder with the options the app uses.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    /** Holds the options; asCustom hands them to the popup, which reads them when shown. */
    public static class Builder {
        public boolean destroyOnDismiss, centerHorizontal, viewMode, shadowBg = true, touchOutside = true, backPressed = true;
        public int offsetY;
        public PopupAnimation animation;
        public View anchor;
        public XPopupCallback callback;

        /**
         * This stub does not keep the context, unlike XPopup's builder, which stores it; the popup
         * works from the context it was built with instead.
         */
        public Builder(Context context) {
        }

        public Builder isDestroyOnDismiss(boolean b) { destroyOnDismiss = b; return this; }

        public Builder isCenterHorizontal(boolean b) { centerHorizontal = b; return this; }

        public Builder offsetY(int y) { offsetY = y; return this; }

        public Builder hasShadowBg(boolean b) { shadowBg = b; return this; }

        public Builder popupAnimation(PopupAnimation a) { animation = a; return this; }

        public Builder atView(View v) { anchor = v; return this; }

        public Builder isViewMode(boolean b) { viewMode = b; return this; }

        public Builder setPopupCallback(XPopupCallback c) { callback = c; return this; }

        public Builder dismissOnTouchOutside(boolean b) { touchOutside = b; return this; }

        public Builder dismissOnBackPressed(boolean b) { backPressed = b; return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = this;
            return popup;
        }
    }
}
