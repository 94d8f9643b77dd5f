/*
 * Declares a presenter's stop hook, onStop, its only member.
 */
package ru.galvelor.ekjp.presenter.base;

public interface Presenter {
    void onStop();
}
