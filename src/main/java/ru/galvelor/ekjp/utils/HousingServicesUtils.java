/*
 * Resolves housing service ids to string tags, tags to display-name string resources, and tags to
 * a common-house consumption flag, using three lookup tables filled once by the static
 * initializer. A caller usually goes id → tag with getServiceTagById, then tag → name or flag. An
 * unknown id yields an empty tag, which the two tag lookups turn into the generic title and false.
 * The valid-id list is a separate, smaller table.
 */
package ru.galvelor.ekjp.utils;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.R;

public class HousingServicesUtils {
    public static final String SERVICE_SEWAGE = "sewage";
    public static final String SERVICE_COLD_WATER = "water";
    public static final String SERVICE_GAZ = "gaz";
    public static final String SERVICE_HEAT = "heat";
    public static final String SERVICE_HOT_WATER = "hotwater";
    public static final String SERVICE_GAZ_WATER = "gaz_water"; // Вода
    public static final String SERVICE_GAZ_HEAT = "gaz_heat"; // Отопление
    public static final String SERVICE_GAZ_FOOD = "gaz_food"; // Для приготовления пищи
    public static final String SERVICE_SOLID_FUEL = "solidfuel";
    public static final String SERVICE_GARBAGE = "garbage";
    public static final String SERVICE_ELECTRICITY = "electro";
    public static final String SERVICE_ELECTRICITY_DAY_ZONE = "electro_dayzone";
    public static final String SERVICE_ELECTRICITY_NIGHT_ZONE = "electro_nightzone";
    public static final String SERVICE_ELECTRICITY_PEAK_ZONE = "electro_peakzone";
    public static final String SERVICE_ELECTRICITY_HALF_PEAK_ZONE = "electro_halfpeakzone";

    public static final long BASE_REGION_ID = 2596L; // id Московской области
    public static final String BASE_REGION_NAME = "Московская область";

    /**
     * Holds six of the eight ids mapped in serviceIdToTag: the solid fuel and garbage ids have
     * tags but are not listed here.
     */
    private static ArrayList<Long> validIdServices = new ArrayList<>();

    /**
     * Returns the shared static list itself, so any change a caller makes to it is seen by every
     * later caller.
     */
    public static ArrayList<Long> getValidIdServices() {
        return validIdServices;
    }
    /**
     * Keys are appended in ascending order (137907 up to 2241201029), so LongSparseArray.append
     * can add each entry at the end instead of falling back to a sorted insert.
     */
    private static LongSparseArray <String> serviceIdToTag = new LongSparseArray<>();
    /**
     * Also covers the gas sub-tags and the electricity zone tags, which no id in serviceIdToTag
     * maps to, so they get names only when a caller builds the tag itself.
     */
    private static Map<String,Integer> serviceTagToNameId = new HashMap<>();
    /**
     * Only cold water, hot water and electricity are true; tags missing from this map read as
     * false in isNeedOdn.
     */
    private static Map<String,Boolean> serviceTagToOdn = new HashMap<>();

    static {
        // Заполняем список валидных id для услуг
        validIdServices.add(137907L); // сточные воды
        validIdServices.add(137908L); // холодная вода
        validIdServices.add(137910L); // природный газ сетевой
        validIdServices.add(137911L); // горячая вода
        validIdServices.add(137914L); // теплоэнергия
        validIdServices.add(137920L); // электроэнергия двухтарифный

        // Соответствие id услуги и ее тега
        serviceIdToTag.append(137907, SERVICE_SEWAGE);// сточные воды
        serviceIdToTag.append(137908, SERVICE_COLD_WATER); // холодная вода
        serviceIdToTag.append(137910, SERVICE_GAZ); // природный газ
        serviceIdToTag.append(137911, SERVICE_HOT_WATER); // горячая вода
        serviceIdToTag.append(137914, SERVICE_HEAT); // теплоэнергия
        serviceIdToTag.append(137920, SERVICE_ELECTRICITY); // электроэнергия двухтарифный
        serviceIdToTag.append(57159527, SERVICE_SOLID_FUEL); // твердое топливо
        // The L suffix is required because this id exceeds the int range; the other ids are int
        // literals widened to long.
        serviceIdToTag.append(2241201029L, SERVICE_GARBAGE); // уборка и вывоз мусора

        serviceTagToNameId.put(SERVICE_SEWAGE, R.string.housing_services_sewage_title);
        serviceTagToNameId.put(SERVICE_COLD_WATER, R.string.housing_services_water_title);
        serviceTagToNameId.put(SERVICE_GAZ, R.string.housing_services_gaz_title);
        serviceTagToNameId.put(SERVICE_GAZ_HEAT, R.string.housing_services_gaz_heat_title);
        serviceTagToNameId.put(SERVICE_GAZ_WATER, R.string.housing_services_gaz_water_title);
        serviceTagToNameId.put(SERVICE_GAZ_FOOD, R.string.housing_services_gaz_food_title);
        serviceTagToNameId.put(SERVICE_HOT_WATER, R.string.housing_services_hotwater_title);
        serviceTagToNameId.put(SERVICE_HEAT, R.string.housing_services_heat_title);
        serviceTagToNameId.put(SERVICE_ELECTRICITY, R.string.housing_services_electro_title);
        serviceTagToNameId.put(SERVICE_ELECTRICITY_DAY_ZONE, R.string.housing_services_electro_day_zone_title);
        serviceTagToNameId.put(SERVICE_ELECTRICITY_NIGHT_ZONE, R.string.housing_services_electro_night_zone_title);
        serviceTagToNameId.put(SERVICE_ELECTRICITY_PEAK_ZONE, R.string.housing_services_electro_peak_zone_title);
        serviceTagToNameId.put(SERVICE_ELECTRICITY_HALF_PEAK_ZONE, R.string.housing_services_electro_half_peak_zone_title);
        serviceTagToNameId.put(SERVICE_SOLID_FUEL, R.string.housing_services_solidfuel_title);
        serviceTagToNameId.put(SERVICE_GARBAGE, R.string.housing_services_garbage_title);

        // Признак общедомового потребления для услуги
        serviceTagToOdn.put(SERVICE_SEWAGE, false);
        serviceTagToOdn.put(SERVICE_COLD_WATER, true);
        serviceTagToOdn.put(SERVICE_GAZ, false);
        serviceTagToOdn.put(SERVICE_HOT_WATER, true);
        serviceTagToOdn.put(SERVICE_HEAT, false);
        serviceTagToOdn.put(SERVICE_ELECTRICITY, true);
        serviceTagToOdn.put(SERVICE_SOLID_FUEL, false);
        serviceTagToOdn.put(SERVICE_GARBAGE, false);
    }

    /**
     * Falls back to an empty string for an unmapped id, so callers never get null, e.g.
     * getServiceTagById(1) returns "".
     */
    public static String getServiceTagById(long id) {
        return serviceIdToTag.get(id, "");
    }

    /**
     * Null, empty and unmapped tags all fall back to the generic service title, e.g.
     * getServiceNameIdByTag(getServiceTagById(1)) gives housing_services_service_title.
     */
    public static int getServiceNameIdByTag(String tag) {
        int serviceNameId = R.string.housing_services_service_title;
        if (!TextUtils.isEmpty(tag) && serviceTagToNameId.containsKey(tag)) {
            // The containsKey check keeps this unboxing from hitting a missing key; every stored
            // value is non-null.
            serviceNameId = serviceTagToNameId.get(tag);
        }
        return serviceNameId;
    }

    /**
     * Метод возвращает признак необходимости общедомового потребления для услуги по ее Tag
     * @param tag Тэг услуги
     * @return Результат определения общедомового признака услуги
     */
    public static boolean isNeedOdn(String tag) {
        // Defaults to false, e.g. "gaz_heat" has a name resource but no flag entry, so it returns
        // false.
        boolean isNeedOdn = false;
        if (!TextUtils.isEmpty(tag) && serviceTagToOdn.containsKey(tag)) {
            // Unboxing is guarded by containsKey, as in getServiceNameIdByTag.
            isNeedOdn = serviceTagToOdn.get(tag);
        }
        return isNeedOdn;
    }
}
