/*
 * Sends a tap on a contact row's edit control to the adapter's onEditClick. It reads the row's
 * position when the tap happens, so it still works after rows shift.
 */
package app.driver.adapters;

import android.view.View;

class ContactEditClickListener implements View.OnClickListener {
    final EmergencyContactAdapter.EmergencyContactViewHolder holder;
    private final EmergencyContactAdapter adapter;

    ContactEditClickListener(EmergencyContactAdapter emergencyContactAdapter, EmergencyContactAdapter.EmergencyContactViewHolder holder) {
        this.adapter = emergencyContactAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        int position = holder.getAdapterPosition();
        // Taps on rows whose position cannot be resolved (negative) are ignored.
        if (position < 0) {
            return;
        }
        adapter.onEditClick(position);
    }
}
