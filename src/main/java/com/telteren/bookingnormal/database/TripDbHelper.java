/*
 * Defines the SQLite schema behind the trip content provider. The constructor builds six CREATE
 * TABLE statements, and onCreate runs them in order when the database file is first created. Every
 * table has an auto-incrementing integer primary key named by TripDbColumns.COLUMN_ID, while its
 * other column names are written inline in the SQL.
 */
package com.telteren.bookingnormal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class TripDbHelper extends SQLiteOpenHelper {

	/**
	 * The statements are kept in fields because they are built in the constructor but executed
	 * later, in onCreate.
	 */
	private String messageTableSql;
	private String tripLocationTableSql;
	private String differenceTableSql;
	private String driverLocationTableSql;
	private String poolPassengerTableSql;
	private String poolPassengerNameTableSql;

	TripDbHelper(Context context) {
		// The schema version is fixed at 1, so onCreate runs only for a new database file; edits
		// to the CREATE strings below never reach an existing file, and onUpgrade is called only
		// when this number is higher than the stored version.
		super(context, "yelowtaxi.sqlite", null, 1);
		tripLocationTableSql = "CREATE TABLE " + TripDbColumns.TABLE_TRIP_LOCATION
				+ " (" + TripDbColumns.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,trip_id VARCHAR,latitude REAL,longitude REAL,is_pickup INTEGER,distance REAL)";

		messageTableSql = "CREATE TABLE " + TripDbColumns.TABLE_MESSAGE
				+ " (" + TripDbColumns.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,from_id VARCHAR,to_id VARCHAR,message VARCHAR,timestamp REAL,trip_id VARCHAR)";

		differenceTableSql = "CREATE TABLE " + TripDbColumns.TABLE_DIFFERENCE
				+ " (" + TripDbColumns.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,driver_id VARCHAR,from_timestamp REAL,to_timestamp REAL,difference REAL)";

		driverLocationTableSql = "CREATE TABLE " + TripDbColumns.TABLE_DRIVER_LOCATION
				+ " (" + TripDbColumns.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,trip_id VARCHAR,driver_id VARCHAR,latitude REAL,longitude REAL,date_time REAL,company_id VARCHAR,is_connected INTEGER)";

		poolPassengerTableSql = "CREATE TABLE " + TripDbColumns.TABLE_POOL_PASSENGER
				+ " (" + TripDbColumns.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,pool_id VARCHAR,trip_id VARCHAR,passenger_detail VARCHAR,ride_detail VARCHAR,status INTEGER)";

		poolPassengerNameTableSql = "CREATE TABLE " + TripDbColumns.TABLE_POOL_PASSENGER_NAME
				+ " (" + TripDbColumns.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,pool_id VARCHAR,trip_id VARCHAR,passenger_name VARCHAR,type VARCHAR,latitude REAL,longitude REAL,sort_order INTEGER,completed VARCHAR)";

		Log.e("DbHandler", "Constructor");

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e("DBHandler", "OnCreate");
		db.execSQL(tripLocationTableSql);
		db.execSQL(messageTableSql);
		db.execSQL(differenceTableSql);
		db.execSQL(driverLocationTableSql);
		db.execSQL(poolPassengerTableSql);
		db.execSQL(poolPassengerNameTableSql);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
