/*
 * Lets a presenter push the filter value strings to display.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.List;

public interface BuildingFilterValuesView {
    void setFilterValuesToAdapter(List<String> filterValueList);
}
