/*
 * Keeps only one emergency-contact row swiped open. When a row starts to open, the row recorded
 * earlier is closed. Once the new row is fully open, it becomes the recorded one. Every other
 * swipe callback is left empty.
 */
package app.driver.adapters;

import com.daimajia.swipe.SwipeLayout;

class SwipeLayoutListener implements SwipeLayout.SwipeListener {
    final EmergencyContactAdapter.EmergencyContactViewHolder holder;
    private final EmergencyContactAdapter adapter;

    SwipeLayoutListener(EmergencyContactAdapter.EmergencyContactViewHolder emergencyContactViewHolder, EmergencyContactAdapter emergencyContactAdapter) {
        this.holder = emergencyContactViewHolder;
        this.adapter = emergencyContactAdapter;
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
        // This closes the previous row before the new one is recorded in onOpen, so the row being
        // opened is never the one closed here.
        adapter.closeOpenSwipeLayout();
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        adapter.setOpenSwipeLayout(layout);
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }

    @Override
    public void onUpdate(SwipeLayout layout, int left, int top) {
    }
}
