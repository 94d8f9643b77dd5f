/*
 * Shares text and a link to Twitter through the SDK's tweet composer screen. runSharing reuses the
 * active session or first runs authorization, whose result the host must forward to
 * onActivityResult, and then starts the composer. The composer's outcome comes back as broadcasts
 * caught by three receivers registered in the constructor; they stay registered until clear
 * unregisters them.
 */
package ru.galvelor.ekjp.utils.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import ru.galvelor.ekjp.utils.KeyboardUtil;

public class ShareTwitter extends ShareManager {

    private TwitterAuthClient authClient;

    ShareTwitter() {
        //NOP
    }

    /**
     * Field initializers run after super() and before this body, so the three receivers already
     * exist when registered; the activity must be non-null here.
     */
    ShareTwitter(final Activity activity, final String shareUrl, final String shareText, final OnShareCallback callback) {
        super(activity, shareUrl, shareText, callback);
        activity.registerReceiver(tweetSuccessReceiver, new IntentFilter("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS"));
        activity.registerReceiver(tweetCancelReceiver, new IntentFilter("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL"));
        activity.registerReceiver(tweetFailureReceiver, new IntentFilter("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE"));
    }

    @Override
    public boolean runSharing() {
        if (getActivity() != null) {
            TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
            if (session == null) {
                // The client is kept in the field so onActivityResult can match its request code
                // and forward the authorization result.
                authClient = new TwitterAuthClient();
                authClient.authorize(getActivity(), new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> result) {
                        startShareActivity(result.data);
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        if (getCallback() != null) {
                            getCallback().onSharingError(exception.getLocalizedMessage());
                        }
                    }
                });
            }
            else {
                startShareActivity(session);
            }
            // true means sharing has started, even while it still waits on authorization.
            return true;
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A client is created if none exists so the request code can be compared; a code that
        // doesn't match returns false so other sharers get the result.
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
        if (requestCode == authClient.getRequestCode()) {
            authClient.onActivityResult(requestCode, resultCode, data);
            return true;
        }
        return false;
    }

    private BroadcastReceiver tweetSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (getActivity() != null) {
                // Each receiver hides the soft keyboard on the activity before notifying the
                // callback.
                KeyboardUtil.hideKeyboard(getActivity());
            }
            if (getCallback() != null) {
                getCallback().onSharingSuccess();
            }

        }
    };

    private BroadcastReceiver tweetCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (getActivity() != null) {
                KeyboardUtil.hideKeyboard(getActivity());
            }
            if (getCallback() != null) {
                getCallback().onSharingCancel();
            }

        }
    };

    private BroadcastReceiver tweetFailureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (getActivity() != null) {
                KeyboardUtil.hideKeyboard(getActivity());
            }
            // An error is reported only when the broadcast carries a retry intent, and its message
            // is that intent's string form; otherwise no callback is made.
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                Intent retry = extras.getParcelable("EXTRA_RETRY_INTENT");
                if (getCallback() != null && retry != null) {
                    getCallback().onSharingError(retry.toString());
                }
            }
        }
    };

    @Override
    public void logout(Activity activity) {
        try {
            // Only the active Twitter session is cleared; any exception is printed and ignored.
            TwitterCore.getInstance().getSessionManager().clearActiveSession();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        // Unregistering must happen before super.clear(), which sets the activity to null; without
        // an activity, as in the throwaway logout instances, nothing was registered and nothing is
        // unregistered.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(tweetSuccessReceiver);
            getActivity().unregisterReceiver(tweetCancelReceiver);
            getActivity().unregisterReceiver(tweetFailureReceiver);
        }
        super.clear();
    }

    private void startShareActivity(TwitterSession session) {
        Intent shareIntent = new ComposerActivity.Builder(getActivity())
                .session(session)
                .text(buildShareText())
                .createIntent();
        // Starts the composer from the stored activity; its outcome arrives through the broadcast
        // receivers, not onActivityResult.
        getActivity().startActivity(shareIntent);
    }

    /**
     * With empty text the tweet is just the URL; otherwise it is the text, a newline and the URL
     * with ?t= and the current time in milliseconds, e.g. "Hi\nU?t=12345", so the text differs on
     * each call.
     */
    private String buildShareText() {
        if (TextUtils.isEmpty(getShareText())) {
            return getShareUrl();
        }
        else {
            return String.format("%s\n%s?t=%s", getShareText(), getShareUrl(), System.currentTimeMillis());
        }
    }
}
