/*
 * Orders synthetic groups by name ignoring case, so "b" sorts after "A", for sorting freshly
 * downloaded groups before they are cached.
 */
package ru.galvelor.ekjp.model.managerepositories;

import java.util.Comparator;

import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;

class SyntheticGroupNameComparator implements Comparator<EcurSyntheticGroup> {
    @Override
    public int compare(EcurSyntheticGroup ecurSyntheticGroup, EcurSyntheticGroup ecurSyntheticGroup2) {
        return ecurSyntheticGroup.getName().compareToIgnoreCase(ecurSyntheticGroup2.getName());
    }
}
