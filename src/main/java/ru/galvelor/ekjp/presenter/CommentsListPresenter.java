/*
 * Loads an appeal's comments from the storage fragment held by the view, newest first. It also
 * checks with the server that the user is not locked before opening the add-comment screen.
 */
package ru.galvelor.ekjp.presenter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.AppealDetailNoViewFragment;
import ru.galvelor.ekjp.view.fragments.CommentsListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentsListPresenter extends BasePresenter {

    private CommentsListView view;

    public CommentsListPresenter(@NonNull CommentsListView view) {
        this.view = Objects.requireNonNull(view, "view is marked non-null but is null");
    }

    /**
     * If the storage is null or any step of the claim chain throws, the view gets an empty list,
     * so onLoadComments is called exactly once.
     */
    public void getComments() {
        AppealDetailNoViewFragment dataStorage = view.getDataStorage();

        if (dataStorage != null) {
            try {
                ArrayList<Message> comments = dataStorage.getClaimInfo().getClaim().getComments();

                // Sorts the claim's own list in place by dateAdded, descending; a comment dated
                // 200 comes before one dated 100 because the comparator returns -1.
                Collections.sort(comments, (message, message1) -> {
                    if (message.getDateAdded() > message1.getDateAdded()) {
                        return -1;
                    } else if (message.getDateAdded() < message1.getDateAdded()) {
                        return +1;
                    } else {
                        return 0;
                    }
                });

                view.onLoadComments(comments);
                // Returning here stops the empty-list fallback below from overwriting the loaded
                // comments.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        view.onLoadComments(new ArrayList<>());
    }

    public void onClickAddComment() {
        view.startAddCommentFragment();
    }

    /**
     * Without a stored user nothing happens and no message is shown.
     */
    public void checkIfUserIsBanned() {
        User user = UserController.getInstance().getUser();

        if (user != null) {
            long userID = user.getId();
            addSubscription(networkRepository.getUserStatistic(userID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userStatistic -> {
                        // A locked user gets the ban message; otherwise the add-comment screen
                        // opens. A request failure shows the update error instead.
                        if (userStatistic.getUser().isLocked()) {
                            view.showError(R.string.banned_user_toast_message);
                        } else {
                            onClickAddComment();
                        }
                    }, throwable -> {
                        view.showError(R.string.update_user_data_error_text);
                    }));
        }
    }
}
