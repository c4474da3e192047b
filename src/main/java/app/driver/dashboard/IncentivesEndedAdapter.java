/*
 * Binds the ended incentives list to IncentivesEndedBaseAdapter, which receives the items, row
 * layout, activity and preferences. The fragment is kept as a reference, and a tapped item
 * triggers no action here.
 */
package app.driver.dashboard;

import android.app.Activity;

import app.driver.adapters.IncentivesEndedBaseAdapter;

import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;
import com.telteren.core.utils.AppPreferences;

import java.util.ArrayList;

class IncentivesEndedAdapter extends IncentivesEndedBaseAdapter {

    final IncentivesEndedFragment fragment;
    IncentivesEndedAdapter(IncentivesEndedFragment fragment, ArrayList<IncentivesEndedAPIModel.IncentiveList> items, int layoutId, Activity activity, AppPreferences preferences) {
    super(items, layoutId, activity, preferences);
    this.fragment = fragment;
}

@Override
public void onItemSelected(IncentivesEndedAPIModel.IncentiveList item) {

}
}
