/*
 * Screen for writing a comment on a claim; the claim id arrives in the arguments bundle. A
 * MaxLengthFilter caps input at a resource integer, a text watcher keeps a current-of-maximum
 * counter up to date, and going over the cap shows a toast through onTextLengthExceed. Tapping the
 * button hides the keyboard and hands the claim id to CommentAddPresenter. The presenter reads the
 * text through getTextComment, toggles the blocking progress dialog, and on success calls
 * addCommentComplete, which notifies the host activity.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.CommentAddPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.MaxLengthFilter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Фрагмент для добавления нового комментария
 */
public class CommentAddFragment extends BaseFragment implements CommentAddView,
        MaxLengthFilter.OnTextLengthExceedListener {
    /**
     * Arguments key for the claim id; newInstance writes it and getClaimId reads it.
     */
    private static final String BUNDLE_CLAIM_ID = "BUNDLE_CLAIM_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addCommentTextView)
    EditText addCommentTextView;
    @BindView(R.id.maxLengthTextView)
    TextView maxLengthTextView;

    private CommentAddPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;
    private View view;
    private AlertDialog loadingDialog;

    private int maxLengthText;
    private MaxLengthFilter maxLengthFilter;

    /**
     * Kept in a field so the same instance can be added in onCreateView and removed in
     * onDestroyView. For example, with maxLengthText 1000 and 12 characters typed, the counter is
     * formatted with 12 and 1000.
     */
    private TextWatcher remainingCharactersWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            maxLengthTextView.setText(String.format(getString(R.string.current_length_text_of_maximum),
                    s.length(), maxLengthText));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded once in onCreate, before onCreateView uses it for the filter and the initial
        // counter.
        maxLengthText = getResources().getInteger(R.integer.text_max_length);
        // onCreateView replaces this instance with a fresh filter for each new view.
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);

        presenter = new CommentAddPresenter(this);
        // Non-cancelable, so back or an outside tap cannot close it. Only
        // progressDialogVisibility(false) or onDetach dismisses it.
        loadingDialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.please_wait))
                .setView(new ProgressBar(getActivity()))
                .setCancelable(false)
                .create();
    }

    /**
     * Factory
     *
     * @return -> CommentAddFragment.
     */
    public static CommentAddFragment newInstance(long claimId) {
        CommentAddFragment fragment = new CommentAddFragment();
        Bundle args = new Bundle();
        args.putLong(BUNDLE_CLAIM_ID, claimId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment_add, container, false);
        unbinder = ButterKnife.bind(this, view);

        maxLengthTextView.setText(String.format(getString(R.string.current_length_text_of_maximum), 0, maxLengthText));
        // A new filter for each view hierarchy: onDestroyView unhooks this fragment from the
        // previous filter, so a recreated view needs one that is still wired to
        // onTextLengthExceed.
        maxLengthFilter = new MaxLengthFilter(maxLengthText, this);
        addCommentTextView.setFilters(new InputFilter[]{maxLengthFilter});
        addCommentTextView.addTextChangedListener(remainingCharactersWatcher);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setTitle(getString(R.string.add_comment_title));
        ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        if (maxLengthFilter != null) {
            maxLengthFilter.removeOnTextLengthExceedListener();
        }
        // The watcher field is reused when the view is recreated, so it is detached from the old
        // EditText before the view goes away.
        addCommentTextView.removeTextChangedListener(remainingCharactersWatcher);

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        // Dismissed here so a dialog built on the activity does not stay on screen after the
        // fragment leaves it.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDetach();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void onTextLengthExceed() {
        makeToastShort(getString(R.string.comment_text_limit_error));
    }

    @OnClick(R.id.addCommentButton)
    void onAddCommentButton() {
        // Closed before the presenter call, so the keyboard is gone before a progress dialog or
        // toast appears.
        KeyboardUtil.hideKeyboard(getActivity());
        presenter.onClickAddComment(getClaimId());
    }

    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    @Override
    public String getTextComment() {
        return addCommentTextView.getText().toString();
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        if (loadingDialog != null) {
            if (isVisible) {
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void addCommentComplete() {
        makeToastShort(getString(R.string.comment_moderation));
        // The listener is null after onDetach, so a result that arrives late only shows the toast.
        if (mInteractionListener != null) mInteractionListener.onCompleteAddCommentFragment();
    }

    private long getClaimId() {
        // Falls back to 0 when there are no arguments; newInstance always sets the id.
        return getArguments() != null ? getArguments().getLong(BUNDLE_CLAIM_ID) : 0;
    }


    public interface OnFragmentInteractionListener {
        void onCompleteAddCommentFragment();
    }
}
