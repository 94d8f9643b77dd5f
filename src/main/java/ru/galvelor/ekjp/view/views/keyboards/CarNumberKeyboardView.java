package ru.galvelor.ekjp.view.views.keyboards;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * Экранная клавиатура для ввода госномера. Показывает CarNumberKeyboard, чьи клавиши сами
 * отключают себя (см. CarNumberKeyboard.CarNumberKey); после смены групп нужен invalidateAllKeys().
 */
public class CarNumberKeyboardView extends KeyboardView {

    public CarNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarNumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
