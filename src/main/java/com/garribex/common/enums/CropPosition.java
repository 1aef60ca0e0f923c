/*
 * Enumerates eight positions, the four corners and four edge midpoints.
 */
package com.garribex.common.enums;

public enum CropPosition {

    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, Top_MIDDLE, LEFT_MIDDLE, BOTTOM_MIDDLE, RIGHT_MIDDLE
}
