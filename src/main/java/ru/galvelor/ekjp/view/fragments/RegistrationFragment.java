/*
 * Drives the registration screen as the view side of RegistrationPresenter, which is created in
 * onCreate. The presenter reads the entered name, email, passwords and checkbox states through the
 * getters. It answers through callbacks that fill the district list, toggle the loading and
 * success dialogs, recolor the email field and show error toasts. Registration clicks are
 * throttled through RxBinding, and email edits and focus loss trigger presenter checks. The host
 * activity must implement OnFragmentInteractionListener for navigation to rules, the state
 * services portal and the next step. Dialogs exist only if an activity was present in onCreate, so
 * every use checks them for null.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.presenter.RegistrationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CustomTypefaceSpan;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class RegistrationFragment extends BaseFragment implements RegistrationView {
  /**
   * Root of the inflated layout, handed to the base class by getParentView.
   */
  private View view;
  //  views
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.userNameEditText) EditText userNameEditText;
  @BindView(R.id.emailEditText) EditText emailEditText;
  @BindView(R.id.passwordEditText) EditText passwordEditText;
  @BindView(R.id.passwordConfirmEditText) EditText passwordConfirmEditText;
  @BindView(R.id.agreementCheckbox) CheckBox agreementCheckbox;
  @BindView(R.id.agreementTextView) TextView agreementTextView;
  @BindView(R.id.registrationButton) Button registrationButton;
  @BindView(R.id.selectDistrictButton) Button selectDistrictButton;
  @BindView(R.id.emailNewsCheckbox) CheckBox emailNewsCheckbox;
  @BindView(R.id.stateServicesPortalTextView) TextView stateServicesPortalTextView;

  /**
   * Constructed with the presenter and shared with districtsDialog, which displays it;
   * onLoadDistricts fills it.
   */
  private DistrictAdapter adapter;
  private RegistrationPresenter presenter;
  private AlertDialog loadingDialog;
  private AlertDialog registrationSuccessDialog;
  private DistrictsDialog districtsDialog;
  /**
   * Set in onAttach and null after onDetach, so each call through it checks for null first.
   */
  private OnFragmentInteractionListener mInteractionListener;

  /**
   * Subscription to the throttled registration button clicks, created in onViewCreated and
   * disposed in onDetach.
   */
  private Disposable disposableRegistrationButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter must exist before the adapter, which takes it as a constructor argument.
    presenter = new RegistrationPresenter(this);
    adapter = new DistrictAdapter(presenter);
    FragmentActivity fragmentActivity = getActivity();
    // With no activity, none of the three dialogs is built; later code falls back, e.g.
    // registrationComplete shows a toast instead of the success dialog.
    if (fragmentActivity != null) {
      districtsDialog = new DistrictsDialog(fragmentActivity, adapter);

      loadingDialog = new AlertDialog.Builder(fragmentActivity).setMessage(getString(R.string.please_wait))
          .setView(new ProgressBar(fragmentActivity))
          .setCancelable(false)
          .create();

      // The message is left empty and filled by registrationComplete before showing. The dialog is
      // not cancelable, so only OK closes it, and OK also notifies the host.
      registrationSuccessDialog =
          new AlertDialog.Builder(fragmentActivity).setMessage("")
              .setPositiveButton(R.string.profile_dialog_ok, (dialog, which) -> {
                if (mInteractionListener != null) {
                  mInteractionListener.onCompleteRegistrationFragment();
                }
                dialog.dismiss();
              })
              .setCancelable(false)
              .create();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_registration, container, false);
    // The Unbinder goes into the unbinder field that this class inherits, since it is not declared
    // here.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // throttleFirst passes a click and drops others for one second after it, on the main thread;
    // taps at 0 ms, 400 ms and 1200 ms give two onClickRegistration calls, at 0 and 1200 ms.
    disposableRegistrationButton =
        RxView.clicks(registrationButton).throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe((v) -> presenter.onClickRegistration());
    // Underlines the agreement text from character 13 to its end; the layout text must be at least
    // 13 characters long or setSpan throws.
    Spannable spannable = new SpannableString(agreementTextView.getText());
    spannable.setSpan(new UnderlineSpan(), 13, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    agreementTextView.setText(spannable);
    final Context context = getContext();
    if (context != null) {
      final Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
      // Characters 22 to 50 of the portal label get the roboto_regular font and an underline, so
      // the string resource must be at least 50 characters long. Without a context the label keeps
      // its layout text.
      SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.state_services_portal_label_text));
      builder.setSpan(new CustomTypefaceSpan("", typeface), 22, 50, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      builder.setSpan(new UnderlineSpan(), 22, 50, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      stateServicesPortalTextView.setText(builder);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }
    // Requests districts up front; the result arrives through onLoadDistricts, and
    // onDistrictButton requests them again each time the dialog opens.
    presenter.getDistricts();
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    presenter.onViewStateRestored(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The presenter writes its state before super, so it goes into the bundle saved with the
    // fragment; onViewStateRestored hands that bundle back.
    presenter.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The watcher is added here and removed in onPause, so it is registered once per resume and
    // emailChanged fires once per edit.
    emailEditText.addTextChangedListener(textWatcherEmail);
  }

  @Override
  public void onPause() {
    emailEditText.removeTextChangedListener(textWatcherEmail);
    super.onPause();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentInteractionListener) {
      mInteractionListener = ((OnFragmentInteractionListener) context);
    } else {
      // Attaching to a host without the listener fails at once rather than leaving navigation
      // callbacks unanswered.
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    mInteractionListener = null;
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }

    if (registrationSuccessDialog != null) {
      registrationSuccessDialog.dismiss();
    }
    disposableRegistrationButton.dispose();
    super.onDetach();
  }

  @Override
  public boolean isInterceptBackPressed() {
    KeyboardUtil.hideKeyboard(getActivity());
    // Back first closes an open district dialog and consumes the press; otherwise the base class
    // decides.
    if (districtsDialog != null && districtsDialog.isShowing()) {
      districtsDialog.onCancelButton();
      return true;
    }
    return super.isInterceptBackPressed();
  }

  @Override
  protected BasePresenter getPresenter() {
    return this.presenter;
  }

  @Override
  protected View getParentView() {
    return this.view;
  }

  @OnFocusChange(R.id.emailEditText)
  void onFocusChangeEmail(boolean hasFocus) {
    // Email existence is checked only when the field loses focus; each keystroke instead reaches
    // presenter.emailChanged through textWatcherEmail.
    if (!hasFocus) {
      presenter.verifyExistEmail();
    }
  }

  @OnClick(R.id.stateServicesPortalTextView)
  void onStateServicesPortalClick() {
    if (null != mInteractionListener) {
      mInteractionListener.startStateServicesPortal();
    }
  }

  @OnClick(R.id.selectDistrictButton)
  void onDistrictButton() {
    if (null != districtsDialog) {
      districtsDialog.show();
    }
    // The dialog opens with the adapter's current list, and the new request refreshes it when
    // onLoadDistricts arrives.
    presenter.getDistricts();
  }

  @OnClick(R.id.agreementButton)
  void onRulesButton() {
    presenter.onClickRules();
  }


  @Override
  public String getUserName() {
    return userNameEditText.getText().toString();
  }

  @Override
  public String getEmail() {
    return emailEditText.getText().toString();
  }

  @Override
  public String getPassword() {
    return passwordEditText.getText().toString();
  }

  @Override
  public String getConfirmPassword() {
    return passwordConfirmEditText.getText().toString();
  }

  @Override
  public boolean isReadRules() {
    return agreementCheckbox.isChecked();
  }

  @Override
  public boolean isMailingNews() {
    return emailNewsCheckbox.isChecked();
  }

  @Override
  public void onLoadDistricts(final ArrayList<District> districts) {
    if (adapter != null) {
      adapter.setOriginalItems(districts);
    }
  }

  @Override
  public void setSelectedDistrictName(final String name) {
    // Choosing a district closes the dialog through its cancel path before the button shows the
    // chosen name.
    if (districtsDialog != null) districtsDialog.onCancelButton();
    selectDistrictButton.setText(name);
  }

  @Override
  public void progressDialogVisibility(boolean visible) {
    if (loadingDialog != null) {
      if (visible) {
        // Hides the keyboard before showing the non-cancelable loading dialog.
        KeyboardUtil.hideKeyboard(getActivity());
        loadingDialog.show();
      } else {
        loadingDialog.dismiss();
      }
    }
  }

  @Override
  public void registrationComplete(String result) {
    if (registrationSuccessDialog != null) {
      registrationSuccessDialog.setMessage(Utils.fromHtml(result));
      registrationSuccessDialog.show();
    } else { //handler for case, when AlertDialog is not inited
      makeToastLongForClosedWindow((Utils.fromHtml(result)).toString());
      if (null != mInteractionListener) {
        mInteractionListener.onCompleteRegistrationFragment();
      }
    }
  }

  @Override
  public void startRulesFragment() {
    if (mInteractionListener != null) {
      mInteractionListener.startRulesFragment();
    }
  }

  @Override
  public void onEmailExistChange() {
    final Context context = getContext();
    // Background and text color follow presenter.isEmailAlreadyExist(): error drawable and accent
    // color when the email is taken, normal drawable and white otherwise; colors are skipped
    // without a context.
    if (presenter.isEmailAlreadyExist()) {
      emailEditText.setBackgroundResource(R.drawable.edittext_sign_in_error);
      if (context != null)
        emailEditText.setTextColor(ContextCompat.getColor(context, R.color.color_accent));
    } else {
      emailEditText.setBackgroundResource(R.drawable.edittext_sign_in);
      if (context != null)
        emailEditText.setTextColor(ContextCompat.getColor(context, R.color.color_white));
    }
  }

  @Override
  public void showError(final int messageId) {
    // A resource id is shown as a long toast, while the String overload below shows ready text as
    // a short one.
    makeToastLong(getString(messageId));
  }

  @Override
  public void showError(final String title) {
    makeToastShort(title);
  }

  /**
   * Only afterTextChanged acts, notifying the presenter after each edit; the text itself is not
   * passed on.
   */
  private TextWatcher textWatcherEmail = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      presenter.emailChanged();
    }
  };

  /**
   * Implemented by the host activity, as onAttach enforces. onCompleteRegistrationFragment runs
   * from the success dialog's OK, or directly when that dialog was never built.
   */
  public interface OnFragmentInteractionListener {
    void startRulesFragment();

    void startStateServicesPortal();

    void onCompleteRegistrationFragment();
  }
}
