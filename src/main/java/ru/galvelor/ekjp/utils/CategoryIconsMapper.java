package ru.galvelor.ekjp.utils;

import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.R;

public class CategoryIconsMapper {

    /**
     * Keys are compared as exact HashMap strings, so matching is case-sensitive and hyphenated
     * codes such as "estate-control" must be passed with the hyphen. Each value is a whole URI
     * string built once here.
     */
    private static Map<String, String> categoryMemoUri = new HashMap<>();

    static {
        categoryMemoUri.put("road", "res:///" + R.drawable.icon_claim_category_road);
        categoryMemoUri.put("architecture", "res:///" + R.drawable.icon_claim_category_architecture);
        categoryMemoUri.put("security", "res:///" + R.drawable.icon_claim_category_security);
        categoryMemoUri.put("city", "res:///" + R.drawable.icon_claim_category_city);
        categoryMemoUri.put("energetics", "res:///" + R.drawable.icon_claim_category_energetics);
        categoryMemoUri.put("yard", "res:///" + R.drawable.icon_claim_category_yard);
        categoryMemoUri.put("forestry", "res:///" + R.drawable.icon_claim_category_forestry);
        categoryMemoUri.put("medicine", "res:///" + R.drawable.icon_claim_category_medicine);
        categoryMemoUri.put("mfc", "res:///" + R.drawable.icon_claim_category_mfc);
        categoryMemoUri.put("estate-control", "res:///" + R.drawable.icon_claim_category_estate_control);
        categoryMemoUri.put("education", "res:///" + R.drawable.icon_claim_category_education);
        categoryMemoUri.put("transport", "res:///" + R.drawable.icon_claim_category_transport);
        categoryMemoUri.put("ecology", "res:///" + R.drawable.icon_claim_category_ecology);
        categoryMemoUri.put("e-government", "res:///" + R.drawable.icon_claim_category_e_government);
        categoryMemoUri.put("agriculture", "res:///" + R.drawable.icon_claim_category_agriculture);
        categoryMemoUri.put("social", "res:///" + R.drawable.icon_claim_category_social);
        categoryMemoUri.put("constructing", "res:///" + R.drawable.icon_claim_category_constructing);
        categoryMemoUri.put("shopping", "res:///" + R.drawable.icon_claim_category_shopping);
        categoryMemoUri.put("building", "res:///" + R.drawable.icon_claim_category_building);
        categoryMemoUri.put("culture", "res:///" + R.drawable.icon_claim_category_culture);
        categoryMemoUri.put("sport", "res:///" + R.drawable.icon_claim_category_sport);
        categoryMemoUri.put("business", "res:///" + R.drawable.icon_claim_category_business);
        categoryMemoUri.put("house", "res:///" + R.drawable.icon_claim_category_house);
        categoryMemoUri.put("media", "res:///" + R.drawable.icon_claim_category_media);
        categoryMemoUri.put("inventory", "res:///" + R.drawable.icon_claim_category_inventory);
        categoryMemoUri.put("available-estate", "res:///" + R.drawable.icon_claim_category_available_estate);
        categoryMemoUri.put("corruption", "res:///" + R.drawable.icon_claim_category_corruption);
        categoryMemoUri.put("animals", "res:///" + R.drawable.icon_claim_category_animals);
        // "violation" and "parking" share the parking drawable, so the two codes resolve to one
        // URI.
        categoryMemoUri.put("violation", "res:///" + R.drawable.icon_claim_category_parking);
        categoryMemoUri.put("parking", "res:///" + R.drawable.icon_claim_category_parking);
        categoryMemoUri.put("monument", "res:///" + R.drawable.icon_claim_category_monument);
        categoryMemoUri.put("grave", "res:///" + R.drawable.icon_claim_category_grave);
        categoryMemoUri.put("consumer", "res:///" + R.drawable.icon_claim_category_consumer);
        categoryMemoUri.put("food", "res:///" + R.drawable.icon_claim_category_food);
        categoryMemoUri.put("equity", "res:///" + R.drawable.icon_claim_category_equity);
        // "claim" maps to the same drawable the fallback uses, so an explicit "claim" and an
        // unknown code give identical results.
        categoryMemoUri.put("claim", "res:///" + R.drawable.icon_claim_category_claim);
    }

    public static String getCategoryIconUriByMemo(String memo) {
        // A null memo is a valid HashMap lookup key; since no null key is stored, it falls through
        // to the fallback.
        if(categoryMemoUri.containsKey(memo)) {
            return categoryMemoUri.get(memo);
        }

        // The fallback is rebuilt on each miss rather than read from the map, so it matches the
        // "claim" entry only while both name the same drawable.
        return "res:///" + R.drawable.icon_claim_category_claim; // fallback for unknown memo
    }
}
