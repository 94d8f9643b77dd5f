/*
 * Drives a feedback form: it loads and caches feedback themes, keeps up to MAX_COUNT_MULTIMEDIA
 * attached photos, and validates and uploads the form as one multipart request. addMultimediaList
 * checks that each picked photo is an image, compresses it on the io scheduler and stores the
 * compressed path on the item. sendFeedBack later reads that path in prepareFilesPart and falls
 * back to the original file when it is missing. A theme must be selected through
 * onSelectFeedbackTheme before sending, and its id picks a bitmask that decides which device
 * fields are required. Every outcome goes back to the view through FeedbackView callbacks.
 */
package ru.galvelor.ekjp.presenter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.FeedbackTheme;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.utils.FeedbackThemeParamsBitmasks;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.utils.compressmultimedia.PhotoCompression;
import ru.galvelor.ekjp.utils.exceptions.NotImageException;
import ru.galvelor.ekjp.view.fragments.FeedbackView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BaseRealmPresenter {

    /**
     * Cap on attached photos; addMultimediaList limits each batch to the free slots left, so
     * selectedMultimedia never grows past it.
     */
    public static final int MAX_COUNT_MULTIMEDIA = 5;

    /**
     * The implementation is also cast to Fragment and BaseFragment to reach a Context, so it must
     * be a BaseFragment.
     */
    private @NonNull FeedbackView view;
    private FeedbackTheme selectedFeedbackTheme;
    /**
     * Cache of loaded themes; when it is null or empty, getFeedbackThemes queries the database
     * again.
     */
    private ArrayList<FeedbackTheme> feedbackThemes;
    /**
     * Photos accepted so far, each with its compressed path set; prepareFilesPart reads them when
     * the form is sent.
     */
    private ArrayList<PhoneMultimedia> selectedMultimedia = new ArrayList<>();

    public FeedbackPresenter(@NonNull FeedbackView view) {
        this.view = view;
    }

    /**
     * Uses the cached list when it has entries; otherwise it loads themes from the database,
     * copies them into a fresh list, caches that list and passes it on, or shows the error message
     * to the view.
     */
    public void getFeedbackThemes() {
        if (feedbackThemes == null || feedbackThemes.size() == 0) {
            addSubscription(databaseRepository.getAllFeedbackThemes().subscribe(
                    feedbackThemes1 -> {
                        feedbackThemes = new ArrayList<>();
                        feedbackThemes.addAll(feedbackThemes1);
                        view.onLoadFeedbackThemes(feedbackThemes);
                    },
                    error -> {
                        error.printStackTrace();
                        view.showError(error.getMessage());
                    }));
        } else {
            view.onLoadFeedbackThemes(feedbackThemes);
        }
    }

    public void onSelectFeedbackTheme(FeedbackTheme feedbackTheme) {
        selectedFeedbackTheme = feedbackTheme;
        // Sends the new selection straight back so the view shows it.
        getSelectedFeedbackTheme();
    }

    public void getSelectedFeedbackTheme() {
        view.setSelectedFeedbackTheme(selectedFeedbackTheme);
    }

    public void getSelectedMultimediaList() {
        view.onLoadAttachedMultimedia(selectedMultimedia);
    }

    public void onClickCamera() {
        view.startCameraFragment();
    }

    /**
     * Null or empty input does nothing, not even a refresh of the view.
     */
    public void addMultimediaList(ArrayList<PhoneMultimedia> newMultimediaList) {
        if (newMultimediaList != null && !newMultimediaList.isEmpty()) {
            view.progressDialogVisibility(true);
            // Free slots are counted before the async work starts; for example, with 3 photos
            // attached and 4 picked, limit(2) processes only the first two, and the later size
            // check (4 > 2) shows the not-all-added warning.
            int currentCountMultimedia = selectedMultimedia.size();
            addSubscription(Observable
                    .from(newMultimediaList)
                    .limit(MAX_COUNT_MULTIMEDIA - currentCountMultimedia)
                    .flatMap(phoneMultimedia -> {

                        // The type is guessed from the name's extension only; a null or non-image
                        // type fails the whole batch through the error branch, so nothing from the
                        // batch is added, not even valid photos that came before it.
                        String mimeType = URLConnection.guessContentTypeFromName(phoneMultimedia.getMediaUri());

                        if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image")) {
                            return Observable.error(new NotImageException());
                        }

                        PhotoCompression compressor = new PhotoCompression();

                        String newFilePath;
                        // A compression failure is swallowed and becomes an empty path, which the
                        // size check below treats as a rejected photo.
                        try {
                            newFilePath = compressor.compressionPhoto(((Fragment) view).getContext(), phoneMultimedia.getMediaUri(), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            newFilePath = "";
                        }

                        File newFile = new File(newFilePath);

                        // A photo is kept only if compression produced an existing, non-empty file
                        // no larger than Utils.megabyteToByte(1.0) bytes; otherwise
                        // Observable.empty() drops it silently, and the subscriber notices only by
                        // comparing counts.
                        if (!TextUtils.isEmpty(newFilePath) && newFile.exists() && newFile.length() >= 1 && newFile.length() <= Utils.megabyteToByte(1.0)) {
                            phoneMultimedia.setCompressMediaUri(newFilePath);
                            return Observable.just(phoneMultimedia);
                        } else {
                            return Observable.empty();
                        }
                    })
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(phoneMultimedia -> {

                                view.progressDialogVisibility(false);

                                // An empty result, because every photo was rejected or no slots
                                // were free, adds nothing and shows the generic selection error.
                                if (phoneMultimedia != null && !phoneMultimedia.isEmpty()) {
                                    // Compares against the whole picked list, so photos cut off by
                                    // the limit also count as not added.
                                    if (newMultimediaList.size() > phoneMultimedia.size()) {
                                        view.showError(R.string.multimedia_list_not_all_have_been_added);
                                    }
                                    selectedMultimedia.addAll(phoneMultimedia);
                                } else {
                                    view.showError(R.string.multimedia_list_select_error);
                                }
                                // The list is refreshed on both success and failure, so the view
                                // always shows the current attachments once the dialog closes.
                                getSelectedMultimediaList();
                            }, error -> {
                                view.progressDialogVisibility(false);

                                // A non-image file gets its own message; any other failure falls
                                // back to the generic selection error.
                                if (error instanceof NotImageException) {
                                    view.showError(R.string.multimedia_you_can_attach_only_photo_error);
                                } else {
                                    view.showError(R.string.multimedia_list_select_error);
                                }
                                getSelectedMultimediaList();
                            }));
        }
    }

    /**
     * Removes the first element that PhoneMultimedia.equals matches, then redraws the attachment
     * list.
     */
    public void onDeleteMultimedia(PhoneMultimedia phoneMultimedia) {
        selectedMultimedia.remove(phoneMultimedia);
        view.onLoadAttachedMultimedia(selectedMultimedia);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns before any
     * network call: theme, name, email presence and format, the device fields the theme's bitmask
     * requires, then the feedback text.
     */
    public void sendFeedBack(String userName, String email, String feedbackText) {
        if (selectedFeedbackTheme == null) {
            view.showError(R.string.feedback_theme_need);
            return;
        }

        if (TextUtils.isEmpty(userName)) {
            view.showError(R.string.feedback_name_user_need);
            return;
        }

        if (TextUtils.isEmpty(email)) {
            view.showError(R.string.feedback_email_need);
            return;
        }

        if (!Utils.isValidEmail(email)) {
            view.showError(R.string.feedback_email_incorrect);
            return;
        }

        // All four values are read before the bitmask is known; they are blanked below when the
        // theme needs none of them.
        String browserVersion = view.getBrowserVersion();
        String appVersion = view.getAppVersion();
        String osVersion = view.getOsVersion();
        String device = view.getDevice();

        // Each set bit makes one device field mandatory; for example, a mask with only the
        // app-version and OS bits set requires appVersion and osVersion and leaves the browser and
        // device fields optional.
        byte bitMask = FeedbackThemeParamsBitmasks.getBitmaskByFeedbackThemeId(selectedFeedbackTheme.getId());

        // биты маски: 8 - браузер, 1 - приложение, 2 - ОС, 4 - устройство
        if (bitMask != FeedbackThemeParamsBitmasks.SHOW_NOTHING) {
            if ((bitMask & FeedbackThemeParamsBitmasks.SHOW_BROWSER) != 0) {
                // Whitespace-only values count as missing only for fields the bitmask requires; a
                // field that is not required is still sent as typed.
                if (TextUtils.isEmpty(browserVersion) || TextUtils.isEmpty(browserVersion.trim())) {
                    view.showError(R.string.feedback_browser_version_need);
                    return;
                }
            }

            if ((bitMask & FeedbackThemeParamsBitmasks.SHOW_APP_VERSION) != 0) {
                if (TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(appVersion.trim())) {
                    view.showError(R.string.feedback_app_version_need);
                    return;
                }
            }

            if ((bitMask & FeedbackThemeParamsBitmasks.SHOW_OS_VERSION) != 0) {
                if (TextUtils.isEmpty(osVersion) || TextUtils.isEmpty(osVersion.trim())) {
                    view.showError(R.string.feedback_os_version_need);
                    return;
                }
            }

            if ((bitMask & FeedbackThemeParamsBitmasks.SHOW_DEVICE) != 0) {
                if (TextUtils.isEmpty(device) || TextUtils.isEmpty(device.trim())) {
                    view.showError(R.string.feedback_device_need);
                    return;
                }
            }
        } else {
            // With no fields requested, the values are blanked so that the null-body rule below
            // leaves all four out of the request.
            browserVersion = "";
            appVersion = "";
            osVersion = "";
            device = "";
        }

        if (TextUtils.isEmpty(feedbackText)) {
            view.showError(R.string.feedback_text_empty_error);
            return;
        }

        // Progress is shown only after every check passes; both subscriber branches hide it again.
        view.progressDialogVisibility(true);

        RequestBody themeBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(selectedFeedbackTheme.getId()));
        RequestBody userNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), userName);
        RequestBody feedbackTextBody = RequestBody.create(MediaType.parse("multipart/form-data"), feedbackText);
        // An empty optional value becomes a null body rather than an empty part.
        RequestBody browserVersionBody = TextUtils.isEmpty(browserVersion) ? null : RequestBody.create(MediaType.parse("multipart/form-data"), browserVersion);
        RequestBody appVersionBody = TextUtils.isEmpty(appVersion) ? null : RequestBody.create(MediaType.parse("multipart/form-data"), appVersion);
        RequestBody osVersionBody = TextUtils.isEmpty(osVersion) ? null : RequestBody.create(MediaType.parse("multipart/form-data"), osVersion);
        RequestBody feedBackDeviceBody = TextUtils.isEmpty(device) ? null : RequestBody.create(MediaType.parse("multipart/form-data"), device);

        // This is null when nothing is attached, and that null is passed to sendMobileFeedBack
        // unchanged.
        List<MultipartBody.Part> parts = prepareFilesPart(selectedMultimedia);

        addSubscription(
                networkRepository.sendMobileFeedBack(themeBody, userNameBody, feedbackTextBody, browserVersionBody, appVersionBody, osVersionBody, feedBackDeviceBody, parts)
                        .subscribe(result -> {
                            view.progressDialogVisibility(false);

                            // HTML is stripped from the server message before it is shown; an
                            // empty message falls back to the send-error or send-success string,
                            // depending on the result code.
                            String resultMessage = Utils.fromHtml(result.getMessage()).toString();

                            // Any result other than BaseModel.RESULT_ERROR counts as success.
                            if (result.getResult().equals(BaseModel.RESULT_ERROR)) {
                                if (TextUtils.isEmpty(resultMessage)) {
                                    resultMessage = ((BaseFragment) view).getContext().getString(R.string.feedback_send_error);
                                }
                                view.showError(resultMessage);
                            } else {
                                if (TextUtils.isEmpty(resultMessage)) {
                                    resultMessage = ((BaseFragment) view).getContext().getString(R.string.feedback_send_success);
                                }
                                view.onFeedbackSent(resultMessage);
                            }

                        }, error -> {
                            // Any stream error shows only the generic send error; the exception
                            // itself is not shown.
                            view.progressDialogVisibility(false);
                            view.showError(R.string.feedback_send_error);
                        }));
    }

    /**
     * Builds one "photos" part per attachment, using the compressed file when its path is set and
     * the file still exists, and otherwise the file at getMediaUri; the part's filename is the
     * URI-encoded file name. Returns null, not an empty list, when nothing is attached.
     */
    private List<MultipartBody.Part> prepareFilesPart(ArrayList<PhoneMultimedia> phoneMultimediaList) {
        if (phoneMultimediaList.size() > 0) {
            List<MultipartBody.Part> parts = new ArrayList<>();

            for (PhoneMultimedia phoneMultimedia : phoneMultimediaList) {
                File multimediaFile = null;

                if (!TextUtils.isEmpty(phoneMultimedia.getCompressMediaUri())) {
                    File newFile = new File(phoneMultimedia.getCompressMediaUri());
                    if (newFile.exists()) {
                        multimediaFile = newFile;
                    }
                }

                if (multimediaFile == null) {
                    multimediaFile = new File(phoneMultimedia.getMediaUri());
                }

                RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), multimediaFile);
                parts.add(MultipartBody.Part.createFormData("photos", Uri.encode(multimediaFile.getName()), filePart));

            }

            return parts;
        } else {
            return null;
        }
    }

}
