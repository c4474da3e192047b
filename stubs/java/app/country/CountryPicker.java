// Stand-in for the country picker library's CountryPicker dialog (not served; the code names the
// library's Country as app.country.model.Country): a titled dialog listing Country.getAllCountries()
// (flag, name from the ISO code, dial code) with a search box filtering by name or dial code; a tap
// reports the country to the listener.
package app.country;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.country.model.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {
    private CountryPickerListener listener;
    private final List<Country> shown = new ArrayList<>();

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString("dialogTitle", dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(inflater.getContext());
        search.setHint("Search");
        ListView list = new ListView(inflater.getContext());
        root.addView(search);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                TextView row = view instanceof TextView ? (TextView) view : new TextView(parent.getContext());
                Country country = shown.get(position);
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setCompoundDrawablePadding(pad);
                row.setCompoundDrawablesWithIntrinsicBounds(country.getFlag(), 0, 0, 0);
                row.setText(name(country) + " (" + country.getDialCode() + ")");
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Country country = shown.get(position);
            if (listener != null) {
                listener.onSelectCountry(name(country), country.getCode(), country.getDialCode(), country.getFlag());
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
                adapter.notifyDataSetChanged();
            }
        });
        filter("");
        return root;
    }

    private void filter(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (Country country : Country.getAllCountries()) {
            if (name(country).toLowerCase(Locale.ROOT).contains(q) || country.getDialCode().contains(q)) {
                shown.add(country);
            }
        }
    }

    /** The country's name in the device language, from its ISO code. */
    private static String name(Country country) {
        return new Locale("", country.getCode()).getDisplayCountry();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(getArguments() == null ? null : getArguments().getString("dialogTitle"));
        return dialog;
    }
}
