/*
 * Maps calculation modes to integer indices read through getIndex, with NOTHING as -1 outside the
 * real modes.
 */
package ru.galvelor.ekjp.model.data;

public enum HousingServicesCalculationType {

    NOTHING(-1), STANDARD(0), COUNTER(1);

    private int index;

    HousingServicesCalculationType(int index) {

        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
