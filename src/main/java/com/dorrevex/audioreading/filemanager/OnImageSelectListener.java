/*
 * Callback interface whose single method receives a list of strings.
 */
package com.dorrevex.audioreading.filemanager;

import java.util.List;

public interface OnImageSelectListener {
    void onImageSelect(List<String> list);
}
