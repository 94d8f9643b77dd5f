/*
 * Maps building purpose labels, held as lowercase Russian strings, to enum constants and back:
 * each constant keeps its label, and createFromString turns a label into a constant, returning
 * UNDETERMINED for empty or unknown text.
 */
package ru.galvelor.ekjp.model.data;

import android.text.TextUtils;

import lombok.NonNull;

public enum BuildingPurposeType {
    UNDETERMINED(""),//неопределенный - служебный
    SOCIAL("социальные объекты"),
    CONDO("многоквартирные жилые дома"),
    HOUSE("блокированные жилые дома"),
    APARTMENT("апартаменты"),
    NON_RESIDENTIAL ("нежилые"),
    ADMINISTRATION ("административные здания"),
    TRADING ("объекты торговли"),
    FACTORY ("производственные"),
    PARKING ("стоянки парковки"),
    OTHER("прочие"),
    LOGISTIC("линейные");

    // вместо ключа просто используем само строковое значение
    String purposeType;

    BuildingPurposeType(@NonNull String purposeType) {
        this.purposeType = purposeType;
    }

    public String getPurposeType() {
        return purposeType;
    }

    /**
     * Compares the lowercased input with each constant's label, so
     * createFromString(x.getPurposeType()) returns x for every constant; for example "Нежилые"
     * becomes "нежилые" and returns NON_RESIDENTIAL.
     */
    public static BuildingPurposeType createFromString(String purposeType){
        // Null or zero-length input returns UNDETERMINED here, before toLowerCase could be called
        // on null.
        if(TextUtils.isEmpty(purposeType)){
            return UNDETERMINED;
        }

        switch (purposeType.toLowerCase()) {
            case "многоквартирные жилые дома" : return CONDO;
            case "блокированные жилые дома" : return HOUSE;
            case "апартаменты" : return APARTMENT;
            case "нежилые" : return NON_RESIDENTIAL;
            case "административные здания" : return ADMINISTRATION;
            case "объекты торговли" : return TRADING;
            case "производственные" : return FACTORY;
            case "стоянки парковки" : return PARKING;
            case "социальные объекты" : return SOCIAL;
            case "прочие" : return OTHER;
            case "линейные" : return LOGISTIC;
            default: return UNDETERMINED;
        }
    }

}
