/*
 * Turns a saved appeal draft in JSON into the JSON of an AppealSending and strips empty top-level
 * fields from a JSON string. handleJsonDraft first scans every key of the draft into the instance
 * fields, then reads those fields to fill an AppealSending. Ids become 0 and text becomes an empty
 * string when missing. Where two source keys can feed one value, one of them is preferred. Any
 * failure gives an empty string. deleteAllEmptyFieldsFromJson works on its own input only, using
 * Gson to round-trip the JSON through an untyped map.
 */
package ru.galvelor.ekjp.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import ru.galvelor.ekjp.model.data.AppealSending;

/**
 * Fields carry parsed draft values from the key scan to the build step and are not reset, so an
 * instance reused for another draft keeps earlier values for keys that draft lacks.
 */
public class DraftJsonFormatterUtil {

    /**
     * Filled from either imgPackId or packId; when both are present, the one the key iterator
     * yields later wins.
     */
    String packId = null;

    /**
     * Raw bracketed coordinate pair; when non-empty it takes priority over the separate latitude
     * and longitude.
     */
    String selection = null;
    String latitude = null;
    String longitude = null;

    String city = null;
    String street = null;
    String house = null;

    String ecurSynthGroup = null;
    String ecurSubCategory = null;

    String text = null;

    String address = null;

    String lpu = null;
    String lpuId = null;

    String healthInsuranceNumber = null;
    String policy = null;

    public DraftJsonFormatterUtil() {
    }


    /**
     * Returns Gson output for the built AppealSending, or the initial empty string when parsing or
     * any numeric conversion throws, since the catch only prints the trace.
     */
    public String handleJsonDraft(String jsonData){

        String json = "";
        try {


            // Malformed input throws JSONException here, which ends in the catch and an empty
            // result.
            JSONObject jsonObject = new JSONObject(jsonData);

            Iterator<String> keysItr = jsonObject.keys();

            // Each key is tested against every known name independently, so getString is only
            // called for keys that exist and unknown keys are ignored.
            while(keysItr.hasNext()) {

                String key = keysItr.next();

                if( key.equals("imgPackId") )
                {
                    this.packId = jsonObject.getString("imgPackId");
                }

                if( key.equals("packId") )
                {
                    this.packId = jsonObject.getString("packId");
                }

                if( key.equals("selection") )
                {
                    this.selection = jsonObject.getString("selection");
                }

                if( key.equals("latitude") )
                {
                    this.latitude = jsonObject.getString("latitude");
                }

                if( key.equals("longitude") )
                {
                    this.longitude = jsonObject.getString("longitude");
                }

                if( key.equals("city") )
                {
                    this.city = jsonObject.getString("city");
                }

                if( key.equals("street") )
                {
                    this.street = jsonObject.getString("street");
                }

                if( key.equals("house") )
                {
                    this.house = jsonObject.getString("house");
                }

                if( key.equals("syntheticGroup") )
                {
                    this.ecurSynthGroup = jsonObject.getString("syntheticGroup");
                }

                if( key.equals("ecurSubcategory") )
                {
                    this.ecurSubCategory = jsonObject.getString("ecurSubcategory");
                }

                if( key.equals("description") )
                {
                    this.text = jsonObject.getString("description");
                }

                if( key.equals("address") )
                {
                    this.address = jsonObject.getString("address");
                }


                if( key.equals("lpu") )
                {
                    this.lpu = jsonObject.getString("lpu");
                }

                if( key.equals("lpuId") )
                {
                    this.lpuId = jsonObject.getString("lpuId");
                }


                if( key.equals("policy") )
                {
                    this.policy = jsonObject.getString("policy");
                }

                if( key.equals("healthInsuranceNumber") )
                {
                    this.healthInsuranceNumber = jsonObject.getString("healthInsuranceNumber");
                }

            }


            // Every property gets a value, 0 for a missing id and an empty string for missing
            // text; a non-numeric id makes Long.valueOf throw and the whole result empty.
            AppealSending appealSending = new AppealSending();


            /*** PackId */
            if( packId != null && !TextUtils.isEmpty(packId) )
                appealSending.setPackId( Long.valueOf(packId) );
            else
                appealSending.setPackId( 0L );


            /*** Synt Group Id */

            if( ecurSynthGroup != null && !TextUtils.isEmpty(ecurSynthGroup) )
                appealSending.setSyntheticGroup( Long.valueOf(ecurSynthGroup) );
            else
                appealSending.setSyntheticGroup( 0L );

            /*** ECUR SubCategory */
            if( ecurSubCategory != null && !TextUtils.isEmpty(ecurSubCategory) )
                appealSending.setEcurSubcategory( Long.valueOf(ecurSubCategory) );
            else
                appealSending.setEcurSubcategory( 0L );


            /*** Delcription text */
            if( text != null && !TextUtils.isEmpty(text) )
                appealSending.setDescription( text );
            else
                appealSending.setDescription( "" );


            /*** Coordinates: "selection" is "[lat,lon]" with surrounding brackets */
            if( selection != null && !TextUtils.isEmpty(selection) )
            {
                // For "[55.75,37.61]" split gives "[55.75" and "37.61]"; removing the first
                // character of one and the last of the other leaves 55.75 and 37.61. Text without
                // a comma makes koord[1] throw and the result empty.
                String[] koord = selection.split(",");

                StringBuilder strLat = new StringBuilder(koord[0]);
                StringBuilder strL = new StringBuilder(koord[1]);


                strLat.deleteCharAt(0);

                strL.deleteCharAt(koord[1].length() - 1);

                double latitudeSend = Double.parseDouble(strLat.toString());
                double longitudeSend = Double.parseDouble(strL.toString());


                appealSending.setLatitude( latitudeSend );
                appealSending.setLongitude( longitudeSend );

            }
            else
            {
                // Separate coordinates are used only when both are non-empty; if either is missing
                // both become 0.
                if( latitude != null && !TextUtils.isEmpty(latitude) )
                {
                    if( longitude != null && !TextUtils.isEmpty(longitude) )
                    {
                        appealSending.setLatitude( Double.valueOf(latitude) );
                        appealSending.setLongitude( Double.valueOf(longitude) );
                    }
                    else
                    {
                        appealSending.setLatitude( 0D );
                        appealSending.setLongitude( 0D );
                    }
                }
                else
                {
                    appealSending.setLatitude( 0D );
                    appealSending.setLongitude( 0D );
                }
            }


            /*** Address */
            if( city != null && !TextUtils.isEmpty(city) &&
                    street != null && !TextUtils.isEmpty(street) &&
                    house != null && !TextUtils.isEmpty(house) )
            {
                // Used only when all three parts are non-empty, e.g. city X, street Y, house 5
                // gives "X Y 5"; otherwise the ready address string, else an empty one.
                appealSending.setAddress( city + " " + street + " " + house );
            }
            else
            {
                if(address != null && !TextUtils.isEmpty(address))
                {
                    appealSending.setAddress( address );
                }
                else
                    appealSending.setAddress( "" );
            }


            /*** LPU */
            if( lpu != null && !TextUtils.isEmpty(lpu) )
            {
                // lpu is preferred over lpuId; either must be numeric text.
                appealSending.setLpuId( Long.valueOf(lpu) );
            }
            else
            {
                if( lpuId != null && !TextUtils.isEmpty(lpuId) )
                {
                    appealSending.setLpuId( Long.valueOf(lpuId) );
                }
                else
                    appealSending.setLpuId( 0L );
            }



            /*** Health Insurance Number */
            if( healthInsuranceNumber != null && !TextUtils.isEmpty(healthInsuranceNumber) )
            {
                // healthInsuranceNumber is preferred over policy when both are present.
                appealSending.setHealthInsuranceNumber( healthInsuranceNumber );
            }
            else
            {
                if( policy != null && !TextUtils.isEmpty(policy) )
                {
                    appealSending.setHealthInsuranceNumber( policy );
                }
                else
                    appealSending.setHealthInsuranceNumber( "" );
            }


            json = new Gson().toJson(appealSending, AppealSending.class );

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }


    /**
     * Функция удаляет пустые поля верхнего уровня в json, поиск идет по ключам
     * Удаляются поля со значением null, числа равные нулю, пустые массивы и пустые json`ы
     *
     * @param json - исходный json с пустыми полями
     * @return {@link String} - вернётся json без пустых полей
     */
    public String deleteAllEmptyFieldsFromJson(String json){

        // The TypeToken keeps the generic Map type at runtime so Gson builds a map of plain
        // objects.
        Type mapType = new TypeToken< Map< String, Object > >() {}.getType();

        // With Object values Gson gives numbers as Double, arrays as ArrayList and objects as a
        // Map. Empty input makes fromJson return null, so the next line throws to the caller.
        Map<String , Object> map = new Gson().fromJson(json, mapType);  // строка в Map из любых объектов

        // Removing through the iterator lets entries be dropped while looping without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();

        while( iterator.hasNext() ) {

            Map.Entry map_entry = iterator.next();

            Object obj = map_entry.getValue();

            // Strings, empty ones included, and booleans match no branch and are kept.
            if( map_entry.getValue() == null)
            {
                iterator.remove();
            }
            else if(obj instanceof Integer )
            {
               int var = ( (Integer) obj ).intValue();

               if( var == 0 )
               {
                   iterator.remove();
               }
            }
            else if( obj instanceof Long )
            {
                long var = ( (Long) obj ).longValue();

                if( var == 0 )
                {
                    iterator.remove();
                }
            }

            else if( obj instanceof Double )
            {
                // Source values 0 and 0.0 both arrive here as a Double zero and are removed.
                double var = ( (Double) obj ).doubleValue();

                if( var == 0 )
                {
                    iterator.remove();
                }
            }

            else if( map_entry.getValue().getClass().equals( ArrayList.class ) ){

                // The exact-class check matches the ArrayList Gson creates for JSON arrays.
                ArrayList<Object> arrayList = ( (ArrayList<Object> ) map_entry.getValue() );

                if( arrayList.size() == 0 )
                {
                    iterator.remove();
                }
            }
            else if( map_entry.getValue() instanceof Map)
            {
               // Only the nested map's own emptiness is checked; empty fields inside a non-empty
               // map stay.
               Map<String, Object> subMap = ((Map<String, Object>) map_entry.getValue());

               if( subMap.isEmpty() )
               {
                   iterator.remove();
               }

            }

        }


        // The output is indented and keeps the map's key order, so its layout can differ from the
        // input.
        return new GsonBuilder().setPrettyPrinting().create().toJson(map);

    }


}
