// Stand-in for the Aliyun one-tap login SDK (com.mobile.auth.gatewayauth), not served: clicks on the auth page (never shown here).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
