/*
 * Owns the local SQLite database db_indiacabs with three tables: cab names, cities per cab, and
 * fare categories per cab and city. onCreate builds the tables when the database file is first
 * created, and onUpgrade drops and rebuilds them, discarding all rows. Each insert method opens
 * the database, writes one row from a model and closes it. The query methods read rows back into
 * models by column position, so each CREATE statement's column order must match the cursor indexes
 * in its getter. Cab and city ids link the tables: cities are filtered by cab, and fares by cab
 * and city.
 */
package org.obsano.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.obsano.models.CabFaresModel;
import org.obsano.models.CabNameModel;
import org.obsano.models.CityModel;

public class DatabaseHandler extends SQLiteOpenHelper {

    // ALL Static Variables

    // database version
    private static final int DATABASE_VERSION = 1;


    //database name
    private static final String DATABASE_NAME = "db_indiacabs";


    // cab name table name
    private static final String TABLE_CAB_NAME_LIST = "cab_name_table";

    // city name table name
    private static final String TABLE_CITY_NAME_LIST = "city_name_table";

    private static final String TABLE_CAB_FARES = "cab_fares";

    // column cab id name
    private static final String COLUMN_CAB_ID = "cab_id";

    // column cab key name
    private static final String COLUMN_CAB_NAME = "cab_name";

    // column city id name
    private static final String COLUMN_CITY_ID = "city_name_id";

    // column city key name
    private static final String COLUMN_CITY_NAME = "city_name";

    // column cab category id
    private static final String COLUMN_CAB_CATEGORY_ID = "cab_category_id";

    // column cab category name
    private static final String COLUMN_CAB_CATEGORY_NAME = "cab_category_name";

    // column minimum kms
    private static final String COLUMN_MINIMUM_KMS = "minimum_kms";

    // column minimum kms fare
    private static final String COLUMN_MINIMUM_KMS_FARE = "minimum_kms_fare";

    // column per kms fare
    private static final String COLUMN_PER_KMS_FARE = "per_kms_fare";

    // column per mint during ride fare
    private static final String COLUMN_PER_MINT_RIDE_FARE = "per_mint_ride_fare";

    // column per mint during waiting fare
    private static final String COLUMN_PER_MINT_WAITING_FARE = "per_mint_waiting_fare";

    /**
     * cab_id is the key here, so a second insert with the same cab_id is rejected; cab_id and
     * cab_name are read back at cursor indexes 0 and 1.
     */
    private static final String CREATE_CAB_NAME_TABLE = "CREATE TABLE " + TABLE_CAB_NAME_LIST + "(" +
            COLUMN_CAB_ID+ " INTERGER PRIMARY KEY," +
            COLUMN_CAB_NAME + " TEXT)";

    /**
     * There is no key or uniqueness constraint, so inserting the same rows again duplicates them;
     * cab id, city id and city name are read at indexes 0 to 2.
     */
    private static final String CREATE_CITY_NAME_TABLE = "CREATE TABLE " + TABLE_CITY_NAME_LIST + "(" +
            COLUMN_CAB_ID + " INTEGER," +
            COLUMN_CITY_ID + " INTEGER," +
            COLUMN_CITY_NAME + " TEXT)";

    /**
     * Distances and fare amounts are stored as TEXT exactly as given, with no numeric conversion;
     * the nine columns map to cursor indexes 0 to 8 in getCabFare.
     */
    private static final String CREATE_CAB_FARES_TABLE = "CREATE TABLE " + TABLE_CAB_FARES + "(" +
            COLUMN_CAB_ID + " INTEGER, " +
            COLUMN_CITY_ID + " INTEGER, " +
            COLUMN_CAB_CATEGORY_ID + " INEGER, " +
            COLUMN_CAB_CATEGORY_NAME + " TEXT, " +
            COLUMN_MINIMUM_KMS + " TEXT, " +
            COLUMN_MINIMUM_KMS_FARE + " TEXT, " +
            COLUMN_PER_KMS_FARE + " TEXT, " +
            COLUMN_PER_MINT_RIDE_FARE + " TEXT, " +
            COLUMN_PER_MINT_WAITING_FARE + " TEXT)";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file is first created, not on every open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CAB_NAME_TABLE);
        db.execSQL(CREATE_CITY_NAME_TABLE);
        db.execSQL(CREATE_CAB_FARES_TABLE);
    }

    /**
     * Raising DATABASE_VERSION makes SQLiteOpenHelper call this, which drops every table and all
     * of its rows, then recreates the tables empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CAB_NAME_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CITY_NAME_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CAB_FARES);
        onCreate(db);
    }

    // insert data into cab name list

    public void insertIntoCabNameTable(CabNameModel cabNameModel) {
        // Opens the connection, inserts one row and closes it again, so each call pays for a full
        // open; the CSV loader calls this once per data row.
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_CAB_ID, cabNameModel.getCab_id());
        values.put(COLUMN_CAB_NAME, cabNameModel.getCab_name());
        // A failed insert, such as one with a duplicate cab_id, returns -1 rather than throwing,
        // and the result is not checked.
        db.insert(TABLE_CAB_NAME_LIST, null, values);
        db.close();
        Log.e("insert", values.toString());
    }

    //insert data into city name list

    public void insertIntoCityNameTable(CityModel cityModel) {
        // Follows the same open-insert-close pattern; since the table has no key, every call adds
        // a row.
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_CAB_ID, cityModel.getCab_id());
        values.put(COLUMN_CITY_ID, cityModel.getCity_name_id());
        values.put(COLUMN_CITY_NAME, cityModel.getCity_name());
        db.insert(TABLE_CITY_NAME_LIST, null, values);
        db.close();
        Log.e("insert city", values.toString());
    }

    //insert data into cab fares table

    public void insertIntoCabFaresTable(CabFaresModel cabFaresModel) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_CAB_ID, cabFaresModel.getCab_id());
        values.put(COLUMN_CITY_ID, cabFaresModel.getCity_id());
        values.put(COLUMN_CAB_CATEGORY_ID, cabFaresModel.getCab_category_id());
        values.put(COLUMN_CAB_CATEGORY_NAME, cabFaresModel.getCab_category_name());
        values.put(COLUMN_MINIMUM_KMS, cabFaresModel.getMinimum_kms());
        values.put(COLUMN_MINIMUM_KMS_FARE, cabFaresModel.getMinimum_kms_fare());
        values.put(COLUMN_PER_KMS_FARE, cabFaresModel.getPer_kms_fare());
        values.put(COLUMN_PER_MINT_RIDE_FARE, cabFaresModel.getPer_mint_ride_fare());
        values.put(COLUMN_PER_MINT_WAITING_FARE, cabFaresModel.getPer_mint_waiting_fare());
        db.insert(TABLE_CAB_FARES, null, values);
        db.close();
        Log.e("insert fare", values.toString());
    }

    //get all cab name
    public List<CabNameModel> getAllCabName() {
        List<CabNameModel> cablist = new ArrayList<CabNameModel>();
        String query = "SELECT * FROM " + TABLE_CAB_NAME_LIST;
        // Only the cursor is closed below, not the database, so the helper's connection stays open
        // for later calls.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst returns false on an empty table, in which case an empty list is returned
        // rather than null.
        if (cursor.moveToFirst()) {
            do {
                CabNameModel cabNameModel = new CabNameModel();
                cabNameModel.setCab_id(cursor.getInt(0));
                cabNameModel.setCab_name(cursor.getString(1));
                cablist.add(cabNameModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return cablist;
    }

    //get all the city names by cab id

    public List<CityModel> getAllCityName(int cabid) {
        List<CityModel> cityList = new ArrayList<CityModel>();
        String id = String.valueOf(cabid);
        // Example: cabid 3 gives SELECT * FROM city_name_table WHERE cab_id = 3; because the id
        // comes from an int, the condition is always a number comparison.
        String selectQuery = "SELECT * FROM " + TABLE_CITY_NAME_LIST + " WHERE " + COLUMN_CAB_ID + " = " + id;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // On a fresh cursor at position -1, moveToNext reaches the first row just as moveToFirst
        // would; false means the cab has no cities and the list stays empty.
        if (cursor.moveToNext()) {
            do {
                CityModel model = new CityModel();
                model.setCab_id(cursor.getInt(0));
                model.setCity_name_id(cursor.getInt(1));
                model.setCity_name(cursor.getString(2));
                cityList.add(model);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return cityList;
    }


    /**
     * The ints passed by Utils.fetchCabCategory widen to long. Example: cabid 1 and cityid 2 build
     * SELECT * FROM cab_fares WHERE cab_id = 1 AND city_name_id=2, matching the city id stored in
     * the fares table's city_name_id column.
     */
    public List<CabFaresModel> getCabFare(long cabid, long cityid) {
        List<CabFaresModel> cabFareList = new ArrayList<CabFaresModel>();
        String cab_id = String.valueOf(cabid);
        String city_id = String.valueOf(cityid);

        String selectQuery = "SELECT * FROM " +
                TABLE_CAB_FARES +
                " WHERE " + COLUMN_CAB_ID + " = " + cab_id +
                " AND " + COLUMN_CITY_ID + "=" + city_id;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToNext()) {
            do {
                CabFaresModel model = new CabFaresModel();
                model.setCab_id(cursor.getInt(0));
                model.setCity_id(cursor.getInt(1));
                model.setCab_category_id(cursor.getInt(2));
                model.setCab_category_name(cursor.getString(3));
                model.setMinimum_kms(cursor.getString(4));
                model.setMinimum_kms_fare(cursor.getString(5));
                model.setPer_kms_fare(cursor.getString(6));
                model.setPer_mint_ride_fare(cursor.getString(7));
                model.setPer_mint_waiting_fare(cursor.getString(8));

                cabFareList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Empty when the cab has no fare rows for that city.
        return cabFareList;
    }
}
