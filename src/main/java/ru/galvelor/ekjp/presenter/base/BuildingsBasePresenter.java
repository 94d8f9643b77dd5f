/*
 * Turns building-list values into display forms: a rating into an ARGB color by exact lookup in a
 * filters fragment's palette, a rating string into one-decimal text, and a national project type
 * id into one of two drawable sets. Subclasses inherit the search and filter helper and the shared
 * error text.
 */
package ru.galvelor.ekjp.presenter.base;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.util.Map;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.BuildingsSearchAndFilersUtils;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;

public class BuildingsBasePresenter extends BasePresenter {
    
    protected BuildingsSearchAndFilersUtils buildingsSearchAndFilersUtils = new BuildingsSearchAndFilersUtils();

    /**
     * Static, so every subclass instance reads the same message text.
     */
    protected static String ERROR_ID_NOT_FOUND = "Id not found";

    /**
     * Looks for the palette entry whose key equals rating. The Double key is unboxed and compared
     * with ==, so 4.0 matches a key of 4.0 but 3.9999 does not. With a null fragment or no
     * matching key the result is 0, which Android reads as fully transparent black.
     */
    public int getCovidRatingColor(double rating, BuildingsFiltersNoViewFragment fragment) {
        int result = 0x000000;
        if (fragment != null) {
            for (Map.Entry<Double, String> entryColor : fragment.getCovidRatingsPalette().entrySet()) {
                if (entryColor.getKey() == rating) {
                    // Color.parseColor throws IllegalArgumentException if the palette string is
                    // not a color it recognises.
                    result = Color.parseColor(entryColor.getValue());
                }
            }
        }
        return result;
    }

    /**
     * The raw text must be numeric: null or non-numeric input throws. The value is formatted with
     * one fraction digit and HALF_EVEN rounding, so "3.47" becomes "3.5". Because the integer
     * digit is optional in the pattern, "0.5" becomes ".5".
     */
    public String formatCovidRating(String rawRating) {
        double rating = Double.parseDouble(rawRating);
        DecimalFormat df = new DecimalFormat("#.0");
        // A locale whose decimal separator is a comma would give "3,5". The replace forces a dot
        // whatever the device locale.
        return df.format(rating).replace(',', '.');
    }

    /**
     * Ids 1 to 14 map to the drawables with caption text. Any other id returns 0, which is not a
     * valid resource id.
     */
    public int getNationalProjectTypeIcon(int nationalProjectTypeId) {
        int icon = 0;
        switch (nationalProjectTypeId) {
            case 1:
                icon = R.drawable.ic_np_health_care;
                break;
            case 2:
                icon = R.drawable.ic_np_demography;
                break;
            case 3:
                icon = R.drawable.ic_np_labor;
                break;
            case 4:
                icon = R.drawable.ic_np_roads;
                break;
            case 5:
                icon = R.drawable.ic_np_ecology;
                break;
            case 6:
                icon = R.drawable.ic_np_houses;
                break;
            case 7:
                icon = R.drawable.ic_np_entrepreneurship;
                break;
            case 8:
                icon = R.drawable.ic_np_cultury;
                break;
            case 9:
                icon = R.drawable.ic_np_science;
                break;
            case 10:
                icon = R.drawable.ic_np_digital_economy;
                break;
            case 11:
                icon = R.drawable.ic_np_export;
                break;
            case 12:
                icon = R.drawable.ic_np_education;
                break;
            case 13:
                icon = R.drawable.ic_np_transport;
                break;
            case 14:
                icon = R.drawable.ic_np_energy;
                break;
        }
        return icon;
    }

    /**
     * Uses the same id-to-type mapping as getNationalProjectTypeIcon but returns the variants
     * without text. Ids outside 1 to 14 also give 0, so both switches must change together when a
     * type is added.
     */
    public int getNationalProjectTypeIconWithoutText(int nationalProjectTypeId) {
        int icon = 0;
        switch (nationalProjectTypeId) {
            case 1:
                icon = R.drawable.ic_np_health_care_without_text;
                break;
            case 2:
                icon = R.drawable.ic_np_demography_without_text;
                break;
            case 3:
                icon = R.drawable.ic_np_labor_without_text;
                break;
            case 4:
                icon = R.drawable.ic_np_roads_without_text;
                break;
            case 5:
                icon = R.drawable.ic_np_ecology_without_text;
                break;
            case 6:
                icon = R.drawable.ic_np_houses_without_text;
                break;
            case 7:
                icon = R.drawable.ic_np_entrepreneurship_without_text;
                break;
            case 8:
                icon = R.drawable.ic_np_cultury_without_text;
                break;
            case 9:
                icon = R.drawable.ic_np_science_without_text;
                break;
            case 10:
                icon = R.drawable.ic_np_digital_economy_without_text;
                break;
            case 11:
                icon = R.drawable.ic_np_export_without_text;
                break;
            case 12:
                icon = R.drawable.ic_np_education_without_text;
                break;
            case 13:
                icon = R.drawable.ic_np_transport_without_text;
                break;
            case 14:
                icon = R.drawable.ic_np_energy_without_text;
                break;
        }
        return icon;
    }
}
