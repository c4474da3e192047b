/*
 * Lists a fixed set of help topic strings in a RecyclerView. Tapping a row resolves that topic's
 * string and passes it to HelpActivity, together with the trip id when the screen was started with
 * one. The list is static, so nothing is loaded over the network here.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.resources.DrawableRes;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.PermissionActivity;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.IssueListBinding;
import app.databinding2.RowIssuesBinding;

/**
 * Help topics; a tap opens the help form with the topic as its title, for the given trip or
 * order when opened from one.
 */
public class TripIssueListActivity extends PermissionActivity {
    /**
     * The order here is the order on screen. A row's position indexes this array both when the row
     * is bound and when it is tapped.
     */
    private static final int[] ISSUES = {StringRes.help_i_was, StringRes.help_lost, StringRes.help_unable,
            StringRes.help_why, StringRes.help_i_am};
    IssueListBinding binding;
    /**
     * Null when the screen is started through the start overload that takes no trip id, which
     * makes openIssue use the form without a trip.
     */
    String tripId;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TripIssueListActivity.class));
    }

    /**
     * Uses the same "trip_id" key that onCreate reads.
     */
    public static void start(Activity activity, String tripId) {
        Intent intent = new Intent(activity, TripIssueListActivity.class);
        intent.putExtra("trip_id", tripId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trip_issue_list);
        tripId = getIntent().getStringExtra("trip_id");
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringRes.help);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(new IssueAdapter());
    }

    /**
     * Picks the HelpActivity start variant by whether a trip id came in.
     */
    void openIssue(String title) {
        if (tripId == null) HelpActivity.start(this, title);
        else HelpActivity.start(this, title, tripId);
    }

    /**
     * Shows one row per entry of ISSUES, each row a single string resource.
     */
    private class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.Holder> {
        @Override
        public int getItemCount() {
            return ISSUES.length;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.row_issues, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.binding.tvIssue.setText(ISSUES[position]);
        }

        class Holder extends RecyclerView.ViewHolder {
            final RowIssuesBinding binding;

            Holder(RowIssuesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The listener is set once per holder and reads the adapter position at tap time,
                // so a recycled holder opens the topic it currently shows.
                binding.getRoot().setOnClickListener(v -> openIssue(getString(ISSUES[getAdapterPosition()])));
            }
        }
    }
}
