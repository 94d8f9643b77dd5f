/*
 * Maps action strings to a small set of enum constants, each holding its lowercase wire name, with
 * NOT_ACTION as the fallback for anything unrecognised.
 */
package ru.galvelor.ekjp.model.data;

import android.text.TextUtils;

import lombok.NonNull;

public enum ActionType {
    NOT_ACTION(""),
    CLEAN_MOSCOW_REGION("clean_moscow_region");

    @NonNull String actionType;

    ActionType(@NonNull String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * Null or empty input yields NOT_ACTION, as does any text that is still unknown after
     * lowercasing; for example "Clean_Moscow_Region" becomes CLEAN_MOSCOW_REGION.
     */
    public static ActionType createFromString(String type) {
        if (TextUtils.isEmpty(type)) {
            return NOT_ACTION;
        } else {
            type = type.toLowerCase();
            switch (type) {
                case "clean_moscow_region":
                    return CLEAN_MOSCOW_REGION;
                default:
                    return NOT_ACTION;
            }
        }
    }
}
