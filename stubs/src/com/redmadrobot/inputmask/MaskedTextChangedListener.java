// Stand-in for redmadrobot input-mask's MaskedTextChangedListener (com.redmadrobot.inputmask): formats
// an EditText by a mask while it is typed in. Mask syntax: "[0]" a digit, "[9]" an optional digit,
// anything outside brackets a literal the mask writes itself.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

import java.util.ArrayList;
import java.util.List;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private final List<Mask> masks = new ArrayList<>();
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;

    private boolean deleting;
    private int caretPosition;
    private boolean applying;

    /**
     * The affinityCalculationStrategy argument is ignored; every mask is scored by the prefix
     * count in affinity(), which is what PREFIX names in the library.
     */
    public MaskedTextChangedListener(String primaryFormat, List<String> affineFormats,
                                     AffinityCalculationStrategy affinityCalculationStrategy, boolean autocomplete,
                                     EditText field, TextWatcher listener, ValueListener valueListener) {
        masks.add(new Mask(primaryFormat));
        for (String format : affineFormats) {
            masks.add(new Mask(format));
        }
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!applying && listener != null) {
            listener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (applying) {
            return;
        }
        deleting = before > 0 && count == 0;
        caretPosition = start + count;
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (applying) {
            return;
        }
        String text = s.toString();
        apply(text, Math.min(caretPosition, text.length()), autocomplete && !deleting);
        if (listener != null) {
            listener.afterTextChanged(field.getText());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (autocomplete && hasFocus) {
            String text = field.getText().toString();
            apply(text, text.length(), true);
        }
    }

    /** The mask keeping most of the text in place wins; the primary one on a tie. */
    private void apply(String text, int caret, boolean complete) {
        Mask best = null;
        int bestAffinity = -1;
        for (Mask mask : masks) {
            int affinity = mask.affinity(text);
            if (affinity > bestAffinity) {
                best = mask;
                bestAffinity = affinity;
            }
        }
        Mask.Result result = best.apply(text, complete);
        int newCaret = caret >= text.length() ? result.formatted.length()
                : best.apply(text.substring(0, caret), false).formatted.length();
        applying = true;
        try {
            if (!result.formatted.equals(text)) {
                field.setText(result.formatted);
            }
            field.setSelection(Math.min(newCaret, field.getText().length()));
        } finally {
            applying = false;
        }
        if (valueListener != null) {
            valueListener.onTextChanged(result.filled, result.extracted, result.formatted);
        }
    }

    private static final class Mask {
        private static final char DIGIT = '0';
        private static final char OPTIONAL_DIGIT = '9';

        private final StringBuilder slots = new StringBuilder();
        /** true where the slot is a literal character. */
        private final List<Boolean> literal = new ArrayList<>();

        Mask(String format) {
            boolean inBrackets = false;
            for (char c : format.toCharArray()) {
                // Braces are not special here, so a '{' or '}' becomes a literal slot, while the
                // library uses braces for fixed characters that also go into the extracted value.
                if (c == '[' || c == ']') {
                    inBrackets = c == '[';
                } else {
                    slots.append(c);
                    literal.add(!inBrackets);
                }
            }
        }

        Result apply(String text, boolean complete) {
            StringBuilder formatted = new StringBuilder();
            StringBuilder extracted = new StringBuilder();
            int slot = 0;
            int i = 0;
            while (i < text.length() && slot < slots.length()) {
                char c = text.charAt(i);
                if (literal.get(slot)) {
                    char literalChar = slots.charAt(slot++);
                    formatted.append(literalChar);
                    if (c == literalChar) {
                        i++;
                    }
                } else if (Character.isDigit(c)) {
                    formatted.append(c);
                    extracted.append(c);
                    slot++;
                    i++;
                } else if (slots.charAt(slot) == OPTIONAL_DIGIT) {
                    slot++;
                } else {
                    i++;
                }
            }
            while (complete && slot < slots.length() && literal.get(slot)) {
                formatted.append(slots.charAt(slot++));
            }
            boolean filled = true;
            for (int rest = slot; rest < slots.length(); rest++) {
                // Only '0' slots count as required, so an empty slot such as [A] still reads as
                // filled, unlike the library.
                filled &= literal.get(rest) || slots.charAt(rest) != DIGIT;
            }
            return new Result(formatted.toString(), extracted.toString(), filled);
        }

        int affinity(String text) {
            String formatted = apply(text, false).formatted;
            int n = 0;
            while (n < text.length() && n < formatted.length() && text.charAt(n) == formatted.charAt(n)) {
                n++;
            }
            return n;
        }

        static final class Result {
            final String formatted;
            final String extracted;
            final boolean filled;

            Result(String formatted, String extracted, boolean filled) {
                this.formatted = formatted;
                this.extracted = extracted;
                this.filled = filled;
            }
        }
    }
}
