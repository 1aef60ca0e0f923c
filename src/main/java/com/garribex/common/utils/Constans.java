package com.garribex.common.utils;

public class Constans {

    /**
     * How long a list waits before it ends its refresh or load-more animation.
     */
    public static final long delayMillis = 1000L;
}
