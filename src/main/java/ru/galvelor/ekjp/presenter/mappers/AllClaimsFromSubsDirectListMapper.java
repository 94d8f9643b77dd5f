/*
 * Flattens a SubsDirectList into AllClaims by taking the claim out of each record, keeping their
 * order. The total record count is copied from the source rather than computed from the list size.
 */
package ru.galvelor.ekjp.presenter.mappers;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AllClaims;
import ru.galvelor.ekjp.model.data.Record;
import ru.galvelor.ekjp.model.data.SubsDirectList;

import rx.Observable;
import rx.functions.Func1;

public class AllClaimsFromSubsDirectListMapper implements Func1<SubsDirectList, AllClaims> {
    @Override
    public AllClaims call(SubsDirectList subsDirectList) {
        AllClaims allClaims = new AllClaims();
        allClaims.setClaims(new ArrayList<>(Observable.from(subsDirectList.getRecords())
                        .map(Record::getClaim).toList().toBlocking().first()));
        allClaims.setTotalRecordCount(subsDirectList.getTotalRecordCount());
        return allClaims;
    }
}
