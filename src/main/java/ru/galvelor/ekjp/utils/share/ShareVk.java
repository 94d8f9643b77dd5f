/*
 * Shares a link and optional text to VK by logging in with the wall scope and, once the login
 * result is forwarded to onActivityResult, showing the VK share dialog. Dialog outcomes and login
 * errors are mapped onto OnShareCallback.
 */
package ru.galvelor.ekjp.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.dialogs.VKShareDialog;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

import ru.galvelor.ekjp.R;

public class ShareVk extends ShareManager {

    private static final String TAG_VK_SHARE_DIALOG = "TAG_VK_SHARE_DIALOG";

    ShareVk() {
        //NOP
    }

    ShareVk(final Activity activity, final String shareUrl, final String shareText, final OnShareCallback callback) {
        super(activity, shareUrl, shareText, callback);
    }

    @Override
    public boolean runSharing() {
        if (getActivity() != null) {
            // Only starts the login; the share dialog is shown from onActivityResult after a token
            // comes back.
            VKSdk.login(getActivity(), "wall");
            return true;
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK's boolean says whether the request code belonged to VK, which lets the factory
        // stop asking other sharers.
        return VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                VKShareDialogBuilder builder = null;
                if (getActivity() != null) {
                    builder = new VKShareDialogBuilder();
                    if (!TextUtils.isEmpty(getShareText())) {
                        builder.setText(getShareText());
                    }
                    // The link is attached with a label from the share_link_text resource; text is
                    // set only when it isn't empty.
                    builder.setAttachmentLink(getActivity().getString(R.string.share_link_text), getShareUrl());
                    builder.setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
                        @Override
                        public void onVkShareComplete(int postId) {
                            if (getCallback() != null) {
                                getCallback().onSharingSuccess();
                            }
                        }

                        @Override
                        public void onVkShareCancel() {
                            if (getCallback() != null) {
                                getCallback().onSharingCancel();
                            }
                        }

                        @Override
                        public void onVkShareError(VKError vkError) {
                            if (getCallback() != null) {
                                getCallback().onSharingError(vkError.errorMessage);
                            }
                        }
                    });
                    // The cast requires the activity to be an AppCompatActivity, since the dialog
                    // is shown as a fragment under TAG_VK_SHARE_DIALOG.
                    builder.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), TAG_VK_SHARE_DIALOG);
                }
                else if (getCallback() != null) {
                    getCallback().onStartSharingFail();
                }
            }

            @Override
            public void onError(VKError error) {
                if (getCallback() != null) {
                    getCallback().onSharingError(error.errorMessage);
                }
            }
        });
    }

    @Override
    public void logout(Activity context) {
        // Ends the VK SDK login session.
        VKSdk.logout();
    }
}
