// Stand-in for the Yandex geocoder 1.x and the Dadata address suggestions the app calls: both answer from the
// district and address data in stubs/server/data.
package ru.galvelor.ekjp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import ru.galvelor.ekjp.stubserver.StubServer.Req;

class ExternalApi {

    private static final Pattern COORDINATES = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");
    private static final String REGION = "Московская область";
    private static final String COUNTRY = "Россия";

    void register(StubServer s) {
        s.route("GET", "/1.x", this::geocode);
        s.route("POST", "/suggestions/api/4_1/rs/suggest/address", this::suggest);
        s.route("POST", "/suggestions/api/4_1/rs/geolocate/address", this::geolocate);
    }

    /** A house from addresses.json, or a district (the region itself for district 1) when address is null. */
    private static final class Place {
        JsonObject address, district;
        double lat, lon;
        String text;

        String field(String name) {
            return address.get(name).getAsString();
        }
    }

    private static List<Place> places(State st, boolean withDistricts) {
        List<Place> places = new ArrayList<>();
        for (JsonElement e : st.array("addresses")) {
            Place p = new Place();
            p.address = e.getAsJsonObject();
            p.district = st.district(p.address.get("districtId").getAsLong());
            p.lat = p.address.get("lat").getAsDouble();
            p.lon = p.address.get("lon").getAsDouble();
            p.text = COUNTRY + ", " + REGION + ", " + p.field("locality") + ", " + p.field("street") + ", " + p.field("house");
            places.add(p);
        }
        for (JsonElement e : withDistricts ? st.array("districts") : new JsonArray()) {
            Place p = new Place();
            p.district = st.district(e.getAsJsonObject().get("id").getAsLong());
            double[] centre = State.centre(e.getAsJsonObject());
            p.lat = centre[0];
            p.lon = centre[1];
            boolean region = p.district.get("id").getAsLong() == State.DISTRICT_ID_MO;
            p.text = COUNTRY + ", " + REGION + (region ? "" : ", " + p.district.get("fullName").getAsString());
            places.add(p);
        }
        return places;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.toLowerCase().replace('ё', 'е').split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) words.add(w);
        return words;
    }

    /**
     * Places whose text holds every query word of three or more letters (as a word start) and every number, the
     * closest first: fewest words of the place left unnamed by the query.
     */
    private static List<Place> search(List<Place> places, String query) {
        List<String> asked = words(query).stream().filter(w -> w.length() >= 3 || w.matches(".*\\d.*")).collect(Collectors.toList());
        List<Place> found = new ArrayList<>();
        List<Integer> left = new ArrayList<>();
        for (Place p : places) {
            List<String> own = words(p.text);
            boolean all = !asked.isEmpty();
            for (String w : asked) all &= own.stream().anyMatch(o -> w.matches("\\d+") ? o.equals(w) : o.startsWith(w));
            if (!all) continue;
            found.add(p);
            left.add((int) own.stream().filter(o -> asked.stream().noneMatch(o::startsWith)).count());
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) order.add(i);
        order.sort(Comparator.comparingInt(left::get));
        return order.stream().map(found::get).collect(Collectors.toList());
    }

    private static List<Place> nearest(List<Place> places, double lat, double lon, double radius) {
        return places.stream()
                .filter(p -> State.distance(lat, lon, p.lat, p.lon) <= radius)
                .sorted(Comparator.comparingDouble(p -> State.distance(lat, lon, p.lat, p.lon)))
                .collect(Collectors.toList());
    }

    // ---- the geocoder: geocode = address text, or "lon,lat" for the nearest houses (else the district there) ----

    private Object geocode(Req r) {
        String geocode = String.valueOf(r.param("geocode")).trim();
        JsonObject meta = new JsonObject();
        meta.addProperty("request", geocode);
        List<Place> found;
        Matcher m = COORDINATES.matcher(geocode);
        if (m.matches()) {
            double lon = Double.parseDouble(m.group(1)), lat = Double.parseDouble(m.group(2));
            // Reverse geocoding here gives only houses within 1000 m, nearest first, or else the
            // district's own entry, whereas the Yandex geocoder also returns streets, localities
            // and other kinds of objects around the point.
            found = nearest(places(r.state, false), lat, lon, 1000);
            JsonObject district = r.state.districtAt(lat, lon);
            if (found.isEmpty() && district != null) {
                found = places(r.state, true).stream().filter(p -> p.address == null && p.district.get("id").equals(district.get("id"))).collect(Collectors.toList());
            }
            JsonObject point = new JsonObject();
            point.addProperty("pos", m.group(1) + " " + m.group(2));
            meta.add("Point", point);
        } else {
            // Text search here only finds places whose words start with every query word, with no
            // typo correction or fuzzy matching as in the Yandex geocoder.
            found = search(places(r.state, true), geocode);
        }
        String[] bbox = String.valueOf(r.param("bbox")).split("[,~]");
        if ("1".equals(r.param("rspn")) && bbox.length == 4) {
            double lon1 = Double.parseDouble(bbox[0]), lat1 = Double.parseDouble(bbox[1]), lon2 = Double.parseDouble(bbox[2]), lat2 = Double.parseDouble(bbox[3]);
            found = found.stream().filter(p -> p.lon >= lon1 && p.lon <= lon2 && p.lat >= lat1 && p.lat <= lat2).collect(Collectors.toList());
        }
        meta.addProperty("found", String.valueOf(found.size()));
        int results = (int) r.longParam("results", 10);
        meta.addProperty("results", String.valueOf(results));
        JsonArray members = new JsonArray();
        // Paging here always starts at the first match, because the Yandex geocoder's skip
        // parameter is not read; its kind, ll and spn parameters are ignored as well.
        for (Place p : found.subList(0, Math.min(results, found.size()))) {
            JsonObject member = new JsonObject();
            member.add("GeoObject", geoObject(p));
            members.add(member);
        }
        JsonObject collection = new JsonObject();
        collection.add("metaDataProperty", wrap("GeocoderResponseMetaData", meta));
        collection.add("featureMember", members);
        return wrap("response", wrap("GeoObjectCollection", collection));
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static JsonObject geoObject(Place p) {
        boolean region = p.district.get("id").getAsLong() == State.DISTRICT_ID_MO;
        JsonObject area = new JsonObject();
        area.addProperty("AdministrativeAreaName", REGION);
        if (!region) {
            JsonObject sub = new JsonObject();
            sub.addProperty("SubAdministrativeAreaName", p.district.get("fullName").getAsString());
            if (p.address != null) {
                JsonObject premise = new JsonObject();
                premise.addProperty("PremiseNumber", p.field("house"));
                JsonObject street = new JsonObject();
                street.addProperty("ThoroughfareName", p.field("street"));
                street.add("Premise", premise);
                JsonObject locality = new JsonObject();
                locality.addProperty("LocalityName", p.field("locality"));
                locality.add("Thoroughfare", street);
                sub.add("Locality", locality);
            }
            area.add("SubAdministrativeArea", sub);
        }
        JsonObject country = new JsonObject();
        country.addProperty("AddressLine", p.text.substring(COUNTRY.length() + 2));
        country.addProperty("CountryNameCode", "RU");
        country.addProperty("CountryName", COUNTRY);
        country.add("AdministrativeArea", area);
        JsonObject data = new JsonObject();
        data.addProperty("kind", p.address != null ? "house" : region ? "province" : "area");
        data.addProperty("text", p.text);
        data.add("AddressDetails", wrap("Country", country));
        JsonObject geo = new JsonObject();
        geo.add("metaDataProperty", wrap("GeocoderMetaData", data));
        geo.addProperty("name", p.address != null ? p.field("street") + ", " + p.field("house") : region ? REGION : p.district.get("fullName").getAsString());
        geo.addProperty("description", p.address != null ? p.field("locality") + ", " + REGION + ", " + COUNTRY : region ? COUNTRY : REGION + ", " + COUNTRY);
        JsonObject point = new JsonObject();
        point.addProperty("pos", p.lon + " " + p.lat);
        geo.add("Point", point);
        return geo;
    }

    // ---- Dadata: suggest by text ({query, count}) and houses around a point ({lat, lon, count, radius_meters}) ----

    private Object suggest(Req r) {
        JsonObject body = r.json.getAsJsonObject();
        // Suggestions here come only from houses in addresses.json, and filters in the body such
        // as locations or from_bound/to_bound are ignored, whereas Dadata also suggests regions,
        // cities and streets.
        return suggestions(search(places(r.state, false), body.get("query").getAsString()), body);
    }

    private Object geolocate(Req r) {
        JsonObject body = r.json.getAsJsonObject();
        double radius = body.has("radius_meters") ? Math.min(1000, body.get("radius_meters").getAsDouble()) : 100;
        return suggestions(nearest(places(r.state, false), body.get("lat").getAsDouble(), body.get("lon").getAsDouble(), radius), body);
    }

    private static JsonObject suggestions(List<Place> found, JsonObject body) {
        int count = body.has("count") ? Math.min(20, body.get("count").getAsInt()) : 10;
        JsonArray list = new JsonArray();
        for (Place p : found.subList(0, Math.min(count, found.size()))) {
            // The locality always gets the "г " prefix here, whereas Dadata uses the settlement's
            // own type; Dadata's data also carries many more fields than the few filled below.
            String value = "Московская обл, г " + p.field("locality") + ", " + p.field("street") + ", д " + p.field("house");
            JsonObject data = new JsonObject();
            data.addProperty("postal_code", p.field("postalCode"));
            data.addProperty("country", COUNTRY);
            data.addProperty("region_with_type", "Московская обл");
            data.addProperty("city_with_type", "г " + p.field("locality"));
            data.addProperty("street_with_type", p.field("street"));
            data.addProperty("house", p.field("house"));
            data.addProperty("fias_id", p.field("fiasId"));
            data.addProperty("fias_code", p.field("fiasCode"));
            // fias_level and qc_geo are fixed values here, whereas Dadata sets them for each
            // address found.
            data.addProperty("fias_level", "8");
            data.addProperty("geo_lat", String.valueOf(p.lat));
            data.addProperty("geo_lon", String.valueOf(p.lon));
            data.addProperty("qc_geo", "0");
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("value", value);
            suggestion.addProperty("unrestricted_value", p.field("postalCode") + ", " + value);
            suggestion.add("data", data);
            list.add(suggestion);
        }
        return wrap("suggestions", list);
    }
}
