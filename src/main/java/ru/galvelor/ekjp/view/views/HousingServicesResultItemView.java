/*
 * Shows one housing service's calculation: its name, rate, consumption volume and calculated
 * amount, an optional odn block with the same three values, and a total. The constructor only
 * inflates the layout and binds the views, so setData must follow before anything is shown.
 * HousingServicesResultPresenter formats the values, and the total is the sum of both parts.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HousingServicesResult;
import ru.galvelor.ekjp.model.data.HousingServicesResultWithOdn;
import ru.galvelor.ekjp.presenter.HousingServicesResultPresenter;
import ru.galvelor.ekjp.utils.HousingServicesUtils;
import ru.galvelor.ekjp.utils.Utils;

public class HousingServicesResultItemView extends ConstraintLayout {
    /**
     * Kept for reading the total's format string in setData.
     */
    private Context context;

    @BindView(R.id.titleServiceTextView)
    TextView titleServiceTextView;

    @BindView(R.id.valueRateTextView)
    TextView valueRateTextView;

    @BindView(R.id.valueConsumptionVolumeTextView)
    TextView valueConsumptionVolumeTextView;

    @BindView(R.id.valueCalculationTextView)
    TextView valueCalculationTextView;

    @BindView(R.id.odnLayout)
    ConstraintLayout odnLayout;

    @BindView(R.id.odnValueRateTextView)
    TextView odnValueRateTextView;

    @BindView(R.id.odnValueConsumptionVolumeTextView)
    TextView odnValueConsumptionVolumeTextView;

    @BindView(R.id.odnValueCalculationTextView)
    TextView odnValueCalculationTextView;

    @BindView(R.id.totalTextView)
    TextView totalTextView;

    public HousingServicesResultItemView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            layoutInflater.inflate(R.layout.view_housing_services_result_item, this, true);
        }
        ButterKnife.bind(this);
    }

    /**
     * The odn block is shown when an odn result exists or when the service key needs one, so the
     * presenter can receive a null odn result.
     */
    public void setData(HousingServicesResultWithOdn data) {
        boolean isNeedOdn = HousingServicesUtils.isNeedOdn(data.getKey());
        HousingServicesResult result = data.getResult();
        HousingServicesResult odnResult = data.getOdnResult();
        boolean needOdn = data.getOdnResult() != null || isNeedOdn;

        titleServiceTextView.setText(HousingServicesUtils.getServiceNameIdByTag(data.getKey()));
        valueRateTextView.setText(HousingServicesResultPresenter.getValueRate(result));
        valueConsumptionVolumeTextView.setText(HousingServicesResultPresenter.getValueConsumptionVolume(result));
        valueCalculationTextView.setText(HousingServicesResultPresenter.getValueCalculation(result));
        if (needOdn) {
            odnLayout.setVisibility(VISIBLE);
            odnValueRateTextView.setText(HousingServicesResultPresenter.getValueRate(odnResult));
            odnValueConsumptionVolumeTextView.setText(HousingServicesResultPresenter.getValueConsumptionVolume(odnResult));
            odnValueCalculationTextView.setText(HousingServicesResultPresenter.getValueCalculation(odnResult));
        }
        // Each part's tar is rounded to 2 places, half-even, before adding: tars of 1.236 and 0.5
        // give 1.24 + 0.50 = 1.74. A missing part adds nothing.
        BigDecimal total = new BigDecimal(0);
        if (result != null) total = total.add(new BigDecimal(result.getTar()).setScale(2, BigDecimal.ROUND_HALF_EVEN));
        if (odnResult != null) total = total.add(new BigDecimal(odnResult.getTar()).setScale(2, BigDecimal.ROUND_HALF_EVEN));
        // The sum goes back to a double, passes through Utils.roundingDoubleWithTrailingZeros with
        // 2 places, and is placed into the housing_services_total string.
        totalTextView.setText(String.format(context.getString(R.string.housing_services_total), Utils.roundingDoubleWithTrailingZeros(total.doubleValue(), 2)));
    }
}
