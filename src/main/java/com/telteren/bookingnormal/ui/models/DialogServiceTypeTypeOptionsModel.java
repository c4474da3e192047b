/*
 * Immutable type number and title, with a mutable selection flag. It is built in code rather than
 * parsed from JSON.
 */
package com.telteren.bookingnormal.ui.models;

/**
 * One service type option of the service type picker (1 taxi, 2 rental, 5 outstation, 7 food,
 * 8 parcel).
 */
public class DialogServiceTypeTypeOptionsModel {
    private final int type;
    private final String title;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean selected;

    public DialogServiceTypeTypeOptionsModel(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
