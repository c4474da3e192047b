/*
 * Holds the names shared by the code that builds and queries the local trip database. There are
 * only constants, and the class cannot be instantiated.
 */
package com.telteren.bookingnormal.database;

/** Table and key column names of the local trip database (TripDbHelper, YelowTaxiDBProvider). */
public final class TripDbColumns {

    public static final String COLUMN_ID = "_id";
    /**
     * Assigned from COLUMN_ID, so both always read "_id", the id column name that Android cursor
     * adapters look for.
     */
    public static final String idColumn = COLUMN_ID;
    public static final String TABLE_TRIP_LOCATION = "trip_location";
    public static final String TABLE_MESSAGE = "message";
    public static final String TABLE_DIFFERENCE = "difference";
    public static final String TABLE_DRIVER_LOCATION = "driver_location";
    public static final String TABLE_POOL_PASSENGER = "pool_passenger";
    public static final String TABLE_POOL_PASSENGER_NAME = "pool_passenger_name";

    /**
     * Private and empty, so the class is never instantiated.
     */
    private TripDbColumns() {
    }
}
