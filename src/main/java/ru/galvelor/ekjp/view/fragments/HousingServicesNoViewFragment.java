/*
 * Keeps the housing-services choices in a UI-less fragment that several screens can share: two
 * district objects, a municipality, a year, a month, an options map and a claim text. Screens fill
 * and read the fields through the plain setters and getters. The result fragment finds this
 * instance by using the class's canonical name as a tag. The values are written to the
 * instance-state bundle and read back when the fragment is recreated with saved state.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.view.fragments.base.NoViewFragment;

public class HousingServicesNoViewFragment extends NoViewFragment {

    /**
     * Each key is written in onSaveInstanceState and read under the same name in
     * onActivityCreated, so changing a key on only one side silently drops that value on restore.
     */
    private static final String BUNDLE_DOBRODEL_DISTRICT = "BUNDLE_DOBRODEL_DISTRICT";
    private static final String BUNDLE_DISTRICT = "BUNDLE_DISTRICT";
    private static final String BUNDLE_MUNICIPALITY = "BUNDLE_MUNICIPALITY";
    private static final String BUNDLE_YEAR = "BUNDLE_YEAR";
    private static final String BUNDLE_MONTH = "BUNDLE_MONTH";
    private static final String BUNDLE_OPTIONS = "BUNDLE_OPTIONS";
    private static final String BUNDLE_CLAIM_TEXT = "BUNDLE_CLAIM_TEXT";

    private District dobrodelDistrict;
    private ItemHousingServices district;
    private ItemHousingServices municipality;
    /**
     * A fresh instance starts at 0 for year and month; after a restore with the key absent they
     * read as -1 instead.
     */
    private int year;
    private int month;
    private HashMap<String, String> options;
    private String claimText;

    public void setDobrodelDistrict(District dobrodelDistrict) {
        this.dobrodelDistrict = dobrodelDistrict;
    }

    public void setDistrict(ItemHousingServices district) {
        this.district = district;
    }

    public void setMunicipality(ItemHousingServices municipality) {
        this.municipality = municipality;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOptions(HashMap<String, String> options) {
        this.options = options;
    }

    public void setClaimText(String claimText) {
        this.claimText = claimText;
    }

    public District getDobrodelDistrict() {
        return dobrodelDistrict;
    }

    public ItemHousingServices getDistrict() {
        return district;
    }

    public ItemHousingServices getMunicipality() {
        return municipality;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public HashMap<String, String> getOptions() {
        return options;
    }

    public String getClaimText() {
        return claimText;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On a first creation there is no saved bundle, so the fields keep whatever the setters
        // put in before this callback.
        if (savedInstanceState != null) {
            dobrodelDistrict = savedInstanceState.getParcelable(BUNDLE_DOBRODEL_DISTRICT);
            district = savedInstanceState.getParcelable(BUNDLE_DISTRICT);
            municipality = savedInstanceState.getParcelable(BUNDLE_MUNICIPALITY);
            year = savedInstanceState.getInt(BUNDLE_YEAR, -1);
            month = savedInstanceState.getInt(BUNDLE_MONTH, -1);
            //noinspection unchecked
            options = (HashMap<String, String>) savedInstanceState.getSerializable(BUNDLE_OPTIONS);
            // A missing or null saved text comes back as an empty string rather than null.
            claimText = savedInstanceState.getString(BUNDLE_CLAIM_TEXT, "");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // All seven fields are stored, including nulls, and restored in onActivityCreated.
        outState.putParcelable(BUNDLE_DOBRODEL_DISTRICT, dobrodelDistrict);
        outState.putParcelable(BUNDLE_DISTRICT, district);
        outState.putParcelable(BUNDLE_MUNICIPALITY, municipality);
        outState.putInt(BUNDLE_YEAR, year);
        outState.putInt(BUNDLE_MONTH, month);
        outState.putSerializable(BUNDLE_OPTIONS, options);
        outState.putString(BUNDLE_CLAIM_TEXT, claimText);

        super.onSaveInstanceState(outState);
    }
}
