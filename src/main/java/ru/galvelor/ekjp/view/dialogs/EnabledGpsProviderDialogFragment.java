package ru.galvelor.ekjp.view.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import ru.galvelor.ekjp.R;

/**
 * Non-cancellable prompt asking the user to enable location. The positive button is reported to
 * the parent fragment named by tag, or to the host activity when the tag is empty.
 */
public class EnabledGpsProviderDialogFragment extends AppCompatDialogFragment {

    private static final String BUNDLE_TAG_PARENT_FRAGMENT =
            "BUNDLE_TAG_PARENT_FRAGMENT";

    private OnOpenLocationSettingsListener onOpenLocationSettingsListener;

    /**
     * The framework recreates the fragment through this constructor; state must travel in the
     * arguments from newInstance.
     */
    public EnabledGpsProviderDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param tagParentFragment   tag parent fragment.
     * @return A new instance of fragment EnabledGpsProviderDialogFragment.
     */
    public static EnabledGpsProviderDialogFragment newInstance(String tagParentFragment) {

        final EnabledGpsProviderDialogFragment fragment = new EnabledGpsProviderDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TAG_PARENT_FRAGMENT, tagParentFragment);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Get tag of parent fragment
     *
     * @return tag parent fragment
     */
    public String getTagParentFragment() {
        // Arguments exist only when the fragment was built by newInstance.
        return getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT);
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The tag must not be null. An empty tag makes the host activity the listener.
        if (getTagParentFragment().length() > 0) {
            // The found fragment, or the activity, must implement the listener or the cast throws.
            // A missing fragment leaves the listener null, and the positive button then does
            // nothing.
            onOpenLocationSettingsListener =
                    (OnOpenLocationSettingsListener) getFragmentManager()
                            .findFragmentByTag(getTagParentFragment());
        } else {
            onOpenLocationSettingsListener = (OnOpenLocationSettingsListener) context;
        }
    }

    /**
     * Called when the fragment is no longer attached to its activity. This
     * is called after onDestroy().
     */
    @Override
    public void onDetach() {
        super.onDetach();
        onOpenLocationSettingsListener = null;
    }

    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.enable_dialog_btn,
                        (dialog, which) -> {
                            if (onOpenLocationSettingsListener != null) {
                                onOpenLocationSettingsListener.onOpenLocationSettings();
                            }
                        })
                .setNegativeButton(R.string.cancel_dialog_btn,
                        (dialog, which) -> dismissAllowingStateLoss())
                .setMessage(R.string.need_enabled_gps_dialog_msg);

        // Together with setCanceledOnTouchOutside below, back presses and outside taps cannot
        // close the dialog; only the buttons can.
        setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    public interface OnOpenLocationSettingsListener {
        void onOpenLocationSettings();
    }
}
