/*
 * One-method callback receiving an item position, a SwipeMenu and a position.
 */
package com.baoyz.swipemenulistview;

public interface g {

    void a(int itemPosition, SwipeMenu action, int position);
}
