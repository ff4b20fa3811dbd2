// Stands in for the swipe-menu library's swipe listener: a(position) when a row starts swiping, b(position) when it is let go.
package com.baoyz.swipemenulistview;

public interface h {
    void a(int position);

    void b(int position);
}
