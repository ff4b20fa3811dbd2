// Stands in for the swipe-menu library's SwipeMenuCreator: fills the menu of each new row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);

    default void a(SwipeMenu menu) {
        create(menu);
    }
}
