/*
 * Shows one poll question at a time, with the poll title, the days left, the question text and an
 * optional image, plus an answer widget chosen by question type. PollPassingPresenter drives it
 * through the PollPassingView callbacks, chiefly onNewQuestion, and the fragment forwards button
 * taps, back presses, menu picks and saved state to the presenter. The host activity must
 * implement OnFragmentInteractionListener, which onAttach checks, and must hold a
 * PollNoViewFragment tagged with its canonical class name for getDataStorage to find. The answer
 * widget is kept as the only child of answersCardView, and the district and LPU helpers are reset
 * for each new question.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.Lpu;
import ru.galvelor.ekjp.model.data.Poll;
import ru.galvelor.ekjp.model.data.PollAnswer;
import ru.galvelor.ekjp.model.data.PollMyAnswer;
import ru.galvelor.ekjp.model.data.PollQuestion;
import ru.galvelor.ekjp.presenter.PollPassingPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.WordCountFormUtil;
import ru.galvelor.ekjp.view.activities.ImagePreviewActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.DistrictAdapter;
import ru.galvelor.ekjp.view.adapters.LpuAutoCompleteAdapter;
import ru.galvelor.ekjp.view.dialogs.DistrictsDialog;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.views.PollAnswersGroup;
import ru.galvelor.ekjp.view.views.PollChoiceAnswersGroup;
import ru.galvelor.ekjp.view.views.PollManualAnswersGroup;
import ru.galvelor.ekjp.view.views.PollSelectDistrictAnswersGroup;
import ru.galvelor.ekjp.view.views.PollSelectLpuAnswersGroup;

public class PollPassingFragment extends BaseFragment
    implements PollPassingView, PollAnswersGroup.OnPollAnswersGroupListener,
    PollSelectDistrictAnswersGroup.OnPollSelectDistrictAnswersGroupListener {
  /**
   * Set in onAttach and cleared in onDetach; callers check for null, so requests that arrive after
   * detach are dropped.
   */
  private OnFragmentInteractionListener mInteractionListener;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.pollTitleTextView)
  TextView pollTitleTextView;
  @BindView(R.id.daysToCompletionTextView)
  TextView daysToCompletionTextView;
  @BindView(R.id.questionTextView)
  TextView questionTextView;
  @BindView(R.id.questionImage)
  SimpleDraweeView questionImage;
  @BindView(R.id.answersCardView)
  CardView answersCardView;
  @BindView(R.id.nextQuestionButton)
  Button nextQuestionButton;

  @BindView(R.id.contentScrollView)
  ScrollView contentScrollView;
  @BindView(R.id.loadProgressLayout)
  FrameLayout loadProgressLayout;

  private PollPassingPresenter presenter;
  /**
   * Root of the inflated layout, returned by getParentView.
   */
  private View view;
  /**
   * Stays null if no activity was present in onCreate, which makes progressDialogVisibility a
   * no-op.
   */
  private AlertDialog loadingDialog;
  /**
   * Built on the first onShowSelectDistrict and cleared by setPollAnswers, so each district
   * question gets a fresh dialog and adapter.
   */
  private DistrictsDialog districtsDialog;
  private DistrictAdapter districtAdapter;
  /**
   * Exists only while an LPU question is shown; onStart uses its empty item list to tell that the
   * LPU list still has to be loaded.
   */
  private LpuAutoCompleteAdapter adapterLpuAutoComplete;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here so it exists before onActivityCreated asks it for the first question.
    presenter = new PollPassingPresenter(this);
    if (getActivity() != null) {
      // Not cancelable, so the user cannot dismiss it; only progressDialogVisibility(false) or
      // onDetach closes it.
      loadingDialog = new AlertDialog.Builder(getActivity())
          .setMessage(getString(R.string.please_wait))
          .setView(new ProgressBar(getActivity()))
          .setCancelable(false)
          .create();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    view = inflater.inflate(R.layout.fragment_poll_passing, container, false);
    // Fills the @BindView fields and wires the @OnClick methods; the returned unbinder is kept for
    // later release.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  //onActivityCreated вызывается когда сам фрагмент уже создался
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Needed for onCreateOptionsMenu to be called, which supplies the cancel item.
    setHasOptionsMenu(true);

    toolbar.setTitle(getString(R.string.poll_passing_default_title));
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }
    // The views are bound by now, so the question the presenter returns can be written straight
    // into them.
    presenter.getQuestion();
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    presenter.onViewStateRestored(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // A stop cancels the LPU request with the presenter's others, so an LPU question still
    // without its list asks again.
    if (adapterLpuAutoComplete != null && adapterLpuAutoComplete.getItems().isEmpty()) {
      presenter.getLpuList();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The presenter stores its state in the same bundle it reads back in onViewStateRestored.
    presenter.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the listener fails here at attach time, rather than on the
    // first close or finish.
    if (context instanceof OnFragmentInteractionListener) {
      mInteractionListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    mInteractionListener = null;
    // Closing the dialog here keeps it from outliving the activity window it was built on.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    super.onDetach();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (menu != null) {
      // Clearing first leaves only this fragment's menu items, not items added earlier by the
      // activity.
      menu.clear();
    }
    inflater.inflate(R.menu.menu_poll_question, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) { //позволяет узнавать о нажатых кнопках в меню, если в меню есть кнопки
    switch (menuItem.getItemId()) {
      case R.id.action_cancel_poll_passing: {
        // The presenter decides how to close the poll.
        presenter.onClickClose();
        return true;
      }
    }
    // Returning false lets the activity handle other items.
    return false;
  }

  @Override
  public boolean isInterceptBackPressed() {
    // Past the first question, Back steps to the previous one and is consumed; on the first
    // question the host handles Back as usual.
    if (presenter.getCurrentPosition() > 0) {
      presenter.getPreviousQuestion();
      return true;
    }
    return false;
  }

  @OnClick(R.id.questionImage)
  void onShowQuestionFullImage() { presenter.onClickShowQuestionFullImage(); }

  @OnClick(R.id.nextQuestionButton)
  void onNextQuestionButton() {
    presenter.getNextQuestion();
  }

  @Override
  public void showError(String message) { makeToastShort(message); }

  @Override
  public PollNoViewFragment getDataStorage() {
    // Looks up the storage fragment by its canonical class name as tag, so returns null if there
    // is no activity or no fragment under that tag.
    return getActivity() != null ? (PollNoViewFragment) getActivity().getSupportFragmentManager()
        .findFragmentByTag(PollNoViewFragment.class.getCanonicalName()) : null;
  }

  @Override
  public void onNewQuestion(Poll poll, PollQuestion pollQuestion, ArrayList<PollAnswer> answers,
                            int currentPosition, int pollLength, PollMyAnswer pollMyAnswer) {
    // The presenter's position is zero-based and the title shows it one-based: position 2 of a
    // 5-question poll shows 3 of 5.
    updateTitle(currentPosition + 1, pollLength);

    setPollQuestion(poll, pollQuestion);

    // Определяем текст кнопки далее или закончить
    if (currentPosition >= pollLength - 1) {
      nextQuestionButton.setText(getString(R.string.poll_question_finish_button));
    } else {
      nextQuestionButton.setText(getString(R.string.poll_question_next_button));
    }

    setPollAnswers(pollQuestion, answers, pollMyAnswer);
  }

  @Override
  public void progressBarVisibility(boolean isVisible) {
    if (isVisible) {
      // The content and the progress layout are toggled in opposite ways, so exactly one of them
      // is visible.
      contentScrollView.setVisibility(View.GONE);
      loadProgressLayout.setVisibility(View.VISIBLE);
    } else {
      contentScrollView.setVisibility(View.VISIBLE);
      loadProgressLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public PollMyAnswer getUserSelectionAnswer() {
    // setPollAnswers removes all children before adding one group, so child 0 is the current
    // answer widget; with no child, e.g. for an unknown question type, no answer is returned.
    if (answersCardView.getChildCount() > 0) {
      return ((PollAnswersGroup) answersCardView.getChildAt(0)).getCheckedPollAnswer();
    }
    return null;
  }

  @Override
  public void finishPollPassing() {
    if (mInteractionListener != null) {
      mInteractionListener.closeCurrentFragment();
    }
  }

  @Override
  public void starPollPassingFinalFragment() {
    if (mInteractionListener != null) {
      mInteractionListener.startPollPassingFinalFragment();
    }
  }

  @Override
  public void startShowQuestionFullImage(String imagePath) {
    // The preview activity receives a one-image list under the BUNDLE_IMAGES_PATH key.
    ArrayList<String> images = new ArrayList<>();

    images.add(imagePath);

    Activity activity;
    if ((activity = getActivity()) != null) {
      Intent photoViewIntent = new Intent(activity, ImagePreviewActivity.class);

      photoViewIntent.putStringArrayListExtra("BUNDLE_IMAGES_PATH", images);

      activity.startActivity(photoViewIntent);
    }
  }

  @Override
  public void onLoadDistricts(ArrayList<District> districts) {
    // With no adapter, meaning no district dialog has been built for this question, the loaded
    // list is dropped.
    if (districtAdapter != null) {
      districtAdapter.setOriginalItems(districts);
    }
  }

  @Override
  public void onDistrictSelect() {
    // The dialog is closed, then the current question is requested again so the screen shows the
    // district choice.
    if (districtsDialog != null) {
      districtsDialog.onCancelButton();
    }

    presenter.getQuestion();
  }

  @Override
  public void onLoadLpuList(ArrayList<Lpu> lpus) {
    // A list that arrives after the question changed, when the adapter has been nulled, is
    // ignored.
    if (adapterLpuAutoComplete != null) {
      adapterLpuAutoComplete.setOriginalItems(lpus);
    }
  }

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected View getParentView() {
    return view;
  }

  /**
   * Отображает сообщение
   * @param message Сообщение
   */
  @Override
  public void onPollAnswersGroupMessage(String message) {
    makeToastShort(message);
  }

  @Override
  public void onShowSelectDistrict() {
    if (districtsDialog == null || districtAdapter == null) { //если окно с округами ещё не инициализировано, или адаптер к нему..
      districtAdapter = new DistrictAdapter(presenter); //создаём адаптер для списка районов в появляющемся диалоговом окне
      if (getContext() != null) {
        districtsDialog = new DistrictsDialog(getContext(), districtAdapter); //собственно создаём само появляющееся поверх всего диалоговое окно
      }
    }
    if (districtsDialog != null) { //если диалоговое окошко создано..
      districtsDialog.show(); //то показываем его
    }

    presenter.getDistricts(); //подгружаем список округа
  }

  @Override
  public void progressDialogVisibility(boolean isVisible) {
    // isVisible true shows the blocking dialog and false hides it.
    if (loadingDialog != null) {
      if (isVisible) {
        loadingDialog.show();
      } else {
        loadingDialog.dismiss();
      }
    }
  }

  /**
   * With a non-empty poll, poll_passing_title is filled with the position and length (e.g. 3 and
   * 10); otherwise the default title is used, and String.format ignores the extra arguments if it
   * has no placeholders.
   */
  private void updateTitle(int currentPosition, int pollLength) {
    String formatTitle;

    if (pollLength > 0) {
      formatTitle = getString(R.string.poll_passing_title);
    } else {
      formatTitle = getString(R.string.poll_passing_default_title);
    }

    ActionBar actionBar = null;

    if (getActivity() != null) {
      actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
    }

    // The title goes to the activity's support action bar, and is skipped when there is no
    // activity or action bar.
    if (actionBar != null) {
      actionBar.setTitle(String.format(formatTitle, currentPosition, pollLength));
    }
  }

  private void setPollQuestion(Poll poll, PollQuestion pollQuestion) {
    pollTitleTextView.setText(poll.getTitle());

    DateTime currentDate = DateTime.now();
    // If dateEnd is missing or not in yyyy-MM-dd form, endDate stays at now and the count below
    // comes out as 0 days.
    DateTime endDate = currentDate; //инициализируем
    try { //пытаемся распарсить дату
      endDate = DateTime.parse(poll.getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd")); // парсим дату, чтобы преобразовать её из строки в DateTime, к которой можно применить команду minus
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Получаем количество дней от текущего до конечного текущего, "дней до завершения"
    long daysToCompletion = TimeUnit.MILLISECONDS.toDays(endDate.minus(currentDate.getMillis()).getMillis());

    // The parsed end date is the start of that day and the millisecond difference is truncated
    // toward zero: 53 hours ahead gives 2 days, and 10 hours into the end day gives -10 hours,
    // which is 0.
    daysToCompletionTextView.setText(WordCountFormUtil.getCountDaysToEndSpannable(getContext(), (int) daysToCompletion, endDate));

    if (pollQuestion != null) {
      String question;

      // District and LPU questions show fixed app strings instead of the question's own text.
      switch (pollQuestion.getType()) {
        case PollQuestion.TYPE_SELECT_DISTRICT_ANSWER: { // выбор округа
          question = getString(R.string.poll_district_question);
          break;
        }
        case PollQuestion.TYPE_SELECT_LPU_ANSWER: { // выбор ЛПУ
          question = getString(R.string.poll_lpu_question);
          break;
        }
        default: {
          question = pollQuestion.getQuestion();
          break;
        }
      }

      questionTextView.setText(question);

      // The image is loaded from the server path through Fresco, reusing the old controller; with
      // no image path the view is cleared and hidden so the previous question's picture does not
      // linger.
      if (!TextUtils.isEmpty(pollQuestion.getImage())) {
        questionImage.setVisibility(View.VISIBLE);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
            .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(pollQuestion.getImage()))
            .setOldController(questionImage.getController())
            .build();
        questionImage.setController(controller);
      } else {
        questionImage.setImageURI("");
        questionImage.setVisibility(View.GONE);
      }
    }
  }

  private void setPollAnswers(PollQuestion pollQuestion, ArrayList<PollAnswer> pollAnswers,
                              PollMyAnswer pollMyAnswer) {
    // With null answers the previous widget and helpers are left as they are.
    if (pollAnswers != null) {
      answersCardView.removeAllViews();

      // The old question's dialog and adapters are dropped, so onShowSelectDistrict builds new
      // ones and late district or LPU results for the old question are ignored.
      districtAdapter = null;
      districtsDialog = null;

      adapterLpuAutoComplete = null;

      // A type that matches no case leaves the card empty, so getUserSelectionAnswer returns null.
      switch (pollQuestion.getType()) {

        case PollQuestion.TYPE_ONE_ANSWER: { // один вариант ответа
          // Single choice, limited to one answer, with no listener.
          PollAnswersGroup pollAnswersGroup = new PollChoiceAnswersGroup(getContext(), true, 1, null);
          pollAnswersGroup.setData(pollAnswers, pollMyAnswer);
          answersCardView.addView(pollAnswersGroup);
          break;
        }
        case PollQuestion.TYPE_MULTIPLE_ANSWER: { // несколько вариантов ответа
          // Multiple choice, capped by the question's max counter; the fragment is passed as
          // listener so the group's messages appear as toasts.
          PollAnswersGroup pollAnswersGroup = new PollChoiceAnswersGroup(getContext(), false,
              pollQuestion.getMaxCounter(), this);
          pollAnswersGroup.setData(pollAnswers, pollMyAnswer);
          answersCardView.addView(pollAnswersGroup);
          break;
        }
        case PollQuestion.TYPE_MANUAL_ANSWER: { // ручной ввод ответа
          PollAnswersGroup pollAnswersGroup = new PollManualAnswersGroup(getContext(), this);
          pollAnswersGroup.setData(pollAnswers, pollMyAnswer);
          answersCardView.addView(pollAnswersGroup);
          break;
        }
        case PollQuestion.TYPE_SELECT_DISTRICT_ANSWER: { // выбор округа
          // The fragment is passed as listener so the group can ask it to open the district
          // dialog.
          PollAnswersGroup pollAnswersGroup = new PollSelectDistrictAnswersGroup(getContext(), this);
          pollAnswersGroup.setData(pollAnswers, pollMyAnswer);
          answersCardView.addView(pollAnswersGroup);
          break;
        }
        case PollQuestion.TYPE_SELECT_LPU_ANSWER: { // выбор ЛПУ
          // The adapter was nulled above, so every LPU question gets a new one.
          if (adapterLpuAutoComplete == null) {
            adapterLpuAutoComplete = new LpuAutoCompleteAdapter(getContext());
          }

          PollSelectLpuAnswersGroup pollAnswersGroup =
              new PollSelectLpuAnswersGroup(getContext(), adapterLpuAutoComplete);
          pollAnswersGroup.setData(pollAnswers, pollMyAnswer);
          answersCardView.addView(pollAnswersGroup);

          // Requested after the adapter exists, so onLoadLpuList has something to fill.
          presenter.getLpuList();
          break;
        }
      }
    }
  }


  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity.
   */
  public interface OnFragmentInteractionListener {
    /**
     * Called from finishPollPassing to leave the poll.
     */
    void closeCurrentFragment();

    /**
     * Called from starPollPassingFinalFragment once the poll is done.
     */
    void startPollPassingFinalFragment();
  }
}
