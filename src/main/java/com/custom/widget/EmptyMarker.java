/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.custom.widget;

class EmptyMarker{}
