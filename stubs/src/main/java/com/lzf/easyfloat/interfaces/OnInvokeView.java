// Stand-in for EasyFloat 2.x (com.lzf.easyfloat), not served: receives the float's inflated layout.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
