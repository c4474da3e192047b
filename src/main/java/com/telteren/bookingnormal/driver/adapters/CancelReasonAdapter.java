/*
 * Shows the cancel reasons as radio buttons built in code. The checked state lives on the Reason
 * models, not on the views, so recycled rows always redraw from the model. A click checks its own
 * reason, clears all others and redraws the whole list. getItems returns the same list, so callers
 * read the chosen reason from its flags.
 */
package com.telteren.bookingnormal.driver.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

import java.util.List;

/** Lists the cancel reasons; one can be checked at a time. */
public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ReasonHolder> {

    /**
     * May be null or replaced through setItems. getItemCount treats null as empty.
     */
    private List<CancelReasonAPIModel.Reason> items;
    private final Context context;

    public CancelReasonAdapter(List<CancelReasonAPIModel.Reason> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public List<CancelReasonAPIModel.Reason> getItems() {
        return items;
    }

    public void setItems(List<CancelReasonAPIModel.Reason> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is no RadioGroup, so only the click handler below keeps the choice to one.
        RadioButton button = new RadioButton(context);
        // RecyclerView.LayoutParams is used because RecyclerView attaches this view; rows fill the
        // width.
        button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ReasonHolder(button);
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, int position) {
        CancelReasonAPIModel.Reason reason = items.get(position);
        holder.button.setText(reason.getReason());
        // Set on every bind, because a reused holder still shows the check from its last row.
        holder.button.setChecked(reason.isChecked());
        // Set again on every bind, so each listener captures the reason of its current row.
        holder.button.setOnClickListener(v -> {
            for (CancelReasonAPIModel.Reason r : items) {
                // Compares by identity, so exactly one reason ends up checked. With three reasons,
                // clicking the second gives false, true, false. Clicking the checked one leaves it
                // checked.
                r.setChecked(r == reason);
            }
            // Redraws every row so the previously checked button clears.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never called on it.
        return items == null ? 0 : items.size();
    }

    static class ReasonHolder extends RecyclerView.ViewHolder {
        final RadioButton button;

        ReasonHolder(RadioButton button) {
            super(button);
            this.button = button;
        }
    }
}
