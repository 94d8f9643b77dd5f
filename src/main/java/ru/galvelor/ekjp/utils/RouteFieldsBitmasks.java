/*
 * Bit flags, one per route field, that can be OR-ed together to choose which fields are shown;
 * SHOW_NOTHING has no bit set.
 */
package ru.galvelor.ekjp.utils;

/**
 * Маски битов для отображения полей маршрута
 */
public final class RouteFieldsBitmasks {

    public final static byte SHOW_NOTHING = 0x0;

    public final static byte SHOW_ROUTE = 0x1;

    public final static byte SHOW_ROUTE_STATION = 0x2;

    public final static byte SHOW_DATA_TIME = 0x4;

    public final static byte SHOW_CARD_STRELKA = 0x8;

    public final static byte SHOW_AUTOBUS_NUMBER = 0x10;
}
