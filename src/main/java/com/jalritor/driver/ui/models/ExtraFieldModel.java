/*
 * Gson fills the field definition from the company's extra-field reply. The other fields hold the
 * driver's answer and the validation outcome for showing it, and no method here checks the answer.
 */
package com.jalritor.driver.ui.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One company-defined extra field ("extra_field_list" of company/extrafields) and the driver's
 * answer. Type 2 is a date, answered as a timestamp in milliseconds.
 */
public class ExtraFieldModel implements Serializable {
    @SerializedName("company_extra_field_id")
    private String companyExtraFieldId;
    @SerializedName("field_title")
    private String fieldTitle;
    /**
     * Boxed, so it is null when the reply omits field_type; comparing it with an int unboxes it.
     */
    @SerializedName("field_type")
    private Integer fieldType;
    /**
     * Kept as the raw string from the reply; nothing here turns it into a boolean.
     */
    @SerializedName("is_mandatory")
    private String isMandatory;
    /**
     * Uses the nested ConfigJson shape from UploadDocumentsAPIModel rather than a type of its own.
     */
    @SerializedName("config_json")
    private UploadDocumentsAPIModel.ConfigJson configJson;

    /**
     * The answer as text; null until set.
     */
    private String data;
    /**
     * 0 until set; the class comment says type-2 fields use it.
     */
    private long timestamp;
    /**
     * Set apart from hasErrorOnThisField, so nothing here keeps the message and the flag in step.
     */
    private String errorMessage;
    private boolean hasErrorOnThisField;

    public String getCompanyExtraFieldId() {
        return companyExtraFieldId;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public Integer getFieldType() {
        return fieldType;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public UploadDocumentsAPIModel.ConfigJson getConfigJson() {
        return configJson;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isHasErrorOnThisField() {
        return hasErrorOnThisField;
    }

    public void setHasErrorOnThisField(boolean hasErrorOnThisField) {
        this.hasErrorOnThisField = hasErrorOnThisField;
    }
}
