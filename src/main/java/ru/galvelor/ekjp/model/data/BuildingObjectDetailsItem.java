/*
 * Declares the name and address a details entry must provide.
 */
package ru.galvelor.ekjp.model.data;

public interface BuildingObjectDetailsItem {
    String getName();
    String getAddress();
}
