/*
 * Carries a district list. getDistricts hands back the stored list itself, not a copy.
 */
package ru.galvelor.ekjp.model.data;

import java.util.ArrayList;

/**
 * Answer to allDistricts.
 */
public class AllDistricts {

    private ArrayList<District> districts;

    public ArrayList<District> getDistricts() {
        return districts;
    }
}
