/*
 * On a tap, switches a service type's active flag between "Y" and "N", but leaves default types
 * alone. It then redraws that single row and passes the index and the adapter's new active list to
 * onServiceTypeToggled.
 */
package app.driver.adapters;

import android.view.View;

class ServiceTypeClickListener implements View.OnClickListener {
    final ServiceTypeAdapter.ServiceTypeViewHolder holder;
    final ServiceTypeAdapter adapter;

    ServiceTypeClickListener(ServiceTypeAdapter.ServiceTypeViewHolder holder, ServiceTypeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int modifiedIndex = holder.getAdapterPosition();
        // A negative position means the holder is not currently placed in the list, so the tap is
        // ignored.
        if (modifiedIndex < 0) {
            return;
        }

        // Default service types cannot be toggled.
        if ("Y".equalsIgnoreCase(adapter.serviceTypes.get(modifiedIndex).getIsDefault()))
            return;

        // Only "Y", in any letter case, counts as active; "N", null or any other value becomes
        // "Y".
        if ("Y".equalsIgnoreCase(adapter.serviceTypes.get(modifiedIndex).getIsActive()))
            adapter.serviceTypes.get(modifiedIndex).setIsActive("N");
        else
            adapter.serviceTypes.get(modifiedIndex).setIsActive("Y");

        // Only the toggled row changes, so only that row is redrawn.
        adapter.notifyItemChanged(modifiedIndex);
        // The active list is fetched after the flag changes, so it already includes this toggle.
        adapter.onServiceTypeToggled(modifiedIndex, adapter.getActiveServiceTypes());
    }
}
