/*
 * One-method callback receiving a SwipeMenuView, its SwipeMenu and an index.
 */
package com.baoyz.swipemenulistview;

public interface i {

    void a(SwipeMenuView view, SwipeMenu action, int index);
}
