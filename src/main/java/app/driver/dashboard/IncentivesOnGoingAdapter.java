/*
 * Binds the ongoing incentives list to IncentivesOnGoingBaseAdapter, passing it the items, the row
 * layout, the activity and the preferences. The fragment is held as a reference, and tapping an
 * item takes no action here.
 */
package app.driver.dashboard;

import android.app.Activity;

import app.driver.adapters.IncentivesOnGoingBaseAdapter;

import com.telteren.bookingnormal.ui.models.IncentivesOnGoingModelAPI;
import com.telteren.core.utils.AppPreferences;

import java.util.ArrayList;

class IncentivesOnGoingAdapter extends IncentivesOnGoingBaseAdapter {

    final IncentivesOnGoingFragment fragment;
    IncentivesOnGoingAdapter(IncentivesOnGoingFragment fragment, ArrayList<IncentivesOnGoingModelAPI.IncentiveList> items, int layoutId, Activity activity, AppPreferences preferences) {
    super(items, layoutId, activity, preferences);
    this.fragment = fragment;
}

@Override
public void onItemSelected(IncentivesOnGoingModelAPI.IncentiveList item) {

}
}
