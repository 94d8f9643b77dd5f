/*
 * Converts the platform geocoder's Address list into AddressAppeal objects, one per address and in
 * the same order. It copies the name, coordinates and administrative parts, and joins all address
 * lines into the text fields. It runs synchronously through a blocking Rx list.
 */
package ru.galvelor.ekjp.presenter.mappers;

import android.location.Address;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AddressAppeal;

import rx.Observable;
import rx.functions.Func1;

public class AddressAppealFromAddressListMapper implements Func1<ArrayList<Address>, ArrayList<AddressAppeal>> {
    @Override
    public ArrayList<AddressAppeal> call(ArrayList<Address> addresses) {
        // toList emits an empty list for empty input, so first() does not fail when there are no
        // addresses.
        return new ArrayList<>(Observable.from(addresses)
                .map(address -> {
                    AddressAppeal addressAppeal = new AddressAppeal();
                    addressAppeal.setName(address.getFeatureName());
                    addressAppeal.setLatitude(address.getLatitude());
                    addressAppeal.setLongitude(address.getLongitude());
                    // These blanks are overwritten below by the joined address lines.
                    addressAppeal.setText("");
                    addressAppeal.setAddressLine("");
                    addressAppeal.setCountryName(address.getCountryName());
    
                    addressAppeal.setAdministrativeAreaName(address.getAdminArea());
                    addressAppeal.setSubAdministrativeAreaName(address.getSubAdminArea());
                    addressAppeal.setLocalityName(address.getLocality());
                    addressAppeal.setDependentLocality(address.getSubLocality());
                    addressAppeal.setThoroughfareName(address.getThoroughfare());
                    addressAppeal.setPremiseNumber(address.getPremises());
                    
                    // Lines are joined with ", ", so lines "A" and "B" give "A, B". When the
                    // address has no lines the max index is -1, the loop is skipped, and both
                    // fields end up empty.
                    StringBuilder sb = new StringBuilder();
                    // getMaxAddressLineIndex() is the last valid index, not a count
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        if (i != 0)
                            sb.append(", ");
                        sb.append(address.getAddressLine(i));
                    }
                    addressAppeal.setText(sb.toString());
                    addressAppeal.setAddressLine(sb.toString());
                    return addressAppeal;
    
                })
                .toList()
                .toBlocking()
                .first());
    }
}
