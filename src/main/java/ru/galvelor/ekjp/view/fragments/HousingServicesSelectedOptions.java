/*
 * Supplies the chosen options as a map from string keys to string values.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.Map;

public interface HousingServicesSelectedOptions {
    Map<String, String> getSelectedOptions();
}
