/*
 * Drives the start screen for paying housing services: the user picks a district, then a
 * municipality, then a year and month, and continues to HousingServicesActivity. The fragment
 * creates HousingServicesInitialPresenter in onCreate. It forwards each pick from the autocomplete
 * fields and spinners to the presenter, and requests districts once the activity exists. The
 * presenter answers through the HousingServicesInitialView callbacks: each startedLoading* hides
 * the cards from its level down, and each onLoad* shows its card and fills its adapter.
 * Separately, onOffsetChanged fades the collapsed toolbar title in and the expanded header out as
 * the AppBarLayout scrolls.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.model.data.YearWithMonths;
import ru.galvelor.ekjp.presenter.HousingServicesInitialPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CustomTypefaceSpan;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.view.activities.HousingServicesActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.adapters.BaseHousingServicesAutoCompleteAdapter;
import ru.galvelor.ekjp.view.adapters.PeriodMonthAdapter;
import ru.galvelor.ekjp.view.adapters.PeriodYearAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.views.DropDownAutoCompleteTextView;

/**
 * Фрагмент стартового экрана оплаты ЖКУ с выбором округа, муниципалитета и периода платежа
 */
public class HousingServicesInitialFragment extends BaseFragment implements HousingServicesInitialView, AppBarLayout.OnOffsetChangedListener {

    // шкала AppBarLayout для скрытия/появления title в Toolbar 0.0 — 1.0
    // показываем свернутый title после прохождения PERCENT_TO_SHOW_TITLE_AT_TOOLBAR
    private static final float PERCENT_TO_SHOW_TITLE_AT_TOOLBAR = 0.8f;

    // скрываем развернутый контент после прохождения PERCENT_TO_HIDE_TITLE_DETAILS
    private static final float PERCENT_TO_HIDE_TITLE_DETAILS = 0.75f;

    // длительность анимации появления/исчезновения текста в Toolbar
    private static final int ALPHA_ANIMATIONS_DURATION = 300;

    /**
     * ButterKnife assigns these fields in onCreateView and sets them back to null on unbind, which
     * is why the view callbacks below null-check them.
     */
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsedTitleTextView)
    TextView collapsedTitleTextView;
    @BindView(R.id.expandedTitleLayout)
    ConstraintLayout expandedTitleLayout;
    @BindView(R.id.expandedDescriptionTextView)
    TextView expandedDescriptionTextView;
    @BindView(R.id.districtsHousingServicesCardView)
    CardView districtsHousingServicesCardView;
    @BindView(R.id.districtAutoCompleteTextView)
    DropDownAutoCompleteTextView districtAutoCompleteTextView;
    @BindView(R.id.municipalitiesHousingServicesCardView)
    CardView municipalitiesHousingServicesCardView;
    @BindView(R.id.municipalityAutoCompleteTextView)
    DropDownAutoCompleteTextView municipalityAutoCompleteTextView;
    @BindView(R.id.periodHousingServicesCardView)
    CardView periodHousingServicesCardView;
    @BindView(R.id.yearPeriodSpinner)
    AppCompatSpinner yearPeriodSpinner;
    @BindView(R.id.monthPeriodSpinner)
    AppCompatSpinner monthPeriodSpinner;
    @BindView(R.id.loadDataProgressBar)
    ProgressBar loadDataProgressBar;
    @BindView(R.id.continueButton)
    Button continueButton;

    /**
     * These flags record the state the last animation left each header in, so the threshold
     * methods start an animation only when a threshold is crossed, not on every offset callback;
     * the starting values match the instant hide of the collapsed title in onViewCreated.
     */
    private boolean isCollapsedTitleVisible = false;
    private boolean isExpandedLayoutVisible = true;

    /**
     * The root view from onCreateView, kept so getParentView can hand it to BaseFragment.
     */
    private View view;
    private HousingServicesInitialPresenter presenter;

    /**
     * The autocomplete adapters receive data only through setOriginalItems in onLoadDistricts and
     * onLoadMunicipalities.
     */
    private BaseHousingServicesAutoCompleteAdapter adapterDistrictsAutoComplete;
    private BaseHousingServicesAutoCompleteAdapter adapterMunicipalitiesAutoComplete;

    /**
     * Each spinner list starts with a placeholder entry at position 0 that serves as the header
     * row: an empty YearWithMonths for years and -1 for months.
     */
    private PeriodYearAdapter adapterPeriodYear;
    private PeriodMonthAdapter adapterPeriodMonth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance rather than once per view, so it
        // survives view recreation; onActivityCreated and the listeners rely on it being set here.
        presenter = new HousingServicesInitialPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the binding goes into the inherited unbinder field.
        view = inflater.inflate(R.layout.fragment_housing_services_initial, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // добавляем слушатель скроллинга на AppBarLayout
        appBarLayout.addOnOffsetChangedListener(this);

        // подстраиваем кастомную типографику
        SpannableStringBuilder str = new SpannableStringBuilder(getString(R.string.initial_housing_services_description));

        // When the context is null, the description is shown without styling and the adapters
        // below are built with a null context.
        Context context = getContext();
        if (context != null) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
            // The offsets are fixed character positions in the description string resource, so
            // they must lie within its length (setSpan rejects ranges past the end) and must be
            // moved if the text changes. Each of the three ranges gets both the regular Roboto
            // face and white color, and the last range runs to the end of the text.
            str.setSpan(new CustomTypefaceSpan("", typeface), 107, 114, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_white)), 107, 114, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            str.setSpan(new CustomTypefaceSpan("", typeface), 140, 147, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_white)), 140, 147, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            str.setSpan(new CustomTypefaceSpan("", typeface), 321, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_white)), 321, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        expandedDescriptionTextView.setText(str);

        // A duration of 0 with fillAfter hides the collapsed title at once, matching
        // isCollapsedTitleVisible = false; only alpha changes, and the view's visibility property
        // stays as laid out.
        startAlphaAnimation(collapsedTitleTextView, 0, View.INVISIBLE);

        // адаптер округов с автокомплитом
        adapterDistrictsAutoComplete = new BaseHousingServicesAutoCompleteAdapter(context);
        districtAutoCompleteTextView.setAdapter(adapterDistrictsAutoComplete);
        districtAutoCompleteTextView.setThreshold(0);
        districtAutoCompleteTextView.setOnItemClickListener((parent, view1, position, id) -> {
            // The clicked item is read through parent because it comes from the adapter's current
            // filtered list; its name replaces whatever the user typed.
            ItemHousingServices item = (ItemHousingServices) parent.getItemAtPosition(position);
            districtAutoCompleteTextView.setText(item.getName());
            // This moves the cursor to the end of the chosen name; any exception here is only
            // logged, so the pick still reaches the presenter.
            try {
                districtAutoCompleteTextView.setSelection(districtAutoCompleteTextView.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (presenter != null) {
                presenter.setSelectedDistrict(item);
            }
            // The keyboard is hidden once a suggestion has been chosen.
            KeyboardUtil.hideKeyboard(districtAutoCompleteTextView);
        });

        // адаптер муниципалитетов с автокомплитом
        adapterMunicipalitiesAutoComplete = new BaseHousingServicesAutoCompleteAdapter(context);
        municipalityAutoCompleteTextView.setAdapter(adapterMunicipalitiesAutoComplete);
        municipalityAutoCompleteTextView.setThreshold(0);
        // Same flow as the district field, but the pick is forwarded as the municipality.
        municipalityAutoCompleteTextView.setOnItemClickListener((parent, view1, position, id) -> {
            ItemHousingServices item = (ItemHousingServices) parent.getItemAtPosition(position);
            municipalityAutoCompleteTextView.setText(item.getName());
            try {
                municipalityAutoCompleteTextView.setSelection(municipalityAutoCompleteTextView.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (presenter != null) {
                presenter.setSelectedMunicipality(item);
            }
            KeyboardUtil.hideKeyboard(municipalityAutoCompleteTextView);
        });

        // адаптер для года платежа
        adapterPeriodYear = new PeriodYearAdapter(getContext(), R.layout.spinner_item_period, R.id.itemTextView);
        adapterPeriodYear.setDropDownViewResource(R.layout.spinner_dropdown_item_period);
        yearPeriodSpinner.setAdapter(adapterPeriodYear);
        // добавляем слушатель
        yearPeriodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a year rebuilds the month list: it is cleared, then the -1 header
                // placeholder is added, then that year's months if there are any. Example: a year
                // with months [1, 2, 3] leaves the month adapter as [-1, 1, 2, 3]. The header row
                // at position 0 is also a non-null YearWithMonths, so its getYear() is passed to
                // the presenter as well.
                YearWithMonths yearWithMonths = (YearWithMonths) parent.getAdapter().getItem(position);
                // adapterPeriodMonth is assigned only after this listener is registered, hence the
                // null check.
                if (adapterPeriodMonth != null) {
                    adapterPeriodMonth.clear();
                    adapterPeriodMonth.add(-1); // добавлем первый виртуальный элемент (для заголовка)
                    if (yearWithMonths != null) {
                        if (yearWithMonths.getMonths() != null) {
                            adapterPeriodMonth.addAll(yearWithMonths.getMonths());
                        }
                        presenter.setSelectedPeriodYear(yearWithMonths.getYear());
                    }
                    adapterPeriodMonth.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // адаптер для месяца платежа
        adapterPeriodMonth = new PeriodMonthAdapter(getContext(), R.layout.spinner_item_period, R.id.itemTextView);
        adapterPeriodMonth.setDropDownViewResource(R.layout.spinner_dropdown_item_period);
        monthPeriodSpinner.setAdapter(adapterPeriodMonth);
        // добавляем слушатель
        monthPeriodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The -1 header entry is non-null, so choosing the header row also reaches the
                // presenter, as month -1; only a null item is skipped.
                Integer month = (Integer) parent.getAdapter().getItem(position);
                if (month != null) {
                    presenter.setSelectedPeriodMonth(month);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // чистим глобальный title Toolbar
        toolbar.setTitle("");

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }

        // Districts are requested only after the toolbar is set up and the views are bound.
        presenter.loadDistricts();
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // вычисляем долю проскролла относительно полной свернутости
        int scrollRange = appBarLayout.getTotalScrollRange();
        // This is the fraction of collapse; verticalOffset runs from 0 when fully expanded to
        // -scrollRange when fully collapsed. Example: scrollRange 400 and offset -320 give 0.8,
        // which shows the collapsed title (≥ 0.8) and hides the expanded header (≥ 0.75); at -300
        // (0.75) the header hides but the title does not show yet. With scrollRange 0 the division
        // gives NaN, every comparison is false, and both headers take their expanded state.
        float percent = (float) Math.abs(verticalOffset) / scrollRange;
        // фейдим и показываем свернутый title
        collapsedTitleAlpha(percent);
        // фейдим и скрываем развернутый контент
        expandedTitleDetailsAlpha(percent);
    }

    /**
     * обработчик для продолжения
     */
    @OnClick(R.id.continueButton)
    void onContinueButtonClick() {
        // Continuing is left entirely to the presenter, which has received the district,
        // municipality, year and month through the setters above.
        presenter.goToNextPage();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void startedLoadingDistricts() {
        // Loading districts resets the whole form: every card and the continue button are hidden
        // behind the progress bar. The null checks cover callbacks that arrive after the bindings
        // have been cleared.
        if (loadDataProgressBar != null) {
            loadDataProgressBar.setVisibility(View.VISIBLE);
        }

        if (districtsHousingServicesCardView != null) {
            districtsHousingServicesCardView.setVisibility(View.GONE);
        }

        if (municipalitiesHousingServicesCardView != null) {
            municipalitiesHousingServicesCardView.setVisibility(View.GONE);
        }

        if (periodHousingServicesCardView != null) {
            periodHousingServicesCardView.setVisibility(View.GONE);
        }

        if (continueButton != null) {
            continueButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void startedLoadingMunicipalities() {
        // Loading municipalities keeps the district card but hides everything after it.
        if (loadDataProgressBar != null) {
            loadDataProgressBar.setVisibility(View.VISIBLE);
        }

        if (municipalitiesHousingServicesCardView != null) {
            municipalitiesHousingServicesCardView.setVisibility(View.GONE);
        }

        if (periodHousingServicesCardView != null) {
            periodHousingServicesCardView.setVisibility(View.GONE);
        }

        if (continueButton != null) {
            continueButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void startedLoadingPeriods() {
        // Loading periods hides only the period card and the continue button.
        if (loadDataProgressBar != null) {
            loadDataProgressBar.setVisibility(View.VISIBLE);
        }

        if (periodHousingServicesCardView != null) {
            periodHousingServicesCardView.setVisibility(View.GONE);
        }

        if (continueButton != null) {
            continueButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadDistricts(ArrayList<ItemHousingServices> districts) {
        // District data are applied only while the card is bound; the adapter keeps them as its
        // unfiltered source list.
        if (loadDataProgressBar != null) {
            loadDataProgressBar.setVisibility(View.GONE);
        }

        if (districtsHousingServicesCardView != null) {
            districtsHousingServicesCardView.setVisibility(View.VISIBLE);

            if (adapterDistrictsAutoComplete != null) {
                adapterDistrictsAutoComplete.setOriginalItems(districts);
            }
        }
    }

    @Override
    public void onLoadMunicipalities(ArrayList<ItemHousingServices> municipalities) {
        if (loadDataProgressBar != null) {
            loadDataProgressBar.setVisibility(View.GONE);
        }

        if (municipalitiesHousingServicesCardView != null) {
            municipalitiesHousingServicesCardView.setVisibility(View.VISIBLE);

            if (adapterMunicipalitiesAutoComplete != null) {
                adapterMunicipalitiesAutoComplete.setOriginalItems(municipalities);
            }
        }
    }

    @Override
    public void onLoadPeriods(ArrayList<YearWithMonths> years) {
        if (loadDataProgressBar != null) {
            loadDataProgressBar.setVisibility(View.GONE);
        }

        if (periodHousingServicesCardView != null) {
            periodHousingServicesCardView.setVisibility(View.VISIBLE);

            if (adapterPeriodYear != null) {
                // The year list is rebuilt as the header placeholder followed by the loaded years.
                // Example: two loaded years give [placeholder, first, second], so loaded year i
                // sits at position i + 1.
                adapterPeriodYear.clear();
                adapterPeriodYear.add(new YearWithMonths()); // добавлем первый виртуальный элемент (для заголовка)
                adapterPeriodYear.addAll(years);
                adapterPeriodYear.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setDistrictName(String districtName) {
        // This sets the text without going through the item click listener, so the presenter is
        // not notified again.
        districtAutoCompleteTextView.setText(districtName);
    }

    @Override
    public void setMunicipalityName(String municipalityName) {
        municipalityAutoCompleteTextView.setText(municipalityName);
    }

    @Override
    public void setPeriodYear(int year) {
        if (adapterPeriodYear != null && yearPeriodSpinner != null) {
            // When the position changes, Spinner fires the listener set in onViewCreated, which
            // rebuilds the month list and reports the year back to the presenter.
            int position = adapterPeriodYear.getPosition(year);
            yearPeriodSpinner.setSelection(position, true);
        }
    }

    @Override
    public void setPeriodMonth(int month) {
        if (adapterPeriodMonth != null && monthPeriodSpinner != null) {
            // The position is looked up in the current month list, which has the -1 header at 0
            // and holds whichever year's months were loaded last.
            int position = adapterPeriodMonth.getPosition(month);
            monthPeriodSpinner.setSelection(position, true);
        }
    }

    @Override
    public void setVisibilityContinueButton(boolean visible) {
        if (continueButton != null) {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            if (visible) {
                continueButton.setVisibility(View.VISIBLE);
            } else {
                continueButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void startHousingServicesActivity(District dobrodelDistrict, ItemHousingServices district,
                                             ItemHousingServices municipality, int year, int month) {
        // The selection is passed as extras under these keys, which the target activity must read
        // under the same names. District and ItemHousingServices must be Parcelable or
        // Serializable to go into an Intent.
        Intent intent = new Intent(getContext(), HousingServicesActivity.class);
        intent.putExtra("BUNDLE_SELECTED_DOBRODEL_DISTRICT", dobrodelDistrict);
        intent.putExtra("BUNDLE_SELECTED_DISTRICT", district);
        intent.putExtra("BUNDLE_SELECTED_MUNICIPALITY", municipality);
        intent.putExtra("BUNDLE_SELECTED_YEAR", year);
        intent.putExtra("BUNDLE_SELECTED_MONTH", month);
        if (getActivity() != null) {
            // The host activity, not the fragment, starts the screen for a result with request
            // code 3000, so the result arrives in the activity's onActivityResult.
            getActivity().startActivityForResult(intent, 3000);
        }
    }

    @Override
    public void showError(String message) {
        makeToastShort(message);
    }

    /**
     * Метод управляет видимостью и анимацией свернутого заголовка Toolbar.
     * Если в percent находится число меньше PERCENT_TO_SHOW_TITLE_AT_TOOLBAR, то прячем зголовок свернутый,
     * иначе показываем.
     *
     * @param percent доля свернутости меню (0.0 — 1.0)
     */
    private void collapsedTitleAlpha(float percent) {
        // The title appears at a collapse of 0.8 or more and disappears below it; the flag means
        // each crossing starts one animation. Example: scrolling through 0.7, then 0.85, then 0.9
        // fades the title in once.
        if (percent >= PERCENT_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!isCollapsedTitleVisible) {
                startAlphaAnimation(collapsedTitleTextView, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                isCollapsedTitleVisible = true;
            }
        } else {
            if (isCollapsedTitleVisible) {
                startAlphaAnimation(collapsedTitleTextView, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                isCollapsedTitleVisible = false;
            }
        }
    }

    /**
     * Метод управляет видимостью и анимацией развернутой части Toolbar.
     * Появляются эти элементы вдвое медленнее, чем скрываются.
     *
     * @param percent доля свернутости меню (0.0 — 1.0)
     */
    private void expandedTitleDetailsAlpha(float percent) {
        // The header hides at 0.75, earlier than the title appears, so neither shows between 0.75
        // and 0.8. It reappears over 600 ms but hides over 300 ms.
        if (percent >= PERCENT_TO_HIDE_TITLE_DETAILS) {
            if (isExpandedLayoutVisible) {
                startAlphaAnimation(expandedTitleLayout, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                isExpandedLayoutVisible = false;
            }
        } else {
            if (!isExpandedLayoutVisible) {
                startAlphaAnimation(expandedTitleLayout, ALPHA_ANIMATIONS_DURATION * 2, View.VISIBLE);
                isExpandedLayoutVisible = true;
            }
        }
    }

    /**
     * Метод проверяет, какую анимацию применить. Исходя из visibility. Если она буте GONE или INVISIBLE, то на вход придет View.GONE или View.INVISIBLE,
     * тогда анимация для свойства alpha(Прозрачность) будет с 1f до 0f, иначе с 0f до 1f
     *
     * @param view       элемент анимации
     * @param duration   длительность анимации
     * @param visibility видимость элемента после окончания анимации
     */
    private void startAlphaAnimation(View view, long duration, int visibility) {
        // The direction depends only on whether the target value is VISIBLE, so INVISIBLE and GONE
        // both fade from 1 to 0. fillAfter keeps the final alpha after the animation ends, but the
        // visibility argument is never applied to the view, so a faded-out view still takes its
        // space.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }
}
