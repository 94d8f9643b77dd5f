package ru.galvelor.ekjp.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Still truncates input like LengthFilter, but also reports each edit that would go over the
 * limit.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter
{
    // Задаем максимальное число
    private int maxLength;
    // Задаем слушатель(чтобы показывать сообщение к примеру)
    private OnTextLengthExceedListener onTextLengthExceedListener;

    public int getMaxLength()
    {
        return maxLength;
    }

    public OnTextLengthExceedListener getOnTextLengthExceedListener()
    {
        return onTextLengthExceedListener;
    }

    /**
     * Конструктор
     * @param maxLength Максимальное кол-во знаков
     * @param maxTextLengthExceedListener Слушатель события, когда мы превышаем максимальное число
     */
    public MaxLengthFilter(int maxLength, OnTextLengthExceedListener maxTextLengthExceedListener)
    {
        super(maxLength);
        this.maxLength = maxLength;
        this.onTextLengthExceedListener = maxTextLengthExceedListener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend)
    {
        // Length after the edit: current text, minus the replaced range, plus the inserted range.
        // For example, 10 chars with 2 replaced by 5 gives 13.
        int sourceLength = dest.length() - (dend - dstart) + (end - start);
        // Fires before super trims the edit, so it runs on every oversized attempt.
        if (sourceLength > maxLength && onTextLengthExceedListener != null) {
            onTextLengthExceedListener.onTextLengthExceed();
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }

    /**
     * Слушатель, если количество введеных знаков привысино максимально допустимое
     */
    public interface OnTextLengthExceedListener
    {
        void onTextLengthExceed();
    }

    /**
     * Метод для удаления слушателя
     */
    public void removeOnTextLengthExceedListener() {
        // The length limit stays in force; only the notification stops.
        this.onTextLengthExceedListener = null;
    }
}
