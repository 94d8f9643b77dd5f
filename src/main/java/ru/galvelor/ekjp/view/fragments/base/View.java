/*
 * Contract for a screen that can show an error message given as text.
 */
package ru.galvelor.ekjp.view.fragments.base;

public interface View{
    void showError(String errorMessage);
}
