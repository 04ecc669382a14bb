package org.obsano.csvfilereader;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import au.com.bytecode.opencsv.CSVReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.obsano.database.DatabaseHandler;
import org.obsano.models.CabFaresModel;
import org.obsano.models.CabNameModel;
import org.obsano.models.CityModel;

/**
 * Copies the bundled CSV assets into the local SQLite tables. Every call inserts every row again,
 * and the city and fare tables have no key, so calling twice duplicates their rows.
 */
public class CSVFileRerader {

    private AssetManager assetManager;
    private DatabaseHandler db;

    public CSVFileRerader(Context context) {
        assetManager = context.getAssets();
        db = new DatabaseHandler(context);
    }

    //1. readcabList from the csv file in assets folder and insert into the database cab name table
    // column 0 in data[] array represent cab id
    // column 1 in data[] represent cab name
    public void readCabList() {
        // Read data from assets folder
        List<String[]> list = new ArrayList<String[]>();
        // If the asset cannot be opened or read, the error is only logged. Rows read up to then,
        // possibly none, are still inserted below.
        try {
            CSVReader csvReader = new CSVReader(new InputStreamReader(
                    assetManager.open("cab_name_table.csv")));
            String[] l;
            while ((l = csvReader.readNext()) != null) {
                list.add(l);
            }
            csvReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e("cab list", list.toString());
        // Insert data into sqlite database, skipping the header row
        for (int i = 1; i < list.size(); i++) {
            CabNameModel model = new CabNameModel();
            // A non-numeric id throws NumberFormatException, and a short row throws
            // ArrayIndexOutOfBoundsException. Either one stops the import part-way, and rows
            // inserted before it stay in the table.
            model.setCab_id(Integer.valueOf(list.get(i)[0]));
            model.setCab_name(list.get(i)[1]);
            db.insertIntoCabNameTable(model);
        }

    }

    //2. readcityList from the csv file in assets folder and insert into the database city name table
    // column 0 in data[] array represent cab id to which city is belonged
    // column 1 in data[] represent city id
    // column 2 represent city name
    public void readCityList() {
        // Read data from assets folder
        List<String[]> list = new ArrayList<String[]>();
        try {
            CSVReader csvReader = new CSVReader(new InputStreamReader(
                    assetManager.open("city_name_table.csv")));
            String[] l;
            while ((l = csvReader.readNext()) != null) {
                list.add(l);
            }
            csvReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Insert data into sqlite database, skipping the header row
        for (int i = 1; i < list.size(); i++) {
            CityModel model = new CityModel();
            // Each city row needs at least three columns, and the first two must be integers.
            model.setCab_id(Integer.valueOf(list.get(i)[0]));
            model.setCity_name_id(Integer.valueOf(list.get(i)[1]));
            model.setCity_name(list.get(i)[2]);
            db.insertIntoCityNameTable(model);
        }

    }


    //3. read cab fares from the csv file in assets folder and insert into the database

    // column 0 in data[] array represent cab id to which cabCategory is belonged
    // column 1 in data[] represent city id to which cabCategory is belonger
    // column 2 represent cabCategoty id
    // column 3 represent cabCategory name
    // column 4 represent minimum kms
    // column 5 represent minimum kms fare
    // column 6 represent prices per kms
    // column 7 represent price per minute during ride
    // column 8 represent price per minute during waiting/cancellation
    public void readCabFares(){
        // Read data from assets folder
        List<String[]> list = new ArrayList<String[]>();
        try {
            CSVReader csvReader = new CSVReader(new InputStreamReader(
                    assetManager.open("cab_fare.csv")));
            String[] l;
            while ((l = csvReader.readNext()) != null) {
                list.add(l);
            }
            csvReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Insert data into sqlite database, skipping the header row
        for (int i = 1; i < list.size(); i++) {
            CabFaresModel model = new CabFaresModel();
            // Only the three ids are parsed. The fare values stay text, so they are stored exactly
            // as written in the CSV.
            model.setCab_id(Integer.valueOf(list.get(i)[0]));
            model.setCity_id(Integer.valueOf(list.get(i)[1]));
            model.setCab_category_id(Integer.valueOf(list.get(i)[2]));
            model.setCab_category_name(list.get(i)[3]);
            model.setMinimum_kms(list.get(i)[4]);
            model.setMinimum_kms_fare(list.get(i)[5]);
            model.setPer_kms_fare(list.get(i)[6]);
            model.setPer_mint_ride_fare(list.get(i)[7]);
            model.setPer_mint_waiting_fare(list.get(i)[8]);
            db.insertIntoCabFaresTable(model);
        }

    }


}
