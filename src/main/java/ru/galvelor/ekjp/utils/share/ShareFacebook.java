/*
 * Shares a link, with optional quote text, through the Facebook share dialog and turns the
 * dialog's outcome into OnShareCallback events. runSharing builds a CallbackManager and a
 * ShareDialog, registers a result callback on them and shows the dialog in automatic mode. The
 * hosting activity must forward its results to onActivityResult so the CallbackManager can deliver
 * them to that callback. Errors reopen the dialog in web mode, with countError kept across those
 * retries on this instance.
 */
package ru.galvelor.ekjp.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class ShareFacebook extends ShareManager {

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    /**
     * Counts web-mode retries made by onError; with the check countError > 1, the first two errors
     * each reopen the dialog (0 to 1, then 1 to 2) and the third is reported to the callback.
     */
    private int countError = 0;

    ShareFacebook() {
        //NOP
    }

    ShareFacebook(final Activity activity, final String shareUrl, final String shareText, final OnShareCallback callback) {
        super(activity, shareUrl, shareText, callback);
    }

    @Override
    public boolean runSharing() {
        // Stored in the field so onActivityResult hands results to the same manager the dialog's
        // callback is registered on.
        callbackManager = CallbackManager.Factory.create();
        if (getActivity() != null) {
            try {
                shareDialog = new ShareDialog(getActivity());
            }
            catch (Exception e) {
                if (getCallback() != null) {
                    getCallback().onSharingError(e.getLocalizedMessage());
                }
                e.printStackTrace();
                // Returns true after reporting the error so the factory does not also send
                // onStartSharingFail for the same attempt.
                return true;
            }
            shareDialog.registerCallback(callbackManager,
                    new FacebookCallback<Sharer.Result>() {
                        @Override
                        public void onSuccess(Sharer.Result result) {
                            if (getCallback() != null) {
                                getCallback().onSharingSuccess();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (getCallback() != null) {
                                getCallback().onSharingCancel();
                            }
                        }

                        @Override
                        public void onError(FacebookException error) {
                            if (countError > 1) {
                                if (getCallback() != null) {
                                    getCallback().onSharingError(error.getLocalizedMessage());
                                }
                                return;
                            }
                            // retry through the web dialog before reporting the error
                            countError++;
                            // Rebuilds the same content as the first attempt, but reopens it with
                            // Mode.WEB instead of AUTOMATIC.
                            ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(getShareUrl()));
                            if (!TextUtils.isEmpty(getShareText())) {
                                builder.setQuote(getShareText());
                            }
                            if (ShareDialog.canShow(ShareLinkContent.class)) {
                                shareDialog.show(builder.build(), ShareDialog.Mode.WEB);
                            }
                        }
                    });
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(getShareUrl()));
            if (!TextUtils.isEmpty(getShareText())) {
                builder.setQuote(getShareText());
            }
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // AUTOMATIC lets the SDK choose how to present the dialog; a null activity skips
                // all of this and returns false, which the factory reports as a start failure.
                shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Creates a manager if none exists so a result arriving before runSharing never
        // dereferences null; the boolean tells the factory whether Facebook consumed the result.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void logout(final Activity activity) {
        // Clears the SDK client token and logs the current Facebook login out.
        FacebookSdk.setClientToken(null);
        LoginManager.getInstance().logOut();
    }
}
