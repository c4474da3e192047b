/*
 * Adapter that shows a list of DocumentModel rows and forwards taps to a subclass. The caller's
 * list is stored as is and is the same list that setItems refills and setDocumentFile updates.
 * Each view holder registers its click listeners once and looks up the current document by adapter
 * position at tap time, so recycled rows act on the row they now show.
 */
package com.jalritor.driver.base.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.driver.databinding.RowItemDocumentUploadBinding;
import com.jalritor.driver.ui.models.DocumentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The documents to upload during registration, one row each: its title, an info button when it
 * has a description, the picked file's name and an upload button. Subclasses handle the buttons.
 */
public abstract class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder> {
    /**
     * Same list object the constructor received; changes made through setItems are visible to
     * whoever passed it in.
     */
    private final ArrayList<DocumentModel> items;
    private final int layoutResId;
    private final AppCompatActivity activity;

    protected DocumentListAdapter(ArrayList<DocumentModel> items, int layoutResId, AppCompatActivity activity) {
        this.items = items;
        this.layoutResId = layoutResId;
        this.activity = activity;
    }

    public ArrayList<DocumentModel> getItems() {
        return items;
    }

    public ArrayList<DocumentModel> getDocuments() {
        return items;
    }

    public void setItems(List<DocumentModel> documents) {
        // Clears before adding, then redraws every row. A null argument throws from addAll after
        // the list has already been emptied.
        items.clear();
        items.addAll(documents);
        notifyDataSetChanged();
    }

    /** Attaches the picked file to the document with this id. */
    public void setDocumentFile(String documentId, File file, boolean isImage) {
        // Ids match ignoring case, and documents with a null id are skipped. Only the first match
        // is updated and redrawn; an unknown id changes nothing and triggers no redraw.
        for (DocumentModel document : items) {
            if (document.getId() != null && document.getId().equalsIgnoreCase(documentId)) {
                document.setFileDocument(file);
                document.setImageFile(isImage);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates whatever layout id the constructor got, and the result is assigned to
        // RowItemDocumentUploadBinding, so that layout must produce that binding type.
        RowItemDocumentUploadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutResId, parent, false);
        return new DocumentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public abstract void onInfoClick(DocumentModel document);

    public abstract void onUploadClick(DocumentModel document);

    class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RowItemDocumentUploadBinding binding;

        DocumentViewHolder(RowItemDocumentUploadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ivInfo.setOnClickListener(this);
            binding.tvUpload.setOnClickListener(this);
        }

        void bind(DocumentModel document) {
            binding.tvTitle.setText(document.getTitle());
            binding.ivInfo.setVisibility(TextUtils.isEmpty(document.getDescription()) ? View.GONE : View.VISIBLE);
            File file = document.getFileDocument();
            binding.tvFileName.setVisibility(file == null ? View.GONE : View.VISIBLE);
            // Text is cleared when there is no file so a recycled row does not keep the previous
            // document's name.
            binding.tvFileName.setText(file == null ? "" : file.getName());
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder has no current item, for example after a removal before
            // layout, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view == binding.ivInfo) {
                onInfoClick(items.get(position));
            } else {
                onUploadClick(items.get(position));
            }
        }
    }
}
