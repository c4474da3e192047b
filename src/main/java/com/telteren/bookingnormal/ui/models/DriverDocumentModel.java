/*
 * Describes one driver document. Title, description, id and status come from JSON, while the
 * picked local file and whether it is an image are set by code and carry no JSON key.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class DriverDocumentModel implements Serializable {

    @Expose
    @SerializedName("document_description")
    private String description;
    private File fileDocument;
    private boolean isImageFile;
    @Expose
    @SerializedName("user_document_id")
    private String id;
    @Expose
    @SerializedName("document_status")
    private Integer status;
    @Expose
    @SerializedName("document_title")
    private String title;

    public String getDescription() {
        return description;
    }

    public File getFileDocument() {
        return fileDocument;
    }

    public String getId() {
        return id;
    }

    /**
     * A missing or null status reads as 1; status has no setter, so only deserialization sets it.
     */
    public Integer getStatus() {
        return status == null ? 1 : status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImageFile() {
        return isImageFile;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileDocument(File fileDocument) {
        this.fileDocument = fileDocument;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageFile(boolean imageFile) {
        isImageFile = imageFile;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
