/*
 * Shows a non-cancelable alert telling the user that a claim was solved, with the claim id
 * formatted into the message, a close button and two share buttons. newInstance stores the id and
 * an optional parent-fragment tag in the arguments, and onAttach uses that tag to pick the
 * listener: the fragment found by the tag, or the hosting context when there is no tag. A click on
 * either share button is routed here by the view binding, mapped to a fixed package-name string,
 * passed to the listener if one is attached, and followed by dismiss. onDetach clears the listener
 * so no callback reaches a detached host.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;

public class SolvedClaimDialogFragment extends AppCompatDialogFragment {

    /**
     * Argument keys; newInstance writes under these keys and the getters read back under the same
     * ones.
     */
    private static final String BUNDLE_CLAIM_ID = "BUNDLE_CLAIM_ID";
    private static final String BUNDLE_TAG_PARENT_FRAGMENT = "BUNDLE_TAG_PARENT_FRAGMENT";

    @BindView(R.id.messageTextView)
    TextView messageTextView;

    /**
     * Set in onAttach and cleared in onDetach; it stays null when no fragment carries the stored
     * tag, so every use checks it first.
     */
    private OnSelectSocialNetworkListener onSelectSocialNetworkListener;

    // Ключ - выбранная соцсеть
    public interface OnSelectSocialNetworkListener {
        void onSocialNetworkShare(String socialNetwork);
    }

    /**
     * The id and tag go into an arguments Bundle rather than constructor fields, so a fragment
     * recreated by the fragment manager still sees them.
     */
    public static SolvedClaimDialogFragment newInstance(long claimId, String tagParentFragment) {

        SolvedClaimDialogFragment dialogFragment = new SolvedClaimDialogFragment();

        Bundle args = new Bundle();
        args.putLong(BUNDLE_CLAIM_ID, claimId);
        args.putString(BUNDLE_TAG_PARENT_FRAGMENT, tagParentFragment);

        dialogFragment.setArguments(args);

        return dialogFragment;

    }


    /**
     * Поиск фрагмента для принят: а) взаимодействия с диалогом б) принятия ключа из диалога
     */
    public String getTagParentFragment() {
        // Returns "" when there are no arguments; a tag stored as null comes back as null, and
        // TextUtils.isEmpty in onAttach treats both cases the same way.
        if (getArguments() != null)
            return getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT);

        return "";
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Установка слушателя взаимодействия с диалогом: а - activity, б - fragment
        if (!TextUtils.isEmpty(getTagParentFragment())) {
            // With a tag, the fragment found by it must implement OnSelectSocialNetworkListener or
            // the cast throws; with no tag, the host context must implement it instead.
            if (getFragmentManager() != null) {
                onSelectSocialNetworkListener = (OnSelectSocialNetworkListener) getFragmentManager().findFragmentByTag(getTagParentFragment());
            }
        } else onSelectSocialNetworkListener = (OnSelectSocialNetworkListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectSocialNetworkListener = null;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Получение ID заявки из аргументов
        long claimId = 0;
        if (getArguments() != null) {
            // A missing key yields 0, which is then shown as the claim number in the message.
            claimId = getArguments().getLong(BUNDLE_CLAIM_ID, 0);
        }

        Activity activity = getActivity();
        if (activity != null) {

            // Inflated with no parent because the AlertDialog hosts the view through setView;
            // binding must happen before messageTextView is used below.
            View viewInflater = activity.getLayoutInflater().inflate(R.layout.view_dialog_solved_claim, null);
            ButterKnife.bind(this, viewInflater);

            // claimId is passed as the single format argument of the string resource.
            messageTextView.setText(String.format(getString(R.string.claim_solved_text_dialog), claimId));

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setView(viewInflater)
                    .setPositiveButton(R.string.close_dialog_btn, (dialog, which) -> dismiss());

            // Together with setCanceledOnTouchOutside(false), this stops back presses and outside
            // taps from closing the dialog, so only the close button or a share click closes it.
            setCancelable(false);

            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);

            return alertDialog;
        }
        // Without an activity the base dialog is returned, and no views are bound.
        return super.onCreateDialog(savedInstanceState);
    }


    @OnClick({R.id.socialVkButton, R.id.socialOkButton})
    void onShareFromSocialNetworkButton(View view) {
        String socialNetwork = "";
        // Each of the two button ids maps to its own fixed package-name string; any other id keeps
        // the initial empty value.
        switch (view.getId()) {
            case R.id.socialVkButton:
                socialNetwork = "com.vkontakte.android";
                break;
            case R.id.socialOkButton:
                socialNetwork = "ru.ok.android";
                break;
        }

        if (onSelectSocialNetworkListener != null) {
            onSelectSocialNetworkListener.onSocialNetworkShare(socialNetwork);
        }
        // Dismisses even when no listener is attached, in which case the choice is dropped.
        dismiss();
    }
}
