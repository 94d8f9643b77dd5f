/*
 * Formats the text of a text field as a Russian phone number with the mask "+7 XXX XXX-XX-XX"
 * while the user types. beforeTextChanged classifies the coming edit (deleting a separator,
 * deleting one character, inserting, or deleting a selection) and predicts where the cursor should
 * end up. onTextChanged notes whether the edit began inside "+7". afterTextChanged strips the text
 * to digits, forces a leading 7, keeps at most 11 digits, re-inserts the separators and places the
 * cursor. The owner must call setFocused(true), or every callback returns at once.
 */
package ru.galvelor.ekjp.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Форматирование номера телефона по маске +7 111 111-11-11
 */

public class PhoneFormatRusTextWatcher implements TextWatcher {

    /**
     * afterTextChanged rewrites the Editable, which fires all three callbacks again; while this is
     * true they return immediately.
     */
    private boolean isFormatting;
    /**
     * False by default, so the watcher stays inert until setFocused(true) is called.
     */
    private boolean isFocused;
    private boolean isDeleteSeparator;
    private boolean isDeleteBackward;
    private boolean isAddChar;
    /**
     * These fields carry what beforeTextChanged learns about one edit into afterTextChanged for
     * the same edit.
     */
    private int addedCharPosition;
    private int separatorStart;
    private int cursorIndexAfter;

    /**
     * Both are -1 when the edit began at index 2 or later.
     */
    private int insertInCountryCodeStart;
    private int insertInCountryCodeCount;

    public void setFocused(boolean focused) {
        isFocused = focused;
    }

    public boolean isFocused() {
        return isFocused;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if (isFormatting || !isFocused) {
            return;
        }

        int editTextCursorPosStart = Selection.getSelectionStart(s);
        int editTextCursorPosEnd = Selection.getSelectionEnd(s);

        //удаление разделителя
        if (s.length() > 1 && count == 1 && after == 0 && (s.charAt(start) == '-' || s.charAt(start) == ' ') &&
                editTextCursorPosStart == editTextCursorPosEnd) {
            // A lone '-' or ' ' removed with no selection is remembered so that afterTextChanged
            // also deletes the neighbouring digit; otherwise reformatting would simply restore the
            // separator.
            isDeleteSeparator = true;
            separatorStart = start;
            // The cursor just after the separator means a backspace. Example: in "+7 912 345",
            // backspace at cursor 7 removes the space at 6, and afterTextChanged then deletes
            // index 5, the '2', giving "+7 913 45".
            if (editTextCursorPosStart == start + 1) {
                isDeleteBackward = true;
                cursorIndexAfter = editTextCursorPosStart - 2;
            } else {
                isDeleteBackward = false;
                cursorIndexAfter = editTextCursorPosStart;
            }
        } else {
            isDeleteSeparator = false;
        }

        isAddChar = false;
        // One non-separator character deleted moves the cursor back one; any insertion, including
        // a paste, puts it after the inserted text.
        if (s.length() > 1 && count == 1 && after == 0 &&
                (s.charAt(start) != '-') && (s.charAt(start) != ' ') && editTextCursorPosStart == editTextCursorPosEnd) {
            //удаление символов
            cursorIndexAfter = editTextCursorPosStart - 1;
        } else if (s.length() > 1 && after >= 1 && editTextCursorPosStart == editTextCursorPosEnd) {
            //добавление символа
            cursorIndexAfter = editTextCursorPosStart + after;
            isAddChar = true;
            addedCharPosition = start;
        }

        //проверка удаления выделяенного текста
        if (s.length() > 1 && count > 0 && after == 0 &&
                editTextCursorPosStart != editTextCursorPosEnd) {
            // Deleting a selection leaves the cursor where the removed range began.
            cursorIndexAfter = start;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isFormatting || !isFocused) {
            return;
        }
        // Indices 0 and 1 hold "+7", so an edit starting there falls inside the country code.
        if (start < 2) {
           // Если начальная позиция вводимых символов в модификаторе кода страны (+795 или +891)
            insertInCountryCodeStart = start;
            insertInCountryCodeCount = count;
        } else {
            insertInCountryCodeStart = -1;
            insertInCountryCodeCount = -1;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting || !isFocused) {
            return;
        }

        isFormatting = true;

        StringBuilder countryModifierStringBuilder = new StringBuilder();

        // Удаление разделителя из строки номера при удалении
        if (isDeleteSeparator && separatorStart > 0) {
            if (isDeleteBackward) {
                if (separatorStart - 1 < s.length())
                    s.delete(separatorStart - 1, separatorStart);
            } else {
                if (separatorStart < s.length())
                    s.delete(separatorStart, separatorStart + 1);
            }
        }

        // Подготовка кода (+795, +896 etc...) Извлекается из введенной строки и сохраняется во временную переменную,
        // а затем удаляется из строки для более читабельного анализа, а затем добавляется к строке при анализе
        String editTextCountryModifier = "";
        // Characters typed inside "+7" are cut out and later placed after the 7. Example: typing
        // '5' at index 1 of "+7 912" gives "+57 912"; "5" is cut, raw becomes "7912", then
        // "75912", and the result is "+7 591 2".
        if (isAddChar && insertInCountryCodeCount > 0) {
            StringBuilder stringBuilder = new StringBuilder(s);
            if (insertInCountryCodeStart + insertInCountryCodeCount < stringBuilder.length()) {
                editTextCountryModifier = stringBuilder.substring(insertInCountryCodeStart, insertInCountryCodeStart + insertInCountryCodeCount);
                stringBuilder.delete(insertInCountryCodeStart, insertInCountryCodeStart + insertInCountryCodeCount);
                s.replace(0, s.length(), stringBuilder);
            }
        }

        // After this, and the strip below when a character was added, only digits remain.
        String raw = s.toString()
                .trim()
                .replace("+", "")
                .replace("-", "")
                .replace(" ", "");

        // If the insertion contained non-digits, they are dropped and the cursor goes back to
        // where the insertion began.
        if (isAddChar) {
            int length = raw.length();
            raw = raw.replaceAll("[^0-9]", "");
            int digit = raw.length();
            if (digit < length) {
                cursorIndexAfter = addedCharPosition;
            }
        }

        // A leading 7 is kept and a leading 8 becomes 7; anything else gets a 7 in front, so the
        // first digit is always 7.
        if (raw.startsWith("7")) {
            countryModifierStringBuilder.append(raw);
            // Установите код страны
            countryModifierStringBuilder.insert(1, editTextCountryModifier);
        } else if (raw.startsWith("8")) {
            countryModifierStringBuilder
                    .append("7")
                    .append(editTextCountryModifier)
                    .append(raw.substring(1));
        } else {
            countryModifierStringBuilder
                    .append("7")
                    .append(editTextCountryModifier)
                    .append(raw);
        }

        if (isAddChar && !TextUtils.isEmpty(editTextCountryModifier)) {
            // Shifts the cursor past the moved characters. In the "+57 912" example the cursor is
            // 2 and becomes 2+1+2-1 = 4, which is just after the '5' in "+7 591 2".
            cursorIndexAfter += editTextCountryModifier.length() + 2 - insertInCountryCodeStart;
        }

        // Keeps 7 plus ten digits; any extra digits at the end are dropped.
        if (countryModifierStringBuilder.length() > 11) {
            countryModifierStringBuilder.delete(11, countryModifierStringBuilder.length());
        }
        countryModifierStringBuilder.insert(0, "+");

        // Separators are inserted at 2, 6, 10 and 13 in ascending order on the growing string; for
        // example "+79121234567" becomes "+7 912 123-45-67". A predicted cursor that falls exactly
        // on a new separator after an insertion is moved past it.
        if (countryModifierStringBuilder.length() > 2) {
            countryModifierStringBuilder.insert(2, " ");
            if (isAddChar && cursorIndexAfter == 3) {
                cursorIndexAfter++;
            }
        }

        if (countryModifierStringBuilder.length() > 6) {
            countryModifierStringBuilder.insert(6, " ");
            if (isAddChar && cursorIndexAfter == 7) {
                cursorIndexAfter++;
            }
        }
        if (countryModifierStringBuilder.length() > 10) {
            countryModifierStringBuilder.insert(10, "-");
            if (isAddChar && cursorIndexAfter == 11) {
                cursorIndexAfter++;
            }
        }
        if (countryModifierStringBuilder.length() > 13) {
            countryModifierStringBuilder.insert(13, "-");
            if (isAddChar && cursorIndexAfter == 14) {
                cursorIndexAfter++;
            }
        }

        // This rewrite fires the callbacks again, but isFormatting makes them return.
        s.replace(0, s.length(), countryModifierStringBuilder);

        Selection.setSelection(s, s.length());

        if (s.length() <= 4) {
            Selection.setSelection(s, s.length());
        } else {
            // The predicted cursor is clamped to the range 2 to length, so a value of 1 or less
            // lands right after "+7".
            int cursorPosition = cursorIndexAfter > 1 ?
                    cursorIndexAfter < s.length() ? cursorIndexAfter : s.length() : 2;
            Selection.setSelection(s, cursorPosition);
        }

        isFormatting = false;
    }
}
