/*
 * Gson fills the id, title and description from the document-type reply. The file and its image
 * flag are set on the device once the driver picks one, and the object stays Serializable so it
 * can travel in Intent extras or a Bundle.
 */
package com.jalritor.driver.ui.models;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

/**
 * One document type to upload during registration ("document_list" of document/types), with the
 * file the driver picked for it.
 */
public class DocumentModel implements Serializable {
    @SerializedName("document_id")
    private String id;
    @SerializedName("document_title")
    private String title;
    @SerializedName("document_description")
    private String description;

    /**
     * Not in the reply; null until a file is picked. File is Serializable, so the model stays
     * serializable with it set.
     */
    private File fileDocument;
    /**
     * False by default; set separately from the file, so the two can disagree if only one setter
     * is called.
     */
    private boolean imageFile;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public File getFileDocument() {
        return fileDocument;
    }

    public void setFileDocument(File fileDocument) {
        this.fileDocument = fileDocument;
    }

    public boolean isImageFile() {
        return imageFile;
    }

    public void setImageFile(boolean imageFile) {
        this.imageFile = imageFile;
    }
}
