/*
 * Keeps an edit field in the form of up to sixteen digits in groups of four separated by spaces,
 * and stores every non-empty text in the presenter's draft as the health insurance number.
 * afterTextChanged saves first and then, if the text is malformed, rewrites the whole field from
 * its digits. The rewrite notifies the watcher again, which saves the formatted text and finds it
 * correct, so the cycle stops.
 */
package ru.galvelor.ekjp.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import ru.galvelor.ekjp.presenter.CreateClaimPresenter;

public class CardNumberTextWatcher implements TextWatcher {

    private static final char DIVIDER = ' ';
    private static final int DIVIDER_MODULO = 5; // means divider position is every 5th symbol beginning with 1
    private static final int DIVIDER_POSITION = DIVIDER_MODULO - 1; // means divider position is every 4th symbol beginning with 0
    private static final int TOTAL_SYMBOLS = 19; // size of pattern 0000 0000 0000 0000
    private static final int TOTAL_DIGITS = 16; // max numbers of digits in pattern: 0000 x 4
    private CreateClaimPresenter presenter;

    public CardNumberTextWatcher(CreateClaimPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (!TextUtils.isEmpty(s)) {
            // This runs before reformatting, so the first save for a malformed edit gets the raw
            // text; the re-entry caused by replace then saves the formatted one.
            presenter.saveHealthInsuranceNumberInDraft(s.toString());
        }

        if (!isInputCorrect(s)) {
            s.replace(0, s.length(), buildCorrectString(getDigitArrayWithMaxLimit(s)));
        }
    }

    private boolean isInputCorrect(Editable s) {
        // The text is valid when it has at most 19 characters, a space at each 0-based index 4, 9
        // and 14, and digits everywhere else. "1234 " passes, so a typed divider is kept, while
        // "12345" fails because index 4 is not a space.
        boolean isCorrect = s.length() <= TOTAL_SYMBOLS; // check size of entered string
        for (int i = 0; i < s.length(); i++) { // check that every element is right
            if (i > 0 && (i + 1) % DIVIDER_MODULO == 0) {
                isCorrect &= DIVIDER == s.charAt(i);
            } else {
                isCorrect &= Character.isDigit(s.charAt(i));
            }
        }
        return isCorrect;
    }

    /**
     * Unfilled slots still hold the char value 0 and are skipped. A space follows each digit at
     * index 3, 7 or 11, but not at index 15. Eight digits become "1234 5678 ", which includes the
     * trailing space; sixteen digits give 19 characters with no trailing space.
     */
    private String buildCorrectString(char[] digits) {
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length; i++) {
            if (digits[i] != 0) {
                formatted.append(digits[i]);
                if (i > 0 && i < (digits.length - 1) && (i + 1) % DIVIDER_POSITION == 0) {
                    formatted.append(DIVIDER);
                }
            }
        }
        return formatted.toString();
    }

    /**
     * Collects at most 16 digits in order, ignoring all other characters and dropping extra
     * digits; for example, "12a34" fills the slots '1','2','3','4' and leaves the rest as 0.
     */
    private char[] getDigitArrayWithMaxLimit(Editable s) {
        char[] digits = new char[TOTAL_DIGITS];
        int index = 0;
        for (int i = 0; i < s.length() && index < TOTAL_DIGITS; i++) {
            char current = s.charAt(i);
            if (Character.isDigit(current)) {
                digits[index] = current;
                index++;
            }
        }
        return digits;
    }
}
