/*
 * Drags the last child sideways once a move passes the touch slop, keeping its translation between
 * zero and minus the first child's width. On release the row snaps open if more than half that
 * width is uncovered, otherwise closed, and the listener is told. open, close and each layout
 * reapply the translation set by the open flag.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the swipe-reveal layout library (not served): a row of two children, the first
 * (secondary) lying behind the second (main). Dragging the main view towards the start uncovers the
 * secondary view; released past half its width the row stays open, otherwise it closes.
 */
public class SwipeRevealLayout extends FrameLayout {
    /** Told when a drag leaves the row open or closed. */
    interface SwipeListener {
        void onOpenChanged(SwipeRevealLayout layout, boolean open);
    }

    private final int touchSlop;
    private boolean open;
    private boolean lockDrag;
    private boolean dragging;
    private float downX;
    private float downTranslation;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public boolean isClosed() {
        return !open;
    }

    public void open(boolean animate) {
        open = true;
        moveMainTo(-secondaryWidth(), animate);
    }

    public void close(boolean animate) {
        open = false;
        moveMainTo(0f, animate);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // a row bound open before its first layout learns the secondary width only now
        if (!dragging) {
            moveMainTo(open ? -secondaryWidth() : 0f, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag || getChildCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTranslation = mainView().getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTranslation = mainView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float target = downTranslation + event.getX() - downX;
                mainView().setTranslationX(Math.max(-secondaryWidth(), Math.min(0f, target)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The library also snaps on a fast fling, but this stub decides by distance
                    // alone.
                    boolean nowOpen = -mainView().getTranslationX() > secondaryWidth() / 2f;
                    if (nowOpen) {
                        open(true);
                    } else {
                        close(true);
                    }
                    if (swipeListener != null) {
                        swipeListener.onOpenChanged(this, nowOpen);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private float secondaryWidth() {
        return getChildCount() < 2 ? 0f : getChildAt(0).getWidth();
    }

    private void moveMainTo(float translation, boolean animate) {
        if (getChildCount() < 2) {
            return;
        }
        View main = mainView();
        main.animate().cancel();
        if (animate) {
            main.animate().translationX(translation).setDuration(200).start();
        } else {
            main.setTranslationX(translation);
        }
    }
}
