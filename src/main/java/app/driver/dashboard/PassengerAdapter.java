/*
 * Binds shuttle passengers to rows through PassengerBaseAdapter and passes dial taps back to
 * PassengerListFragment, which opens the phone dialer for that user.
 */
package app.driver.dashboard;

import app.mobile.driver.ui.adapters.PassengerBaseAdapter;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;

import java.util.List;

class PassengerAdapter extends PassengerBaseAdapter {

    final PassengerListFragment fragment;

    /**
     * The initial list and the row layout id go to the base adapter.
     */
    PassengerAdapter(PassengerListFragment passengerListFragment, List<RouteDetailModel.Stop.User> list, int rowShuttleItemPassenger) {
        super(list, rowShuttleItemPassenger);
        fragment = passengerListFragment;
    }


    @Override
    public void dialPassenger(RouteDetailModel.Stop.User user) {
        fragment.dialPassenger(user);
    }

    @Override
    public void onPassengerChecked(RouteDetailModel.Stop.User user) {

    }
}
