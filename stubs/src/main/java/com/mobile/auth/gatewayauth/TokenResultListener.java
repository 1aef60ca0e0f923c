// Stand-in for the Aliyun one-tap login SDK (com.mobile.auth.gatewayauth), not served: token results as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
