/*
 * Shows the computed housing-services results and lets the user compare them with the amount
 * actually paid. The presenter is built in onCreate and the layout is bound in onCreateView.
 * onActivityCreated sets the toolbar and asks the presenter to calculate; the results come back
 * through onLoadResults. That method rebuilds the item views and sums every result and ODN tariff
 * into totalValue. On every edit of the amount field, the typed sum is compared with that total to
 * show either the within-total message or the exceeds layout.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HousingServicesResultWithOdn;
import ru.galvelor.ekjp.presenter.HousingServicesResultPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.PositiveNumberWithSignTextWatcher;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.views.HousingServicesResultItemView;

public class HousingServicesResultFragment extends BaseFragment implements HousingServicesResultView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loadDataProgressBar)
    ProgressBar loadDataProgressBar;

    @BindView(R.id.resultCardView)
    CardView resultCardView;

    @BindView(R.id.resultLayout)
    LinearLayout resultLayout;

    @BindView(R.id.functionalLayout)
    ConstraintLayout functionalLayout;

    @BindView(R.id.totalValueTextView)
    TextView totalValueTextView;

    @BindView(R.id.actualSumEditText)
    EditText actualSumEditText;

    @BindView(R.id.doNotExceedCalculationTextView)
    TextView doNotExceedCalculationTextView;

    @BindView(R.id.exceedCalculationLayout)
    LinearLayout exceedCalculationLayout;

    private OnFragmentInteractionListener onFragmentInteractionListener;

    // Design
    private View view;

    // Data
    private HousingServicesResultPresenter presenter;
    /**
     * Sum of all tariffs from the last onLoadResults. It stays null until results arrive, and
     * while it is null the comparison watcher hides both messages.
     */
    private BigDecimal totalValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists so onActivityCreated can already call calculateResults on
        // it.
        presenter = new HousingServicesResultPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_housing_services_result, container, false);
        // Kept in the inherited unbinder field so the bound view fields can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Added before the comparison watcher, so on each change TextView calls it first and the
        // comparison sees its outcome.
        actualSumEditText.addTextChangedListener(new PositiveNumberWithSignTextWatcher(500000, 2, true));
        actualSumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input, or no total loaded yet, hides both the "within" message and the
                // "exceeds" layout.
                if (s.toString().isEmpty() || totalValue == null) {
                    doNotExceedCalculationTextView.setVisibility(View.GONE);
                    exceedCalculationLayout.setVisibility(View.GONE);
                } else {
                    BigDecimal actualSum;
                    try {
                        actualSum = new BigDecimal(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        actualSum = BigDecimal.ZERO;
                    }

                    // сравнение итоговой стоимости с введенной
                    if (actualSum.compareTo(totalValue) >= 1) {
                        doNotExceedCalculationTextView.setVisibility(View.GONE);
                        exceedCalculationLayout.setVisibility(View.VISIBLE);
                    } else {
                        doNotExceedCalculationTextView.setVisibility(View.VISIBLE);
                        exceedCalculationLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // устанавливаем заголовок и Toolbar
        toolbar.setTitle(R.string.result_housing_services_title);
        // The cast assumes the host activity is a BaseActivity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }

        // Runs after the toolbar is set; the computed list arrives later through onLoadResults.
        presenter.calculateResults();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement the listener interface, or attaching fails with a
            // ClassCastException naming that interface.
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implements " + OnFragmentInteractionListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that goToAddressFragment does nothing once the fragment is detached.
        onFragmentInteractionListener = null;
        super.onDetach();
    }

    // Nested interfaces --------------------------------------------------------------
    public interface OnFragmentInteractionListener {
        void startAddressFragment();
    }

    @OnClick(R.id.addAddressButton)
    void onClickAddAddressButton() {
        // The click only notifies the presenter; navigation, if any, comes back through
        // goToAddressFragment.
        presenter.addAddressClick();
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
    public void showError(String errorMessage) {
        // Every error message is shown as a short toast.
        makeToastShort(errorMessage);
    }

    @Override
    public HousingServicesNoViewFragment getDataStorage() {
        // Finds the shared storage in the activity's fragment manager under the class's canonical
        // name. It returns null when detached or when no fragment with that tag was added.
        if (getActivity() != null)
            return (HousingServicesNoViewFragment) getActivity().getSupportFragmentManager().findFragmentByTag(HousingServicesNoViewFragment.class.getCanonicalName());
        else
            return null;
    }

    @Override
    public void setVisibilityProgressBar(boolean showProgressBar) {
        // Bound views are nulled when the binding is unbound, so the null checks keep late calls
        // from throwing.
        if (loadDataProgressBar != null) {
            if (showProgressBar) {
                loadDataProgressBar.setVisibility(View.VISIBLE);
            } else {
                loadDataProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadResults(ArrayList<HousingServicesResultWithOdn> results) {
        if (resultCardView != null) {
            resultCardView.setVisibility(View.VISIBLE);
        }

        if (functionalLayout != null) {
            functionalLayout.setVisibility(View.VISIBLE);
        }

        if (resultLayout != null) {
            // Old item views are removed first, so a repeated delivery replaces the list instead
            // of appending to it.
            resultLayout.removeAllViews();
        }

        if (results != null) {
            // The total is reset only for a non-null list; a null list leaves the previous total
            // and its text as they were.
            totalValue = new BigDecimal(0);

            for (HousingServicesResultWithOdn result : results) {
                if (resultLayout != null) {
                    HousingServicesResultItemView item = new HousingServicesResultItemView(getContext());
                    item.setData(result);
                    resultLayout.addView(item);
                }

                // считаем итоговую стоимость
                if (result.getResult() != null) {
                    // Each tariff is rounded half-even to two places before it is added, so 0.125
                    // adds 0.12 and 0.375 adds 0.38. The total is therefore a sum of rounded
                    // terms.
                    totalValue = totalValue.add(new BigDecimal(result.getResult().getTar()).setScale(2, BigDecimal.ROUND_HALF_EVEN));
                }
                if (result.getOdnResult() != null) {
                    totalValue = totalValue.add(new BigDecimal(result.getOdnResult().getTar()).setScale(2, BigDecimal.ROUND_HALF_EVEN));
                }
            }

            if (totalValueTextView != null) {
                // The total goes through double and is formatted to two decimals for display; the
                // comparison still uses the BigDecimal.
                totalValueTextView.setText(String.format(getString(R.string.housing_services_total), Utils.roundingDoubleWithTrailingZeros(totalValue.doubleValue(), 2)));
            }
        }
    }

    @Override
    public void goToAddressFragment() {
        if (onFragmentInteractionListener != null) {
            onFragmentInteractionListener.startAddressFragment();
        }
    }

    @Override
    public String getActualSum() {
        // Returns an empty string once the binding has cleared the field.
        if (actualSumEditText != null) {
            return actualSumEditText.getText().toString();
        } else {
            return "";
        }
    }
}
