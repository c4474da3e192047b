// Stand-in for com.google.android.gms.maps.MapFragment (play-services-maps): a framework fragment
// showing a plain placeholder view and giving the stand-in GoogleMap to getMapAsync callbacks.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private final MapHost host = new MapHost();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host.attach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return MapHost.placeholder(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        host.getMapAsync(getActivity(), callback);
    }
}
