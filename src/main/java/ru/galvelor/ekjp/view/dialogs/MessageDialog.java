package ru.galvelor.ekjp.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import ru.galvelor.ekjp.R;

/**
 * Single-button message dialog. Pressing OK notifies the parent fragment named by tag, or the host
 * activity when the tag is empty.
 */
public class MessageDialog extends AppCompatDialogFragment {
    private static final String BUNDLE_TAG_PARENT_FRAGMENT =
            "BUNDLE_TAG_PARENT_FRAGMENT";
    private static final String BUNDLE_DIALOG_MESSAGE =
            "BUNDLE_DIALOG_MESSAGE";
    private OnInteractionListener onInteractionListener;

    public MessageDialog() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param message   message of dialog.
     * @param tagParentFragment   tag parent fragment.
     * @return A new instance of fragment MessageDialog.
     */
    public static MessageDialog newInstance(String message, String tagParentFragment) {

        final MessageDialog fragment = new MessageDialog();
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DIALOG_MESSAGE, message);
        bundle.putString(BUNDLE_TAG_PARENT_FRAGMENT, tagParentFragment);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Get message of dialog.
     */
    public String getMessage() {
        // Returns "" only when there are no arguments. A missing key still yields null.
        return getArguments() != null
                ? getArguments().getString(BUNDLE_DIALOG_MESSAGE)
                : "";
    }

    /**
     * Get tag of parent fragment.
     */
    public String getTagParentFragment() {
        // With no arguments the empty string routes onAttach to the context branch.
        return getArguments() != null
                ? getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT)
                : "";
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!TextUtils.isEmpty(getTagParentFragment())) {
            // Without a fragment manager the listener stays null, and OK then only closes the
            // dialog.
            if (getFragmentManager() != null) {
                onInteractionListener = (OnInteractionListener) getFragmentManager()
                        .findFragmentByTag(getTagParentFragment());
            }
        } else {
            // The host activity must implement OnInteractionListener or the cast throws.
            onInteractionListener = (OnInteractionListener) context;
        }
    }

    /**
     * Called when the fragment is no longer attached to its activity. This
     * is called after onDestroy().
     */
    @Override
    public void onDetach() {
        super.onDetach();
        onInteractionListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        FragmentActivity activity = getActivity();
        // With no activity, a plain framework Dialog is returned with no message or button.
        if (activity != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                    .setMessage(getMessage())
                    .setPositiveButton(R.string.ok_dialog_btn,
                            (dialog, which) -> {
                                if (onInteractionListener != null) {
                                    onInteractionListener.onAcceptPositiveDialogAction();
                                }
                            });

            // OK is the only way out: back presses and outside taps are ignored.
            setCancelable(false);

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.setCanceledOnTouchOutside(false);

            return alertDialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    public interface OnInteractionListener {
        void onAcceptPositiveDialogAction();
    }
}
