/*
 * An immutable week range handed between the earnings screens; being Serializable, it can be put
 * in an Intent or Bundle extra, and its title and bounds are set once in the constructor.
 */
package com.telteren.bookingnormal.ui.models;

import java.io.Serializable;

/**
 * One week of the earnings screens: its title and its bounds in seconds.
 */
public class WeekModel implements Serializable {
    private final String weekTitle;
    private final long startDate;
    private final long endDate;

    public WeekModel(String weekTitle, long startDate, long endDate) {
        this.weekTitle = weekTitle;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getWeekTitle() {
        return weekTitle;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }
}
