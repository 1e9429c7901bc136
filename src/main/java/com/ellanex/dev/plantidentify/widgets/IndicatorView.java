/*
 * Draws one dot per page of a ViewPager's adapter and fills the dot of the current page.
 * setViewPager reads the page count once and registers a listener that moves the highlight.
 * onMeasure sizes the view from that count, and onDraw centres the row of dots horizontally.
 */
package com.ellanex.dev.plantidentify.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The page indicator of the home slides: one dot per page of the pager's adapter, the
 * dot of the selected page filled, the others faint.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private int pageCount;
    private int selected;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are set in dp and scaled to pixels; at density 2 the radius is 8 px and the
        // spacing 28 px.
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 14 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // The page count is read only here, so later adapter changes are not seen until
        // setViewPager is called again.
        pageCount = adapter == null ? 0 : adapter.getCount();
        // The modulo keeps the index in range; item 7 of 5 pages selects dot 2.
        selected = pageCount == 0 ? 0 : viewPager.getCurrentItem() % pageCount;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With no pages the modulo would divide by zero, so the event is ignored.
                if (pageCount > 0) {
                    selected = position % pageCount;
                    invalidate();
                }
            }
        });
        // A new count changes the measured width, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes one spacing slot: 5 pages at 28 px give 140 px plus padding.
        int width = (int) (pageCount * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row, then moves half a slot in: width 200 with 5 slots of 28 puts the
        // centres at 44, 72, 100, 128 and 156.
        float start = (getWidth() - pageCount * dotSpacing) / 2f + dotSpacing / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            // Same colour for both dots, opaque for the selected page and alpha 0x55 for the rest.
            paint.setColor(i == selected ? 0xFF00A86B : 0x5500A86B);
            canvas.drawCircle(start + i * dotSpacing, centerY, dotRadius, paint);
        }
    }
}
