package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrevex.audioreading.R;

/**
 * Tells why a permission is asked while the system prompt is up: which permission, and what for.
 */
public class PermissionCameraPopup extends CenterPopupView {
    private final String title;
    private final String content;

    public PermissionCameraPopup(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.permission_camera_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }
}
