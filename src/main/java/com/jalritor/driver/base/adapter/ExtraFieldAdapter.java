/*
 * Adapter that edits a list of ExtraFieldModel in place; typing into a row writes the trimmed text
 * to that field's data. A date row's input cannot take focus, so a tap reaches onClick and opens a
 * picker whose choice sets both the timestamp and the text. Each holder is its own text watcher,
 * click listener and date callback, and it resolves its field by adapter position when an event
 * arrives.
 */
package com.jalritor.driver.base.adapter;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.driver.databinding.RawItemRegistrationExtraFieldNewBinding;
import com.jalritor.driver.ui.models.ExtraFieldModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The company's extra fields as a form, one row each: the title and an input whose text is the
 * field's data. A type 2 field is a date, picked from a calendar and kept as a timestamp. A field
 * marked with an error shows its message.
 */
public class ExtraFieldAdapter extends RecyclerView.Adapter<ExtraFieldAdapter.FieldViewHolder> {
    /**
     * The caller's list, kept without copying; getItems and getList both return it.
     */
    private final ArrayList<ExtraFieldModel> items;
    private final int layoutResId;
    private final AppCompatActivity activity;

    public ExtraFieldAdapter(ArrayList<ExtraFieldModel> items, int layoutResId, AppCompatActivity activity) {
        this.items = items;
        this.layoutResId = layoutResId;
        this.activity = activity;
    }

    public ArrayList<ExtraFieldModel> getItems() {
        return items;
    }

    public ArrayList<ExtraFieldModel> getList() {
        return items;
    }

    public void setItems(List<ExtraFieldModel> fields) {
        items.clear();
        items.addAll(fields);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RawItemRegistrationExtraFieldNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutResId, parent, false);
        return new FieldViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class FieldViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener,
            DatePickerDialog.OnDateSetListener {
        final RawItemRegistrationExtraFieldNewBinding binding;
        /**
         * True while bind fills the views, so the text watcher ignores the setText that bind
         * itself makes.
         */
        private boolean isBinding;

        FieldViewHolder(RawItemRegistrationExtraFieldNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.etValue.addTextChangedListener(this);
            binding.etValue.setOnClickListener(this);
        }

        void bind(ExtraFieldModel field) {
            isBinding = true;
            // getFieldType is checked for null before the == 2 comparison unboxes it, so a null
            // type is treated as plain text.
            boolean isDate = field.getFieldType() != null && field.getFieldType() == 2;
            binding.tvTitle.setText(field.getFieldTitle());
            // An input that cannot take focus shows no keyboard and passes a tap straight to
            // onClick, which opens the picker.
            binding.etValue.setFocusable(!isDate);
            binding.etValue.setFocusableInTouchMode(!isDate);
            // For a date field this shows the stored data text, not a formatting of the timestamp.
            binding.etValue.setText(field.getData());
            binding.tilValue.setError(field.isHasErrorOnThisField() ? field.getErrorMessage() : null);
            isBinding = false;
        }

        private ExtraFieldModel field() {
            int position = getAdapterPosition();
            // Returns null when the holder has no current position, and every callback checks for
            // that.
            return position == RecyclerView.NO_POSITION ? null : items.get(position);
        }

        @Override
        public void onClick(View view) {
            ExtraFieldModel field = field();
            if (field == null || field.getFieldType() == null || field.getFieldType() != 2) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            // A timestamp of 0 or less opens the picker on today; otherwise it opens on the stored
            // day.
            if (field.getTimestamp() > 0) {
                calendar.setTimeInMillis(field.getTimestamp());
            }
            new DatePickerDialog(activity, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            ExtraFieldModel field = field();
            if (field == null) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            // Stores the chosen day at 00:00:00 in the device's default time zone. The month here
            // is the 0-based value passed from the dialog.
            calendar.set(year, month, dayOfMonth, 0, 0, 0);
            field.setTimestamp(calendar.getTimeInMillis());
            // This setText fires afterTextChanged with isBinding false, so data becomes the shown
            // text. For example, month index 2 and day 5 show as 05/03 followed by the year.
            binding.etValue.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            ExtraFieldModel field = field();
            if (!isBinding && field != null) {
                // Saved trimmed, so leading and trailing spaces the user types never reach the
                // model, while the view's own text keeps them.
                field.setData(s.toString().trim());
            }
        }
    }
}
