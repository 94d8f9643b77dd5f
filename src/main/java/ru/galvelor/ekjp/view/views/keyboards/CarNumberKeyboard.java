/*
 * A keyboard for typing car numbers in which digit keys and all other labelled keys can be
 * switched off as two groups. Every key parsed from the layout is built as the inner key type,
 * which reads the two group flags from the enclosing keyboard each time its drawable state is
 * requested.
 */
package ru.galvelor.ekjp.view.views.keyboards;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import ru.galvelor.ekjp.R;

public class CarNumberKeyboard extends android.inputmethodservice.Keyboard{

    /**
     * Read once from resources in the constructor, and sent in place of the label character by
     * keys whose group is off.
     */
    private int keyboardCodeDisable;
    private boolean isOnDigitalGroupKeys = true;
    private boolean isOnLetterGroupKeys = true;

    public CarNumberKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        keyboardCodeDisable = context.getResources().getInteger(R.integer.keyboard_disable_key_code);
    }

    public void setOnDigitalGroupKeys(boolean isOnDigitalGroupKeys) {
        this.isOnDigitalGroupKeys = isOnDigitalGroupKeys;
    }

    public void setOnLetterGroupKeys(boolean isOnLetterGroupKeys) {
        this.isOnLetterGroupKeys = isOnLetterGroupKeys;
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        // Makes every key built from the XML obey the group flags.
        return new CarNumberKey(res, parent, x, y, parser);
    }

    private static final int[] KEY_STATE_NORMAL = {
    };

    private static final int[] KEY_STATE_PRESSED = {
            android.R.attr.state_pressed
    };


    private class CarNumberKey extends Keyboard.Key {

        public CarNumberKey(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        /**
         * Disables keys of a switched-off group (digits or letters) by replacing their code
         * with the disable code; enabled keys send their label's first character.
         */
        @Override
        public int[] getCurrentDrawableState(){
            int[] states;
            if(label != null){
                // matches requires the whole label to be one digit, so "7" is a digit key while
                // "A" or "12" fall in the letter group.
                if((!isOnDigitalGroupKeys && label.toString().matches("\\d")) ||
                        (!isOnLetterGroupKeys && !label.toString().matches("\\d"))){
                    on = false;
                    codes = new int[] {keyboardCodeDisable};
                }else {
                    on = true;
                    // A label "7" yields code 55, the character's value.
                    codes = new int[]{label.charAt(0)};
                }
            }
            // Keys without a label keep their existing on flag and codes.
            states = KEY_STATE_NORMAL;
            // A disabled key never shows the pressed look, even while pressed.
            if (on) {
                if (pressed) states = KEY_STATE_PRESSED;
            }
            return states;
        }
    }
}
