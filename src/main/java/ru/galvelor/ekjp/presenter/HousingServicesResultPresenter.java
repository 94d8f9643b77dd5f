/*
 * Turns the calculation options kept in a data-storage fragment into paired per-service results
 * and a claim text. calculateResults sends the options to the housing-services API and folds the
 * returned map into a list that pairs each service with its odn_ counterpart. It caches that list
 * in a field and hands it to the view. addAddressClick then builds the claim text through formText
 * from the cached list, the view's actual sum and the storage's month, year and options, so
 * results must be loaded first. The static formatters render rate, volume and calculation for one
 * result according to its flag.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HousingServicesResult;
import ru.galvelor.ekjp.model.data.HousingServicesResultWithOdn;
import ru.galvelor.ekjp.model.network.ApiHousingServicesImpl;
import ru.galvelor.ekjp.model.network.api.ApiHousingServicesInterface;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.HousingServicesUtils;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.HousingServicesNoViewFragment;
import ru.galvelor.ekjp.view.fragments.HousingServicesResultView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class HousingServicesResultPresenter extends BasePresenter {

    private HousingServicesResultView view;

    /**
     * Cached paired results. While it is null or empty, calculateResults fetches again; while it
     * is null, formText produces no text.
     */
    private ArrayList<HousingServicesResultWithOdn> resultWithOdn;

    /**
     * Created in the constructor and used only by calculateResults; other calls go through the
     * repository inherited from BasePresenter.
     */
    private ApiHousingServicesInterface networkHousingServicesRepository;

    public HousingServicesResultPresenter(HousingServicesResultView view) {
        networkHousingServicesRepository = new ApiHousingServicesImpl();
        // The view must be non-null and, because of the casts below, also a BaseFragment: strings,
        // resources and the context are all read through that cast.
        Objects.requireNonNull(view, "view is marked non-null but is null");
        this.view = view;
    }

    public void calculateResults()  {
        // A non-empty cached list is re-sent to the view with no network call. An empty server
        // result leaves nothing cached, so every later call issues a new request.
        if ( resultWithOdn == null || resultWithOdn.isEmpty() ) {
            HousingServicesNoViewFragment dataStorage = view.getDataStorage();
            if ( dataStorage != null ) {
                // The progress bar is shown before the request and hidden in both the success and
                // the error callback.
                view.setVisibilityProgressBar(true);
                addSubscription(networkHousingServicesRepository.calculateResults( dataStorage.getOptions())
                        .map(map -> {

                            // This local list shadows the field; the field is assigned only in the
                            // success callback, after the mapping has finished.
                            ArrayList<HousingServicesResultWithOdn> resultWithOdn = new ArrayList<>();

                            // pair each service result with its "odn_" counterpart, consuming the map
                            while (map.size() > 0) {

                                    // Each pass of the while loop takes only the first key of the
                                    // map and stops after one item (the break below). Removing
                                    // entries would upset an ongoing keySet iteration, so
                                    // iteration starts afresh on every pass. Each pass removes at
                                    // least the key it took, so the loop ends once the map is
                                    // empty. Example: keys gas, odn_gas and water give two passes,
                                    // producing items (gas with odn_gas) and (water with no ODN
                                    // half), in the map's iteration order.
                                    HousingServicesResultWithOdn resultItem;
                                    HousingServicesResult housingServicesResult;

                                    for (String key : map.keySet()) {
                                        resultItem = new HousingServicesResultWithOdn();

                                        // The prefix test ignores case. substring(4) below strips
                                        // the four-character prefix from the original key, so both
                                        // odn_gas and ODN_gas yield the base key gas. The item may
                                        // end up with only its ODN half if no base key exists.
                                        if (key.toLowerCase().startsWith("odn_")) {
                                            if (map.containsKey(key)) {
                                                resultItem.setOdnKey(key);
                                                housingServicesResult = map.remove(key);
                                                resultItem.setOdnResult(housingServicesResult);

                                                String restKey = key.substring(4);
                                                resultItem.setKey(restKey);
                                                if (map.containsKey(restKey)) {
                                                    housingServicesResult = map.remove(restKey);
                                                    resultItem.setResult(housingServicesResult);
                                                }
                                            }
                                        } else {
                                            if (map.containsKey(key)) {
                                                resultItem.setKey(key);
                                                housingServicesResult = map.remove(key);
                                                resultItem.setResult(housingServicesResult);

                                                // The counterpart is looked up only in lowercase
                                                // form. An ODN_gas key left in the map becomes its
                                                // own item on a later pass, with key gas and only an
                                                // ODN result.
                                                String odnKey = "odn_" + key;
                                                if (map.containsKey(odnKey)) {
                                                    resultItem.setOdnKey(odnKey);
                                                    housingServicesResult = map.remove(odnKey);
                                                    resultItem.setOdnResult(housingServicesResult);
                                                }
                                            }
                                        }

                                        // Every pass adds exactly one item; either its result or
                                        // its ODN result may be null.
                                        resultWithOdn.add(resultItem);

                                        break;
                                    }

                            }

                            return resultWithOdn;
                        }).subscribe(
                                results -> {
                                    // The stored list also feeds formText.
                                    resultWithOdn = results;
                                    view.onLoadResults(resultWithOdn);
                                    view.setVisibilityProgressBar(false);
                                },
                                error -> {
                                    view.setVisibilityProgressBar(false);
                                    view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_result_error));
                                }));
            } else {
                // With no data storage there are no options to send, so an error is shown without
                // a request.
                view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_result_error));
            }
        } else {
            view.onLoadResults(resultWithOdn);
        }
    }

    /**
     * formText returns an empty string when storage, cached results or the actual sum are missing.
     * That case shows the form error and does not navigate.
     */
    public void addAddressClick() {
        HousingServicesNoViewFragment dataStorage = view.getDataStorage();
        String text = formText();
        if ( dataStorage != null
             && !TextUtils.isEmpty(text) ) {
            // The text is stored in the shared data storage before navigation moves to the address
            // screen.
            dataStorage.setClaimText(text);
            view.goToAddressFragment();
        } else {
            view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_claim_text_form_error));
        }
    }

    /**
     * Builds the claim text: a period header, then one block per paired result with an individual
     * section, an optional ODN section and a service total, then the grand total and the user's
     * actual sum. It returns an empty string unless storage, cached results and a non-empty actual
     * sum are all present.
     */
    private String formText() {
        StringBuilder builder = new StringBuilder();

        String actualSum = view.getActualSum();

        HousingServicesNoViewFragment dataStorage = view.getDataStorage();
        if ( dataStorage != null
             && resultWithOdn != null
             && !TextUtils.isEmpty(actualSum)) {


            String[] arrayMonths = ((BaseFragment) view).getResources().getStringArray(R.array.housing_services_month_list);
            // The month is 1-based and is clamped to the array range 0..11. For example, month 3
            // gives index 2, 0 gives 0 and 13 gives 11. The month array must hold at least twelve
            // entries.
            int monthIndex = dataStorage.getMonth()-1;
            monthIndex = Math.max(0, monthIndex );
            monthIndex = Math.min(11, monthIndex);

            builder.append( ((BaseFragment) view).getString(R.string.housing_services_period) )
                    .append(": ")
                    .append( arrayMonths[monthIndex] )
                    .append(" ")
                    .append( dataStorage.getYear() )
                    .append("\n\n\n");

            // Totals are kept in BigDecimal and converted to double only for formatting.
            BigDecimal totalSum = new BigDecimal(0);
            BigDecimal totalServiceSum;


            int index = 0;
            for( HousingServicesResultWithOdn item : resultWithOdn ) {
                totalServiceSum = new BigDecimal(0);

                // The separator goes only between blocks, never before the first one.
                if (index > 0) {
                    builder.append("\n\n\n").append("----------").append("\n\n");
                }

                // The display name is a string resource chosen from the service key.
                builder.append(((BaseFragment) view).getString(HousingServicesUtils.getServiceNameIdByTag(item.getKey())))
                       .append("\n\n");

                builder.append(((BaseFragment) view).getString( R.string.housing_services_individual_consumption_title )).append("\n")
                       .append(((BaseFragment) view).getString( R.string.housing_services_provider ))
                       .append(" ")
                       .append(getProviderName( dataStorage.getOptions(), item.getKey() ) )
                       .append("\n")
                       .append(((BaseFragment) view).getString( R.string.housing_services_tariff_title ))
                       .append(" ")
                       .append(getValueRate(item.getResult()))
                       .append("\n")
                       .append(((BaseFragment) view).getString(  R.string.housing_services_consumption_title ))
                       .append(" ")
                       .append(getValueConsumptionVolume(item.getResult()))
                       .append("\n")
                       .append( ((BaseFragment) view).getString(R.string.housing_services_payment_title) )
                       .append(" ")
                       .append(getValueCalculation(item.getResult()))
                       .append("\n");

                if ( item.getResult() != null ) {
                    // Each charge is rounded to two places, half-even, before it is added, so the
                    // totals add the rounded amounts. For example, 10.125 becomes 10.12 and 5.375
                    // becomes 5.38, giving a service total of 15.50. A missing result adds
                    // nothing.
                    BigDecimal v = new BigDecimal(item.getResult().getTar()).setScale(2, RoundingMode.HALF_EVEN);
                    totalServiceSum = totalServiceSum.add( v );
                }

                // The ODN section appears when the service needs ODN or an ODN result exists. If
                // only isNeedOdn holds, its lines show the no-data text and nothing is added to
                // the total. The provider is looked up by the base key, so it matches the
                // individual section.
                if ( HousingServicesUtils.isNeedOdn(item.getKey()) || item.getOdnResult() != null ) {
                    builder.append("\n")
                           .append( ((BaseFragment) view).getString(R.string.housing_services_odn_title) )
                           .append("\n")
                           .append( ((BaseFragment) view).getString(R.string.housing_services_provider) )
                           .append(" ")
                           .append( getProviderName( dataStorage.getOptions(), item.getKey()) )
                           .append("\n")
                           .append( ((BaseFragment) view).getString(R.string.housing_services_tariff_title) )
                           .append(" ")
                           .append( getValueRate(item.getOdnResult()) )
                           .append("\n")
                           .append( ((BaseFragment) view).getString(R.string.housing_services_consumption_title) )
                           .append(" ")
                           .append( getValueConsumptionVolume(item.getOdnResult()) )
                           .append("\n")
                           .append( ((BaseFragment) view).getString(R.string.housing_services_payment_title) )
                           .append(" ")
                           .append( getValueCalculation(item.getOdnResult()) )
                           .append("\n");

                    if (item.getOdnResult() != null) {
                        BigDecimal v = new BigDecimal(item.getOdnResult().getTar()).setScale(2, RoundingMode.HALF_EVEN);
                        totalServiceSum = totalServiceSum.add( v );
                    }
                }

                // The service total is added to the grand total before it is printed, so the final
                // sum equals the printed per-service totals.
                totalSum = totalSum.add( totalServiceSum );

                builder.append("\n")
                       .append(String.format(((BaseFragment) view).getString(R.string.housing_services_total), Utils.roundingDoubleWithTrailingZeros(totalServiceSum.doubleValue(),2)));


                index++;
            }

            // The user's actual sum is inserted as the view supplied it, without parsing or
            // rounding.
            builder.append("\n\n\n")
                    .append( String.format(((BaseFragment) view).getString(R.string.housing_services_final_total_calculation), Utils.roundingDoubleWithTrailingZeros(totalSum.doubleValue(), 2)) )
                    .append("\n")
                    .append( String.format( ((BaseFragment) view).getString(R.string.housing_services_user_actual_sum), actualSum ) );
        }

        return builder.toString();
    }

    private String getProviderName( HashMap<String, String> options, String key ) {
        String providerName;
        // The provider name is looked up in the options under the service key plus a suffix: for
        // gas the lookup key is gas.provider_name. Without that entry, the no-data text is
        // returned.
        String metaInfoKey = String.format("%s%s", key, ".provider_name");
        if ( options.containsKey(metaInfoKey) ) {
            providerName = options.get(metaInfoKey);
        } else {
            providerName = DobrodelApplication.getInstance().getString(R.string.housing_services_no_data);
        }
        return providerName;
    }

    public static String getValueRate(HousingServicesResult item) {
        String value;

        if ( item == null ) {
            value = DobrodelApplication.getInstance().getString(R.string.housing_services_no_data);
        } else {
            // The tariff value is shown with two decimals, keeping trailing zeros, followed by the
            // tariff unit.
            value = String.format("%s %s", Utils.roundingDoubleWithTrailingZeros(item.getTarN(), 2), item.getTarUnit());
        }

        return value ;
    }

    public static String getValueConsumptionVolume(HousingServicesResult item) {
        String value;

        if ( item == null ) {
            value = DobrodelApplication.getInstance().getString(R.string.housing_services_no_data);
            return value;
        }

        // Flags 0 and 1 both show the norm volume with up to three decimals and trailing zeros
        // dropped. Flag 2 shows the counter value with up to two decimals and the razmS unit. Any
        // other flag gives an empty string.
        switch (item.getFlag()) {
            // volume by norm
            case 0:
            case 1:
                value = String.format(
                        "%s %s",
                        Utils.roundingDoubleWithoutTrailingZeros(item.getNormN(), 3),
                        item.getNormUnit()
                );
                break;
            // volume by counter value
            case 2:
                value = String.format(
                        "%s %s",
                        Utils.roundingDoubleWithoutTrailingZeros(item.getCounterValue(), 2),
                        item.getRazmS());
                break;
            default:
                value = "";
        }

        return value ;
    }

    public static String getValueCalculation(HousingServicesResult item) {
        String value;

        if ( item == null ) {
            value = DobrodelApplication.getInstance().getString(R.string.housing_services_no_data);
            return value;
        }

        // The same flag values as in getValueConsumptionVolume select the formula. The tariff
        // keeps trailing zeros, while norms, area and counter values drop them.
        switch (item.getFlag()) {
            // tariff x norm x area
            case 0:
                value = String.format(
                        "%s %s x %s %s x %s %s",
                        Utils.roundingDoubleWithTrailingZeros(item.getTarN(), 2),
                        item.getTarUnit(),
                        Utils.roundingDoubleWithoutTrailingZeros(  item.getNormN(), 3),
                        item.getNormUnit(),
                        Utils.roundingDoubleWithoutTrailingZeros(item.getAccommodationArea(), 2),
                        DobrodelApplication.getInstance().getString(R.string.housing_services_area_unit)
                        );
                break;
            // tariff x norm x residents
            case 1:
                value = String.format(
                        "%s %s x %s %s x %s %s",
                        Utils.roundingDoubleWithTrailingZeros(item.getTarN(), 2),
                        item.getTarUnit(),
                        Utils.roundingDoubleWithoutTrailingZeros(item.getNormN(), 3),
                        item.getNormUnit(),
                        item.getAccommodationHumansCount(),
                        DobrodelApplication.getInstance().getString(R.string.housing_services_humans_count_unit)
                );
                break;
            // tariff x counter value
            case 2:
                value = String.format(
                        "%s %s x %s %s",
                        Utils.roundingDoubleWithTrailingZeros(item.getTarN(), 2),
                        item.getTarUnit(),
                        Utils.roundingDoubleWithoutTrailingZeros(item.getCounterValue(), 2),
                        item.getRazmS());
                break;
            default:
                // An unknown flag yields an empty string rather than the no-data text, so that
                // line appears blank in the claim.
                value = "";
        }

        return value ;
    }


}
