package ru.galvelor.ekjp.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import ru.galvelor.ekjp.R;

/**
 * Class represents dialog with a request for permission from user.
 */
public class PermissionRationaleDialogFragment extends AppCompatDialogFragment {
    private static final String BUNDLE_TAG_PARENT_FRAGMENT =
            "BUNDLE_TAG_PARENT_FRAGMENT";
    private static final String BUNDLE_MESSAGE =
            "BUNDLE_MESSAGE";
    private OnOpenApplicationSettingsListener onOpenApplicationSettingsListener;

    public PermissionRationaleDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters when need to send data
     * to Activity.
     *
     * @param message   message of dialog.
     * @return A new instance of fragment PermissionRationaleDialogFragment.
     */
    public static PermissionRationaleDialogFragment newInstanceFromActivity(
            String message) {

        final PermissionRationaleDialogFragment fragment = new PermissionRationaleDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MESSAGE, message);
        // The empty tag makes onAttach treat the host activity as the listener.
        bundle.putString(BUNDLE_TAG_PARENT_FRAGMENT, "");
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters when need to send data
     * to Fragment.
     *
     * @param message             message of dialog.
     * @param tagParentFragment   tag of parent fragment.
     * @return A new instance of fragment PermissionRationaleDialogFragment.
     */
    public static PermissionRationaleDialogFragment newInstanceFromFragment(
            String message, String tagParentFragment) {

        final PermissionRationaleDialogFragment fragment = new PermissionRationaleDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MESSAGE, message);
        // A non-empty tag makes onAttach look up that fragment as the listener instead of the
        // activity.
        bundle.putString(BUNDLE_TAG_PARENT_FRAGMENT, tagParentFragment);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Get tag of parent fragment.
     */
    public String getTagParentFragment() {
        return getArguments() != null
                ? getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT)
                :"";
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!TextUtils.isEmpty(getTagParentFragment())) {
            // Without a fragment manager the listener stays null, so the positive button only
            // closes the dialog.
            if (getFragmentManager() != null){
                onOpenApplicationSettingsListener =
                        (OnOpenApplicationSettingsListener) getFragmentManager()
                                .findFragmentByTag(getTagParentFragment());
            }
        } else {
            // The activity must implement OnOpenApplicationSettingsListener or the cast throws.
            onOpenApplicationSettingsListener = (OnOpenApplicationSettingsListener) context;
        }
    }

    /**
     * Called when the fragment is no longer attached to its activity. This
     * is called after onDestroy().
     */
    @Override
    public void onDetach() {
        super.onDetach();

        onOpenApplicationSettingsListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without arguments the message is "". With arguments but no message key it is null.
        final String message = getArguments() != null
                ? getArguments().getString(BUNDLE_MESSAGE)
                : "";

        // With no activity, a plain framework Dialog without buttons is returned.
        if (getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                    .setPositiveButton(R.string.enable_dialog_btn,
                            (dialog, which) -> {
                                if (onOpenApplicationSettingsListener != null) {
                                    // The listener gets the same message text that the dialog
                                    // displayed.
                                    onOpenApplicationSettingsListener.onOpenApplicationSettings(message);
                                }
                            })
                    .setNegativeButton(R.string.cancel_dialog_btn,
                            (dialog, which) -> dismissAllowingStateLoss())
                    .setMessage(message);

            // Back presses and outside taps are ignored; only the buttons close the dialog.
            setCancelable(false);

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.setCanceledOnTouchOutside(false);

            return alertDialog;
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public interface OnOpenApplicationSettingsListener {
        void onOpenApplicationSettings(String message);
    }
}
