/*
 * Shows notifications from a list that the caller owns and this adapter changes in place. Pages
 * are appended by addNotifications, and a null entry serves as the footer through
 * showLoadingFooter and hideLoadingFooter. The hide call removes only a trailing null, and
 * appending adds after it. So the footer should be hidden before the next page is added, or the
 * null would stay between rows.
 */
package app.driver.booking.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIds;
import app.databinding2.RowItemNotificationsBinding;

import com.telteren.bookingnormal.ui.models.NotificationList;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged notification list; a trailing null entry is the loading footer. A tap on a row goes to
 * onItemClick.
 */
public abstract class BaseNotificationAdapter extends RecyclerView.Adapter<BaseNotificationAdapter.Holder> {
    /**
     * The list is not copied, so changes made to it outside these methods are not reported to
     * RecyclerView.
     */
    private final ArrayList<NotificationList.Notification> notifications;
    private final int layoutId;
    private final AppCompatActivity activity;

    protected BaseNotificationAdapter(ArrayList<NotificationList.Notification> notifications, int layoutId, AppCompatActivity activity) {
        this.notifications = notifications;
        this.layoutId = layoutId;
        this.activity = activity;
    }

    public void addNotifications(List<NotificationList.Notification> list) {
        int start = notifications.size();
        notifications.addAll(list);
        // The old size becomes the first new position: with 10 items, adding 5 reports positions
        // 10 to 14.
        notifyItemRangeInserted(start, list.size());
    }

    public void showLoadingFooter() {
        notifications.add(null);
        notifyItemInserted(notifications.size() - 1);
    }

    public void hideLoadingFooter() {
        int last = notifications.size() - 1;
        // Only a trailing null is removed, so a second call or an empty list does nothing.
        if (last >= 0 && notifications.get(last) == null) {
            notifications.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        return notifications.get(position) == null ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 from getItemViewType gets the progress layout. Every other row uses the
        // layout id passed to the constructor, which must inflate to RowItemNotificationsBinding
        // because onBindViewHolder casts to it.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(activity), viewType == 1 ? LayoutIds.raw_item_content_progress : layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NotificationList.Notification notification = notifications.get(position);
        if (notification == null) return;
        RowItemNotificationsBinding binding = (RowItemNotificationsBinding) holder.binding;
        binding.tvMessage.setText(notification.getMessage());
        binding.tvDate.setText(TimeUtils.formatTimestamp(notification.getDate(), "dd MMM yyyy, h:mm aa"));
    }

    public abstract void onItemClick(NotificationList.Notification notification);

    public class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The position is read at tap time, so it reflects any inserts and removals since
                // the row was bound. Taps on the footer or on a holder without a position are
                // ignored.
                if (position != RecyclerView.NO_POSITION && notifications.get(position) != null) {
                    onItemClick(notifications.get(position));
                }
            });
        }
    }
}
