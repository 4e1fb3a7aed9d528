// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (not served here): keeps the open or
// closed state of each row by its id while a RecyclerView recycles the views, and with
// setOpenOnlyOne(true) closes the other rows when one opens.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, Boolean> states = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> locked = new HashSet<>();
    private boolean openOnlyOne;

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setStateListener((view, open) -> {
            states.put(id, open);
            if (open && openOnlyOne) {
                for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
                    if (!entry.getKey().equals(id)) {
                        states.put(entry.getKey(), false);
                        entry.getValue().setOpen(false);
                    }
                }
            }
        });
        Boolean open = states.get(id);
        layout.setOpen(open != null && open);
        layout.setLockDrag(locked.contains(id));
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void openLayout(String id) {
        states.put(id, true);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            // Because the stub's open(true) does not animate, the row shows opened at once. The
            // library's helper slides it open instead.
            layout.open(true);
        }
    }

    public void closeLayout(String id) {
        states.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void lockSwipe(String... ids) {
        for (String id : ids) {
            locked.add(id);
            SwipeRevealLayout layout = layouts.get(id);
            if (layout != null) {
                layout.setLockDrag(true);
            }
        }
    }

    public void unlockSwipe(String... ids) {
        for (String id : ids) {
            locked.remove(id);
            SwipeRevealLayout layout = layouts.get(id);
            if (layout != null) {
                layout.setLockDrag(false);
            }
        }
    }
}
