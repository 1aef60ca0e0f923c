/*
 * Computes the straight-line (Euclidean) distance between two points from their coordinate
 * differences.
 */
package com.garribex.common.cropper.util;

public class MathUtil {
    public static float calculateDistance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
