package ru.galvelor.ekjp.utils;

import android.util.SparseIntArray;

/**
 * Класс предназначен для того, чтобы понимать какие данные будут передаваться тех. поддержке.
 * 0b0000 -> 0    (bin) -> ничего не показывать
 * 0b1000 -> 8    (bin) -> показывать версию браузера
 * 0b0100 -> 4    (bin) -> показывать версию устройства
 * 0b0010 -> 2    (bin) -> показывать версию ОС
 * 0b0001 -> 1    (bin) -> показывать версию приложения
 *
 * EXAMPLE: 0b0111 -> 1+2+4=7 -> show app ver + device ver + os ver
 *
 */
public final class FeedbackThemeParamsBitmasks {


    private static SparseIntArray bitmaskFeedbackThemes;

    static
    {
        bitmaskFeedbackThemes = new SparseIntArray();

        bitmaskFeedbackThemes.put(1, 7);
        bitmaskFeedbackThemes.put(2, 10);
        bitmaskFeedbackThemes.put(3, 7);
        bitmaskFeedbackThemes.put(4, 0);
        bitmaskFeedbackThemes.put(5, 0);
        bitmaskFeedbackThemes.put(6, 0);
        bitmaskFeedbackThemes.put(7, 0);
        bitmaskFeedbackThemes.put(8, 0);
        bitmaskFeedbackThemes.put(9, 0);
    }


    public final static byte SHOW_NOTHING       = 0b0000;
    public final static byte SHOW_BROWSER       = 0b1000;
    public final static byte SHOW_DEVICE        = 0b0100;
    public final static byte SHOW_OS_VERSION    = 0b0010;
    public final static byte SHOW_APP_VERSION   = 0b0001;


    public static byte getBitmaskByFeedbackThemeId(long feedbackThemeId){
        return (byte) bitmaskFeedbackThemes.get( (int) feedbackThemeId, 0 );
    }

}
