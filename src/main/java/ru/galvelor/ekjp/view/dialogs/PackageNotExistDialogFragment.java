/*
 * Builds a non-cancelable alert saying an app is not installed, with the app's display name in
 * bold, and an install button that hands the package name to a listener. The listener is the
 * fragment found by the stored tag when that tag is non-empty, otherwise the host context. It is
 * looked up on attach and dropped on detach. The dialog can be closed only through its two
 * buttons.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import ru.galvelor.ekjp.R;

public class PackageNotExistDialogFragment extends AppCompatDialogFragment {

    private static final String BUNDLE_TAG_PARENT_FRAGMENT =
            "BUNDLE_TAG_PARENT_FRAGMENT";
    private static final String BUNDLE_SOCIAL_NETWORK_PACKAGE =
            "BUNDLE_SOCIAL_NETWORK_PACKAGE";

    /**
     * Null before onAttach and after onDetach; the install button checks it before calling.
     */
    private OnOpenPlayMarketListener onOpenPlayMarketListener;

    public PackageNotExistDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param socialNetworkPackage   package social networks.
     * @param tagParentFragment   tag parent fragment.
     * @return A new instance of fragment PackageNotExistDialogFragment.
     */
    public static PackageNotExistDialogFragment newInstance(
            String socialNetworkPackage, String tagParentFragment) {

        final PackageNotExistDialogFragment fragment = new PackageNotExistDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SOCIAL_NETWORK_PACKAGE, socialNetworkPackage);
        bundle.putString(BUNDLE_TAG_PARENT_FRAGMENT, tagParentFragment);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Get tag of parent fragment.
     */
    public String getTagParentFragment() {
        // Relies on the arguments set by newInstance.
        return getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT);
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A non-empty tag selects the parent fragment as listener; an empty or null tag falls back
        // to the host context. Either cast throws ClassCastException if the target does not
        // implement OnOpenPlayMarketListener.
        if (!TextUtils.isEmpty(getTagParentFragment())) {
            onOpenPlayMarketListener =
                    (OnOpenPlayMarketListener) getFragmentManager().findFragmentByTag(getTagParentFragment());
        } else {
            onOpenPlayMarketListener =  (OnOpenPlayMarketListener) context;
        }
    }

    /**
     * Called when the fragment is no longer attached to its activity. This
     * is called after onDestroy().
     */
    @Override
    public void onDetach() {
        super.onDetach();

        onOpenPlayMarketListener = null;
    }

    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        String socialNetworkPackage =
                getArguments().getString(BUNDLE_SOCIAL_NETWORK_PACKAGE);
        String messageAppNotExist = "";
        int endIndexAppName = 11;

        // Turns null into an empty string, because a switch on a null String throws
        // NullPointerException.
        socialNetworkPackage =
                TextUtils.isEmpty(socialNetworkPackage)
                        ? ""
                        : socialNetworkPackage;

        // Maps four known package names to display-name resources; any other package leaves the
        // name empty, while packageForInstall still keeps the package as given.
        switch (socialNetworkPackage) {
            case "com.vkontakte.android": {
                messageAppNotExist = getString(R.string.app_name_vkontakte);
                break;
            }
            case "ru.ok.android": {
                messageAppNotExist = getString(R.string.app_name_odnoklassniki);
                break;
            }
            case "com.facebook.katana": {
                messageAppNotExist = getString(R.string.app_name_facebook);
                break;
            }
            case "com.twitter.android": {
                messageAppNotExist = getString(R.string.app_name_twitter);
                break;
            }
        }

        // The bold range starts at offset 11 of the formatted message and covers the name. For
        // example, a 7-character name gives endIndexAppName 18 and a span over 11 to 18.
        endIndexAppName += messageAppNotExist.length();

        // The span offsets only match the name if app_not_exist places its format argument at
        // offset 11.
        SpannableStringBuilder spannableString =
                new SpannableStringBuilder(String.format(getString(R.string.app_not_exist),
                        messageAppNotExist));
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                endIndexAppName - messageAppNotExist.length(), endIndexAppName,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Copied to a final local so the button lambda can capture it.
        final String packageForInstall = socialNetworkPackage;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.install_dialog_btn,
                        (dialog, which) -> {
                            if (onOpenPlayMarketListener != null) {
                                onOpenPlayMarketListener.onOpenPlayMarketByAppPackage(packageForInstall);
                            }
                        })
                .setNegativeButton(R.string.cancel_dialog_btn,
                        (dialog, which) -> dismiss())
                .setMessage(spannableString);

        // Together with the outside-touch setting below, this leaves the two buttons as the only
        // way to close the dialog.
        setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    /**
     * Implemented by the parent fragment or the host context. It receives the package string,
     * which may be empty or one not in the switch above.
     */
    public interface OnOpenPlayMarketListener {
        void onOpenPlayMarketByAppPackage(String socialNetworkPackage);
    }
}
