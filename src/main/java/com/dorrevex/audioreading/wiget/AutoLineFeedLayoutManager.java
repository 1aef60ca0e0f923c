/*
 * A RecyclerView layout manager that places items in adapter order in rows that wrap like text.
 * Each onLayoutChildren pass scraps every attached view, then measures and positions all items
 * from the top-left padding corner. Auto-measure lets a wrap_content RecyclerView take its size
 * from the laid-out children.
 */
package com.dorrevex.audioreading.wiget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new line when the next one does not fit.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure, RecyclerView runs the layout pass during measuring, so its own height
        // follows the rows placed here.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scraps all views so that each pass starts from nothing and the recycler can hand the
        // same views back.
        detachAndScrapAttachedViews(recycler);
        // This is the right edge of the content area, not the usable width. The wrap test below
        // compares an item's right edge with it.
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // Example with no padding and width 300, with items 120 px wide: the third item starts
            // at 240, and 240+120 > 300, so it moves to a new row. The left > padding test keeps
            // an item wider than the row on its own row, instead of leaving an empty row first.
            if (left + w > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(view, left, top, left + w, top + h);
            left += w;
            // A row's height is its tallest item, and the next row starts below that.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
