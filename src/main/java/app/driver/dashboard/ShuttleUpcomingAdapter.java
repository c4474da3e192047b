/*
 * Binds shuttle trips to ShuttleUpcomingBaseAdapter, which takes only a context; the fragment is
 * kept as a reference and item taps take no action.
 */
package app.driver.dashboard;

import android.content.Context;

import app.driver.adapters.ShuttleUpcomingBaseAdapter;

import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;

class ShuttleUpcomingAdapter extends ShuttleUpcomingBaseAdapter {

    final ShuttleUpcomingFragment fragment;
    ShuttleUpcomingAdapter(ShuttleUpcomingFragment fragment, Context context) { super(context); this.fragment = fragment; }

    @Override
    public void onItemSelected(ShuttleUpcomingAPIModel.Trip item) {

    }
}
