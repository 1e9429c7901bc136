/*
 * Sizes every RecyclerView item to an equal slice of the list's length along its orientation, so
 * all items fit at once and neither direction scrolls. Each of the three ways RecyclerView creates
 * layout params ends in setSpanSize, which overwrites the width for a horizontal list or the
 * height for a vertical one, using the manager's current size and item count.
 */
package com.ellanex.dev.plantidentify.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpanningLinearLayoutManager extends LinearLayoutManager {
  // gives each item an equal share of the space along the orientation
  public final RecyclerView.LayoutParams setSpanSize(RecyclerView.LayoutParams layoutParams) {
    // Orientation 0 is horizontal and 1 is vertical; any other value leaves the params untouched.
    // Example: width 1000, left and right padding 20 and 4 items give 960 / 4 = 240.0, which goes
    // through c0 before being stored. With zero items the double division yields infinity instead
    // of throwing.
    int orientation = getOrientation();
    if (orientation == 0) {
      int width = getWidth();
      int firstPadding = getPaddingRight();
      int secondPadding = getPaddingLeft();
      layoutParams.width = k.a.a.c.a_2.c0(
        (double) ((width - firstPadding) - secondPadding) / ((double) getItemCount()));
    } else if (orientation == 1) {
      int height = getHeight();
      int firstPadding = getPaddingBottom();
      int secondPadding = getPaddingTop();
      layoutParams.height = k.a.a.c.a_2.c0(
        (double) ((height - firstPadding) - secondPadding) / ((double) getItemCount()));
    }
    return layoutParams;
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-2, -2);
    setSpanSize(params);
    return params;
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attributeSet) {
    RecyclerView.LayoutParams params
      = new RecyclerView.LayoutParams(context, attributeSet);

    setSpanSize(params);
    return params;
  }

  @Override
  public boolean canScrollHorizontally() {
    return false;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }

  @Override
  public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
    return lp != null;
  }

  public SpanningLinearLayoutManager(Context context, AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
    RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
    setSpanSize(layoutParams);
    return layoutParams;
  }
}
