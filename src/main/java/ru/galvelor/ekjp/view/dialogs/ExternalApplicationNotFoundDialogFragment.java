package ru.galvelor.ekjp.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import ru.galvelor.ekjp.R;

/**
 * A simple {@link AppCompatDialogFragment} subclass.
 * Use the {@link ExternalApplicationNotFoundDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ExternalApplicationNotFoundDialogFragment extends AppCompatDialogFragment {
    private static final String BUNDLE_TAG_PARENT_FRAGMENT =
            "BUNDLE_TAG_PARENT_FRAGMENT";
    private static final String BUNDLE_SEARCH_QUERY =
            "BUNDLE_SEARCH_QUERY";
    private static final String BUNDLE_MESSAGE_DIALOG =
            "BUNDLE_MESSAGE_DIALOG";
    private OnOpenPlayMarketSearchListener onOpenPlayMarketSearchListener;

    public ExternalApplicationNotFoundDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param searchQuery search query for Play Market.
     * @param messageText messageText dialog.
     * @param tagParentFragment  if need to send data to Fragment pass tag Fragment otherwise empty string.
     * @return A new instance of fragment ExternalApplicationNotFoundDialogFragment.
     */
    public static ExternalApplicationNotFoundDialogFragment newInstance(
            String searchQuery, String messageText, String tagParentFragment) {

        ExternalApplicationNotFoundDialogFragment fragment =
                new ExternalApplicationNotFoundDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SEARCH_QUERY, searchQuery);
        bundle.putString(BUNDLE_MESSAGE_DIALOG, messageText);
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
        return getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT);
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // TextUtils.isEmpty also treats a null tag as empty, so a null tag selects the host
        // activity as listener.
        if (!TextUtils.isEmpty(getTagParentFragment())) {
            // The parent fragment must implement OnOpenPlayMarketSearchListener or the cast
            // throws. If no fragment has the tag, the listener stays null.
            onOpenPlayMarketSearchListener = (OnOpenPlayMarketSearchListener) getFragmentManager()
                    .findFragmentByTag(getTagParentFragment());
        } else {
            onOpenPlayMarketSearchListener = (OnOpenPlayMarketSearchListener) context;
        }
    }

    /**
     * Called when the fragment is no longer attached to its activity. This
     * is called after onDestroy().
     */
    @Override
    public void onDetach() {
        super.onDetach();
        onOpenPlayMarketSearchListener = null;
    }

    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        String searchQuery = getArguments().getString(BUNDLE_SEARCH_QUERY);
        String messageText = getArguments().getString(BUNDLE_MESSAGE_DIALOG);

        // A null query becomes "", so the listener never receives null. The final local is
        // required for capture in the lambda.
        final String packageForInstall = TextUtils.isEmpty(searchQuery) ? "" : searchQuery;

        // AlertDialog closes itself after either button, so the positive branch needs no dismiss.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.install_dialog_btn,
                        (dialog, which) -> {
                            if (onOpenPlayMarketSearchListener != null) {
                                onOpenPlayMarketSearchListener.onOpenPlayMarket(packageForInstall);
                            }
                        })
                .setNegativeButton(R.string.cancel_dialog_btn,
                        (dialog, which) -> dismiss())
                .setMessage(messageText);

        // Non-cancellable: back presses and outside taps are ignored, leaving only the two
        // buttons.
        setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;

    }

    /**
     * Receives the query given to newInstance, or "" if that was null or empty.
     */
    public interface OnOpenPlayMarketSearchListener {
        void onOpenPlayMarket(String searchQuery);
    }
}
