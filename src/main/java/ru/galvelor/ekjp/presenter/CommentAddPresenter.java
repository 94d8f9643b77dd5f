/*
 * Checks the typed comment and posts it to an appeal, showing progress while the request runs. An
 * empty result shows an error, and a failed or rejected request shows another.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.CommentAddView;

public class CommentAddPresenter extends BasePresenter {

    private CommentAddView view;

    public CommentAddPresenter(@NonNull CommentAddView view) {
        this.view = Objects.requireNonNull(view, "view is marked non-null but is null");
    }

    public void onClickAddComment(long appealId) {

        // Trimming makes text of only whitespace count as empty.
        String textComment = view.getTextComment().trim();

        if (TextUtils.isEmpty(textComment)) {
            view.showError(((Fragment) view).getString(R.string.comment_field_empty_text));
            return;
        }

        view.progressDialogVisibility(true);

        // Only a RESULT_OK response completes the add; any other result shows the error, and
        // progress hides on completion.
        addSubscription(networkRepository.addComment(appealId, textComment).subscribe(jsonResponse -> {
            if (BaseModel.RESULT_OK.equals(jsonResponse.getResult())) {
                view.addCommentComplete();
            } else {
                view.showError(((Fragment) view).getString(R.string.add_comment_error));
            }
        }, throwable -> {
            // The error path hides progress itself, because the completion callback does not run
            // after an error.
            view.progressDialogVisibility(false);
            view.showError(((Fragment) view).getString(R.string.add_comment_error));
        }, () -> view.progressDialogVisibility(false)));
    }
}
