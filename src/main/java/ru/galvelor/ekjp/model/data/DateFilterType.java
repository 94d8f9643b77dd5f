package ru.galvelor.ekjp.model.data;

/**
 * Period filter of the claim catalogues.
 */
public enum DateFilterType {
    DATE_NOTHING,
    DATE_DAY,
    DATE_WEEK,
    DATE_3_MONTH,
    DATE_HALF_YEAR,
    DATE_YEAR,
    DATE_ALL_TIME
}
