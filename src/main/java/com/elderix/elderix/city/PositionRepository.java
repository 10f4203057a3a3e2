/*
 * Builds a tree of job categories from a JSON asset and searches it for titles by id. Each level
 * keeps its children as raw JSON, and they are parsed only when the search descends into them.
 * Every lookup reads and parses the asset again.
 */
package com.elderix.elderix.city;

import com.elderix.elderix.MainApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Job categories in three levels from the asset positions.json:
 * [{"id": 1, "title": "...", "children": [{"id": 101, "title": "...", "children": [...]}]}].
 */
public class PositionRepository {

    public ArrayList<Position> listAllPositions() {
        try {
            // If the asset cannot be read, readAsset returns "[]", which gives an empty list; JSON
            // that fails to parse also gives an empty list.
            return parsePositions(new JSONArray(CityParser.readAsset(MainApplication.getInstance(), "positions.json")));
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public ArrayList<Position> parsePositions(JSONArray array) throws JSONException {
        ArrayList<Position> positions = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Position position = new Position();
            position.id = object.getInt("id");
            position.title = object.getString("title");
            // A missing or non-array "children" leaves the empty default, so a leaf category
            // parses to no children.
            JSONArray children = object.optJSONArray("children");
            if (children != null) {
                position.children = children;
            }
            positions.add(position);
        }
        return positions;
    }

    /**
     * The title of a category at any level by its id, or "" when there is none.
     */
    public String findTitleById(int id) {
        return findTitle(listAllPositions(), id);
    }

    /**
     * Depth-first search: for id 101, entry 1 does not match, so its children are parsed and
     * searched, and 101 returns its title. An empty result means the id was not found under that
     * branch.
     */
    private String findTitle(ArrayList<Position> positions, int id) {
        for (Position position : positions) {
            if (position.id == id) {
                return position.title;
            }
            try {
                String title = findTitle(parsePositions(position.children), id);
                if (!"".equals(title)) {
                    return title;
                }
            } catch (JSONException e) {
                // no children to look in
            }
        }
        return "";
    }

    public static class Position {
        public int id;
        public String title;
        /**
         * An empty default, so searching a node that has no children returns "".
         */
        public JSONArray children = new JSONArray();
    }
}
