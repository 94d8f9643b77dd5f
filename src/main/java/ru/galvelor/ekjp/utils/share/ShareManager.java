/*
 * Defines the shared state and contract for the per-network sharers, plus a static factory that
 * drives them. Each sharer holds the activity, URL, optional text and callback. startSharing
 * builds the sharer chosen by class, remembers it in a static field and calls runSharing, while
 * the host activity forwards its results to Factory.onActivityResult. Outcomes reach the caller
 * only through OnShareCallback, and Factory.clear or logoutAll releases the remembered sharers.
 */
package ru.galvelor.ekjp.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.Objects;

public abstract class ShareManager {

    public static final int SHARE_TYPE_FACEBOOK = 1;
    public static final int SHARE_TYPE_VK       = 2;
    public static final int SHARE_TYPE_TWITTER  = 3;
    public static final int SHARE_TYPE_OK       = 4;

    private Activity activity;
    private String shareUrl;
    private String shareText;
    private OnShareCallback callback;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(OnShareCallback callback) {
        this.callback = callback;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Rejects null with a NullPointerException; an empty string is allowed, which clear relies on.
     */
    public void setShareUrl(String shareUrl) {
        Objects.requireNonNull(shareUrl, "shareUrl is marked non-null but is null");
        this.shareUrl = shareUrl;
    }

    public ShareManager(Activity activity, String shareUrl, String shareText, OnShareCallback callback) {
        Objects.requireNonNull(shareUrl, "shareUrl is marked non-null but is null");
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.shareText = shareText;
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public OnShareCallback getCallback() {
        return callback;
    }

    /**
     * Backs the subclasses' no-argument constructors, which logoutAll uses for throwaway
     * instances; the empty URL keeps the non-null rule without a real link.
     */
    ShareManager() {
        shareUrl = "";
    }

    public static class Factory {

        /**
         * Each field keeps the last sharer built for its network so onActivityResult and clear can
         * reach it; a new startSharing for the same network replaces the reference.
         */
        private static ShareFacebook shareFacebook;
        private static ShareVk shareVk;
        private static ShareTwitter shareTwitter;
        private static ShareOk shareOk;

        public static ShareManager startSharing(Activity activity, String shareUrl, String shareText, Class<? extends ShareManager> shareClass, final OnShareCallback callback) {
            ShareManager shareManager = null;
            // isAssignableFrom also accepts subclasses of each sharer; a class matching none
            // leaves shareManager null, which is reported as a start failure and returned as null.
            if (ShareFacebook.class.isAssignableFrom(shareClass)) {
                shareFacebook = new ShareFacebook(activity, shareUrl, shareText, callback);
                shareManager = shareFacebook;
            }
            else if (ShareVk.class.isAssignableFrom(shareClass)) {
                shareVk = new ShareVk(activity, shareUrl, shareText, callback);
                shareManager = shareVk;
            }
            else if (ShareTwitter.class.isAssignableFrom(shareClass)) {
                shareTwitter = new ShareTwitter(activity, shareUrl, shareText, callback);
                shareManager = shareTwitter;
            }
            else if (ShareOk.class.isAssignableFrom(shareClass)) {
                shareOk = new ShareOk(activity, shareUrl, shareText, callback);
                shareManager = shareOk;
            }
            // A false from runSharing, as with a null activity, is also reported through
            // onStartSharingFail; the instance is still returned.
            if (shareManager == null || !shareManager.runSharing()) {
                if (callback != null) {
                    callback.onStartSharingFail();
                }
            }
            return shareManager;
        }

        public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Sharers are asked in a fixed order and || short-circuits, so the first one that
            // claims the request code keeps the others from seeing it.
            if (    (shareFacebook != null && shareFacebook.onActivityResult(requestCode, resultCode, data)) ||
                    (shareVk != null && shareVk.onActivityResult(requestCode, resultCode, data)) ||
                    (shareTwitter != null && shareTwitter.onActivityResult(requestCode, resultCode, data)) ||
                    (shareOk != null && shareOk.onActivityResult(requestCode, resultCode, data))) {
                return true;
            }
            return false;
        }

        /**
         * Calls each sharer's own clear before dropping it, so ShareTwitter can unregister its
         * receivers while it still holds the activity.
         */
        public static void clear() {
            if (shareFacebook != null) {
                shareFacebook.clear();
                shareFacebook = null;
            }
            if (shareVk != null) {
                shareVk.clear();
                shareVk = null;
            }
            if (shareTwitter != null) {
                shareTwitter.clear();
                shareTwitter = null;
            }
            if (shareOk != null) {
                shareOk.clear();
                shareOk = null;
            }
        }

        public static void logoutAll(Activity context) {
            if (context != null) {

                // API 22 and later clear cookies through CookieManager directly; older versions
                // wrap the removal in a CookieSyncManager sync.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    CookieManager.getInstance().flush();
                    CookieManager.getInstance().removeAllCookies(null);
                }
                else {
                    CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
                    cookieSyncMngr.startSync();
                    CookieManager cookieManager=CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieSyncMngr.stopSync();
                }

                (new ShareFacebook()).logout(context);
                (new ShareVk()).logout(context);
                (new ShareTwitter()).logout(context);
                (new ShareOk()).logout(context);
            }
            // Runs even when context is null, so the remembered sharers are cleared in every case.
            clear();
        }
    }

    /**
     * shareUrl is reset to an empty string rather than null because setShareUrl rejects null.
     */
    public void clear() {
        setActivity(null);
        setShareText(null);
        setShareUrl("");
        setCallback(null);
    }

    /**
     * onStartSharingFail is sent when sharing cannot start or cannot continue without an activity;
     * the other three report the outcome of a share that did start.
     */
    public interface OnShareCallback {
        void onStartSharingFail();
        void onSharingSuccess();
        void onSharingCancel();
        void onSharingError(String error);
    }

    public abstract boolean runSharing();
    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void logout(Activity context);
}
