/*
 * Hosts a captcha check screen whose work is done by CaptchaForCreateClaimsPresenter. Once the
 * activity is created, the toolbar is titled and installed and controlCaptcha starts. The
 * presenter can reveal a repeat button, which hides itself again while the check reruns. Both
 * successFinishActivity and failureFinishActivity close the host activity.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.CaptchaForCreateClaimsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class CaptchaForCreateClaimsFragment extends BaseFragment implements CaptchaForCreateClaimsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.repeatButton)
    Button repeatButton;

    private CaptchaForCreateClaimsPresenter presenter;
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CaptchaForCreateClaimsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_captcha_for_create_claim, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setTitle(getString(R.string.captcha_for_create_claims_title));
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        // Runs only after the toolbar is set up, so the first attempt starts once per activity
        // creation.
        presenter.controlCaptcha();
    }

    @OnClick(R.id.repeatButton)
    void onClickRepeatButton() {
        presenter.controlCaptcha();
        // Hidden right after retrying, so a second run cannot start until the presenter calls
        // showRepeatButton again.
        repeatButton.setVisibility(View.GONE);
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String message) {
        makeToastLong(message);
    }

    @Override
    public void showError(int resId) {
        makeToastLong(getString(resId));
    }

    @Override
    public void showRepeatButton() {
        repeatButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void successFinishActivity() {
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Finishes the activity exactly as successFinishActivity does; no outcome is reported to the
     * activity here.
     */
    @Override
    public void failureFinishActivity() {
        if (getActivity() != null)
            getActivity().finish();
    }
}
