/*
 * Callbacks through which FAQ entries, loading state and navigation to rules reach the screen.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.Faq;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface FAQView extends View {
    void onLoadFAQs(ArrayList<Faq> faqs);
    void progressDialogVisibility(boolean isVisible);
    void goToRules();
}
