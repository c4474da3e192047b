/*
 * Shows a list of driver documents, one row per document, with a title, a status icon and an
 * optional description. The holder sends taps on the upload, edit and info controls to the
 * abstract onUploadClick and onInfoClick, which subclasses implement. The adapter holds the
 * caller's list and changes it in place: updateDocuments replaces its contents, and
 * updateDocumentFile attaches a picked file to one entry. Both then redraw every row.
 */
package app.driver.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding2.DocumentRowBinding;

import com.telteren.bookingnormal.ui.models.DriverDocumentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The type Driver document adapter.
 */
public abstract class DriverDocumentAdapter extends RecyclerView.Adapter<DriverDocumentAdapter.DriverDocumentViewHolder> {

    /**
     * This is the same list object the constructor received, so replacing or editing documents
     * here is also seen by the caller's reference.
     */
    private ArrayList<DriverDocumentModel> documents;

    /**
     * Instantiates a new Driver document adapter.
     *
     * @param documents the documents
     */
    protected DriverDocumentAdapter(ArrayList<DriverDocumentModel> documents) {
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return documents == null ? 0 : documents.size();
    }

    /**
     * Update documents.
     *
     * @param documents the documents
     */
    public void updateDocuments(List<DriverDocumentModel> documents) {
        // The list is emptied before the new items are copied in. The argument must therefore be a
        // different list from the one held here, or nothing is left to copy.
        this.documents.clear();
        this.documents.addAll(documents);
        notifyDataSetChanged();
    }

    @Override
    public DriverDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DocumentRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_item_view_edit_document, parent, false);
        return new DriverDocumentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DriverDocumentViewHolder holder, int position) {
        // Positions outside the list are skipped, so a stale or out-of-range bind leaves the row
        // unchanged.
        if (documents != null && position >= 0 && position < documents.size()) {
            holder.bind(documents.get(position), position);
        }
    }

    /**
     * Update document file.
     *
     * @param docId         the doc id
     * @param file          the file
     * @param isImageUpload the is image upload
     */
    public void updateDocumentFile(String docId, File file, boolean isImageUpload) {
        // Only the first document whose id matches docId, ignoring case, is updated. For example,
        // "abc" matches an id of "ABC". If nothing matches, no redraw is triggered.
        int count = documents.size();
        for (int i = 0; i < count; i++) {
            if (documents.get(i).getId().equalsIgnoreCase(docId)) {
                documents.get(i).setFileDocument(file);
                documents.get(i).setImageFile(isImageUpload);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Gets documents.
     *
     * @return the documents
     */
    public ArrayList<DriverDocumentModel> getDocuments() {
        return documents;
    }

    /**
     * On info click.
     *
     * @param document the document
     */
    public abstract void onInfoClick(DriverDocumentModel document);

    /**
     * On upload click.
     *
     * @param document the document
     */
    public abstract void onUploadClick(DriverDocumentModel document);

    /**
     * The type Driver document view holder.
     */
    class DriverDocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The Binding.
         */
        DocumentRowBinding binding;

        DriverDocumentViewHolder(DocumentRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One listener handles all three controls, and onClick tells them apart by view id.
            this.binding.ivInfo.setOnClickListener(this);
            this.binding.tvUpload.setOnClickListener(this);
            this.binding.tvEdit.setOnClickListener(this);
        }

        /**
         * Bind.
         *
         * @param document the document
         * @param position the position
         */
        public void bind(DriverDocumentModel document, int position) {
            binding.tvTitle.setText(document.getTitle());
            // Status 1, 2 and 3 each pick an icon. Any other value sets nothing, so a recycled row
            // keeps whatever icon it showed before.
            switch (document.getStatus()) {
                case 2:
                    binding.ivStatus.setBackgroundResource(R.drawable.ic_documen_status_incorrect);
                    break;
                case 3:
                    binding.ivStatus.setBackgroundResource(R.drawable.ic_documen_status_pending);
                    break;
                case 1:
                    binding.ivStatus.setBackgroundResource(R.drawable.ic_vector_check_circle_green);
                    break;
            }
            // Show the description and the info icon only when a description is present
            if (TextUtils.isEmpty(document.getDescription())) {
                binding.tvDescription.setVisibility(View.GONE);
                binding.ivInfo.setVisibility(View.GONE);
            } else {
                binding.tvDescription.setText(document.getDescription());
                binding.tvDescription.setVisibility(View.VISIBLE);
                binding.ivInfo.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps that arrive while the holder has no adapter position are dropped before the
            // list is indexed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Upload and edit both go to onUploadClick, so the subclass handles first uploads and
            // replacements the same way.
            if (v.getId() == R.id.tvUpload || v.getId() == R.id.tvEdit) {
                // Upload document

                DriverDocumentAdapter.this.onUploadClick(documents.get(getAdapterPosition()));
            } else if (v.getId() == R.id.ivInfo) {
                // Show document info

                DriverDocumentAdapter.this.onInfoClick(documents.get(getAdapterPosition()));
            }
        }
    }

}
