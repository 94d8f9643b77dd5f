/*
 * Searches and filters the map objects held by a BuildingsFiltersNoViewFragment, writing each
 * result back into the fragment's allObjects list and also returning it. Search narrows whatever
 * allObjects holds at the time it runs. Filtering first restores the fragment's full building list
 * and then removes building objects that fail any active filter. Clearing restores the full list
 * and reapplies the filters. Because filtering starts again from the full list, it discards an
 * earlier search, while a search run after filtering narrows the filtered result.
 */
package ru.galvelor.ekjp.utils;

import java.util.ArrayList;
import java.util.HashSet;

import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;

public class BuildingsSearchAndFilersUtils {



    /**
     * Uses a case-insensitive substring match on name and address, plus housing complex for
     * BuildingObject; null fields are skipped, but a null query throws on toLowerCase. The set
     * keeps one copy of an object that matches several fields, so result order follows hash
     * iteration, not map order.
     */
    public ArrayList<SourceMapItem> searchBuildings(BuildingsFiltersNoViewFragment activity) {
        String searchQuery = activity.getSearchQuery();
        //в это множество сохраним все найденые по запросу объекты
        HashSet<SourceMapItem> foundObjectsHashSet = new HashSet<>();

        //цикл перебирающий все объекты с карты
        for (int i = 0; i < activity.getAllObjects().size(); i++) {
            SourceMapItem sourceMapItem = activity.getAllObjects().get(i);

            //если SourceMapItem это объект строительства
            if (sourceMapItem instanceof BuildingObject) {
                BuildingObject buildingObject = (BuildingObject) sourceMapItem;
                String name = buildingObject.getName();
                //ищем по названию объекта
                if (name != null) {
                    // Both sides are lowercased with the default locale, so the query "дом"
                    // matches the name "Дом 5".
                    if (name.toLowerCase().contains(searchQuery.toLowerCase()))
                        foundObjectsHashSet.add(sourceMapItem);
                }
                //ищем по адресу
                String address = buildingObject.getAddress();
                if (address != null) {
                    if (address.toLowerCase().contains(searchQuery.toLowerCase()))
                        foundObjectsHashSet.add(buildingObject);
                }
                //ищем по жк
                String housingComplex = buildingObject.getHousingComplex();
                if (housingComplex != null) {
                    if (housingComplex.toLowerCase().contains(searchQuery.toLowerCase()))
                        foundObjectsHashSet.add(buildingObject);
                }
            }

            //если SourceMapItem это объект незаконного строительства
            else if (sourceMapItem instanceof IllegalBuilding) {
                IllegalBuilding buildingObject = (IllegalBuilding) sourceMapItem;
                String name = buildingObject.getName();
                //ищем по названию объекта
                if (name != null) {
                    if (name.toLowerCase().contains(searchQuery.toLowerCase()))
                        foundObjectsHashSet.add(sourceMapItem);
                }
                //ищем по адресу
                String address = buildingObject.getAddress();
                if (address != null) {
                    if (address.toLowerCase().contains(searchQuery.toLowerCase()))
                        foundObjectsHashSet.add(sourceMapItem);
                }
            } else {
                // Any item that is neither a BuildingObject nor an IllegalBuilding is cast to
                // EmergencyBuilding; any other subtype would throw ClassCastException here.
                EmergencyBuilding emergencyBuilding = (EmergencyBuilding) sourceMapItem;
                String name = emergencyBuilding.getName();
                //ищем по названию объекта
                if (name != null) {
                    if (name.toLowerCase().contains(searchQuery.toLowerCase()))
                        foundObjectsHashSet.add(sourceMapItem);
                }
                //ищем по адресу
                String address = emergencyBuilding.getAddress();
                if (address != null) {
                    if (address.toLowerCase().contains(searchQuery.toLowerCase()))
                        foundObjectsHashSet.add(sourceMapItem);
                }
            }
        }

        ArrayList<SourceMapItem> foundedButldingObjects = new ArrayList<>(foundObjectsHashSet);
        // The fragment's list is replaced by the hits, so a second search only looks within the
        // first search's results.
        activity.setAllObjects(foundedButldingObjects);
        return foundedButldingObjects;
    }

    public ArrayList<SourceMapItem> filerBuildings(BuildingsFiltersNoViewFragment activity) {

        // The fragment's building list is copied, so removals below never change it.
        activity.setAllObjects(new ArrayList<SourceMapItem>(activity.getBuildingObjects()));

        ArrayList<SourceMapItem> foundObjectsHashSet = activity.getAllObjects();

        // The loop walks the original list while removing from this copy, which avoids
        // ConcurrentModificationException. Only BuildingObject items are ever removed; the others
        // pass through unchanged.
        ArrayList<SourceMapItem> foundedButldingObjects = new ArrayList<>(foundObjectsHashSet);

        //цикл перебирающий все объекты с разрешения на строительство
        for (SourceMapItem sourceMapItem : foundObjectsHashSet) {
            //если SourceMapItem это объект строительства
            if (sourceMapItem instanceof BuildingObject) {

                BuildingObject buildingObject = (BuildingObject) sourceMapItem;

                //Назначение объекта
                if (activity.getFilterPurpose() != null && !activity.getFilterPurpose().isEmpty()
                        && !activity.getFilterPurpose().contains(buildingObject.getPurpose())
                        && !activity.getFilterPurpose().contains("объекты торговли")
                        && !activity.getFilterPurpose().contains("производственные")
                        && !activity.getFilterPurpose().contains("социальные объекты")
                        && !activity.getFilterPurpose().contains("стоянки парковки")
                        && !activity.getFilterPurpose().contains("административные здания")) {
                    // Later failing filters call remove again, which does nothing once the object
                    // has been removed.
                    foundedButldingObjects.remove(buildingObject);
                } else if (activity.getFilterPurpose() != null && !activity.getFilterPurpose().isEmpty()
                        && !activity.getFilterPurpose().contains(buildingObject.getPurpose())) {
                    foundedButldingObjects.remove(buildingObject);
                }

                //Жилищный комплекс
                if (activity.getFilterHousingComplex() != null && !activity.getFilterHousingComplex().isEmpty())
                    if (!activity.getFilterHousingComplex().contains(buildingObject.getHousingComplex()))
                        foundedButldingObjects.remove(buildingObject);

                //Муниципальное образование
                if (activity.getFilterMunicipality() != null && !activity.getFilterMunicipality().isEmpty())
                    if (!activity.getFilterMunicipality().contains(buildingObject.getMunicipality()))
                        foundedButldingObjects.remove(buildingObject);

                //Статус разрешения на строительство
                if (activity.getFilterConstructionStatus() != null && !activity.getFilterConstructionStatus().isEmpty())
                    if (!activity.getFilterConstructionStatus().contains(buildingObject.getConstructionStatusNewMA()))
                        foundedButldingObjects.remove(buildingObject);

                //Застройщик
                if (activity.getFilterDeveloper() != null && !activity.getFilterDeveloper().isEmpty())
                    if (!activity.getFilterDeveloper().contains(buildingObject.getDeveloper()))
                        foundedButldingObjects.remove(buildingObject);

                //ДДУ И ЭСКРОУ СЧЕТА
                if (activity.getFilterDduAndEscrow() != null && !activity.getFilterDduAndEscrow().isEmpty()) {

                    // А если есть в категории ЖИЛЬЕ и стоит любая ДДУ или эскроу счет
                    if (buildingObject.getPurpose().equals("блокированные жилые дома") ||
                            buildingObject.getPurpose().equals("многоквартирные жилые дома") ||
                            buildingObject.getPurpose().equals("апартаменты")) {
                        if (!activity.getFilterDduAndEscrow().contains(buildingObject.getDdu()))
                            foundedButldingObjects.remove(buildingObject);
                    } else {
                        // если это другого типа объект, то он и не будет подходить под эти фильтры, безусловно
                        foundedButldingObjects.remove(buildingObject);
                    }

                }

                //Национальные проекты
                if (activity.getFilterNationalProjects() != null && !activity.getFilterNationalProjects().isEmpty())
                    if (!activity.getFilterNationalProjects().contains(buildingObject.getNationalProjectType()))
                        foundedButldingObjects.remove(buildingObject);

                // The same list is assigned on every pass, so after the loop the fragment holds
                // the fully filtered result.
                activity.setAllObjects(foundedButldingObjects);
            }
        }

        return foundedButldingObjects;
    }

    public ArrayList<SourceMapItem> clearSearchAndFilterBuildings(BuildingsFiltersNoViewFragment activity){
        //Сначала восстанавливаем полный список объектов
        activity.setAllObjects(new ArrayList<SourceMapItem>(activity.getBuildingObjects()));

        // filerBuildings restores the full list again and reapplies the active filters, so this
        // drops the search and keeps the filters unless they have been emptied.
        return filerBuildings(activity);
    }
}
