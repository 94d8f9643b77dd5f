/*
 * Contract CommentsListPresenter uses: reaching shared appeal data, delivering loaded comments,
 * reporting errors by string resource id and opening the add-comment screen.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface CommentsListView extends View {

    AppealDetailNoViewFragment getDataStorage();

    void onLoadComments(ArrayList<Message> messageArrayList);

    void showError(int messageResId);

    void startAddCommentFragment();
}
