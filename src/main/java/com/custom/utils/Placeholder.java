/*
 * Empty package-private class with no members, so nothing here runs.
 */
package com.custom.utils;

class Placeholder {
}
