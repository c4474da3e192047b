/*
 * Holds the response that Gson builds from a document-upload API payload. It has four lists, keyed
 * document_list, operational_area_list, extra_fields and operator_list, and each stays null when
 * its key is absent. Every list element is a non-static inner class. ExtraField nests ConfigJson,
 * which holds a Validation and a list of Option, and each Option may hold a Depend. Fields marked
 * @Expose mirror JSON keys. Unmarked fields, such as a document's File or an extra field's error
 * state, carry client-side state and are skipped when Gson is built to exclude fields without
 * @Expose.
 */
package com.jalritor.driver.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Top-level container whose getters hand back the stored list reference itself, or null, so
 * changes a caller makes to a returned list are seen by every later reader of this model.
 */
public class UploadDocumentsAPIModel implements Serializable {

    /**
     * Initialised to null, so a response lacking document_list yields null rather than an empty
     * list, and callers must null-check before iterating.
     */
    @Expose
    @SerializedName("document_list")
    private List<Document> documents = null;
    @Expose
    @SerializedName("operational_area_list")
    private List<OperationalArea> operationalAreaList = null;

    @Expose
    @SerializedName("extra_fields")
    private List<ExtraField> extraFields = null;
    @Expose
    @SerializedName("operator_list")
    private List<Operator> operatorList = null;

    public List<Document> getDocuments() {
        return documents;
    }

    public List<ExtraField> getExtraFields() {
        return extraFields;
    }

    public List<OperationalArea> getOperationalAreaList() {
        return operationalAreaList;
    }

    public List<Operator> getOperatorList() {
        return operatorList;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    public void setExtraFields(List<ExtraField> extraFields) {
        this.extraFields = extraFields;
    }

    public void setOperatorList(List<Operator> operatorList) {
        this.operatorList = operatorList;
    }

    /**
     * As a non-static inner class, each instance holds a hidden reference to its enclosing model,
     * so Java serialization of a Document also writes that outer model with all its lists.
     */
    public class Document implements Serializable {

        @Expose
        @SerializedName("document_title")
        private String title;
        @Expose
        @SerializedName("document_id")
        private String id;

        private boolean isImageFile;
        private java.io.File fileDocument;

        public File getFileDocument() {
            return fileDocument;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isImageFile() {
            return isImageFile;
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

    public class OperationalArea implements Serializable {

        @Expose
        @SerializedName("company_id")
        private String companyId;
        @Expose
        @SerializedName("company_name")
        private String companyName;
        /**
         * is_primary is kept as a String, not a boolean, so any test on it has to compare its text
         * form.
         */
        @Expose
        @SerializedName("is_primary")
        private String isPrimary;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getIsPrimary() {
            return isPrimary;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setIsPrimary(String isPrimary) {
            this.isPrimary = isPrimary;
        }
    }

    /**
     * Only getters exist here, so an Operator's values can come only from deserialization and
     * cannot be changed through this class.
     */
    public class Operator implements Serializable {
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    /**
     * One server-defined form field: the exposed fields describe it, while data, errorMessage,
     * timestamp, hasErrorOnThisField and isVisible record what the client entered and how the
     * field is shown.
     */
    public class ExtraField implements Serializable {

        @Expose
        @SerializedName("config_json")
        private ConfigJson configJson;
        @Expose
        @SerializedName("company_extra_field_id")
        private String companyExtraFieldId;

        @Expose
        @SerializedName("field_title")
        private String fieldTitle;

        @Expose
        @SerializedName("field_key")
        private String fieldKey;

        @Expose
        @SerializedName("field_value")
        private String fieldValue;

        /**
         * is_mandatory, field_type and is_expiry are boxed Integers, so they are null when the key
         * is absent, and unboxing them straight into an int would throw NullPointerException.
         */
        @Expose
        @SerializedName("is_mandatory")
        private Integer isMandatory;

        @Expose
        @SerializedName("field_type")
        private Integer fieldType;

        @Expose
        @SerializedName("field_description")
        private String fieldDescription;

        @Expose
        @SerializedName("is_expiry")
        private Integer isExpiry;


        private String data;
        private String errorMessage;


        private long timestamp;


        private boolean hasErrorOnThisField;

        /**
         * Starts as true, so a field counts as visible until setVisible(false) is called on it.
         */
        private boolean isVisible = true;

        public String getCompanyExtraFieldId() {
            return companyExtraFieldId;
        }

        public ConfigJson getConfigJson() {
            return configJson;
        }

        /**
         * Maps a null entry to an empty string, so callers can call String methods on the result
         * without a null check; setData(null) still stores null, and this getter hides it.
         */
        public String getData() {
            return data == null ? "" : data;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getFieldDescription() {
            return fieldDescription;
        }

        public String getFieldKey() {
            return fieldKey;
        }

        public String getFieldTitle() {
            return fieldTitle;
        }

        public Integer getFieldType() {
            return fieldType;
        }

        /**
         * Uses the same null-to-empty mapping as getData, so a field whose JSON omits field_value
         * reads as an empty string.
         */
        public String getFieldValue() {
            return fieldValue == null ? "" : fieldValue;
        }

        public Integer getIsExpiry() {
            return isExpiry;
        }

        public Integer getIsMandatory() {
            return isMandatory;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean isHasErrorOnThisField() {
            return hasErrorOnThisField;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setCompanyExtraFieldId(String companyExtraFieldId) {
            this.companyExtraFieldId = companyExtraFieldId;
        }

        public void setConfigJson(ConfigJson configJson) {
            this.configJson = configJson;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setFieldDescription(String fieldDescription) {
            this.fieldDescription = fieldDescription;
        }

        public void setFieldKey(String fieldKey) {
            this.fieldKey = fieldKey;
        }

        public void setFieldTitle(String fieldTitle) {
            this.fieldTitle = fieldTitle;
        }

        public void setFieldType(Integer fieldType) {
            this.fieldType = fieldType;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public void setHasErrorOnThisField(boolean hasErrorOnThisField) {
            this.hasErrorOnThisField = hasErrorOnThisField;
        }

        public void setIsExpiry(Integer isExpiry) {
            this.isExpiry = isExpiry;
        }

        public void setIsMandatory(Integer isMandatory) {
            this.isMandatory = isMandatory;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }
    }

    public class ConfigJson implements Serializable {

        /**
         * display_order is an Integer, so any sort of fields by it has to handle null for fields
         * that omit the key.
         */
        @Expose
        @SerializedName("display_order")
        private Integer displayOrder;
        @Expose
        @SerializedName("validation")
        private Validation validation;
        @Expose
        @SerializedName("options")
        private List<Option> options = null;

        public Integer getDisplayOrder() {
            return displayOrder;
        }

        public List<Option> getOptions() {
            return options;
        }

        public Validation getValidation() {
            return validation;
        }

        public void setDisplayOrder(Integer displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        public void setValidation(Validation validation) {
            this.validation = validation;
        }
    }

    /**
     * A selectable choice for an extra field; depend stays null when the JSON for this option has
     * no depend object.
     */
    public class Option implements Serializable {

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("depend")
        private Depend depend;

        public Depend getDepend() {
            return depend;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setDepend(Depend depend) {
            this.depend = depend;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class Depend implements Serializable {

        @Expose
        @SerializedName("type")
        private Integer type;
        @Expose
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public Integer getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * All four limits are boxed Integers, so an absent limit is null rather than 0, which lets a
     * caller tell no limit apart from a limit of zero.
     */
    public class Validation implements Serializable {

        @Expose
        @SerializedName("max")
        private Integer max;
        @Expose
        @SerializedName("maxlength")
        private Integer maxlength;
        @Expose
        @SerializedName("min")
        private Integer min;
        @Expose
        @SerializedName("minlength")
        private Integer minlength;

        public Integer getMax() {
            return max;
        }

        public Integer getMaxlength() {
            return maxlength;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getMinlength() {
            return minlength;
        }

        public void setMax(Integer max) {
            this.max = max;
        }

        public void setMaxlength(Integer maxlength) {
            this.maxlength = maxlength;
        }

        public void setMin(Integer min) {
            this.min = min;
        }

        public void setMinlength(Integer minlength) {
            this.minlength = minlength;
        }
    }
}
