// Stand-in for com.daimajia.swipe.interfaces.SwipeAdapterInterface (daimajia SwipeLayout, not
// served); the code calls none of its members.
package com.daimajia.swipe.interfaces;

/**
 * Empty here; the library's declares getSwipeLayoutResourceId and notifyDatasetChanged.
 */
public interface SwipeAdapterInterface {
}
