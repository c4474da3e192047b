/*
 * Copies each review into a private Row when it is constructed, so later changes to the model list
 * do not reach the adapter. It binds the rows to the name, review, rating bar and date views of
 * the inflated layout. Subclasses feed other model types through addRow, which turns nulls into
 * zero.
 */
package app.booking.main.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RawRatingsTabsBinding;

import com.telteren.bookingnormal.ui.models.RatingsAPIModel;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews of the ratings screen: who gave it, the stars, the text and the date.
 */
public class RatingsTabsAdapter extends RecyclerView.Adapter<RatingsTabsAdapter.Holder> {
    private final List<Row> rows = new ArrayList<>();
    private final int layoutId;

    public RatingsTabsAdapter(List<RatingsAPIModel.Review> reviews, int layoutId) {
        this.layoutId = layoutId;
        if (reviews != null) {
            for (RatingsAPIModel.Review r : reviews) addRow(r.getGivenBy(), r.getReview(), r.getRate(), r.getDate());
        }
    }

    /**
     * Does not notify observers; it is called from the constructors, before any view shows the
     * rows.
     */
    protected final void addRow(String givenBy, String review, Double rate, Long date) {
        Row row = new Row();
        row.givenBy = givenBy;
        row.review = review;
        // A null rate or date becomes 0, and a rate such as 4.5 is narrowed to a float for the
        // rating bar.
        row.rate = rate == null ? 0 : rate.floatValue();
        row.date = date == null ? 0 : date;
        rows.add(row);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutId must inflate a layout whose binding is RawRatingsTabsBinding, since the result
        // is typed to it.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Row row = rows.get(position);
        holder.binding.tvName.setText(row.givenBy);
        holder.binding.tvReview.setText(row.review);
        holder.binding.ratingBar.setRating(row.rate);
        // Formats the stored date, or 0 for a missing one, as a two-digit day, a short month name
        // and a four-digit year.
        holder.binding.tvDate.setText(TimeUtils.formatTimestamp(row.date, "dd MMM yyyy"));
    }

    private static class Row {
        String givenBy, review;
        float rate;
        long date;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final RawRatingsTabsBinding binding;

        Holder(RawRatingsTabsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
