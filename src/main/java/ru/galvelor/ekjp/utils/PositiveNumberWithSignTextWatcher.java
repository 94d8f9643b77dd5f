/*
 * Keeps an editable numeric field within limits after each edit. The text is normalised (comma to
 * dot, trimmed), parsed as a BigDecimal rounded to signNumber decimals, raised to zero if negative
 * or unparsable, and lowered to maxValue when a positive maximum was given. The field is rewritten
 * only when one of those corrections fired, so text such as "007" stays as typed. A trailing dot
 * returns early so more decimals can be typed.
 */
package ru.galvelor.ekjp.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Обработчик ввода числа, удовлетворяющего определенным условиям (положительное, максимальное значение, разрядность)
 */
public class PositiveNumberWithSignTextWatcher implements TextWatcher {
    private BigDecimal maxValue;
    private BigDecimal defaultValue = BigDecimal.ZERO;
    private int signNumber = 0; // количество разрядов после запятой
    private boolean isMayBeEmpty = true;

    /*

    Значения по умолчанию:
        max = -1 -> максимум не задан
        signNumber = 0 -> нет разрядов после запятой
        isMayBeEmpty = true -> поле может быть пустым

    */
    public PositiveNumberWithSignTextWatcher(int max, int signNumber, boolean isMayBeEmpty) {
        // A negative digit count becomes zero, so the field then takes whole numbers only.
        if(signNumber < 0) {
            this.signNumber = 0;
        } else {
            this.signNumber = signNumber;
        }

        // Zero or a negative max stores -1, which the positive-only check in afterTextChanged
        // treats as no upper bound.
        if(max > 0) {
            maxValue = new BigDecimal(max);
        } else {
            maxValue = new BigDecimal(-1);
        }

        this.isMayBeEmpty = isMayBeEmpty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        if(TextUtils.isEmpty(str) && isMayBeEmpty) {
            return;
        }

        str = str.replace(",", ".").trim(); // замена запятой на точку
        boolean _state = false;
        // Reached only when empty input is forbidden, including whitespace-only text that trim
        // emptied; it becomes "0" and is written back.
        if(TextUtils.isEmpty(str)) {
            str = "0";
            _state = true;
        }

        if(str.contains(".") && str.lastIndexOf(".") == (str.length() - 1)) {
            return;
        }

        // With signNumber 2, "1.234" has its dot at index 1 and 1 < 5-1-2, so it is marked and
        // later rewritten as "1.23"; "1.23" gives 1 < 1, which is false.
        if(str.contains(".") && str.lastIndexOf(".") < (str.length() - 1 - signNumber)) {
            // после точки больше разрядов, чем разрешено
            _state = true;
        }

        BigDecimal value;
        try {
            value = new BigDecimal(str).setScale(signNumber, BigDecimal.ROUND_HALF_EVEN);
        } catch(Exception e) {
            e.printStackTrace();
            _state = true;
            value = defaultValue;
        }

        // нельзя ввести отрицательное значение
        if(value.compareTo(defaultValue) <= -1) {
            _state = true;
            value = defaultValue;
        }

        if (maxValue.compareTo(BigDecimal.ZERO) >= 1) {
            if (value.compareTo(maxValue) >= 1) {
                _state = true;
                value = maxValue;
            }
        }

        String _str = "";
        if(str.contains(".")) {
            if(signNumber == 0) {
                _str = String.valueOf(value.longValue());
            } else {
                String format = String.format("%%.%sf", signNumber);
                _str = String.format(Locale.getDefault(), format, value.doubleValue());
                _str = _str.replace(",", ".");
            }
        } else {
            _str = String.valueOf(value.longValue());
        }

        // Editable.replace runs this watcher again; the rewritten text already meets every limit,
        // so the nested pass marks nothing and leaves the text alone.
        if (!s.toString().equals(_str) && _state) {
            s.replace(0, s.length(), _str);
        }
    }
}
