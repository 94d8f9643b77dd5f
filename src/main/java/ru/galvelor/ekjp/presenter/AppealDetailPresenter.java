/*
 * Drives the claim detail screen: it loads a claim through the network repository, regroups its
 * messages, and pushes the result and the user's subscription state to the view. It holds the
 * user's unsent drafts: photos for a claim-level reply in selectedPhoto, and per-message answers
 * in userAnswersTemp, keyed by message id. currentMessageIdForAnswer names the draft that the next
 * asynchronous result (picked photos, loaded routes, date or time) is written into, and most such
 * handlers reset it to -1 afterwards. Drafts are flattened into a Bundle and rebuilt from it.
 * Answers and rejections go out as multipart requests. Documents and videos are fetched into
 * MediaStore or external storage, and an existing copy is reused when one is found.
 */
package ru.galvelor.ekjp.presenter;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.LocalDateTime;
import org.json.JSONObject;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.ClaimInfo;
import ru.galvelor.ekjp.model.data.Message;
import ru.galvelor.ekjp.model.data.MessageFile;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;
import ru.galvelor.ekjp.model.data.RouteInClaim;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.data.UserAnswerForMessage;
import ru.galvelor.ekjp.model.data.UserRouteAnswerForMessage;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.model.network.ApiImpl;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.utils.compressmultimedia.PhotoCompression;
import ru.galvelor.ekjp.utils.exceptions.ClaimBadSessionException;
import ru.galvelor.ekjp.utils.exceptions.NotImageException;
import ru.galvelor.ekjp.view.fragments.AppealDetailNoViewFragment;
import ru.galvelor.ekjp.view.fragments.AppealDetailView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Many methods cast the view to Fragment to reach strings, the Context and resources, so the
 * object passed in must implement AppealDetailView and also be a Fragment; otherwise those calls
 * throw ClassCastException.
 */
@SuppressWarnings("ConstantConditions")
public class AppealDetailPresenter extends BaseRealmPresenter {

    /**
     * Cap on attachments per draft, applied to either a message draft or selectedPhoto. With 3
     * already attached, only 5 - 3 = 2 more of a new batch are processed.
     */
    private static final int MAX_COUNT_MULTIMEDIA = 5;

    @NonNull
    private AppealDetailView view;
    /**
     * Last loaded claim, null until the first load. checkClaimInfo can also fill it from the
     * view's data storage fragment, which keeps it across recreation because it is not written to
     * the Bundle.
     */
    private ClaimInfo claim;
    /**
     * Set from the server check in isUserSubscribedToClaim and restored from the Bundle; an error
     * response leaves it unchanged.
     */
    private boolean isSubscribed = false;
    /**
     * One-shot flag set after a star rating is accepted. The next getDetailInfo that sees a
     * resolved claim shows the rate dialog and clears it.
     */
    private boolean isShowRateAppDialog = false;
    /**
     * One-shot flag set when an ECUR answer is refused for an unsuitable status; the next
     * getDetailInfo shows a status-specific message and clears it.
     */
    private boolean isClaimInNotSuitableStatus = false;

    /**
     * Attachments for a reply that is not tied to a message. addAdditionalPhotos uses it whenever
     * currentMessageIdForAnswer is not positive.
     */
    private ArrayList<PhoneMultimedia> selectedPhoto = new ArrayList<>();

    /**
     * Reasons of type 2 read from the database by getReasonsAcceptDecisionClaim; empty until that
     * call succeeds.
     */
    private ArrayList<ReasonsClosingClaim> reasonsAcceptDecision = new ArrayList<>();
    /**
     * -1 means no reason chosen. It is passed to the view with the loaded reasons so the selection
     * can be shown again.
     */
    private int selectedReasonEarlyClosingId = -1;

    /**
     * Id of the message draft that the next asynchronous result belongs to; any value of 0 or
     * below means none. The result handlers for photos, routes, stations, date and time consume it
     * and set it back to -1, but fixUserAnswerParameters and setTempDataForRejectSolution only set
     * it.
     */
    private long currentMessageIdForAnswer = -1;
    /**
     * Per-message drafts (text, photos, route answer) keyed by message id. Entries are removed
     * only after an ECUR answer is sent.
     */
    private LongSparseArray<UserAnswerForMessage> userAnswersTemp = new LongSparseArray<>();

    private static final String BUNDLE_IS_SUBSCRIBED = "BUNDLE_IS_SUBSCRIBED";
    private static final String BUNDLE_SELECTED_PHOTO = "BUNDLE_SELECTED_PHOTO";
    private static final String BUNDLE_SELECTED_REASON_EARLY_CLOSING_ID = "BUNDLE_SELECTED_REASON_EARLY_CLOSING_ID";
    private static final String BUNDLE_CURRENT_MESSAGE_ID_FOR_ANSWER = "BUNDLE_CURRENT_MESSAGE_ID_FOR_ANSWER";
    /**
     * The sparse array cannot go into a Bundle directly, so it is stored as a count plus indexed
     * key and value entries built from these prefixes, such as _KEY_0 and _VALUE_0.
     */
    private static final String BUNDLE_USER_ANSWERS_TEMP_SIZE = "BUNDLE_USER_ANSWERS_TEMP_SIZE";
    private static final String BUNDLE_USER_ANSWERS_TEMP_KEY_i = "BUNDLE_USER_ANSWERS_TEMP_KEY_";
    private static final String BUNDLE_USER_ANSWERS_TEMP_VALUE_i = "BUNDLE_USER_ANSWERS_TEMP_VALUE_";
    private static final String BUNDLE_TEMP_DOC_URL = "BUNDLE_TEMP_DOC_URL";

    /**
     * Kept so that a repeated tap on subscribe can cancel the request still in flight before a new
     * one starts.
     */
    private Subscription subscriptionCreateSubs;

    /**
     * File and video downloads. Unlike addSubscription, they go on while the screen is stopped and
     * are cancelled only in onDestroy.
     */
    private final CompositeSubscription downloadSubscriptions = new CompositeSubscription();

    /**
     * URL of the last document or video that passed the permission check in downloadDoc or
     * showVideo. It is kept in the Bundle and exposed through getTempDocUrl.
     */
    private String tempDocUrl;

    /**
     * A null view fails at once with a NullPointerException carrying this message, rather than
     * later inside a callback.
     */
    public AppealDetailPresenter(@NonNull AppealDetailView view) {
        Objects.requireNonNull(view, "view is marked non-null but is null");
        this.view = view;
    }

    public ClaimInfo getClaim() {
        return claim;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change the presenter's
     * draft.
     */
    public ArrayList<PhoneMultimedia> getSelectedPhoto() {
        return selectedPhoto;
    }

    public ArrayList<ReasonsClosingClaim> getReasonsAcceptDecision() {
        return reasonsAcceptDecision;
    }

    public void setSelectedReasonEarlyClosingId(int selectedReasonEarlyClosingId) {
        this.selectedReasonEarlyClosingId = selectedReasonEarlyClosingId;
    }

    public String getTempDocUrl() {
        return tempDocUrl;
    }

    /**
     * Downloads are tracked apart from the base subscriptions so they survive while the screen is
     * stopped. They are cleared before the base teardown, and clear() leaves the composite usable.
     */
    @Override
    public void onDestroy() {
        downloadSubscriptions.clear();
        super.onDestroy();
    }

    /**
     * Rebuilds draft state written by onSaveInstanceState. A null bundle leaves every field as it
     * is, and a missing photo list becomes an empty list so later size() calls do not fail.
     */
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isSubscribed = savedInstanceState.getBoolean(BUNDLE_IS_SUBSCRIBED, false);

            selectedPhoto = savedInstanceState.getParcelableArrayList(BUNDLE_SELECTED_PHOTO);
            if (selectedPhoto == null) {
                selectedPhoto = new ArrayList<>();
            }

            selectedReasonEarlyClosingId = savedInstanceState.getInt(BUNDLE_SELECTED_REASON_EARLY_CLOSING_ID, -1);

            currentMessageIdForAnswer = savedInstanceState.getLong(BUNDLE_CURRENT_MESSAGE_ID_FOR_ANSWER, -1);

            // Starts from an empty array so restored entries replace, rather than merge with, any
            // drafts created before restoration.
            userAnswersTemp = new LongSparseArray<>();
            final int bundleSize = savedInstanceState.getInt(BUNDLE_USER_ANSWERS_TEMP_SIZE, 0);
            for (int i = 0; i < bundleSize; i++) {
                long messageId = savedInstanceState.getLong(BUNDLE_USER_ANSWERS_TEMP_KEY_i + i, -1);
                UserAnswerForMessage answer = savedInstanceState.getParcelable(BUNDLE_USER_ANSWERS_TEMP_VALUE_i + i);
                // Pairs whose key came back as -1 or whose value is missing are skipped, so an
                // incomplete bundle drops just those drafts.
                if (messageId != -1 && answer != null) {
                    userAnswersTemp.append(messageId, answer);
                }
            }

            tempDocUrl = savedInstanceState.getString(BUNDLE_TEMP_DOC_URL);
        }
    }

    /**
     * Stores the drafts so they survive recreation. The claim itself is not stored; checkClaimInfo
     * reloads it from the data storage fragment or from the network.
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(BUNDLE_IS_SUBSCRIBED, isSubscribed);

        outState.putParcelableArrayList(BUNDLE_SELECTED_PHOTO, selectedPhoto);

        outState.putInt(BUNDLE_SELECTED_REASON_EARLY_CLOSING_ID, selectedReasonEarlyClosingId);

        outState.putLong(BUNDLE_CURRENT_MESSAGE_ID_FOR_ANSWER, currentMessageIdForAnswer);
        // Writes the sparse array as size plus index-numbered pairs. For drafts on messages 17 and
        // 42, the bundle gets SIZE=2, KEY_0=17, VALUE_0, KEY_1=42 and VALUE_1, in key order.
        final int size = userAnswersTemp.size();
        outState.putInt(BUNDLE_USER_ANSWERS_TEMP_SIZE, size);
        for (int i = 0; i < size; i++) {
            long key = userAnswersTemp.keyAt(i);
            UserAnswerForMessage value = userAnswersTemp.get(key);
            outState.putLong(BUNDLE_USER_ANSWERS_TEMP_KEY_i + i, key);
            outState.putParcelable(BUNDLE_USER_ANSWERS_TEMP_VALUE_i + i, value);
        }

        outState.putString(BUNDLE_TEMP_DOC_URL, tempDocUrl);
    }

    /**
     * Fetches the claim for the view's source point, retrying once after re-authorisation,
     * reorders its messages and then updates the view. It does nothing when the view has no source
     * point. Many actions call it to refresh the screen after a server change.
     */
    public void getDetailInfo() {
        PointCluster item = view.getSourcePoint();
        if (item != null) {
            long claimId = item.getClaimId();
            // Shared between the error check and the retry handler so that re-authorisation
            // happens at most once per load.
            AtomicBoolean isReAuthorisation = new AtomicBoolean(false);
            addSubscription(networkRepository.getClaim(claimId, true)
                    .flatMap(claimInfo -> {
                        // The first error result is turned into an exception so retryWhen can
                        // react to it. After re-authorisation the flag is true, so a second error
                        // result passes through as data and the subscriber shows its message.
                        if (BaseModel.RESULT_ERROR.equals(claimInfo.getResult()) && !isReAuthorisation.get()) {
                            return Observable.error(new ClaimBadSessionException(isReAuthorisation));
                        } else {
                            return Observable.just(claimInfo);
                        }
                    })
                    .retryWhen(observable -> observable
                            .flatMap(throwable -> {
                                if (throwable instanceof ClaimBadSessionException
                                        && !((ClaimBadSessionException) throwable).getIsReAuthorisation().getAndSet(true)) {
                                    return ((ApiImpl) networkRepository).reAuthorization()
                                            .flatMap(claimInfo -> Observable.just(null).delay(1, TimeUnit.SECONDS));
                                } else {
                                    return Observable.error(throwable);
                                }
                            })
                    )
                    .map(claimInfo -> {
                        if (claimInfo != null && claimInfo.getClaim() != null) {
                            ArrayList<Message> messagesAll = new ArrayList<>(claimInfo.getClaim().getUserMessages());
                            ArrayList<Message> messagesNotSub = new ArrayList<>();
                            // Each pass removes at least one message or ends the loop. For [S(msed
                            // 5), X, A(msed 5), Y], pass one links A to S, adds S and Y, and
                            // leaves X. X was skipped by the inner scan on the shared iterator, so
                            // pass two adds it, giving [S, Y, X].
                            while (messagesAll.size() > 0) {
                                int countToCompare = messagesAll.size();
                                Iterator<Message> iterator = messagesAll.iterator();
                                while (iterator.hasNext()) {
                                    Message message = iterator.next();
                                    if (message.getType() == Message.TYPE_ECUR_SPECIFY) {
                                        iterator.remove();
                                        // Scans forward on the same iterator for the first later
                                        // author answer with the same msedId. Messages passed over
                                        // stay in messagesAll for the next pass; if nothing
                                        // matches, the iterator is exhausted.
                                        while (iterator.hasNext()) {
                                            Message messageAnswer = iterator.next();
                                            if (messageAnswer.getType() == Message.TYPE_ECUR_SPECIFY_AUTHOR_ANSWER) {
                                                if (message.getMsedId() == messageAnswer.getMsedId()) {
                                                    message.setAuthorAnswerMessage(messageAnswer);
                                                    iterator.remove();
                                                    break;
                                                }
                                            }
                                        }
                                        messagesNotSub.add(message);
                                    } else if (message.getType() != Message.TYPE_ECUR_SPECIFY_AUTHOR_ANSWER) {
                                        messagesNotSub.add(message);
                                        iterator.remove();
                                    }
                                }
                                // A pass that removed nothing means only unmatched author answers
                                // are left, for example a lone [A(msed 9)]. They are appended as
                                // they are, which ends the loop.
                                if (countToCompare == messagesAll.size()) {
                                    messagesNotSub.addAll(messagesAll);
                                    messagesAll.clear();
                                }
                            }

                            Iterator<Message> iterator = messagesNotSub.iterator();
                            User currentUser = UserController.getInstance().getUser();
                            while (iterator.hasNext()) {
                                Message message = iterator.next();
                                // Applies when no user is logged in or the user is not the claim
                                // author. Such a viewer loses every clarification request, with
                                // its linked answer, and every author answer.
                                if (currentUser == null || currentUser.getId() != claimInfo.getClaim().getAuthor().getId()) {
                                    if (Message.TYPE_ECUR_SPECIFY == message.getType()
                                            || Message.TYPE_ECUR_SPECIFY_AUTHOR_ANSWER == message.getType()) {
                                        iterator.remove();
                                    }
                                }
                            }

                            claimInfo.getClaim().setUserMessages(messagesNotSub);
                        }
                        return claimInfo;
                    })
                    .subscribe(claimInfo -> {
                        if (BaseModel.RESULT_ERROR.equals(claimInfo.getResult())) {
                            if (TextUtils.isEmpty(claimInfo.getMessage())) {
                                view.showError(((Fragment) view).getString(R.string.get_info_claim_error));
                            } else {
                                view.showError(claimInfo.getMessage());
                            }
                        }

                        // Cached both here and in the data storage fragment so that checkClaimInfo
                        // can re-render without a network call, also after recreation.
                        claim = claimInfo;

                        AppealDetailNoViewFragment dataStorage = view.getDataStorage();
                        if (dataStorage != null) {
                            dataStorage.setClaimInfo(claimInfo);
                        }

                        view.onLoadClaimInfo(claimInfo);

                        // Subscription state is re-queried after every load because actions such
                        // as answering can change it.
                        isUserSubscribedToClaim();

                        if (claimInfo.getClaim() != null && claimInfo.getClaim().getStatusId() == ClaimConstants.STATUS_RESOLVED) {
                            if (isShowRateAppDialog) {
                                isShowRateAppDialog = false;
                                view.showRateAppDialog();
                            }
                        }

                        // Chooses the message from the new status: REJECT gives the rejected text,
                        // REJECT_MODERATOR and CLOSED share the closed text, and any other status
                        // gives the generic changed-status text.
                        if (isClaimInNotSuitableStatus) {
                            isClaimInNotSuitableStatus = false;
                            long statusId = claim.getClaim().getStatus().getId();
                            if (ClaimConstants.STATUS_REJECT == statusId) {
                                view.showError(R.string.claim_status_changed_to_rejected_error);
                            } else if (ClaimConstants.STATUS_REJECT_MODERATOR == statusId) {
                                view.showError(R.string.claim_status_changed_to_closed_error);
                            } else if (ClaimConstants.STATUS_CLOSED == statusId) {
                                view.showError(R.string.claim_status_changed_to_closed_error);
                            } else {
                                view.showError(R.string.claim_status_changed_error);
                            }
                        }
                    }, throwable -> {
                        view.showError(((Fragment) view).getString(R.string.get_info_claim_error));
                    }));
        }
    }

    /**
     * Re-renders from the cached claim, falling back to the data storage fragment and then to a
     * full network load. Draft mutators call it so the view redraws with the current drafts.
     */
    public void checkClaimInfo() {
        if (claim == null) {
            AppealDetailNoViewFragment dataStorage = view.getDataStorage();
            if (dataStorage != null) {
                claim = dataStorage.getClaimInfo();
            }
        }

        if (claim != null && claim.getClaim() != null) {
            view.onLoadClaimInfo(claim);
        } else {
            getDetailInfo();
        }
    }

    /**
     * Checks whether the user is subscribed to the claim and updates the field and the view.
     * Errors are ignored, which keeps the previous state.
     */
    private void isUserSubscribedToClaim() {
        PointCluster item = view.getSourcePoint();
        if (item != null) {
            long claimId = item.getClaimId();
            addSubscription(networkRepository.isUserSubscribedDirectToClaim(claimId)
                    .subscribe(subscribe -> {
                        isSubscribed = subscribe;
                        view.onSubscribedChanged(subscribe);
                    }, throwable -> {
                    }));
        }
    }

    /**
     * Compresses a batch of picked media and adds them to one draft: the message draft named by
     * currentMessageIdForAnswer if it is positive, otherwise selectedPhoto. A null or empty batch
     * does nothing.
     */
    public void addAdditionalPhotos(ArrayList<PhoneMultimedia> multimedia) {
        if (multimedia == null || multimedia.isEmpty()) {
            return;
        }

        int countMultimediaMessage = 0;
        // For a message with no draft yet the count stays 0, so all five slots are available.
        if (currentMessageIdForAnswer > 0) {
            final UserAnswerForMessage userAnswer = userAnswersTemp.get(currentMessageIdForAnswer);
            if (userAnswer != null) {
                countMultimediaMessage = userAnswer.getSelectedPhoto().size();
            }
        } else {
            countMultimediaMessage = selectedPhoto.size();
        }

        if (countMultimediaMessage >= MAX_COUNT_MULTIMEDIA) {
            view.showError(((Fragment) view).getString(R.string.max_count_photo_string));
            return;
        }

        view.progressDialogVisibility(true);

        // limit takes only the free slots. With 3 attached and 4 offered, just the first 2 are
        // processed.
        addSubscription(Observable
                .from(multimedia)
                .limit(MAX_COUNT_MULTIMEDIA - countMultimediaMessage)
                .flatMap(multimediaItem -> {
                    // The type is guessed from the file name only. One non-image anywhere in the
                    // batch ends the stream with NotImageException, so nothing from that batch is
                    // added.
                    String mimeType = URLConnection.guessContentTypeFromName(multimediaItem.getMediaUri());
                    if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("image")) { //image

                        // A compression failure leaves the path empty. The item then fails the
                        // checks that follow and is dropped without an error.
                        String compressPhotoUri = "";
                        try {
                            PhotoCompression photoCompression = new PhotoCompression();
                            compressPhotoUri = photoCompression.compressionPhoto(((Fragment) view).getContext(), multimediaItem.getMediaUri(), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        File file = new File(compressPhotoUri);
                        // Keeps an item only if its compressed file exists, is not empty, and is
                        // no larger than Utils.megabyteToByte(1) bytes; other items produce no
                        // element.
                        if (!TextUtils.isEmpty(compressPhotoUri)
                                && file.exists()
                                && file.length() >= 1
                                && file.length() <= Utils.megabyteToByte(1)) {
                            multimediaItem.setCompressMediaUri(compressPhotoUri);
                            return Observable.just(multimediaItem);
                        } else {
                            return Observable.empty();
                        }

                    } else {
                        return Observable.error(new NotImageException());
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(multimediaList -> {
                    view.progressDialogVisibility(false);
                    if (multimediaList != null && !multimediaList.isEmpty()) {
                        // Compares against the full offered batch, so items cut by the limit also
                        // trigger the warning. For example, 4 offered with 2 free slots gives 2
                        // kept and shows the warning.
                        if (multimedia.size() > multimediaList.size()) {
                            view.showError(((Fragment) view).getString(R.string.multimedia_list_not_all_have_been_added));
                        }

                        // The target is decided again at completion, and the message id is
                        // consumed so that later claim-level picks go to selectedPhoto.
                        if (currentMessageIdForAnswer > 0) {
                            UserAnswerForMessage userAnswer = userAnswersTemp.get(currentMessageIdForAnswer);
                            if (userAnswer == null) {
                                userAnswer = new UserAnswerForMessage();
                            }
                            userAnswer.getSelectedPhoto().addAll(multimediaList);
                            userAnswersTemp.put(currentMessageIdForAnswer, userAnswer);
                            currentMessageIdForAnswer = -1;
                        } else {
                            selectedPhoto.addAll(multimediaList);
                        }

                    } else {
                        view.showError(((Fragment) view).getString(R.string.multimedia_list_select_error));
                    }
                    checkClaimInfo();
                }, throwable -> {
                    view.progressDialogVisibility(false);

                    if (throwable instanceof NotImageException) {
                        view.showError(((Fragment) view).getString(R.string.multimedia_you_can_attach_only_photo_error));
                    } else {
                        view.showError(((Fragment) view).getString(R.string.multimedia_list_select_error));
                    }

                    checkClaimInfo();
                })
        );
    }

    /**
     * Single-item version: it compresses one photo on the io thread and always adds it to
     * selectedPhoto. It checks only the cap, not the file size, and an empty compressed path is
     * reported as an error.
     */
    @Deprecated
    public void addAdditionalPhoto(PhoneMultimedia multimedia) {
        if (multimedia == null) {
            return;
        }

        if (selectedPhoto.size() >= MAX_COUNT_MULTIMEDIA) {
            view.showError(((Fragment) view).getString(R.string.max_count_photo_string));
            return;
        }

        view.progressDialogVisibility(true);

        addSubscription(Observable.create(
                subscriber -> {
                    PhotoCompression photoCompression = new PhotoCompression();
                    String compressPhotoUri = photoCompression.compressionPhoto(((Fragment) view).getContext(), multimedia.getMediaUri(), false);

                    subscriber.onNext(compressPhotoUri);
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressPhotoUri -> {

                    view.progressDialogVisibility(false);

                    // The raw Observable.create yields Object values, hence the casts to String.
                    if (TextUtils.isEmpty((String) compressPhotoUri)) {
                        view.showError(((Fragment) view).getString(R.string.multimedia_select_error));
                    } else {
                        multimedia.setCompressMediaUri((String) compressPhotoUri);
                        selectedPhoto.add(multimedia);
                    }

                    checkClaimInfo();
                }, throwable -> {
                    view.progressDialogVisibility(false);
                    view.showError(((Fragment) view).getString(R.string.multimedia_select_error));
                    checkClaimInfo();
                })
        );
    }

    /**
     * Removes an attachment from the message draft, when messageId is positive and a draft exists,
     * saving the current answer text so a re-render does not lose it. It then removes the item
     * from selectedPhoto as well; removing an absent item does nothing.
     */
    public void deleteAdditionalPhoto(long messageId, String answerText, PhoneMultimedia multimedia) {
        if (multimedia == null) {
            return;
        }

        if (messageId > 0) {
            UserAnswerForMessage userAnswer = userAnswersTemp.get(messageId);
            if (userAnswer != null) {
                userAnswer.setAnswerText(answerText);
                userAnswer.getSelectedPhoto().remove(multimedia);
                userAnswersTemp.put(messageId, userAnswer);
            }
        }

        selectedPhoto.remove(multimedia);

        checkClaimInfo();
    }

    /**
     * Returns null when no draft exists for the message.
     */
    public UserAnswerForMessage getUserAnswerForMessageId(long messageId) {
        return userAnswersTemp.get(messageId);
    }

    public void onClickShowComments() {
        view.startCommentsListFragment();
    }

    public void onClickAddComment() {
        view.startAddCommentFragment();
    }

    /**
     * Subscribes the user to the claim. Any earlier request still running is cancelled first, so
     * only the latest tap produces a callback.
     */
    public void onClickCreateSubs() {
        PointCluster item = view.getSourcePoint();
        if (item != null) {
            long claimId = item.getClaimId();

            if (subscriptionCreateSubs != null && !subscriptionCreateSubs.isUnsubscribed()) {
                subscriptionCreateSubs.unsubscribe();
            }

            addSubscription(subscriptionCreateSubs = networkRepository.createSubsDirect(claimId)
                    .subscribe(createSubs -> {
                        // Re-queries the server instead of setting isSubscribed directly.
                        isUserSubscribedToClaim();
                        view.onSubsCreated(((Fragment) view).getString(R.string.appeal_detail_create_subs_success));
                    }, throwable -> {
                        view.showError(((Fragment) view).getString(R.string.appeal_detail_create_subs_error));
                    }));
        }
    }

    /**
     * Sends the route details before an answer. A null route emits a single null so the chained
     * answer request still runs. A non-positive id or an empty card value becomes null, and a
     * calendar is sent as local time in ISO form without a zone.
     */
    private Observable<Void> updateClaimRote(long claimId, @Nullable UserRouteAnswerForMessage routeAnswer) {
        return Observable
                .just(routeAnswer)
                .flatMap(routeAnswerForMessage -> {
                    if (routeAnswerForMessage != null) {
                        return networkRepository.claimUpdateRoute(claimId,
                                routeAnswerForMessage.getSelectedRouteId() > 0 ? String.valueOf(routeAnswerForMessage.getSelectedRouteId()) : null,
                                routeAnswerForMessage.getSelectedRouteStationId() > 0 ? String.valueOf(routeAnswerForMessage.getSelectedRouteStationId()) : null,
                                TextUtils.isEmpty(routeAnswerForMessage.getSelectedCardStrelka()) ? null : routeAnswerForMessage.getSelectedCardStrelka(),
                                routeAnswerForMessage.getSelectedCalendar() != null ? LocalDateTime.fromCalendarFields(routeAnswerForMessage.getSelectedCalendar()).toString("yyyy-MM-dd'T'HH:mm:ss") : null
                        );
                    } else {
                        return Observable.just(null);
                    }
                });
    }

    /**
     * Sends a CIOGV clarification answer: route update first, then the multipart answer. Progress
     * is hidden on completion or error, and on success the claim is reloaded and the compressed
     * temporary files are deleted.
     */
    public void onClickSendAnswerViaCIOGV(@Nullable UserRouteAnswerForMessage routeAnswer, String answerText, ArrayList<PhoneMultimedia> selectedPhoto) {
        if (TextUtils.isEmpty(answerText)) {
            view.showError(((Fragment) view).getString(R.string.text_answer_empty_error));
            return;
        }

        long claimId = 0;

        PointCluster item = view.getSourcePoint();
        if (item != null) {
            claimId = item.getClaimId();
        }

        // A claim id of 0 means the view had no source point.
        if (claimId == 0) {
            view.showError(((Fragment) view).getString(R.string.send_answer_error));
            return;
        }

        view.progressDialogVisibility(true);

        RequestBody claimIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(claimId));
        // The route details are appended to the text as readable lines, in addition to the
        // separate route update.
        RequestBody textPart = RequestBody.create(MediaType.parse("multipart/form-data"), getAnswerWithRouteParameters(answerText, routeAnswer));

        // Null when there are no photos; it is passed on unchanged to the repository call.
        List<MultipartBody.Part> filesPart = prepareFilesPart(selectedPhoto);

        addSubscription(updateClaimRote(claimId, routeAnswer)
                .flatMap(aVoid -> networkRepository.answerOnCIOGVClarifyRequest(claimIdPart, textPart, filesPart))
                .subscribe(resultModel -> {

                    getDetailInfo();

                    if (selectedPhoto != null) {
                        for (PhoneMultimedia multimediaItem : selectedPhoto) {
                            deleteCompressFile(multimediaItem.getCompressMediaUri());
                        }
                    }

                }, throwable -> {
                    view.progressDialogVisibility(false);
                    view.showError(((Fragment) view).getString(R.string.send_answer_error));
                }, () -> view.progressDialogVisibility(false)));
    }

    /**
     * Sends an ECUR answer to the clarification request specifyId, with the same route-first order
     * as the CIOGV path.
     */
    public void onClickSendAnswerViaECUR(long messageId, long specifyId, UserRouteAnswerForMessage routeAnswer, String answerText, ArrayList<PhoneMultimedia> selectedPhoto) {
        if (TextUtils.isEmpty(answerText)) {
            view.showError(((Fragment) view).getString(R.string.text_answer_empty_error));
            return;
        }

        long claimId = 0;

        PointCluster item = view.getSourcePoint();
        if (item != null) {
            claimId = item.getClaimId();
        }

        if (claimId == 0) {
            view.showError(((Fragment) view).getString(R.string.send_answer_error));
            return;
        }

        view.progressDialogVisibility(true);

        RequestBody claimIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(claimId));
        RequestBody specifyIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(specifyId));
        RequestBody textPart = RequestBody.create(MediaType.parse("multipart/form-data"), getAnswerWithRouteParameters(answerText, routeAnswer));

        List<MultipartBody.Part> filesPart = prepareFilesPart(selectedPhoto);

        addSubscription(updateClaimRote(claimId, routeAnswer)
                .flatMap(aVoid -> networkRepository.answerOnECURClarifyRequest(claimIdPart, specifyIdPart, textPart, filesPart))
                .subscribe(resultModel -> {

                    // An unsuitable-status refusal keeps the draft and its files and only reloads,
                    // letting getDetailInfo explain the new status. Any other result, including
                    // other error results, is treated as sent.
                    if (BaseModel.RESULT_ERROR.equals(resultModel.getResult()) && BaseModel.ERROR_CODE_CLAIM_NOT_SUITABLE_STATUS == resultModel.getErrorCode()) {

                        isClaimInNotSuitableStatus = true;

                        getDetailInfo();

                    } else {

                        getDetailInfo();

                        // Drops the draft for this message so the view no longer shows the
                        // answered form.
                        if (userAnswersTemp != null) {
                            userAnswersTemp.remove(messageId);
                        }

                        if (selectedPhoto != null) {
                            for (PhoneMultimedia multimediaItem : selectedPhoto) {
                                deleteCompressFile(multimediaItem.getCompressMediaUri());
                            }
                        }
                    }

                }, throwable -> {
                    view.progressDialogVisibility(false);
                    view.showError(((Fragment) view).getString(R.string.send_answer_error));
                }, () -> view.progressDialogVisibility(false)));
    }

    /**
     * Builds the answer text from a blank line plus one labelled line per route field that is set.
     * For text "Late", route text "12 Main" and nothing else, the result is "Late", an empty line,
     * then the route label followed by "12 Main". A null route returns the text unchanged.
     */
    private String getAnswerWithRouteParameters(String answer, @Nullable UserRouteAnswerForMessage routeAnswer) {
        if (routeAnswer != null) {

            StringBuilder userAnswer = new StringBuilder(answer);
            userAnswer.append("\n");

            if (routeAnswer.getSelectedRouteId() > 0) {
                userAnswer.append("\n").append(((Fragment) view).getString(R.string.answer_route_text)).append(" ").append(routeAnswer.getSelectedRouteText());
            }

            if (routeAnswer.getSelectedRouteStationId() > 0) {
                userAnswer.append("\n").append(((Fragment) view).getString(R.string.answer_route_station_text)).append(" ").append(routeAnswer.getSelectedRouteStationText());
            }

            if (!TextUtils.isEmpty(routeAnswer.getSelectedCardStrelka())) {
                userAnswer.append("\n").append(((Fragment) view).getString(R.string.answer_route_card_strelka_text)).append(" ").append(routeAnswer.getSelectedCardStrelka());
            }

            if (routeAnswer.getSelectedCalendar() != null) {
                // Unlike the value sent to the server, this human-readable form uses a space
                // instead of 'T'.
                userAnswer.append("\n").append(((Fragment) view).getString(R.string.answer_route_date_time_text)).append(" ").append(LocalDateTime.fromCalendarFields(routeAnswer.getSelectedCalendar()).toString("yyyy-MM-dd HH:mm:ss"));
            }

            answer = userAnswer.toString();
        }

        return answer;
    }

    /**
     * Moves the claim to the confirm status and reloads it on success. No progress dialog is
     * shown, and a missing source point gives claim id 0, which is rejected.
     */
    public void onClickAcceptSolution() {
        long claimId = 0;

        PointCluster item = view.getSourcePoint();
        if (item != null) {
            claimId = item.getClaimId();
        }

        if (claimId <= 0) {
            view.showError(((Fragment) view).getString(R.string.accept_solution_error));
            return;
        }

        addSubscription(networkRepository.acceptSolutionClaim(ClaimConstants.STATUS_MOVED_INTO_CONFIRM, claimId)
                .subscribe(resultModel -> {
                    getDetailInfo();
                }, throwable -> {
                    view.showError(((Fragment) view).getString(R.string.accept_solution_error));
                }));
    }

    /**
     * Rejects the solution with the user's text and attachments; route details are not appended
     * here. It is also the final step of rejectSolutionWithEsia.
     */
    public void onClickRejectSolution(String answerText, ArrayList<PhoneMultimedia> selectedPhoto) {
        if (TextUtils.isEmpty(answerText)) {
            view.showError(((Fragment) view).getString(R.string.text_answer_disclaimer_empty_error));
            return;
        }

        long claimId = 0;

        PointCluster item = view.getSourcePoint();
        if (item != null) {
            claimId = item.getClaimId();
        }

        if (claimId == 0) {
            view.showError(((Fragment) view).getString(R.string.reject_solution_error));
            return;
        }

        view.progressDialogVisibility(true);

        RequestBody moveIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(ClaimConstants.STATUS_MOVED_INTO_DECLINE));
        RequestBody claimIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(claimId));
        RequestBody textPart = RequestBody.create(MediaType.parse("multipart/form-data"), answerText);

        List<MultipartBody.Part> filesPart = prepareFilesPart(selectedPhoto);

        addSubscription(networkRepository.rejectSolutionClaim(moveIdPart, claimIdPart, textPart, filesPart)
                .subscribe(response -> {
                    // A successful HTTP response may still carry an "error" field, which is shown.
                    // If that field or the JSON is missing, the exception is only logged. In both
                    // cases the claim is reloaded and the compressed files are deleted.
                    if (response.isSuccessful()) {

                        try {
                            JSONObject errors = new JSONObject(response.body().string());
                            view.showError(errors.getString("error"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getDetailInfo();

                        if (selectedPhoto != null) {
                            for (PhoneMultimedia multimediaItem : selectedPhoto) {
                                deleteCompressFile(multimediaItem.getCompressMediaUri());
                            }
                        }
                    } else {

                        // A failed HTTP response shows the "message" field of the error body. The
                        // claim is not reloaded and the files are kept for a retry.
                        try {
                            JSONObject errors = new JSONObject(response.errorBody().string());
                            view.showError(errors.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    view.progressDialogVisibility(false);
                    view.showError(((Fragment) view).getString(R.string.reject_solution_error));
                }, () -> view.progressDialogVisibility(false)));
    }

    public void onClickShowFullImages() {
        if (claim != null && claim.getClaim() != null) {
            view.startShowFullImages(claim.getClaim().getImages());
        }
    }

    /**
     * The video URL is formed by inserting the claim's video file name into
     * ServerConfig.VIDEO_URL.
     */
    public void onClickShowVideo() {
        if (claim != null && claim.getClaim() != null) {
            showVideo(String.format(ServerConfig.VIDEO_URL, claim.getClaim().getVideoFileName()));
        }
    }

    public void onClickSaveVideo() {
        if (claim != null && claim.getClaim() != null) {
            downloadAndSaveVideo(String.format(ServerConfig.VIDEO_URL, claim.getClaim().getVideoFileName()));
        }
    }

    /**
     * Opens a message's attachments: if the first file looks like an image, every file path goes
     * to the image viewer; otherwise only the first file is downloaded and opened.
     */
    public void onClickPreviewDoc(ArrayList<MessageFile> files) {
        if (files != null && !files.isEmpty()) {

            String url;
            // The original name is preferred because the stored path may not show the real
            // extension.
            if (!TextUtils.isEmpty(files.get(0).getOriginalName())) {
                url = files.get(0).getOriginalName();
            } else {
                url = files.get(0).getFilePath();
            }

            String extension = "";
            Pattern pattern = Pattern.compile("\\.[0-9a-z]+");
            Matcher matcher = pattern.matcher(url.toLowerCase().trim());
            // Keeps the last dot-suffix found. For "report.v2.pdf" the matches are ".v2" and then
            // ".pdf", so the extension is "pdf".
            while (matcher.find()) {
                extension = matcher.group();
            }
            if (extension.startsWith(".")) {
                extension = extension.substring(1);
            }

            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);

            // An unknown extension gives an empty string, which MediaType.parse does not accept;
            // it returns null and the file takes the download path.
            MediaType mediaType = MediaType.parse(!TextUtils.isEmpty(mimeType) ? mimeType : "");
            if (mediaType != null && mediaType.type().equals("image")) {

                ArrayList<String> images = new ArrayList<>();

                for (MessageFile item : files) {
                    images.add(item.getFilePath());
                }

                view.startPathShowFullImages(images);
            } else {

                String imageUrl = files.get(0).getFilePath();

                // Relative paths are made absolute through ServerConfig.IMAGE_URL; URLs already
                // starting with http are used as they are.
                if (!imageUrl.startsWith("http")) {
                    imageUrl = String.format(ServerConfig.IMAGE_URL, imageUrl);
                }

                downloadDoc(imageUrl);
            }
        }
    }

    /**
     * Opens a document: it reuses a previously saved copy when one is found, otherwise downloads
     * it. Before Android 12 it first needs the write-storage permission and, without it, asks the
     * view and returns without recording the URL. Any exception is only logged, so the user sees
     * nothing.
     */
    public void downloadDoc(@NonNull String url) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(((Fragment) view).getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    view.onPermissionError(Permission.REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    return;
                }
            }

            tempDocUrl = url;

            String fileName;
            String type = "";

            // The local name is the first lowercase UUID-shaped substring of the URL, and the
            // extension is the first dot-suffix after it. For
            // ".../0a1b2c3d-0000-1111-2222-333344445555.pdf" that gives that UUID and ".pdf".
            Pattern pattern = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {

                fileName = matcher.group();
                int start = matcher.end();

                // usePattern keeps the matcher's input, and find(start) searches only after the
                // UUID, so dots earlier in the host or path are not taken as the extension.
                matcher = matcher.usePattern(Pattern.compile("\\.[0-9a-z]+"));

                if (matcher.find(start)) {
                    type = matcher.group();
                }
            } else {
                // Without a UUID, a name-based UUID of the URL bytes is used. It is deterministic,
                // so the same URL maps to the same file name and the lookup for an existing copy
                // can find it.
                fileName = UUID.nameUUIDFromBytes(url.getBytes()).toString();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                boolean isExist = false;
                // The LIKE pattern matches any stored path that contains the name, with or without
                // an extension.
                String[] parameters = new String[]{"%" + fileName + "%"};
                Cursor cursor = ((Fragment) view).getContext().getContentResolver().query(MediaStore.Files.getContentUri("external"), null, MediaStore.Files.FileColumns.DATA + " like?", parameters, null);
                String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};

                // Only the first matching row is checked
                if (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    if (!TextUtils.isEmpty(filePath)) {
                        isExist = true;
                        // The stored DATA path is parsed as a Uri, so the view receives a plain
                        // file path rather than a content Uri.
                        view.onFileDownloaded(Uri.parse(filePath));
                    }
                }

                cursor.close();

                if (!isExist) {
                    getFileFromServer(fileName, type, url);
                }

            } else {
                // Before Android 10 it looks in the app's multimedia folder for the first file
                // whose name starts with the derived name; the extension may vary.
                String[] files = new File(Environment.getExternalStorageDirectory(), ((Fragment) view).getString(R.string.directory_multimedia_name)).list();
                if (files != null) {
                    for (String fileFullName : files) {
                        if (fileFullName.startsWith(fileName)) {

                            String path = getExpectedFilePath(((Fragment) view).getString(R.string.directory_multimedia_name), fileFullName);

                            File file = new File(path);
                            if (file.exists()) {
                                view.onFileDownloaded(Uri.fromFile(file));
                                return;
                            }
                        }
                    }
                }

                getFileFromServer(fileName, type, url);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as downloadDoc but for videos: from Android 10 it searches only the video
     * collection. It has no exception guard, so a failure in the query propagates to the caller.
     */
    public void showVideo(@NonNull String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(((Fragment) view).getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                view.onPermissionError(Permission.REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                return;
            }
        }

        tempDocUrl = url;

        String fileName;
        String type = "";

        Pattern pattern = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {

            fileName = matcher.group();
            int start = matcher.end();

            matcher = matcher.usePattern(Pattern.compile("\\.[0-9a-z]+"));

            if (matcher.find(start)) {
                type = matcher.group();
            }
        } else {
            fileName = UUID.nameUUIDFromBytes(url.getBytes()).toString();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri path = searchForExistingVideos(fileName);
            if (path != null) {
                view.onFileDownloaded(path);
            } else {
                getFileFromServer(fileName, type, url);
            }

        } else {
            String[] files = new File(Environment.getExternalStorageDirectory(), ((Fragment) view).getString(R.string.directory_multimedia_name)).list();
            if (files != null) {
                for (String fileFullName : files) {
                    if (fileFullName.startsWith(fileName)) {

                        String path = getExpectedFilePath(((Fragment) view).getString(R.string.directory_multimedia_name), fileFullName);

                        File file = new File(path);
                        if (file.exists()) {
                            view.onFileDownloaded(Uri.fromFile(file));
                            return;
                        }
                    }
                }
            }

            getFileFromServer(fileName, type, url);
        }
    }

    /**
     * Returns the DATA path of the last matching video row, or null when none match. The cursor is
     * closed by try-with-resources.
     */
    @Nullable
    private Uri searchForExistingVideos(String fileName) {
        Uri path = null;
        String[] parameters;
        String[] projection;
        parameters = new String[]{"%" + fileName + "%"};
        try (Cursor cursor = ((Fragment) view).requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Files.FileColumns.DATA + " like?", parameters, null)) {
            projection = new String[]{MediaStore.Files.FileColumns.DATA};
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                path = Uri.parse(filePath);
            }
        }
        return path;
    }

    /**
     * Downloads into default storage and passes the resulting Uri to onFileDownloaded. It runs in
     * downloadSubscriptions, so stopping the screen does not cancel it. A failed write returns
     * Uri.EMPTY, which arrives here as a normal result.
     */
    private void getFileFromServer(@NonNull String fileName, @NonNull String type, @NonNull String url) {
        view.progressDialogVisibility(true);

        downloadSubscriptions.add(networkRepository.downloadFile(url)
                .map(response -> {
                    String contentDispositionHeader = response.headers().get("Content-Disposition");
                    // Writing runs inside map on the io scheduler, so the whole body is streamed
                    // to disk off the main thread.
                    return writeFileToDisk(((Fragment) view).getContext(), response.body(), null, fileName, type, contentDispositionHeader);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    view.progressDialogVisibility(false);
                    view.onFileDownloaded(path);
                }, throwable -> {
                    view.progressDialogVisibility(false);
                    view.showError(((Fragment) view).getString(R.string.download_file_error));
                }));
    }

    /**
     * Saves the claim video to the video-save folder and reports it through onVideoFileSaved. An
     * existing copy is reported without a download. Unlike showVideo it does not record
     * tempDocUrl.
     */
    private void downloadAndSaveVideo(@NonNull String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(((Fragment) view).getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                view.onPermissionError(Permission.REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                return;
            }
        }

        String fileName;
        String type = "";

        Pattern pattern = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {

            fileName = matcher.group();
            int start = matcher.end();

            matcher = matcher.usePattern(Pattern.compile("\\.[0-9a-z]+"));

            if (matcher.find(start)) {
                type = matcher.group();
            }
        } else {
            fileName = UUID.nameUUIDFromBytes(url.getBytes()).toString();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri path = searchForExistingVideos(fileName);
            if (path != null) {
                view.onVideoFileSaved(path);
            } else {
                getVideoFromServer(fileName, type, url);
            }

        } else {
            String[] files = new File(Environment.getExternalStorageDirectory(), ((Fragment) view).getString(R.string.directory_video_save_name)).list();
            if (files != null) {
                for (String fileFullName : files) {
                    if (fileFullName.startsWith(fileName)) {

                        String path = getExpectedFilePath(((Fragment) view).getString(R.string.directory_video_save_name), fileFullName);
                        if (new File(path).exists()) {
                            view.onVideoFileSaved(Uri.parse(path));
                            return;
                        }
                    }
                }
            }

            getVideoFromServer(fileName, type, url);
        }
    }

    /**
     * Like getFileFromServer, but before Android 10 the file is written to the video-save folder
     * instead of the multimedia folder.
     */
    private void getVideoFromServer(String fileName, String type, String url) {
        view.progressDialogVisibility(true);

        downloadSubscriptions.add(networkRepository.downloadFile(url)
                .map(response -> {
                    String contentDispositionHeader = response.headers().get("Content-Disposition");
                    return writeFileToDisk(((Fragment) view).getContext(), response.body(),
                            ((Fragment) view).getString(R.string.directory_video_save_name), fileName, type, contentDispositionHeader);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    view.progressDialogVisibility(false);
                    view.onVideoFileSaved(path);
                }, throwable -> {
                    view.progressDialogVisibility(false);
                    view.showError(((Fragment) view).getString(R.string.download_file_error));
                }));
    }

    /**
     * Builds one "files" part per attachment. The compressed copy is used when its path is set and
     * the file still exists; otherwise the original media path is used. The name is URI-encoded,
     * and a null or empty list yields null.
     */
    private List<MultipartBody.Part> prepareFilesPart(ArrayList<PhoneMultimedia> selectedPhoto) {
        if (selectedPhoto != null && selectedPhoto.size() > 0) {
            List<MultipartBody.Part> filesParts = new ArrayList<>();

            for (PhoneMultimedia multimedia : selectedPhoto) {
                File file = !TextUtils.isEmpty(multimedia.getCompressMediaUri()) ? new File(multimedia.getCompressMediaUri()) : null;
                if (file != null && !file.exists()) {
                    file = null;
                }

                if (file == null) {
                    file = new File(multimedia.getMediaUri());
                }

                RequestBody fileRequestBodypart = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", Uri.encode(file.getName()), fileRequestBodypart);

                filesParts.add(filePart);
            }
            return filesParts;
        } else {
            return null;
        }
    }

    /**
     * Streams a response body to storage and returns its Uri, or Uri.EMPTY on any failure. From
     * Android 10 it goes through MediaStore; before that it writes a file under external storage.
     */
    private Uri writeFileToDisk(@NonNull Context context, @Nullable ResponseBody responseBody, @Nullable String folder, @NonNull String fileName, @NonNull String defType, @Nullable String contentDispositionHeader) {
        try {
            String type = "";

            // The extension comes from the first header segment that contains "filename", taking
            // its last dot-suffix. For 'attachment; filename="scan.final.pdf"', ".final" is found
            // and then ".pdf", so ".pdf" wins.
            if (!TextUtils.isEmpty(contentDispositionHeader)) {

                String[] strings = contentDispositionHeader.split(";");
                for (String string : strings) {
                    if (string.contains("filename")) {

                        Pattern pattern = Pattern.compile("\\.[0-9a-z]+");
                        Matcher matcher = pattern.matcher(string.toLowerCase().trim());
                        while (matcher.find()) {
                            type = matcher.group();
                        }

                        break;
                    }
                }

            }

            // Next fallback: the response subtype, so "application/pdf" gives ".pdf"; a subtype
            // that contains a dot is skipped. If that fails too, the caller's defType is used.
            if (TextUtils.isEmpty(type)) {
                if (responseBody != null) {
                    MediaType mediaType = responseBody.contentType();
                    if (mediaType != null && !mediaType.subtype().contains(".")) {
                        type = String.format(".%s", mediaType.subtype());
                    }
                }
            }

            if (TextUtils.isEmpty(type)) {
                type = defType;
            }

            Uri uri;
            InputStream inputStream = null;
            OutputStream outputStream = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();

                ContentValues contentValues = new ContentValues();
                // On Android 10 and later the resolved extension is not used. Collection and MIME
                // type depend only on defType: ".pdf" and ".docx" go to a Documents subfolder, and
                // anything else, including an empty type, is inserted as video/mp4 under DCIM. The
                // display name carries no extension.
                if (defType.equals(".pdf")) {
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/Dobrodel");
                    uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                } else if (defType.equals(".docx")) {
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/Dobrodel");
                    uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                } else {
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Dobrodel");
                    uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                }

                // Copies in 8 KiB chunks through a writable file descriptor. With a null body, the
                // inserted entry stays empty.
                try (ParcelFileDescriptor pdf = contentResolver.openFileDescriptor(uri, "w");
                     FileOutputStream fileOutputStream = new FileOutputStream(pdf.getFileDescriptor())) {

                    if (responseBody != null) {
                        inputStream = responseBody.byteStream();
                        byte[] data = new byte[1024 * 8];
                        while (true) {
                            int count = inputStream.read(data);
                            if (count == -1)
                                break;
                            fileOutputStream.write(data, 0, count);
                        }

                        fileOutputStream.flush();
                        fileOutputStream.close();
                        inputStream.close();
                        pdf.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // On a write failure the partly written entry is deleted so no broken file is
                    // left behind.
                    contentResolver.delete(uri, null, null);
                    return Uri.EMPTY;
                }
                // Now update the ContentValues
                contentValues.clear();
                contentResolver.update(uri, contentValues, null, null);

            } else {
                File externalDir = null;
                // Before Android 10, unmounted storage or a folder that cannot be created gives
                // Uri.EMPTY. A null folder means the multimedia folder.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    externalDir = Environment.getExternalStorageDirectory();
                }

                if (externalDir == null)
                    return Uri.EMPTY;

                File folderDir = new File(externalDir, TextUtils.isEmpty(folder) ? ((Fragment) view).getString(R.string.directory_multimedia_name) : folder);
                if (!folderDir.exists()) {
                    boolean dirsIsCreated = folderDir.mkdirs();
                    if (!dirsIsCreated) {
                        return Uri.EMPTY;
                    }
                }

                // Here the file name does include the resolved extension, and an existing file of
                // that name is overwritten.
                File file = new File(folderDir.getPath() + File.separator + fileName + type);

                try {
                    byte[] fileReader = new byte[4096];

                    // This return happens inside try, so finally still runs; both streams are
                    // still null at that point.
                    if (responseBody == null)
                        return Uri.EMPTY;

                    inputStream = responseBody.byteStream();
                    outputStream = new FileOutputStream(file);

                    while (true) {
                        int read = inputStream.read(fileReader);

                        if (read == -1) {
                            break;
                        }

                        outputStream.write(fileReader, 0, read);
                    }

                    outputStream.flush();

                    uri = Uri.fromFile(file);

                } catch (IOException e) {
                    uri = Uri.EMPTY;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }

            // Any exception not caught earlier, such as a failed MediaStore insert, ends in the
            // outer catch and gives Uri.EMPTY.
            return uri;
        } catch (Exception e) {
            return Uri.EMPTY;
        }
    }

    /**
     * Returns the result of File.delete, which is false for a missing file. A null path throws
     * inside the try and also gives false.
     */
    private boolean deleteCompressFile(@NonNull String compressMediaUri) {
        try {
            return new File(compressMediaUri).delete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Joins the external storage root, the directory and the file name with the platform
     * separator.
     */
    private String getExpectedFilePath(String directory, String fileFullName) {
        final File folderDir = new File(Environment.getExternalStorageDirectory(), directory);
        return String.format("%s%s%s", folderDir.getPath(), File.separator, fileFullName);
    }

    /**
     * Marks which message draft the next asynchronous result (photos, route lists, date or time)
     * belongs to, and saves the typed text first. A null route keeps any route already stored, and
     * the marker is not reset here.
     */
    public void fixUserAnswerParameters(long messageId, String answerText, @Nullable UserRouteAnswerForMessage routeAnswer) {
        currentMessageIdForAnswer = messageId;

        UserAnswerForMessage userAnswer = userAnswersTemp.get(messageId);
        if (userAnswer == null) {
            userAnswer = new UserAnswerForMessage();
        }

        userAnswer.setAnswerText(answerText);

        if (routeAnswer != null) {
            userAnswer.setAnswerRoute(routeAnswer);
        }

        userAnswersTemp.put(messageId, userAnswer);
    }

    /**
     * Reads the early-closing reasons, which are type 1 in the database, and passes the current
     * selection along so the view can show it again. Errors are ignored.
     */
    public void getReasonsEarlyClosingClaim() {
        addSubscription(databaseRepository.getReasonsClosingClaim(1)
                .subscribe(reasonsClosingClaim -> {
                    view.onLoadReasonsClosingClaim(reasonsClosingClaim, selectedReasonEarlyClosingId);
                }, throwable -> {

                }));
    }

    /**
     * The view is re-rendered whether or not the load succeeds, so the screen still appears
     * without reasons.
     */
    public void getReasonsAcceptDecisionClaim() {
        addSubscription(databaseRepository.getReasonsClosingClaim(2)
                .subscribe(reasonsAcceptDecision -> {
                    this.reasonsAcceptDecision = reasonsAcceptDecision;
                    checkClaimInfo();
                }, throwable -> checkClaimInfo()));
    }

    /**
     * The parameter shadows the field, and the field is not updated. On success only the reasons
     * panel is hidden; the claim is not reloaded.
     */
    public void onClickEarlyClosingClaim(int selectedReasonEarlyClosingId) {
        long claimId = 0;

        PointCluster item = view.getSourcePoint();
        if (item != null) {
            claimId = item.getClaimId();
        }

        if (claimId <= 0) {
            view.showError(((Fragment) view).getString(R.string.close_claim_error));
            return;
        }

        addSubscription(networkRepository.claimFlowClose(claimId, selectedReasonEarlyClosingId)
                .subscribe(resultModel -> {
                    view.hideReasonsConstraintLayout();
                }, throwable -> {
                    view.showError(((Fragment) view).getString(R.string.close_claim_error));
                }));
    }

    /**
     * Accepts the decision with a rating, which must be at least 1. The rate dialog is armed only
     * if the user has not yet gone to rate the app, and it is shown on the reload once the claim
     * is resolved.
     */
    public void onClickAcceptDecisionClaim(int starCount) {
        long claimId = 0;

        PointCluster item = view.getSourcePoint();
        if (item != null) {
            claimId = item.getClaimId();
        }

        if (claimId <= 0) {
            view.showError(((Fragment) view).getString(R.string.accept_solution_error));
            return;
        }

        if (starCount <= 0) {
            view.showError(((Fragment) view).getString(R.string.close_claim_rating_error));
            return;
        }

        addSubscription(networkRepository.claimFlowAcceptDecisionStar(claimId, starCount)
                .subscribe(resultModel -> {

                    if (!Settings.getInstance().getBoolean("IS_USER_GO_TO_RATE_APP", false)) {
                        isShowRateAppDialog = true;
                    }

                    getDetailInfo();
                }, throwable -> {
                    view.showError(((Fragment) view).getString(R.string.accept_solution_error));
                }));
    }

    /**
     * Fills a message draft's route answer from the claim's route, then loads route and station
     * lists for the pickers. The lists are stored when both loads finish, and errors are ignored.
     */
    public void initAllRouteParameters(long messageId, RouteInClaim routeInClaim) {
        if (routeInClaim != null) {
            UserAnswerForMessage userAnswer = userAnswersTemp.get(messageId);
            if (userAnswer == null) {
                userAnswer = new UserAnswerForMessage();
            }

            UserRouteAnswerForMessage userRouteAnswer = userAnswer.getAnswerRoute();
            if (userRouteAnswer == null) {
                userRouteAnswer = new UserRouteAnswerForMessage();
            }
            userRouteAnswer.setSelectedRouteId(routeInClaim.getRouteId());
            userRouteAnswer.setSelectedRouteText(String.format("%s %s", routeInClaim.getRouteNum(), routeInClaim.getRouteName()));
            userRouteAnswer.setSelectedRouteStationId(routeInClaim.getRouteStationId());
            userRouteAnswer.setSelectedRouteStationText(routeInClaim.getRouteStationName());
            userRouteAnswer.setSelectedCardStrelka(routeInClaim.getCardStrelka());
            // A date of 0 or less is treated as absent and leaves any calendar already chosen.
            if (routeInClaim.getDate() > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(routeInClaim.getDate());
                userRouteAnswer.setSelectedCalendar(calendar);
            }

            userAnswer.setAnswerRoute(userRouteAnswer);

            userAnswersTemp.put(messageId, userAnswer);
        }

        if (claim == null) {
            AppealDetailNoViewFragment dataStorage = view.getDataStorage();
            if (dataStorage != null) {
                claim = dataStorage.getClaimInfo();
            }
        }

        // Routes are limited to the claim's district, then to the user's district. When neither
        // gives a positive id, all routes are fetched from the network.
        long districtId = -1;
        if (claim != null && claim.getClaim() != null) {
            districtId = claim.getClaim().getDistrictId();
        } else {
            User user = UserController.getInstance().getUser();
            if (user != null) {
                districtId = user.getDistrictId();
            }
        }

        addSubscription(Observable.zip(
                Observable
                        .just(districtId)
                        .flatMap(aLong -> {
                            if (aLong > 0) {
                                return databaseRepository.getRoutesByDistrict(aLong);
                            } else {
                                return databaseRepository.getAllRoutesNetworkWithSave();
                            }
                        }),
                Observable
                        .just(routeInClaim != null ? routeInClaim.getRouteId() : -1)
                        .flatMap(aLong -> {
                            if (aLong > 0) {
                                return databaseRepository.getRouteStations(aLong);
                            } else {
                                return Observable.just(new ArrayList<>());
                            }
                        }),
                Pair::create)
                .subscribe(result -> {

                    // If another draft was marked before the result arrives, the lists go to that
                    // draft instead. With no marker, for example at -1 with messageId 42, they go
                    // to draft 42.
                    if (currentMessageIdForAnswer <= 0) {
                        currentMessageIdForAnswer = messageId;
                    }

                    if (currentMessageIdForAnswer > 0) {
                        UserAnswerForMessage userAnswer = userAnswersTemp.get(currentMessageIdForAnswer);
                        if (userAnswer == null) {
                            userAnswer = new UserAnswerForMessage();
                        }
                        UserRouteAnswerForMessage userRouteAnswer = userAnswer.getAnswerRoute();
                        if (userRouteAnswer == null) {
                            userRouteAnswer = new UserRouteAnswerForMessage();
                        }
                        userRouteAnswer.setRoutes((ArrayList) result.first);
                        userRouteAnswer.setRouteStations((ArrayList) result.second);
                        userAnswer.setAnswerRoute(userRouteAnswer);
                        userAnswersTemp.put(currentMessageIdForAnswer, userAnswer);
                        currentMessageIdForAnswer = -1;
                    }
                    checkClaimInfo();
                }, throwable -> {

                }));
    }

    /**
     * Picking a new route clears the station choice and list at once, so a stale station cannot be
     * sent, and then loads the stations for the new route.
     */
    public void loadNewRouteStations(long messageId, long routeId) {
        UserAnswerForMessage userAnswer = userAnswersTemp.get(messageId);
        if (userAnswer == null) {
            userAnswer = new UserAnswerForMessage();
        }

        UserRouteAnswerForMessage userRouteAnswer = userAnswer.getAnswerRoute();
        if (userRouteAnswer == null) {
            userRouteAnswer = new UserRouteAnswerForMessage();
        }
        userRouteAnswer.setSelectedRouteStationId(-1);
        userRouteAnswer.setSelectedRouteStationText("");
        userRouteAnswer.setRouteStations(new ArrayList<>());
        userAnswer.setAnswerRoute(userRouteAnswer);
        userAnswersTemp.put(messageId, userAnswer);

        addSubscription(databaseRepository.getRouteStations(routeId)
                .subscribe(routeStations -> {

                    if (currentMessageIdForAnswer <= 0) {
                        currentMessageIdForAnswer = messageId;
                    }

                    if (currentMessageIdForAnswer > 0) {
                        UserAnswerForMessage userAnswer1 = userAnswersTemp.get(currentMessageIdForAnswer);
                        if (userAnswer1 == null) {
                            userAnswer1 = new UserAnswerForMessage();
                        }

                        UserRouteAnswerForMessage userRouteAnswer1 = userAnswer1.getAnswerRoute();
                        if (userRouteAnswer1 == null) {
                            userRouteAnswer1 = new UserRouteAnswerForMessage();
                        }
                        userRouteAnswer1.setRouteStations((ArrayList) routeStations);
                        userAnswer1.setAnswerRoute(userRouteAnswer1);
                        userAnswersTemp.put(currentMessageIdForAnswer, userAnswer1);
                        currentMessageIdForAnswer = -1;
                    }
                    checkClaimInfo();
                }, throwable -> {

                }));
    }

    /**
     * Sets the date while keeping the time of day of the stored calendar, or the current time if
     * none is stored. month follows Calendar and starts at 0 for January.
     */
    public void setNewRouteDate(long messageId, int year, int month, int dayOfMonth) {
        if (currentMessageIdForAnswer <= 0) {
            currentMessageIdForAnswer = messageId;
        }

        if (currentMessageIdForAnswer > 0) {
            UserAnswerForMessage userAnswer = userAnswersTemp.get(currentMessageIdForAnswer);
            if (userAnswer == null) {
                userAnswer = new UserAnswerForMessage();
            }
            UserRouteAnswerForMessage userRouteAnswer = userAnswer.getAnswerRoute();
            if (userRouteAnswer == null) {
                userRouteAnswer = new UserRouteAnswerForMessage();
            }
            Calendar calendar = userRouteAnswer.getSelectedCalendar();
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            calendar.set(year, month, dayOfMonth);
            userRouteAnswer.setSelectedCalendar(calendar);
            userAnswer.setAnswerRoute(userRouteAnswer);
            userAnswersTemp.put(currentMessageIdForAnswer, userAnswer);
            currentMessageIdForAnswer = -1;
        }
        checkClaimInfo();
    }

    /**
     * Sets the time while keeping the stored date, or today's date if none is stored; milliseconds
     * are left unchanged.
     */
    public void setNewRouteTime(long messageId, int hour, int minute, int second) {
        if (currentMessageIdForAnswer <= 0) {
            currentMessageIdForAnswer = messageId;
        }

        if (currentMessageIdForAnswer > 0) {
            UserAnswerForMessage userAnswer = userAnswersTemp.get(currentMessageIdForAnswer);
            if (userAnswer == null) {
                userAnswer = new UserAnswerForMessage();
            }
            UserRouteAnswerForMessage userRouteAnswer = userAnswer.getAnswerRoute();
            if (userRouteAnswer == null) {
                userRouteAnswer = new UserRouteAnswerForMessage();
            }
            Calendar calendar = userRouteAnswer.getSelectedCalendar();
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            userRouteAnswer.setSelectedCalendar(calendar);
            userAnswer.setAnswerRoute(userRouteAnswer);
            userAnswersTemp.put(currentMessageIdForAnswer, userAnswer);
            currentMessageIdForAnswer = -1;
        }
        checkClaimInfo();
    }

    /**
     * Stores the rejection text and attachments, replacing the draft's photo list, and marks the
     * message. rejectSolutionWithEsia reads them back later, so the marker is not reset here.
     */
    public void setTempDataForRejectSolution(long messageId, String text, ArrayList<PhoneMultimedia> multimedias) {
        currentMessageIdForAnswer = messageId;
        UserAnswerForMessage userAnswer = userAnswersTemp.get(currentMessageIdForAnswer);
        if (userAnswer == null) {
            userAnswer = new UserAnswerForMessage();
        }
        userAnswer.setAnswerText(text);
        userAnswer.setSelectedPhoto(multimedias);

        userAnswersTemp.put(currentMessageIdForAnswer, userAnswer);
    }

    /**
     * Sends the rejection saved by setTempDataForRejectSolution. Without a marked draft it only
     * re-renders, and the marker is left as it is.
     */
    public void rejectSolutionWithEsia() {
        if (currentMessageIdForAnswer > 0) {

            UserAnswerForMessage userAnswer = userAnswersTemp.get(currentMessageIdForAnswer);
            if (userAnswer != null) {
                onClickRejectSolution(userAnswer.getAnswerText(), userAnswer.getSelectedPhoto());
                return;
            }
        }
        checkClaimInfo();
    }

    /**
     * Lets a user add a comment only if the server does not report the account as locked. Without
     * a logged-in user nothing happens, and a failed request shows the update-error message.
     */
    public void checkIfUserIsBanned() {
        User user = UserController.getInstance().getUser();
        if (user != null) {
            long userId = user.getId();

            addSubscription(networkRepository.getUserStatistic(userId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserStatistic>() {
                        @Override
                        public void call(UserStatistic userStatistic) {
                            if (userStatistic.getUser().isLocked()) {
                                view.showError(R.string.banned_user_toast_message);
                            } else {
                                onClickAddComment();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            view.showError(R.string.update_user_data_error_text);
                        }
                    }));
        }
    }
}
