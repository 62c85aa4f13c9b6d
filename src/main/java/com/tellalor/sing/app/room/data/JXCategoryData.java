/*
 * Maps room category names to numeric ids and back, using a fixed JSON array that is parsed into a
 * static name-to-id map on the first lookup. Both lookups share that map. Ids are stored as
 * strings, so the reverse lookup compares against the decimal text of the id. A parse error is
 * printed, and the lookup then returns an empty string or null.
 */
package com.tellalor.sing.app.room.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JXCategoryData {

    private static String category = "[\n" +
            "                {\"name\":\"荒野行动\",\"id\":3},\n" +
            "                {\"name\":\"王者荣耀\",\"id\":2},\n" +
            "                {\"name\":\"球球\",\"id\":4},\n" +
            "                {\"name\":\"连麦\",\"id\":1},\n" +
            "                {\"name\":\"虚拟恋人\",\"id\":9},\n" +
            "                {\"name\":\"聊天\",\"id\":0},\n" +
            "                {\"name\":\"听歌\",\"id\":7},\n" +
            "                {\"name\":\"小游戏\",\"id\":10},\n" +
            "                {\"name\":\"电台\",\"id\":5},\n" +
            "                {\"name\":\"pia戏\",\"id\":6},\n" +
            "                {\"name\":\"荒野行动 \",\"id\":11},\n" +
            "                {\"name\":\"其它\",\"id\":8}\n" +
            "                ]";

    /**
     * Keyed by name, with the id stored as text; it stays empty until the first lookup parses
     * category.
     */
    private static Map<String,String> mapCategory = new HashMap<>();

    public static String getCateIdByName(String cateName){
        // A non-empty map means parsing has already happened, so an unknown name returns null here
        // without parsing again.
        if (mapCategory.size() > 0){
            return mapCategory.get(cateName);
        }

        try {
            JSONArray jsonArray = new JSONArray(category);
            int length = jsonArray.length();
            for (int i = 0;i<length;i++){
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                mapCategory.put(jsonObject.getString("name"),jsonObject.getString("id"));
            }
            return mapCategory.get(cateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException; an unknown name after a successful parse returns
        // null, not this empty string.
        return "";
    }

    public static String getCateNameById(int cateId){
        String cateName = getCateName(cateId);
        if (cateName != null){
            return cateName;
        }

        try {
            JSONArray jsonArray = new JSONArray(category);
            int length = jsonArray.length();
            for (int i = 0;i<length;i++){
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                mapCategory.put(jsonObject.getString("name"),jsonObject.getString("id"));
            }
            return getCateName(cateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Nullable
    private static String getCateName(int cateId) {
        if (mapCategory.size() > 0){
            for (Map.Entry<String,String> entry: mapCategory.entrySet()){
                // Linear scan by value: cateId 7 becomes the text "7" and matches the entry whose
                // id is 7.
                if (entry.getValue().equals(cateId + "")){
                    return entry.getKey();
                }
            }
        }
        return null;
    }

}
