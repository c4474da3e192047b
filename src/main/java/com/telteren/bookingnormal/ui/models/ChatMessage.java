/*
 * Plain mutable holder with a setter for every field. It has no @SerializedName annotations, so
 * any Gson use maps the field names as they stand, tripID included.
 */
package com.telteren.bookingnormal.ui.models;

/** One chat line between driver and passenger of a trip; sender is true for the driver's own lines. */
public class ChatMessage {

    private String fromId;
    private String toId;
    private String message;
    /**
     * The trip the line belongs to, kept separately from the two participant ids.
     */
    private String tripID;
    private long date;
    /**
     * Decides which side a line is drawn on. Nothing in this class derives it from fromId, so
     * whoever builds the message must set it.
     */
    private boolean sender;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTripID() {
        return tripID;
    }

    public void setTripID(String tripID) {
        this.tripID = tripID;
    }

    /** Milliseconds since the epoch. */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSender() {
        return sender;
    }

    public void setSender(boolean sender) {
        this.sender = sender;
    }
}
