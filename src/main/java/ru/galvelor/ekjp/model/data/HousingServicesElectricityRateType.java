/*
 * Maps electricity rate types to integer indices, where the index equals the number of rates and
 * NOTHING is -1.
 */
package ru.galvelor.ekjp.model.data;

public enum HousingServicesElectricityRateType {
    NOTHING (-1), SINGLE_RATE(1), TWO_RATE(2), THREE_RATE(3);

    private int index;

    HousingServicesElectricityRateType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
