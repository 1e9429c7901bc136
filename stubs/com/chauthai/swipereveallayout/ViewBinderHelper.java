package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the swipe-reveal library's helper (not served): keeps each row's open state and
 * swipe lock under the row's id, so a recycled SwipeRevealLayout shows the state of the item it is
 * bound to.
 */
public class ViewBinderHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> lockedIds = new HashSet<>();
    private boolean openOnlyOne;

    /** With true, opening one row closes the others. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setSwipeListener((swiped, open) -> {
            openStates.put(id, open);
            if (open && openOnlyOne) {
                closeOthers(id);
            }
        });
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            openStates.put(id, false);
            layout.close(false);
        }
        layout.setLockDrag(lockedIds.contains(id));
    }

    public void closeLayout(String id) {
        openStates.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    /** Locks (true) or unlocks the swipe of the rows with these ids. */
    public void setLockSwipe(boolean lock, String... ids) {
        for (String id : ids) {
            if (lock) {
                lockedIds.add(id);
            } else {
                lockedIds.remove(id);
            }
            SwipeRevealLayout layout = layouts.get(id);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }

    private void closeOthers(String openId) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(openId)) {
                openStates.put(entry.getKey(), false);
                entry.getValue().close(true);
            }
        }
    }
}
