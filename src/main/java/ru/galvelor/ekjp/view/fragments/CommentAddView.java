/*
 * Contract CommentAddPresenter drives: reading the typed text, toggling the progress dialog and
 * signalling a finished submission.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface CommentAddView extends View {

    void progressDialogVisibility(boolean isVisible);

    String getTextComment();

    void addCommentComplete();
}
