// Stand-in for the Twitter Kit's TwitterSession (com.twitter.sdk.android.core): the stand-in sign-in
// service makes none.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private TwitterSession() {
    }
}
