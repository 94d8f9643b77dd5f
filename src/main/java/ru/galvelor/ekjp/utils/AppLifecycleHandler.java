/*
 * Tracks how many activities have been started and stopped to tell UIVisibilityManager whether any
 * screen is visible, and while an activity is started it registers three broadcast receivers on it
 * that pop up dialogs or restart the app. Each activity gets its own push receiver, kept in a map
 * so onActivityStopped can unregister that exact instance; the bad-login and new-user receivers
 * are single shared instances, registered on every start and unregistered on every stop. All
 * dialogs go into one shared field, which is replaced by each new dialog and dismissed in
 * onActivityDestroyed once no activity is left started.
 */
package ru.galvelor.ekjp.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.util.LinkifyCompat;

import com.cocosw.lifecycle.ActivityLifecycleCallbacksCompat;

import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.PushType;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.PollActivity;

/**
 * Обработчик события видимости UI. Используется для того, чтобы знать, в каких случаях нужно открывать окно с нотификацией
 */
@SuppressWarnings("unused")
public class AppLifecycleHandler implements ActivityLifecycleCallbacksCompat {

    private int resumed;
    private int paused;
    /**
     * The difference started minus stopped is the number of activities between onStart and onStop;
     * the counters only grow. For example, starting A, starting B and stopping A gives 2 - 1 = 1,
     * so the UI still counts as visible.
     */
    private int started;
    private int stopped;

    /**
     * Keyed by activity so that each receiver is unregistered from the same context it was
     * registered on; entries are removed on stop so the map does not keep stopped activities.
     */
    private Map<Activity, BroadcastReceiver> gcmMessageReceivers = new HashMap<>();

    /**
     * Holds the most recently built dialog from any receiver; each new dialog overwrites it, and
     * it is cleared by some dialog buttons or by onActivityDestroyed.
     */
    private AlertDialog dialog;

    /**
     * On the bad-login action, relaunches the package's launch activity in a fresh task and then
     * ends the process with System.exit(0), so no in-memory state carries over into the restarted
     * app.
     */
    private BroadcastReceiver badLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "BROADCAST_ACTION_BAD_LOGIN".equals(intent.getAction())) {
                Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                context.startActivity(Intent.makeRestartActivityTask((i != null) ? i.getComponent() : null));
                System.exit(0);
            }
        }
    };

    /**
     * Shows a non-cancelable notice naming the stored user's pseudonym and email in bold; when
     * UserController has no user, it shows a fixed read-problem message instead.
     */
    private BroadcastReceiver authAsNewUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "BROADCAST_ACTION_AUTH_AS_NEW_USER".equals(intent.getAction())) {

                User user = UserController.getInstance().getUser();

                SpannableStringBuilder builder = null;

                if (user != null) {
                    builder = new SpannableStringBuilder(String.format(context.getString(R.string.auth_as_new_user_account_info), user.getPseudonym(), user.getEmail()));
                    // Any exception while placing the span, such as a null pseudonym or email
                    // reaching indexOf or length, is swallowed, so the dialog still appears with
                    // unstyled text.
                    try {
                        // The bold span runs from the first occurrence of the pseudonym to the end
                        // of the last occurrence of the email, so both values and any text between
                        // them are bold.
                        int startIndex1 = builder.toString().indexOf(user.getPseudonym());
                        int endIndex1 = builder.toString().lastIndexOf(user.getEmail()) + user.getEmail().length();

                        if (startIndex1 >= 0) {
                            // If the end does not lie past the start, for example when the format
                            // places the email before the pseudonym, the span shrinks to cover
                            // only the pseudonym.
                            if (endIndex1 <= startIndex1) {
                                endIndex1 = startIndex1 + user.getPseudonym().length();
                            }
                            Typeface font = ResourcesCompat.getFont(context, R.font.roboto_bold);
                            CustomTypefaceSpan span1 = new CustomTypefaceSpan("", font);
                            builder.setSpan(span1, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    builder = new SpannableStringBuilder(context.getString(R.string.auth_as_new_user_account_read_problem));
                }

                // setCancelable(false) means the dialog closes only through its OK button; it is
                // kept in the shared field so onActivityDestroyed can dismiss it.
                dialog = new AlertDialog.Builder(context).
                        setMessage(builder).
                        setPositiveButton(R.string.ok_dialog_btn, (dialogInterface, i) -> dialogInterface.dismiss()).
                        setCancelable(false).
                        create();

                dialog.show();
            }
        }
    };

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        // Visibility is reported as true without checking the counters, because the activity being
        // started is now showing.
        UIVisibilityManager.instance.onUiVisibilityChanged(true);

        started++;

        // A new receiver is created on every start, so each registration has its own instance that
        // onActivityStopped can find and unregister.
        gcmMessageReceivers.put(activity, generateGcmMessageReceiver());

        // RECEIVER_NOT_EXPORTED restricts these receivers to broadcasts sent from within this app.
        ContextCompat.registerReceiver(activity, gcmMessageReceivers.get(activity),
                new IntentFilter(Constants.ACTION_GCM_MESSAGE_RECEIVED),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        ContextCompat.registerReceiver(activity, badLoginReceiver,
                new IntentFilter("BROADCAST_ACTION_BAD_LOGIN"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        ContextCompat.registerReceiver(activity, authAsNewUserReceiver,
                new IntentFilter("BROADCAST_ACTION_AUTH_AS_NEW_USER"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        paused++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

        stopped++;

        // The count is checked after stopped is incremented. When moving from A to B, B starts
        // (started=2) before A stops (stopped=1), so 2 > 1 and the UI stays visible.
        UIVisibilityManager.instance.onUiVisibilityChanged(started > stopped);

        // The receiver is unregistered and then removed from the map; a missing entry, such as a
        // stop without a matching start, is skipped.
        BroadcastReceiver receiver = gcmMessageReceivers.get(activity);

        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            gcmMessageReceivers.remove(activity);
        }

        // The shared receivers are unregistered from this activity, matching their registration in
        // onActivityStarted.
        if (badLoginReceiver != null) {
            activity.unregisterReceiver(badLoginReceiver);
        }

        if (authAsNewUserReceiver != null) {
            activity.unregisterReceiver(authAsNewUserReceiver);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The dialog is dismissed only when no activity is still started, so destroying one
        // activity while another is visible leaves the dialog up.
        if (dialog != null && started <= stopped) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Builds the push receiver. It reads the type, message, object id, token and link extras and
     * chooses one of six dialogs; a missing id defaults to -1, which fails every objectId > 0
     * test.
     */
    private BroadcastReceiver generateGcmMessageReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && Constants.ACTION_GCM_MESSAGE_RECEIVED.equals(intent.getAction())) {

                    PushType type = PushType.createFromInt(intent.getIntExtra(Constants.EXTRA_GCM_TYPE, 1));
                    Spanned message = Utils.fromHtml(intent.getStringExtra(Constants.EXTRA_GCM_MESSAGE));
                    long objectId = intent.getLongExtra(Constants.EXTRA_GCM_OBJECT_ID, -1);
                    String token = intent.getStringExtra(Constants.EXTRA_GCM_TOKEN);
                    String linkForNotification = intent.getStringExtra(Constants.EXTRA_GCM_MESSAGE_WITH_LINK);

                    // The linkified TextView turns emails, phone numbers, addresses and URLs in
                    // the message into tappable links; it is used only by the claim, building and
                    // poll dialogs, while the others show the plain message.
                    TextView textView = new TextView(context);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_black));
                    int dimen24 = context.getResources().getDimensionPixelSize(R.dimen.dimen_24);
                    textView.setPadding(dimen24, dimen24, dimen24, dimen24);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setText(message);
                    LinkifyCompat.addLinks(textView, Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES | Linkify.WEB_URLS);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());

                    // Branches are tested in order: claim, building and poll need a positive id,
                    // and poll also needs a token. Next come rate-app and link-with-nonempty-URL,
                    // and every other case gets a close-only dialog.
                    if (objectId > 0 && type == PushType.CLAIM_STATUS) {
                        dialog = new AlertDialog.Builder(context).
                                setView(textView).
                                setPositiveButton(R.string.to_claim_dialog_btn, (dialogInterface, i) -> {

                                    // The point carries only the claim id to the detail screen;
                                    // both coordinates are set to zero.
                                    PointCluster point = new PointCluster();
                                    point.setClaimId(objectId);
                                    point.setPointX(0.0);
                                    point.setPointY(0.0);

                                    Intent detailIntent = new Intent(context, AppealDetailActivity.class);
                                    detailIntent.putExtra("BUNDLE_MAP_POINT", point);

                                    context.startActivity(detailIntent);

                                    dialogInterface.dismiss();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                }).setNegativeButton(R.string.close_dialog_btn, (dialogInterface, i) -> {
                            dialogInterface.cancel();
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }
                        }).setCancelable(false).
                                create();
                    } else if (objectId > 0 && type == PushType.BUILDING_STATUS) {
                        dialog = new AlertDialog.Builder(context).
                                setView(textView).
                                setPositiveButton(R.string.to_building_dialog_btn, (dialogInterface, i) -> {

                                    Intent detailIntent = new Intent(context, BuildingDetailActivity.class);
                                    detailIntent.putExtra("BUNDLE_BUILDING_ID", objectId);

                                    context.startActivity(detailIntent);

                                    dialogInterface.dismiss();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                }).setNegativeButton(R.string.close_dialog_btn, (dialogInterface, i) -> {
                            dialogInterface.cancel();
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }
                        }).setCancelable(false).
                                create();
                    } else if (objectId > 0 && !TextUtils.isEmpty(token) && type == PushType.MFC_POLL) {
                        dialog = new AlertDialog.Builder(context).
                                setView(textView).
                                setPositiveButton(R.string.to_poll_dialog_btn, (dialogInterface, i) -> {

                                    Intent pollActivityIntent = new Intent(context, PollActivity.class);
                                    pollActivityIntent.putExtra("BUNDLE_START_FRAGMENT", "EXTRA_VALUE_POLL_DESCRIPTION");
                                    pollActivityIntent.putExtra("BUNDLE_POLL_ID", objectId);
                                    pollActivityIntent.putExtra("BUNDLE_POLL_TOKEN", token);

                                    context.startActivity(pollActivityIntent);

                                    dialogInterface.dismiss();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                }).setNegativeButton(R.string.close_dialog_btn, (dialogInterface, i) -> {
                            dialogInterface.cancel();
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }
                        }).setCancelable(false).
                                create();
                    } else if (type == PushType.RATE_APP_IN_STORE) {
                        dialog = new AlertDialog.Builder(context).
                                setMessage(message).
                                setPositiveButton(R.string.rate_app_notification_btn, (dialogInterface, i) -> {
                                    Intent rateTheApp = Utils.getStoreHomePage(context);
                                    // FLAG_ACTIVITY_NEW_TASK is set because the store page is
                                    // started from the receiver's context.
                                    rateTheApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(rateTheApp);

                                    dialogInterface.dismiss();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                }).setNegativeButton(R.string.close_dialog_btn, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).setCancelable(false).
                                create();
                    } else if (type == PushType.MESSAGE_WITH_LINK && linkForNotification != null && !TextUtils.isEmpty(linkForNotification)) {
                        dialog = new AlertDialog.Builder(context).
                                setMessage(message).
                                setPositiveButton(R.string.notification_follow_the_link, (dialogInterface, i) -> {
                                    // Opens the URL from the push extra with ACTION_VIEW, so the
                                    // system picks the app that handles it.
                                    Intent followTheLink = new Intent(Intent.ACTION_VIEW, Uri.parse(linkForNotification));
                                    context.startActivity(followTheLink);
                                }).setNegativeButton(R.string.close_dialog_btn, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).setCancelable(false).
                                create();
                    } else {
                        dialog = new AlertDialog.Builder(context).
                                setMessage(message).
                                setNegativeButton(R.string.close_dialog_btn, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).setCancelable(false).
                                create();
                    }

                    // Every branch above assigns dialog before this call, so it is non-null here.
                    dialog.show();
                }
            }
        };
    }
}
