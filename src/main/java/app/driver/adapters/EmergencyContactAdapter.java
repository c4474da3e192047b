/*
 * Shows emergency contacts as swipeable rows with edit and delete actions, and keeps at most one
 * row swiped open. Each holder gets a SwipeLayoutListener. When a row starts to open, it asks the
 * adapter to close the row recorded earlier. Once the row is fully open, it records that row. Edit
 * and delete taps reach the abstract onEditClick and onDeleteClick through small listener classes
 * that read the holder's position at tap time.
 */
package app.driver.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding2.EmergencyContactRowBinding;

import com.daimajia.swipe.SwipeLayout;
import com.telteren.bookingnormal.ui.models.ContactAPIModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;

/**
 * The type Emergency contact adapter.
 */
public abstract class EmergencyContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeItemMangerInterface,
        SwipeAdapterInterface {
    /**
     * Holds the ContactSwipeManager built in the constructor. Its bindView does nothing, so
     * opening and closing rows is handled by SwipeLayoutListener and the openSwipeLayout field.
     */
    private SwipeItemRecyclerMangerImpl swipeManager;
    private ArrayList<ContactAPIModel.ContactModel> contacts;

    /**
     * A weak reference, so tracking the open row does not keep its view alive after the list drops
     * it; get() may return null.
     */
    private WeakReference<SwipeLayout> openSwipeLayout; // Keep reference to currently opened SwipeLayout

    /**
     * Instantiates a new Emergency contact adapter.
     *
     * @param contacts the contacts
     */
    protected EmergencyContactAdapter(ArrayList<ContactAPIModel.ContactModel> contacts) {
        this.contacts = contacts;
        // The adapter is passed both as the owner and as the RecyclerView adapter the manager
        // wraps.
        swipeManager = new ContactSwipeManager(this, this);
    }


    @Override
    public int getItemCount() {
        // Unlike the other adapters here, there is no null check, so contacts must not be null.
        return contacts.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmergencyContactViewHolder) {
            swipeManager.bindView(holder.itemView, position);

            EmergencyContactViewHolder h = (EmergencyContactViewHolder) holder;

            h.binding.tvName.setText(contacts.get(position).getName());
            h.binding.tvContactNo.setText(contacts.get(position).getContactNo());
            // Fresh listeners are set on every bind. They look up the position when tapped, so a
            // row that moved since binding still reports its current index.
            h.binding.ivEdit.setOnClickListener(new ContactEditClickListener(this, h));
            h.binding.ivDelete.setOnClickListener(new ContactDeleteClickListener(this, h));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmergencyContactRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_emergency_contacts, parent, false);
        return new EmergencyContactViewHolder(binding);
    }


    class EmergencyContactViewHolder extends RecyclerView.ViewHolder {
        EmergencyContactRowBinding binding;

        EmergencyContactViewHolder(EmergencyContactRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The swipe listener is added once per holder, not per bind, so a recycled holder does
            // not stack up listeners.
            this.binding.swipeLayout.addSwipeListener(new SwipeLayoutListener(this, EmergencyContactAdapter.this));
        }
    }

    /**
     * On edit click.
     *
     * @param position the position
     */
    public abstract void onEditClick(int position);

    /**
     * On delete click.
     *
     * @param position the position
     */
    public abstract void onDeleteClick(int position);


    /**
     * The reference is cleared even if its layout was already collected, so a later call does
     * nothing.
     */
    final void closeOpenSwipeLayout() {
        if (openSwipeLayout != null) {
            SwipeLayout layout = openSwipeLayout.get();
            if (layout != null) {
                layout.close();
            }
            openSwipeLayout = null;
        }
    }

    void setOpenSwipeLayout(SwipeLayout swipeLayout) {
        openSwipeLayout = new WeakReference<>(swipeLayout);
    }

}
