/*
 * Lists the three claim sort orders, each carrying the string code that getSortType returns, and
 * turns a code string back into a constant.
 */
package ru.galvelor.ekjp.model.data;

import android.text.TextUtils;

import lombok.NonNull;

public enum SortClaimsType {
    SORT_BY_LAST_ADDED("CREATED"),
    SORT_BY_LAST_UPDATE("MODIFIED"),
    SORT_BY_MOST_POPULAR("POPULAR");

    @NonNull
    String sortType;

    SortClaimsType(@NonNull String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * Matching ignores case, so "popular" gives SORT_BY_MOST_POPULAR. Null, empty or unknown input
     * such as "OLDEST" falls back to SORT_BY_LAST_ADDED, so the method never returns null.
     */
    public static SortClaimsType createFromString(String type) {
        if (TextUtils.isEmpty(type)) {
            return SORT_BY_LAST_ADDED;
        }
        switch (type.toUpperCase()) {
            case "MODIFIED":
                return SORT_BY_LAST_UPDATE;
            case "POPULAR":
                return SORT_BY_MOST_POPULAR;
            case "CREATED":
            default:
                return SORT_BY_LAST_ADDED;
        }
    }
}
