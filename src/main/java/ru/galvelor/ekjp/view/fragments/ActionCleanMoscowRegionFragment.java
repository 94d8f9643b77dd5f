/*
 * Collects a phone number and an agreement tick for a report and hands the report action to the
 * presenter, which reads the inputs back through ActionCleanMoscowRegionView. The host activity
 * must implement OnFragmentInteractionListener. It is told when the user cancels from the menu and
 * when the presenter asks to move to the finishing step. Shared report data comes from a
 * CreateViolationNoViewFragment found by tag in the activity. The phone field shows a fixed prefix
 * while focused and is emptied again if nothing follows that prefix.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.ActionCleanMoscowRegionPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.PhoneFormatRusTextWatcher;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class ActionCleanMoscowRegionFragment extends BaseFragment implements ActionCleanMoscowRegionView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.phoneEditText)
    EditText phoneEditText;

    @BindView(R.id.agreeConditionCheckbox)
    CheckBox agreeConditionCheckbox;

    private View view;

    private ActionCleanMoscowRegionPresenter presenter;

    /**
     * This is set in onAttach and cleared in onDetach, so every use checks it for null.
     */
    private OnFragmentInteractionListener mInteractionListener;

    /**
     * One watcher instance is kept so that the same object can be removed in onDestroyView and
     * told about focus changes.
     */
    private PhoneFormatRusTextWatcher phoneFormatRusTextWatcher = new PhoneFormatRusTextWatcher();

    public interface OnFragmentInteractionListener {
        void onManualCancelViolation();

        void startFinishViolationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ActionCleanMoscowRegionPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_action_clean_moscow_region, container, false);

        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) { // Clear text focus
            getActivity().getWindow().getDecorView().clearFocus();
        }

        // On focus, an empty field gets the phone prefix. On losing focus, a field that holds only
        // the prefix is cleared, so an untouched field reads as empty. The null check covers a
        // callback that arrives after the bindings are cleared.
        phoneEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (phoneEditText != null) {
                phoneFormatRusTextWatcher.setFocused(hasFocus);

                if (hasFocus) {
                    String str = phoneEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(str)) {
                        phoneEditText.setText(getString(R.string.phone_number_prefix));
                    }
                } else {
                    String str = phoneEditText.getText().toString().trim();

                    if (str.equals(getString(R.string.phone_number_prefix))) {
                        phoneEditText.setText("");
                    }
                }
            }
        });

        phoneEditText.addTextChangedListener(phoneFormatRusTextWatcher);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This lets onCreateOptionsMenu run for this fragment so its cancel item appears.
        setHasOptionsMenu(true);

        toolbar.setTitle(getString(R.string.action_clean_moscow_region_title));


        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getActivity() != null) {
            // Focus is cleared each time the fragment starts so the phone field does not keep
            // focus, which would make the focus listener insert the prefix.
            getActivity().getWindow().getDecorView().clearFocus();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener stops here with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // This removes the same watcher instance that was added in onCreateView.
        phoneEditText.removeTextChangedListener(phoneFormatRusTextWatcher);

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;

        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items put there by the activity or by other fragments are cleared so only this menu's
        // items show.
        if (menu != null) {
            menu.clear();
        }

        inflater.inflate(R.menu.menu_create_claim_finish, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the cancel item is handled here, and returning false for any other item leaves it
        // to the host.
        switch (menuItem.getItemId()) {
            case R.id.action_cancel: {
                KeyboardUtil.hideKeyboard(getActivity());

                if (mInteractionListener != null) {
                    mInteractionListener.onManualCancelViolation();
                }

                return true;
            }

            default:
                return false;

        }
    }

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @OnClick(R.id.reportViolationButton)
    void onReportViolationButton() {
        // Hiding the keyboard and clearing focus run before the presenter reads the inputs. Losing
        // focus fires the focus listener, which turns a field holding only the prefix into an
        // empty string.
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity());
            getActivity().getWindow().getDecorView().clearFocus();
        }

        presenter.onClickReportViolation();
    }

    @Override
    public void showError(String error) {
        makeToastShort(error);
    }

    @Override
    public String getPhoneNumberText() {
        // Returns the raw text, including any formatting the watcher added, without trimming it.
        return phoneEditText.getText().toString();
    }

    @Override
    public boolean isAcceptAgreement() {
        return agreeConditionCheckbox.isChecked();
    }

    @Override
    public CreateViolationNoViewFragment getDataStorage() {
        // Returns null when the fragment has no activity or no fragment is registered under that
        // tag. The cast assumes any fragment under that tag is a CreateViolationNoViewFragment.
        return (getActivity() != null)
                ? (CreateViolationNoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName())
                : null;
    }

    @Override
    public void startFinishViolationFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startFinishViolationFragment();
        }
    }
}
