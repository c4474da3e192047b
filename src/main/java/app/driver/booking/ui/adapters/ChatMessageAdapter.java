/*
 * Shows chat messages, choosing the sender or receiver row layout from each message's isSender
 * flag. Messages are appended one at a time or in batches, and each append notifies RecyclerView
 * of the inserted range. The holder picks its text and time views from whichever row binding was
 * inflated, so binding works the same for both types.
 */
package app.driver.booking.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RowChatReceiverListBinding;
import app.databinding2.RowChatSenderListBinding;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.models.ChatMessage;
import com.telteren.core.utils.TimeUtils;

import java.util.List;

/**
 * Chat lines of one trip: the driver's own lines in the sender row, the passenger's in the
 * receiver row, each with its text and time.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.Holder> {
    /**
     * The observable list belongs to the caller and is changed in place. This class registers no
     * change callback on it and relies on its own notify calls in the add methods.
     */
    private final ObservableArrayList<ChatMessage> messages;

    public ChatMessageAdapter(ObservableArrayList<ChatMessage> messages) {
        this.messages = messages;
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public void addMessages(List<ChatMessage> list) {
        int start = messages.size();
        messages.addAll(list);
        // The old size is the first new position: with 8 messages, a batch of 3 is reported as
        // positions 8 to 10.
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the sender's own messages and 0 all others; onCreateViewHolder maps these
        // two types to the two layouts.
        return messages.get(position).isSender() ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.row_chat_sender_list : R.layout.row_chat_receiver_list;
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChatMessage message = messages.get(position);
        holder.messageText.setText(message.getMessage());
        // Only hour, minute and an AM/PM marker are shown, so messages from different days carry
        // no visible date.
        holder.timeText.setText(TimeUtils.formatTimestamp(message.getDate(), "hh:mm a"));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView messageText;
        final TextView timeText;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            // Any binding that is not a sender row is cast as a receiver row. This holds because
            // onCreateViewHolder only inflates those two layouts.
            if (binding instanceof RowChatSenderListBinding) {
                messageText = ((RowChatSenderListBinding) binding).tvMessage;
                timeText = ((RowChatSenderListBinding) binding).tvTime;
            } else {
                messageText = ((RowChatReceiverListBinding) binding).tvMessage;
                timeText = ((RowChatReceiverListBinding) binding).tvTime;
            }
        }
    }
}
