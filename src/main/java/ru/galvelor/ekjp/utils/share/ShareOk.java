/*
 * Shares a link and optional text to Odnoklassniki in two steps: runSharing asks for
 * authorization, and when that result comes back through onActivityResult a successful login
 * starts a post built from a JSON attachment. The posting result then arrives through
 * onActivityResult as well and becomes a success or error callback. The SDK instance created from
 * the app id and public key in resources is used by these steps and by logout.
 */
package ru.galvelor.ekjp.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.galvelor.ekjp.R;
import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkAuthListener;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.util.OkAuthType;

public class ShareOk extends ShareManager {

    private Odnoklassniki odnoklassniki;

    ShareOk() {
        //NOP
    }

    ShareOk(final Activity activity, final String shareUrl, final String shareText, final OnShareCallback callback) {
        super(activity, shareUrl, shareText, callback);
    }

    @Override
    public boolean runSharing() {
        if (getActivity() != null) {
            odnoklassniki = Odnoklassniki.createInstance(getActivity(), getActivity().getString(R.string.ok_app_id), getActivity().getString(R.string.ok_app_public_key));
            odnoklassniki.requestAuthorization(getActivity(), String.format("okauth://ok%s", getActivity().getString(R.string.ok_app_id)), OkAuthType.ANY, "VALUABLE_ACCESS", "LONG_ACCESS_TOKEN");
            return true;
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are matched by the SDK instance: authorization results lead to posting,
        // posting results to the final callback, and any other code returns false so the factory's
        // chain goes on.
        if (Odnoklassniki.getInstance().isActivityRequestOAuth(requestCode)) {
            Odnoklassniki.getInstance().onAuthActivityResult(requestCode, resultCode, data,
                    new OkAuthListener() {

                        @Override
                        public void onCancel(String error) {
                            if (getCallback() != null) {
                                getCallback().onSharingCancel();
                            }
                        }

                        @Override
                        public void onSuccess(JSONObject json) {
                            if (getActivity() != null) {
                                // Creates the SDK instance again if this sharer never ran
                                // runSharing, so posting has an instance to use.
                                if (odnoklassniki == null) {
                                    odnoklassniki = Odnoklassniki.createInstance(getActivity(), getActivity().getString(R.string.ok_app_id), getActivity().getString(R.string.ok_app_public_key));
                                }
                                // The posting outcome is not delivered here; it returns through
                                // onActivityResult and the viral-request branch below.
                                odnoklassniki.performPosting(getActivity(), getAttachment(), true, null);
                            }
                            else {
                                // Without an activity the post cannot start, so this counts as a
                                // start failure rather than an error.
                                if (getCallback() != null) {
                                    getCallback().onStartSharingFail();
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (getCallback() != null) {
                                getCallback().onSharingError(error);
                            }
                        }
                    });
            return true;
        }
        else if (Odnoklassniki.getInstance().isActivityRequestViral(requestCode)) {
            Odnoklassniki.getInstance().onActivityResultResult(requestCode, resultCode, data,
                    new OkListener() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            if (getCallback() != null) {
                                getCallback().onSharingSuccess();
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (getCallback() != null) {
                                getCallback().onSharingError(error.intern());
                            }
                        }
                    });
            return true;
        }
        return false;
    }

    @Override
    public void logout(Activity activity) {
        try {
            // createInstance makes sure getInstance has an instance even if this sharer never ran;
            // any exception, such as from a null activity, is printed and ignored.
            Odnoklassniki.createInstance(activity, activity.getString(R.string.ok_app_id), activity.getString(R.string.ok_app_public_key));
            Odnoklassniki.getInstance().clearTokens();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the attachment with Gson; for text "Hi" and URL U it yields a media list with a
     * text entry and then a link entry, and with empty text only the link entry, each entry's null
     * field left out under Gson defaults.
     */
    private String getAttachment() {
        OkAttach attach = new OkAttach(getShareUrl(), getShareText());
        Gson gson = new Gson();
        return gson.toJson(attach);
    }

    private class OkAttach {
        static final String TYPE_TEXT = "text";
        static final String TYPE_LINK = "link";
        ArrayList<OkMedia> media = new ArrayList<>();

        /**
         * Text comes before the link in the media list; empty or null text is skipped, while the
         * link entry is added in every case.
         */
        OkAttach(String url, String text) {
            if (!TextUtils.isEmpty(text)) {
                media.add(new OkMedia(TYPE_TEXT, text, null));
            }
            media.add(new OkMedia(TYPE_LINK, null, url));
        }

        private class OkMedia {
            String type;
            String text;
            String url;

            public OkMedia(String type, String text, String url) {
                this.type = type;
                this.text = text;
                this.url = url;
            }
        }
    }
}
