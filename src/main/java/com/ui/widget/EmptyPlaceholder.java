/*
 * Declares a package-private class with no members.
 */
package com.ui.widget;

class EmptyPlaceholder {

}
