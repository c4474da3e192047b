/*
 * Exposes six SQLite tables through one ContentProvider and routes each request by matching its
 * URI path against the table names. onCreate reads an authority prefix from manifest meta-data,
 * builds one content URI per table in public static fields, registers the six paths in the shared
 * UriMatcher and creates the TripDbHelper. Those statics stay null until onCreate has run. insert,
 * update and delete notify observers of the request URI, and query registers that URI on the
 * cursor it returns, so those cursors reload after writes.
 */
package com.telteren.bookingnormal.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.telteren.core.utils.AppLog;

public class YelowTaxiDBProvider extends ContentProvider {

	/**
	 * Public and static, so other code can reach the database helper directly; it is replaced each
	 * time onCreate runs.
	 */
	public static SQLiteOpenHelper dbHelper;
	public static Uri messageUri;
	public static Uri locationUri;
	public static Uri differenceUri;
	public static Uri poolPassengerUri;
	public static Uri poolPassengerNameUri;
	public static Uri driverLocationUri;
	/**
	 * Built with -1 as the no-match code, so any URI outside the six registered paths falls to
	 * each switch's default branch and throws IllegalArgumentException. The codes are 1 trip
	 * location, 2 message, 3 difference, 4 driver location, 5 pool passenger and 6 pool passenger
	 * name.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(-1);
	public static String authority;

	/**
	 * Shared by all six query branches when the builder returns no cursor.
	 */
	private static void logQueryFailure() {
		AppLog
				.log("ChatProvider.query: failed");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		// SQLiteDatabase.delete with a null selection removes every row in the table and returns
		// that count; observers are notified even when the count is 0.
		int cnt;
		SQLiteDatabase db = null;
		db = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case 1:
			cnt = db.delete(TripDbColumns.TABLE_TRIP_LOCATION,
					selection, selectionArgs);
			break;
		case 2:
			cnt = db.delete(TripDbColumns.TABLE_MESSAGE,
					selection, selectionArgs);
			break;
		case 3:
			cnt = db.delete(TripDbColumns.TABLE_DIFFERENCE,
					selection, selectionArgs);
			break;
		case 4:
			cnt = db.delete(TripDbColumns.TABLE_DRIVER_LOCATION,
					selection, selectionArgs);
			break;
		case 5:
			cnt = db.delete(TripDbColumns.TABLE_POOL_PASSENGER,
					selection, selectionArgs);
			break;
		case 6:
			cnt = db.delete(TripDbColumns.TABLE_POOL_PASSENGER_NAME,
					selection, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");

		}
		getContext().getContentResolver().notifyChange(uri, null);
		return cnt;

	}

	@Override
	public String getType(Uri uri) {
		// All six table URIs report the same directory MIME type, and since only whole-table paths
		// are registered, no single-row type is ever returned.
		switch (uriMatcher.match(uri)) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			return "vnd.android.cursor.dir/vnd.sampleapp.driver_trip_location";
		}

		throw new IllegalArgumentException("Unknown URL");

	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		Uri returnUri = null;
		ContentValues temp;
		long id;
		// A null values argument becomes an empty ContentValues, so the insert still runs and
		// relies on the null-column hack below.
		if (values != null) {
			temp = new ContentValues(values);
		} else {
			temp = new ContentValues();
		}
		SQLiteDatabase db = null;
		db = dbHelper.getWritableDatabase();

		switch (uriMatcher.match(uri)) {
		case 1:
			id = db.insertOrThrow(TripDbColumns.TABLE_TRIP_LOCATION,
					TripDbColumns.COLUMN_ID, temp);
			if (id < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			} else {
				returnUri = ContentUris.withAppendedId(locationUri, id);
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 2:
			id = db.insertOrThrow(TripDbColumns.TABLE_MESSAGE,
					TripDbColumns.COLUMN_ID, temp);
			if (id < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			} else {
				returnUri = ContentUris.withAppendedId(messageUri, id);
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 3:
			id = db.insertOrThrow(TripDbColumns.TABLE_DIFFERENCE,
					TripDbColumns.COLUMN_ID, temp);
			if (id < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			} else {
				returnUri = ContentUris.withAppendedId(differenceUri, id);
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 4:
			id = db.insertOrThrow(TripDbColumns.TABLE_DRIVER_LOCATION,
					TripDbColumns.COLUMN_ID, temp);
			if (id < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			} else {
				returnUri = ContentUris.withAppendedId(driverLocationUri, id);
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 5:
			id = db.insertOrThrow(TripDbColumns.TABLE_POOL_PASSENGER,
					TripDbColumns.COLUMN_ID, temp);
			if (id < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			} else {
				returnUri = ContentUris.withAppendedId(poolPassengerUri, id);
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 6:
			id = db.insertOrThrow(TripDbColumns.TABLE_POOL_PASSENGER_NAME,
					TripDbColumns.COLUMN_ID, temp);
			if (id < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			} else {
				returnUri = ContentUris.withAppendedId(poolPassengerNameUri, id);
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");

		}

		return returnUri;
	}

	@Override
	public boolean onCreate() {

		// With no meta-data bundle, the helper returns an empty prefix and the authority is just
		// the suffix. With a bundle that lacks the key, getString returns null, and this
		// concatenation puts the literal text null before the suffix.
		authority = readAuthorityFromMetaData(getContext()) + ".internal.dbprovider";
		messageUri = Uri.parse("content://" + authority + "/"
				+ TripDbColumns.TABLE_MESSAGE);
		locationUri = Uri.parse("content://" + authority + "/"
				+ TripDbColumns.TABLE_TRIP_LOCATION);
		differenceUri = Uri.parse("content://" + authority + "/"
				+ TripDbColumns.TABLE_DIFFERENCE);
		poolPassengerUri = Uri.parse("content://" + authority + "/"
				+ TripDbColumns.TABLE_POOL_PASSENGER);
		poolPassengerNameUri = Uri.parse("content://" + authority + "/"
				+ TripDbColumns.TABLE_POOL_PASSENGER_NAME);
		driverLocationUri = Uri.parse("content://" + authority + "/"
				+ TripDbColumns.TABLE_DRIVER_LOCATION);

		// Paths are bare table names with no wildcard, so only whole-table URIs match.
		uriMatcher.addURI(authority,
				TripDbColumns.TABLE_TRIP_LOCATION, 1);
		uriMatcher.addURI(authority,
				TripDbColumns.TABLE_MESSAGE, 2);
		uriMatcher.addURI(authority,
				TripDbColumns.TABLE_DIFFERENCE, 3);
		uriMatcher.addURI(authority,
				TripDbColumns.TABLE_DRIVER_LOCATION, 4);
		uriMatcher.addURI(authority,
				TripDbColumns.TABLE_POOL_PASSENGER, 5);
		uriMatcher.addURI(authority,
				TripDbColumns.TABLE_POOL_PASSENGER_NAME, 6);

		// Creating the helper does not open the database; the file is opened, and created through
		// the helper's onCreate, on the first getReadableDatabase or getWritableDatabase call.
		dbHelper = new TripDbHelper(getContext());

		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sort) {

		Cursor queryCursor = null;
		// A new builder per call holds the table chosen by the switch; groupBy and having are
		// always null, and sort is passed through as the ORDER BY clause.
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		SQLiteDatabase db = null;
		db = dbHelper.getReadableDatabase();

		switch (uriMatcher.match(uri)) {
		case 1:
			queryBuilder.setTables(TripDbColumns.TABLE_TRIP_LOCATION);
			queryCursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sort);
			// A null cursor is only logged and then returned as null, so callers have to handle a
			// null result.
			if (queryCursor == null) {
				logQueryFailure();
			} else {
				queryCursor.setNotificationUri(getContext()
						.getContentResolver(), uri);
			}
			break;
		case 2:
			queryBuilder.setTables(TripDbColumns.TABLE_MESSAGE);
			queryCursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sort);
			if (queryCursor == null) {
				logQueryFailure();
			} else {
				queryCursor.setNotificationUri(getContext()
						.getContentResolver(), uri);
			}
			break;
		case 3:
			queryBuilder.setTables(TripDbColumns.TABLE_DIFFERENCE);
			queryCursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sort);
			if (queryCursor == null) {
				logQueryFailure();
			} else {
				queryCursor.setNotificationUri(getContext()
						.getContentResolver(), uri);
			}
			break;
		case 4:
			queryBuilder.setTables(TripDbColumns.TABLE_DRIVER_LOCATION);
			queryCursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sort);
			if (queryCursor == null) {
				logQueryFailure();
			} else {
				queryCursor.setNotificationUri(getContext()
						.getContentResolver(), uri);
			}
			break;
		case 5:
			queryBuilder.setTables(TripDbColumns.TABLE_POOL_PASSENGER);
			queryCursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sort);
			if (queryCursor == null) {
				logQueryFailure();
			} else {
				queryCursor.setNotificationUri(getContext()
						.getContentResolver(), uri);
			}
			break;
		case 6:
			queryBuilder.setTables(TripDbColumns.TABLE_POOL_PASSENGER_NAME);
			queryCursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sort);
			if (queryCursor == null) {
				logQueryFailure();
			} else {
				queryCursor.setNotificationUri(getContext()
						.getContentResolver(), uri);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");

		}

		return queryCursor;

	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		// A null selection updates every row in the table; the returned count is the number of
		// rows changed, and observers are notified even when it is 0.
		int cnt;
		ContentValues temp;
		if (values != null) {
			temp = new ContentValues(values);
		} else {
			temp = new ContentValues();
		}
		SQLiteDatabase db = null;
		db = dbHelper.getWritableDatabase();

		switch (uriMatcher.match(uri)) {
		case 1:
			cnt = db.update(TripDbColumns.TABLE_TRIP_LOCATION,
					temp, selection, selectionArgs);
			if (cnt < 0) {
				throw new SQLException("Failed to update row into " + uri);
			} else {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 2:
			cnt = db.update(TripDbColumns.TABLE_MESSAGE,
					temp, selection, selectionArgs);
			if (cnt < 0) {
				throw new SQLException("Failed to update row into " + uri);

			} else {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 3:
			cnt = db.update(TripDbColumns.TABLE_DIFFERENCE,
					temp, selection, selectionArgs);
			if (cnt < 0) {
				throw new SQLException("Failed to update row into " + uri);

			} else {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 4:
			cnt = db.update(TripDbColumns.TABLE_DRIVER_LOCATION,
					temp, selection, selectionArgs);
			if (cnt < 0) {
				throw new SQLException("Failed to update row into " + uri);

			} else {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 5:
			cnt = db.update(TripDbColumns.TABLE_POOL_PASSENGER,
					temp, selection, selectionArgs);
			if (cnt < 0) {
				throw new SQLException("Failed to update row into " + uri);

			} else {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case 6:
			cnt = db.update(TripDbColumns.TABLE_POOL_PASSENGER_NAME,
					temp, selection, selectionArgs);
			if (cnt < 0) {
				throw new SQLException("Failed to update row into " + uri);

			} else {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");

		}

		return cnt;

	}

	// Reads the authority prefix from the application's manifest meta-data.
	private String readAuthorityFromMetaData(Context c){
		// Stays empty if any step throws, including a NullPointerException when the application
		// has no meta-data bundle, because every exception is caught and only logged.
		String metaData = "";
		try {
			ApplicationInfo ai = c.getPackageManager()
					.getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
			metaData = ai.metaData.getString("yelow_db_authority");
			AppLog.log("MetaData : " + metaData);
		} catch (Exception e) {
			AppLog.log("Dear developer. Don't forget to configure <meta-data android:name=\"my_test_metagadata\" android:value=\"testValue\"/> in your AndroidManifest.xml file.");
		}
		return metaData;
	}
}
