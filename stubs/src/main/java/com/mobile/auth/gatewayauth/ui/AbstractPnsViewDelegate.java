// Stand-in for the Aliyun one-tap login SDK (com.mobile.auth.gatewayauth), not served: the app's view on the auth page (never shown here).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
