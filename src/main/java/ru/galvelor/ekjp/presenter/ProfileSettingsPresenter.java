/*
 * Presenter for a profile settings screen that loads districts, validates the name, email and
 * district fields, and saves the profile either as plain fields or as a multipart upload with an
 * avatar image. Saving is two-pass: with an empty captcha token the edit methods call runCaptcha,
 * and onCaptchaTokenSuccess hands the token back to the view through updateProfileData. The
 * presenter keeps the cached districts, the chosen district and the compressed avatar path;
 * setAvatarUri fills avatarUri, which editProfileWithAvatar later reads. Most requests are
 * registered with addSubscription from the base presenter, but the user statistic refresh run
 * after a successful save is held on its own and released only in onDestroy.
 */
package ru.galvelor.ekjp.presenter;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import lombok.NonNull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.managerepositories.DataProvider;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.CaptchaPresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.utils.compressmultimedia.PhotoCompression;
import ru.galvelor.ekjp.utils.exceptions.NotImageException;
import ru.galvelor.ekjp.view.fragments.ProfileSettingsView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileSettingsPresenter extends CaptchaPresenter {

    /**
     * Every cast of this field to Fragment, used for strings and context, throws
     * ClassCastException unless the view is also a Fragment.
     */
    ProfileSettingsView view;
    /**
     * Null until the first successful load; an empty list is treated the same and triggers a
     * reload.
     */
    private ArrayList<District> districts;
    /**
     * Null means no choice yet, which getSelectedDistrictId turns into 1 and the edit methods
     * reject.
     */
    private District selectedDistrict;
    /**
     * One handle per request kind, so a repeated call can cancel its own earlier request before
     * starting a new one.
     */
    private Subscription subscriptionProfileEdit;
    private Subscription subscriptionProfileEditWithAvatar;
    private Subscription subscriptionDeleteUserAvatar;
    private Subscription subscriptionUpdateUserStatistic;
    /**
     * Holds the compressed image path set by setAvatarUri; cleared after a successful upload or
     * avatar delete. editProfileWithAvatar calls getPath on it, so it must be set before that
     * call.
     */
    private Uri avatarUri;
    /**
     * Set to true only by onSaveButtonWithEmailValidation, when a valid email that differs from
     * the profile email is saved; nothing shown here resets it.
     */
    private boolean isEmailChanged;

    public ProfileSettingsPresenter(@NonNull ProfileSettingsView view) {
        super();
        this.view = view;
    }

    public boolean isEmailChanged() {
        return isEmailChanged;
    }

    @Override
    public void onCaptchaTokenSuccess(String captchaToken) {
        // The view collects the form again and starts the save with this token.
        view.updateProfileData(captchaToken);
    }

    @Override
    public void onCaptchaTokenFailure(int errorCode, String errorText) {
        view.progressDialogVisibility(false);
        // A positive value is a string resource id. Otherwise the text passed as errorText is
        // shown as the message.
        if (errorCode > 0) view.showError(errorCode);
        else view.showError(errorText);
    }

    @Override
    public Fragment getFragment() {
        // Lets the base captcha presenter reach the host fragment.
        return (Fragment) view;
    }

    @Override
    public void progressDialogVisibility(boolean visibility) {
        view.progressDialogVisibility(visibility);
    }

    /**
     * Serves the cached list when present. A failed load is swallowed, so the view gets no
     * callback and no error in that case.
     */
    public void getDistricts() {
        if (districts == null || districts.size() == 0) {
            addSubscription(databaseRepository.getDistricts(false)
                    .subscribe(districts -> {
                        this.districts = districts;
                        view.onLoadDistricts(districts);
                    }, throwable -> {
                    }));
        } else {
            view.onLoadDistricts(districts);
        }
    }

    public void onSelectDistrict(District district) {
        selectedDistrict = district;
        view.onDistrictSelected(selectedDistrict);
    }

    /**
     * Checks run in a fixed order and the first failure stops the save: name, email present, email
     * format, district, then captcha. For example, with no district picked the id is 1, which
     * fails the district check before any captcha is requested. The pseudonym is trimmed but not
     * validated, so it may be empty.
     */
    public void editProfile(String captchaToken) {
        // Cancels a previous save still in flight so only the latest one reports back to the view.
        if (subscriptionProfileEdit != null && !subscriptionProfileEdit.isUnsubscribed())
            subscriptionProfileEdit.unsubscribe();
        String pseudoname = view.getPseudonym().trim();
        String userName = view.getName().trim();
        String email = view.getEmail().trim();
        boolean subscription = view.getSubscription();
        long districtId = getSelectedDistrictId();
        if (TextUtils.isEmpty(userName)) view.showError(R.string.register_name_user_need);
        else if (TextUtils.isEmpty(email)) view.showError(R.string.register_email_need);
        else if (!Utils.isValidEmail(email)) view.showError(R.string.register_email_incorrect);
        else if (districtId <= 1) view.showError(R.string.register_district_need);
        else if (TextUtils.isEmpty(captchaToken)) {
            view.progressDialogVisibility(false);
            runCaptcha();
        } else {
            view.progressDialogVisibility(true);
            subscriptionProfileEdit = networkRepository.profileEdit(captchaToken, pseudoname, userName, email, districtId, subscription)
                    .subscribe(model -> {
                        view.progressDialogVisibility(false);
                        // The district and captcha error codes map to fixed messages; any other
                        // error shows the server message, or the generic edit error when that
                        // message is empty.
                        if (BaseModel.RESULT_ERROR.equalsIgnoreCase(model.getResult())) {
                            if (model.getErrorCode() == BaseModel.ERROR_CODE_MO_DISTRICT)
                                view.showError(((Fragment) view).getString(R.string.profile_edit_district_mo_error));
                            else if (model.getErrorCode() == BaseModel.ERROR_CODE_CAPTCHA)
                                view.showError(R.string.captcha_request_not_pass_spam_check_error);
                            else if (!TextUtils.isEmpty(model.getMessage())) view.showError(model.getMessage());
                            else view.showError(((Fragment) view).getString(R.string.profile_edit_error));
                        } else updateUserStatisticWithClose();
                    }, throwable -> {
                        view.progressDialogVisibility(false);
                        view.showError(((Fragment) view).getString(R.string.profile_edit_error));
                    });
            addSubscription(subscriptionProfileEdit);
        }
    }

    /**
     * Fetches the user statistic, passes it through the DataProvider district transformer, and
     * replaces the cached user before calling onProfileEditSuccess. On failure it only hides the
     * progress dialog, so no message is shown and the success callback is not called.
     */
    public void updateUserStatisticWithClose() {
        // Assumes a user is already cached in UserController.
        final long userId = UserController.getInstance().getUser().getId();
        subscriptionUpdateUserStatistic = networkRepository.getUserStatistic(userId).compose(DataProvider.updateDistrictUserLocationTransformer())
                .subscribe(userStatistic -> {
                    UserController.getInstance().setUser(userStatistic.getUser());
                    view.progressDialogVisibility(false);
                    view.onProfileEditSuccess();
                }, throwable -> view.progressDialogVisibility(false));
    }

    /**
     * The statistic refresh after a save is released only with the screen, so a stop does not cut it.
     */
    public void onDestroy() {
        if (subscriptionUpdateUserStatistic != null)
            subscriptionUpdateUserStatistic.unsubscribe();
    }

    /**
     * Chains three steps: check the session user, store its id in Settings and load its statistic,
     * then replace the cached user. Work runs on the io scheduler and results reach the view on
     * the main thread.
     */
    public void checkUser() {
        view.progressDialogVisibility(true);
        addSubscription(networkRepository.checkUser()
                .flatMap(user -> {
                    if (user != null) {
                        final long userId = user.getId();
                        if (userId > 0) {
                            Settings.getInstance().putLong("CURRENT_USER_ID", userId);
                            return networkRepository.getUserStatistic(userId);
                        }
                    }
                    // A missing user or a non-positive id passes null on, so the next step turns
                    // every such case into one error that only hides progress.
                    return Observable.just(null);
                })
                .flatMap(userStatistic -> {
                    if (userStatistic != null) {
                        // The cache is cleared and the user reset to null before the fresh user is
                        // stored.
                        UserController.getInstance().clear();
                        UserController.getInstance().setUser(null);
                        UserController.getInstance().setUser(userStatistic.getUser());
                        return Observable.just(userStatistic);
                    }
                    return Observable.error(new Exception());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userStatistic -> {
                    view.progressDialogVisibility(false);
                    view.updateUserStatistic(userStatistic);
                }, throwable -> view.progressDialogVisibility(false)));
    }

    /**
     * Shows no progress dialog and passes the token through unchecked. On success the local avatar
     * path is dropped as well, so a later save does not upload the old image again.
     */
    public void deleteUserAvatar(String captchaToken) {
        if (subscriptionDeleteUserAvatar != null && !subscriptionDeleteUserAvatar.isUnsubscribed())
            subscriptionDeleteUserAvatar.unsubscribe();
        subscriptionDeleteUserAvatar = networkRepository.deleteUserAvatar(captchaToken)
                .subscribe(deleteUserAvatarModel -> {
                    avatarUri = null;
                    view.onAvatarDeleted();
                }, throwable -> view.showError(((Fragment) view).getString(R.string.profile_delete_avatar_error)));
        addSubscription(subscriptionDeleteUserAvatar);
    }

    /**
     * Compresses the stored avatar again off the main thread, then sends the multipart save. Any
     * compression failure falls back to a null path, and the request then uses the uncompressed
     * avatarUri path instead.
     */
    public void editProfileWithAvatar(String captchaToken) {
        view.progressDialogVisibility(true);
        // defer postpones creating the work until subscription, so compression runs on the io
        // scheduler set below rather than on the caller's thread.
        addSubscription(Observable.defer(() -> Observable.create(subscriber -> {
            PhotoCompression compression = new PhotoCompression();
            final String compressedPath = compression.compressionPhoto(((Fragment) view).getContext(), avatarUri.getPath(), false);
            subscriber.onNext(compressedPath);
            subscriber.onCompleted();
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressedPath -> sendRequestEditProfileWithAvatar(captchaToken, (String) compressedPath),
                        throwable -> sendRequestEditProfileWithAvatar(captchaToken, null)));
    }

    private void sendRequestEditProfileWithAvatar(String captchaToken, String compressedPath) {
        if (subscriptionProfileEditWithAvatar != null && !subscriptionProfileEditWithAvatar.isUnsubscribed())
            subscriptionProfileEditWithAvatar.unsubscribe();
        // Hides the dialog shown by editProfileWithAvatar before validating; it is shown again
        // only if the request is actually sent.
        view.progressDialogVisibility(false);
        String pseudonym = view.getPseudonym().trim();
        String userName = view.getName().trim();
        String email = view.getEmail().trim();
        boolean subscription = view.getSubscription();
        long districtId = getSelectedDistrictId();
        if (TextUtils.isEmpty(userName)) view.showError(R.string.register_name_user_need);
        else if (TextUtils.isEmpty(email)) view.showError(R.string.register_email_need);
        else if (!Utils.isValidEmail(email)) view.showError(R.string.register_email_incorrect);
        else if (districtId <= 1) view.showError(R.string.register_district_need);
        else if (TextUtils.isEmpty(compressedPath) && TextUtils.isEmpty(avatarUri.getPath())) {
            view.showError(R.string.profile_edit_error);
        } else if (TextUtils.isEmpty(captchaToken)) {
            view.progressDialogVisibility(false);
            runCaptcha();
        } else {
            view.progressDialogVisibility(true);
            // Prefers the compressed file and falls back to the original path when compression
            // produced none.
            File avatarFile = new File(TextUtils.isEmpty(compressedPath) ? avatarUri.getPath() : compressedPath);
            // Every part uses the multipart/form-data type. Non-text values are sent as strings,
            // so district 42 becomes "42" and the subscription flag becomes "true" or "false".
            RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
            // The file name is URL-encoded with Uri.encode and sent under the form field "avatar".
            MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar", Uri.encode(avatarFile.getName()), photo);
            RequestBody captchaTokenParam = RequestBody.create(MediaType.parse("multipart/form-data"), captchaToken);
            RequestBody pseudonymParam = RequestBody.create(MediaType.parse("multipart/form-data"), pseudonym);
            RequestBody nameParam = RequestBody.create(MediaType.parse("multipart/form-data"), userName);
            RequestBody emailParam = RequestBody.create(MediaType.parse("multipart/form-data"), email);
            RequestBody districtIdParam = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(districtId));
            RequestBody subscriptionParam = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(subscription));
            subscriptionProfileEditWithAvatar = networkRepository.profileEditAvatar(captchaTokenParam, pseudonymParam, nameParam,
                    emailParam, districtIdParam, avatar, subscriptionParam)
                    .subscribe(model -> {
                        view.progressDialogVisibility(false);
                        if (BaseModel.RESULT_ERROR.equals(model.getResult())) {
                            if (model.getErrorCode() == BaseModel.ERROR_CODE_MO_DISTRICT)
                                view.showError(((Fragment) view).getString(R.string.profile_edit_district_mo_error));
                            else if (model.getErrorCode() == BaseModel.ERROR_CODE_CAPTCHA)
                                view.showError(R.string.captcha_request_not_pass_spam_check_error);
                            else if (!TextUtils.isEmpty(model.getMessage())) view.showError(model.getMessage());
                            else view.showError(((Fragment) view).getString(R.string.profile_edit_error));
                        } else {
                            // Only the temporary compressed copy is deleted; an original file used
                            // as a fallback is left in place.
                            if (!TextUtils.isEmpty(compressedPath)) avatarFile.delete();
                            avatarUri = null;
                            updateUserStatisticWithClose();
                        }
                    }, throwable -> {
                        view.progressDialogVisibility(false);
                        view.showError(((Fragment) view).getString(R.string.profile_edit_error));
                    });
            addSubscription(subscriptionProfileEditWithAvatar);
        }
    }

    // 1 stands for "no district selected"
    public long getSelectedDistrictId() {
        return selectedDistrict != null ? selectedDistrict.getId() : 1;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    /**
     * Validates and compresses a picked image off the main thread, then stores the result as the
     * avatar. A non-image fails with NotImageException and gets its own message; any other failure
     * shows the compress error.
     */
    public void setAvatarUri(PhoneMultimedia multimedia) {
        view.progressDialogVisibility(true);
        addSubscription(Observable.just(multimedia)
                .flatMap(phoneMultimedia -> {
                    // The type is guessed from the file name only. A name ending in ".jpg" gives
                    // "image/jpeg" and passes; an unknown extension gives null and is rejected as
                    // not an image.
                    String mimeType = URLConnection.guessContentTypeFromName(phoneMultimedia.getMediaUri());
                    if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image"))
                        return Observable.error(new NotImageException());
                    PhotoCompression compression = new PhotoCompression();
                    String compressPhoto = compression.compressionPhoto(((Fragment) view).getContext(), phoneMultimedia.getMediaUri(), false);
                    File photo = new File(compressPhoto);
                    // A compressed file that is empty, missing, under 1 byte or over
                    // Utils.megabyteToByte(1.0) is turned into a null item rather than an error,
                    // and the subscriber then shows the compress error.
                    if (TextUtils.isEmpty(compressPhoto) || !photo.exists() || photo.length() < 1 ||
                            photo.length() > Utils.megabyteToByte(1.0)) return Observable.just((PhoneMultimedia) null);
                    phoneMultimedia.setCompressMediaUri(compressPhoto);
                    return Observable.just(phoneMultimedia);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneMultimedia -> {
                    view.progressDialogVisibility(false);
                    if (phoneMultimedia == null) view.showError(R.string.profile_avatar_compress_error);
                    else {
                        // The compressed path is kept as a Uri, so a later getPath on it gives
                        // back that same path.
                        avatarUri = Uri.parse(phoneMultimedia.getCompressMediaUri());
                        view.onAvatarAddComplete(phoneMultimedia.getCompressMediaUri());
                    }
                }, throwable -> {
                    view.progressDialogVisibility(false);
                    if (throwable instanceof NotImageException)
                        view.showError(R.string.profile_avatar_you_can_attach_only_photo_error);
                    else view.showError(R.string.profile_avatar_compress_error);
                }));
    }

    /**
     * Builds a path in a folder under the shared Pictures directory, named by the current time to
     * the second, so two captures in the same second get the same name. The file itself is not
     * created. Returns null when external storage is not mounted or the folder cannot be made.
     */
    public File getOutputMediaFile() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    ((Fragment) view).getString(R.string.directory_multimedia_name));
            if (!mediaStorageDir.exists()) if (!mediaStorageDir.mkdirs()) return null;
            String photoName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            return new File(mediaStorageDir.getPath() + File.separator + photoName + ".jpg");
        }
        return null;
    }

    public void setOldDistrict(District oldDistrict) {
        // Fills in the profile's saved district only when the user has not picked one, so
        // restoring the old value never overrides a fresh choice.
        if (selectedDistrict == null) selectedDistrict = oldDistrict;
    }

    /**
     * The district dialog opens only when the email field holds a valid address; otherwise a toast
     * explains why.
     */
    public void changeProfileDistrictWithEmailValidation(String email) {
        if (!TextUtils.isEmpty(email)) {
            if (Utils.isValidEmail(email)) view.showDistrictsDialog();
            else view.showError(((Fragment) view).getString(R.string.register_email_incorrect));
        } else view.showError(((Fragment) view).getString(R.string.profile_empty_email_field_toast_message));
    }

    /**
     * Attaching a social network requires the field to match the stored profile email exactly, so
     * an unsaved email change blocks it. Empty and malformed input get dialogs here, not toasts.
     */
    public void onPressSocialNetworkWithEmailValidation(String email) {
        String profileEmail = UserController.getInstance().getUser().getEmail();
        if (!TextUtils.isEmpty(email)) {
            if (Utils.isValidEmail(email)) {
                if (email.equals(profileEmail)) view.showAttachSocialNetworkDialog();
                else view.showError(((Fragment) view).getString(R.string.profile_email_confirm_to_attach_social_network));
            } else view.showWrongEmailDialog();
        } else view.showEmptyEmailFieldDialog();
    }

    /**
     * Same rules as the social network check, but for government services.
     */
    public void onPressGovernmentServicesWithEmailValidation(String email) {
        String profileEmail = UserController.getInstance().getUser().getEmail();
        if (!TextUtils.isEmpty(email)) {
            if (Utils.isValidEmail(email)) {
                if (email.equals(profileEmail)) view.showAttachGovernmentServicesDialog();
                else
                    view.showError(((Fragment) view).getString(R.string.profile_email_confirm_to_attach_government_services));
            } else view.showWrongEmailDialog();
        } else view.showEmptyEmailFieldDialog();
    }

    /**
     * Same exact-match rule, but every failure is reported as a toast.
     */
    public void onChangePasswordWithEmailValidation(String email) {
        String profileEmail = UserController.getInstance().getUser().getEmail();
        if (!TextUtils.isEmpty(email)) {
            if (Utils.isValidEmail(email)) {
                if (email.equals(profileEmail)) view.changePassword();
                else
                    view.showError(((Fragment) view).getString(R.string.profile_email_confirm_to_change_password_toast));
            } else view.showError(((Fragment) view).getString(R.string.register_email_incorrect));
        } else view.showError(((Fragment) view).getString(R.string.profile_empty_email_field_toast_message));
    }

    /**
     * profileEmail must be non-null, since equals is called on it. An unchanged email saves
     * without a format check, while a changed one must be valid. Both paths start the save with a
     * null token, so the captcha runs first.
     */
    public void onSaveButtonWithEmailValidation(String profileEmail, String newEmail) {
        if (TextUtils.isEmpty(newEmail))
            view.showError(((Fragment) view).getString(R.string.profile_empty_email_field_toast_message));
        else if (!profileEmail.equals(newEmail)) {
            if (Utils.isValidEmail(newEmail)) {
                view.updateProfileData(null);
                isEmailChanged = true;
            } else view.showError(((Fragment) view).getString(R.string.register_email_incorrect));
        } else view.updateProfileData(null);
    }

    /**
     * The camera for the avatar opens only when the email field holds a valid address.
     */
    public void onAvatarClickWithEmailValidation(String email) {
        if (!TextUtils.isEmpty(email)) {
            if (Utils.isValidEmail(email)) view.showCameraForAvatar();
            else view.showError(((Fragment) view).getString(R.string.register_email_incorrect));
        } else view.showError(((Fragment) view).getString(R.string.profile_empty_email_field_toast_message));
    }

}
