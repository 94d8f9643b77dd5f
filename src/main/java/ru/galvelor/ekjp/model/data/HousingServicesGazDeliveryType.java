/*
 * Maps gas delivery types to integer indices read through getIndex, with NOTHING as -1.
 */
package ru.galvelor.ekjp.model.data;

public enum HousingServicesGazDeliveryType {
    NOTHING(-1), MAINS(0), LIQUEFIED(1);

    private int index;

    HousingServicesGazDeliveryType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
