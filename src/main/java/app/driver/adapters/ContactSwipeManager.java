/*
 * Swipe manager that EmergencyContactAdapter creates for itself. Its empty bindView override means
 * the base class's per-row binding is skipped whenever onBindViewHolder calls it.
 */
package app.driver.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

class ContactSwipeManager extends SwipeItemRecyclerMangerImpl {
    final EmergencyContactAdapter ownerAdapter;

    ContactSwipeManager(EmergencyContactAdapter emergencyContactAdapter, RecyclerView.Adapter adapter) {
        super(adapter);
        this.ownerAdapter = emergencyContactAdapter;
    }

    @Override
    public void bindView(View view, int position) {
        // Intentionally does nothing
    }
}
