/*
 * Gson type token for ArrayList<DistrictGeoLocation>, letting the district coordinates asset parse
 * into a typed list.
 */
package ru.galvelor.ekjp.model.managerepositories;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.DistrictGeoLocation;

class DistrictGeoLocationListType extends TypeToken<ArrayList<DistrictGeoLocation>>{
}
