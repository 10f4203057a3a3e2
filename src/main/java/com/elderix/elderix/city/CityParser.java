package com.elderix.elderix.city;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the provinces and their cities from the asset cities.json:
 * [{"id": 1, "name": "...", "cities": [{"id": 101, "name": "..."}]}].
 */
public class CityParser {

    private final Context context;

    public CityParser(Context context) {
        this.context = context;
    }

    public ArrayList<City> loadCities() {
        try {
            // Reads and parses the whole asset on every call; malformed JSON gives an empty list.
            return parseCities(new JSONArray(readAsset(context, "cities.json")));
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public ArrayList<City> parseCities(JSONArray array) throws JSONException {
        ArrayList<City> cities = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            City city = new City();
            // getInt and getString throw on a missing id or name, and one such entry makes
            // loadCities return an empty list.
            city.id = object.getInt("id");
            city.name = object.getString("name");
            // Cities stay as raw JSON and are parsed only when a lookup needs them.
            city.cities = object.optJSONArray("cities");
            cities.add(city);
        }
        return cities;
    }

    /**
     * The name of a province or city by its id, or "" when there is none.
     */
    public String getCityName(int id) {
        // Each province id is checked before its cities, so an id shared by a province and a city
        // returns the province name.
        for (City province : loadCities()) {
            if (province.id == id) {
                return province.name;
            }
            try {
                for (City city : parseCities(province.cities)) {
                    if (city.id == id) {
                        return city.name;
                    }
                }
            } catch (JSONException e) {
                // a province without cities
            }
        }
        return "";
    }

    static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            // An unreadable asset reads as an empty array, so loadCities then returns an empty
            // list.
            return "[]";
        }
    }

    public static class City {
        public int id;
        public String name;
        /**
         * The cities of a province, as JSON; a city has none.
         */
        public JSONArray cities = new JSONArray();
    }
}
