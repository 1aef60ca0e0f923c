// Stand-in for EasyFloat 2.x (com.lzf.easyfloat), not served: the show pattern the app uses.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** The float lives in the activity it was made for. */
    CURRENT_ACTIVITY
}
