package com.baoyz.swipemenulistview;

public interface i {

    /**
     * Gets the menu view itself rather than its position, plus an index.
     */
    void a(SwipeMenuView view, a_2 action, int index);
}
