package ru.galvelor.ekjp.view.fragments;

import androidx.annotation.StringRes;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.view.fragments.base.View;

/**
 * Screen contract for creating a violation. Text getters return null for empty or invalid input.
 */
public interface CreateViolationView extends View {

    void setVisibilityCarNumberEditText(boolean visibility);

    /**
     * resError is a string resource id, not the message text.
     */
    void showError(@StringRes int resError);


    /**
     * Возвращает полный текст номера автомобиля из поля ввода. Возвращает {@code null}, если поле ввода не заполнено или заполнено неверно.
     */
    String getCarNumberText();

    /**
     * Возвращает текст описания нарушения из поля ввода. Возвращает {@code null}, если поле ввода не заполнено
     */
    String getDescriptionViolationText();

    /**
     * Прочитать значение флага, утверждающего что пользователь согласился на публикацию видео на портале
     */
    boolean isAcceptAgreement();


    /**
     * Запускает процесс отображение диалога на экране с анимацией обработки видео
     */
    void progressDialogVisibility(boolean visibility);

    /**
     * Отображает диалоговый фрагмент с подтверждением успешной отправки нарушения на портал
     */
    void startFinishViolationFragment();

    void startActionCleanMoscowRegionFragment();

    /**
     * Возвращает ссылку на фрагмент, который работает c базой Realm и который инициализировал текущую View
     * {@code viewFragment}. На самом деле, это всегда {@link CreateViolationNoViewFragment}
     */
    CreateViolationNoViewFragment getDataStorage();

    /**
     * Shows the chosen subcategory's title in the category selector.
     */
    void setSelectedSubcategoryTitle(EcurSubCategory subcategory);

    void onLoadCategories(ArrayList<EcurSubCategory> categories);
}
