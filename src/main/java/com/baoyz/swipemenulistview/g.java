package com.baoyz.swipemenulistview;

/**
 * Gets the item's position, the action, and a second position index.
 */
public interface g {

    void a(int itemPosition, a_2 action, int position);
}
