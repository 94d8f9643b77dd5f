/*
 * Shows a non-cancelable progress dialog while a video is processed elsewhere, driven by
 * broadcasts that carry a task name. newInstance stores a dialog variant and an optional
 * parent-fragment tag. onCreateDialog uses the variant to choose the message and buttons, and
 * onAttach uses the tag to choose the listener, either the tagged fragment or the hosting context.
 * Between onStart and onStop a receiver handles "BROADCAST_VIDEO_PROCESSING" intents: progress
 * updates move the bar and the percentage text, while completion or error reports the result to
 * the listener and dismisses the dialog. Button presses report the positive action or a manual
 * cancel, then dismiss.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import ru.galvelor.ekjp.R;

public class ViolationVideoProcessingDialogFragment extends AppCompatDialogFragment {

    // Типы сообщений и аргументов для диалоговых окон

    public static final int DIALOG_VARIANT_FINISH_VIOLATION_SCENARIO = 0;
    /**
     * Values stored under BUNDLE_DIALOG_VARIANT; FINISH is also the fallback when the argument is
     * missing or holds any other value.
     */
    public static final int DIALOG_VARIANT_START_VIOLATION_SCENARIO = 1;


    private static final String BUNDLE_DIALOG_VARIANT = "BUNDLE_DIALOG_VARIANT";
    private static final String BUNDLE_TAG_PARENT_FRAGMENT = "BUNDLE_TAG_PARENT_FRAGMENT";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.messageTextView)
    TextView messageTextView;

    @BindView(R.id.percentTextView)
    TextView percentTextView;
    /**
     * Set in onAttach and cleared in onDetach; while it is null, every callback is skipped.
     */
    private OnInteractionListener onInteractionListener;

    public interface OnInteractionListener {
        void onCompleteVideoProcessing(boolean isOk); // Завершение процесса обработки видео, с переданным результатом (true-ok. false-error).
        void onAcceptPositiveActionVideoProcessing();
        void onManualCancelVideoProcessing();
    }

    /**
     * The arguments survive recreation of the fragment, so the variant and tag are read again from
     * them.
     */
    public static ViolationVideoProcessingDialogFragment newInstance(int dialogVariant, String tagParentFragment) {

        ViolationVideoProcessingDialogFragment dialogFragment = new ViolationVideoProcessingDialogFragment();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_DIALOG_VARIANT, dialogVariant);
        args.putString(BUNDLE_TAG_PARENT_FRAGMENT, tagParentFragment);

        dialogFragment.setArguments(args);

        return dialogFragment;

    }

    /**
     * Поиск фрагмента для принятия данных и взаимодействия с диалогом.
     */
    public String getTagParentFragment() {
        if (getArguments() != null)
            return getArguments().getString(BUNDLE_TAG_PARENT_FRAGMENT);

        return "";
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Установка слушателя взаимодействия с диалогом: а - activity, б - fragment
        if (!TextUtils.isEmpty(getTagParentFragment())) {
            // The tagged fragment must implement OnInteractionListener or the cast throws; with no
            // tag, the host context must implement it.
            if (getFragmentManager() != null)
                onInteractionListener = (OnInteractionListener) getFragmentManager().findFragmentByTag(getTagParentFragment());
        } else onInteractionListener = (OnInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onInteractionListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered in onStart and removed in onStop, so progress arrives only while the dialog
        // is started and broadcasts sent in between are missed; RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering to it.
        if (getActivity() != null)
            ContextCompat.registerReceiver(getActivity(), videoProcessingReceiver,
                    new IntentFilter("BROADCAST_VIDEO_PROCESSING"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        if (getActivity() != null)
            getActivity().unregisterReceiver(videoProcessingReceiver);

        super.onStop();
    }

    /**
     * The task-name extra selects the action; an intent without it, or with an unlisted name, does
     * nothing.
     */
    private BroadcastReceiver videoProcessingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String notificationType = intent.getStringExtra("BROADCAST_VIDEO_PROCESSING_TASK_NAME");
            if (notificationType == null) return;
            switch (notificationType) {

                case "BROADCAST_VIDEO_PROCESSING_TASK_PROGRESS": // Процесс обработки видео
                    // A missing extra yields -1, which the check below skips, as it skips any
                    // negative value.
                    int progress = intent.getIntExtra("BROADCAST_VIDEO_PROCESSING_PARAM_PROGRESS", -1);
                    if (progressBar != null && progress >= 0) {

                        // The first valid progress value switches the bar out of indeterminate
                        // mode, so it shows a real fill from then on.
                        progressBar.setIndeterminate(false);

                        // The animated setProgress overload exists only from API 24 (N); older
                        // devices set the value directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            progressBar.setProgress(progress, true);
                        } else progressBar.setProgress(progress);

                        if (percentTextView != null)
                            percentTextView.setText(String.format(Locale.getDefault(), "%d%%", progress));
                    }
                    break;

                case "BROADCAST_VIDEO_PROCESSING_TASK_COMPLETED": // Обработка видео завершена.

                    // Completion reports true and the error case reports false; both notify the
                    // listener before dismissing.
                    if (onInteractionListener != null)
                        onInteractionListener.onCompleteVideoProcessing(true);
                    dismiss(); // Закрыть диалоговое окно
                    break;

                case "BROADCAST_VIDEO_PROCESSING_TASK_COMPLETED_ERROR": // Обработка видео завершена с ошибкой.

                    if (onInteractionListener != null)
                        onInteractionListener.onCompleteVideoProcessing(false);
                    dismiss(); // Закрыть диалоговое окно
                    break;
            }

        }
    };


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Assigned in every switch branch before the positive button uses it.
        String positiveBtnLabel;

        Activity activity = getActivity();
        if (activity != null) {

            // Inflated with no parent because the AlertDialog hosts the view; binding must come
            // before messageTextView is set in the switch.
            View viewInflater = activity.getLayoutInflater().inflate(R.layout.view_dialog_violation_video_processing, null);
            ButterKnife.bind(this, viewInflater);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.violation_video_processing_title)
                    .setView(viewInflater);

            // В зависимости от варианта диалогового окна
            int dialogVariant = DIALOG_VARIANT_FINISH_VIOLATION_SCENARIO; // По умолчанию: продолжить
            if (getArguments() != null)
                dialogVariant = getArguments().getInt(BUNDLE_DIALOG_VARIANT, DIALOG_VARIANT_FINISH_VIOLATION_SCENARIO);

            // Variant 1 gives a wait label, a wait message and an extra abort button; variant 0 or
            // any other value gives a continue label, a different message and no negative button.
            switch (dialogVariant) {

                case DIALOG_VARIANT_START_VIOLATION_SCENARIO: // По завершению текущей обработки видео можно создать новую заявку

                    positiveBtnLabel = getString(R.string.wait_dialog_btn);

                    messageTextView.setText(R.string.violation_wait_until_previous_violation_completed_message);

                    builder.setNegativeButton(R.string.abort_dialog_btn, (dialog, which) -> {

                        if (onInteractionListener != null)
                            onInteractionListener.onManualCancelVideoProcessing();
                        dismiss(); // Закрыть диалоговое окно
                    });
                    break;

                case DIALOG_VARIANT_FINISH_VIOLATION_SCENARIO: // По завершению текущей обработки видео продолжить создание новой заявки

                default:

                    positiveBtnLabel = getString(R.string.continue_dialog_btn);

                    messageTextView.setText(R.string.violation_data_will_be_sent_after_finish_video_processing_message);
                    break;

            }

            // Кнопки для взаимодействия
            builder.setPositiveButton(positiveBtnLabel, (dialog, which) -> {
                // The positive button reports onAcceptPositiveActionVideoProcessing whichever
                // label it carries.
                if (onInteractionListener != null)
                    onInteractionListener.onAcceptPositiveActionVideoProcessing();
                dismiss(); // Закрыть диалоговое окно
            });

            // Blocks back-press and outside-touch dismissal, so the dialog closes only through its
            // buttons or a completion or error broadcast.
            setCancelable(false);

            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);

            return alertDialog;
        }
        // Without an activity the base dialog is returned with no views bound, so progressBar and
        // percentTextView stay null, and the receiver checks them for that.
        return super.onCreateDialog(savedInstanceState);
    }

}
