// Stand-in for the Twitter Kit's ComposerActivity (com.twitter.sdk.android.tweetcomposer): the tweet
// composer screen; it needs a session, which the stand-in sign-in service never makes, so it only
// builds the Intent that would open it.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Intent createIntent() {
            return new Intent(context, ComposerActivity.class).putExtra(Intent.EXTRA_TEXT, text);
        }
    }
}
