/*
 * Holds one address record as 78 String fields. They are filled from JSON by Gson, whose
 * snake_case keys are mapped through @SerializedName, or one at a time through the setters.
 * Getters read the values back, and the Parcelable methods carry the whole record between Android
 * components. writeToParcel and the Parcel constructor walk the fields in one fixed sequence that
 * follows declaration order, and the record only survives a round trip while those two lists stay
 * in step. No method checks or converts a value, so any field may be null or hold any text.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, including ones whose names suggest numbers such as flatArea, flatPrice
 * or geoLatitude. Gson's String handling accepts a JSON number or boolean and stores its text, so
 * geo_lat given as 55.7 leaves geoLatitude holding "55.7", and any parsing is left to callers.
 */
public class DadataData implements Parcelable {

    @SerializedName("postal_code") private String postalCode;
    /**
     * Without an annotation Gson matches the key by the field's own name, here country. Renaming
     * this field therefore changes the JSON key it is filled from, unless the Gson instance is
     * configured with a different naming policy.
     */
    private String country;
    /**
     * From here the fields repeat one pattern per level (region, area, city, city district,
     * settlement, street): a fias id, a kladr id, a with_type form, a type, a full type and the
     * bare name. House lacks the with_type form, while block and flat keep only the type pair and
     * the name.
     */
    @SerializedName("region_fias_id") private String regionFiasId;
    @SerializedName("region_kladr_id") private String regionKladrId;
    @SerializedName("region_with_type") private String regionWithType;
    @SerializedName("region_type") private String regionType;
    @SerializedName("region_type_full") private String regionTypeFull;
    private String region;
    @SerializedName("area_fias_id") private String areaFiasId;
    @SerializedName("area_kladr_id") private String areaKladrId;
    @SerializedName("area_with_type") private String areaWithType;
    @SerializedName("area_type") private String areaType;
    @SerializedName("area_type_full") private String areaTypeFull;
    private String area;
    @SerializedName("city_fias_id") private String cityFiasId;
    @SerializedName("city_kladr_id") private String cityKladrId;
    @SerializedName("city_with_type") private String cityWithType;
    @SerializedName("city_type") private String cityType;
    @SerializedName("city_type_full") private String cityTypeFull;
    private String city;
    /**
     * cityArea stands alone, with no id or type companions, and sits in the parcel sequence
     * between city and cityDistrictFiasId.
     */
    @SerializedName("city_area") private String cityArea;
    @SerializedName("city_district_fias_id") private String cityDistrictFiasId;
    @SerializedName("city_district_kladr_id") private String cityDistrictKladrId;
    @SerializedName("city_district_with_type") private String cityDistrictWithType;
    @SerializedName("city_district_type") private String cityDistrictType;
    @SerializedName("city_district_type_full") private String cityDistrictTypeFull;
    @SerializedName("city_district") private String cityDistrict;
    @SerializedName("settlement_fias_id") private String settlementFiasId;
    @SerializedName("settlement_kladr_id") private String settlementKladrId;
    /**
     * The field list breaks off here and resumes after the setters. Parcel order follows
     * declaration order across both runs, so settlementWithType is followed in the parcel by
     * settlementType.
     */
    @SerializedName("settlement_with_type") private String settlementWithType;

    /**
     * Each setter is a bare assignment with no validation, so null or empty text is stored as
     * given. The setters are listed alphabetically, unlike the fields and parcel code, so their
     * position says nothing about where a value sits in the parcel.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaFiasId(String areaFiasId) {
        this.areaFiasId = areaFiasId;
    }

    public void setAreaKladrId(String areaKladrId) {
        this.areaKladrId = areaKladrId;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public void setAreaTypeFull(String areaTypeFull) {
        this.areaTypeFull = areaTypeFull;
    }

    public void setAreaWithType(String areaWithType) {
        this.areaWithType = areaWithType;
    }

    /**
     * beltwayDistance is declared further down the class; a method body may use a field declared
     * later, so this compiles regardless of where the setter stands.
     */
    public void setBeltwayDistance(String beltwayDistance) {
        this.beltwayDistance = beltwayDistance;
    }

    public void setBeltwayHit(String beltwayHit) {
        this.beltwayHit = beltwayHit;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public void setBlockTypeFull(String blockTypeFull) {
        this.blockTypeFull = blockTypeFull;
    }

    public void setCapitalMarker(String capitalMarker) {
        this.capitalMarker = capitalMarker;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }

    public void setCityDistrict(String cityDistrict) {
        this.cityDistrict = cityDistrict;
    }

    public void setCityDistrictFiasId(String cityDistrictFiasId) {
        this.cityDistrictFiasId = cityDistrictFiasId;
    }

    public void setCityDistrictKladrId(String cityDistrictKladrId) {
        this.cityDistrictKladrId = cityDistrictKladrId;
    }

    public void setCityDistrictType(String cityDistrictType) {
        this.cityDistrictType = cityDistrictType;
    }

    public void setCityDistrictTypeFull(String cityDistrictTypeFull) {
        this.cityDistrictTypeFull = cityDistrictTypeFull;
    }

    public void setCityDistrictWithType(String cityDistrictWithType) {
        this.cityDistrictWithType = cityDistrictWithType;
    }

    public void setCityFiasId(String cityFiasId) {
        this.cityFiasId = cityFiasId;
    }

    public void setCityKladrId(String cityKladrId) {
        this.cityKladrId = cityKladrId;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public void setCityTypeFull(String cityTypeFull) {
        this.cityTypeFull = cityTypeFull;
    }

    public void setCityWithType(String cityWithType) {
        this.cityWithType = cityWithType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFiasActualityState(String fiasActualityState) {
        this.fiasActualityState = fiasActualityState;
    }

    public void setFiasCode(String fiasCode) {
        this.fiasCode = fiasCode;
    }

    public void setFiasId(String fiasId) {
        this.fiasId = fiasId;
    }

    public void setFiasLevel(String fiasLevel) {
        this.fiasLevel = fiasLevel;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    /**
     * Area and price values are kept as text, so a caller that needs arithmetic must parse them
     * and handle null or non-numeric strings itself.
     */
    public void setFlatArea(String flatArea) {
        this.flatArea = flatArea;
    }

    public void setFlatPrice(String flatPrice) {
        this.flatPrice = flatPrice;
    }

    public void setFlatType(String flatType) {
        this.flatType = flatType;
    }

    public void setFlatTypeFull(String flatTypeFull) {
        this.flatTypeFull = flatTypeFull;
    }

    /**
     * Coordinates are stored as text exactly as passed, with no range or format check, so "abc" or
     * an out-of-range latitude is kept unchanged.
     */
    public void setGeoLatitude(String geoLatitude) {
        this.geoLatitude = geoLatitude;
    }

    public void setGeoLongitude(String geoLongitude) {
        this.geoLongitude = geoLongitude;
    }

    public void setGeonameId(String geonameId) {
        this.geonameId = geonameId;
    }

    public void setHistoryValues(String historyValues) {
        this.historyValues = historyValues;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setHouseFiasId(String houseFiasId) {
        this.houseFiasId = houseFiasId;
    }

    public void setHouseKladrId(String houseKladrId) {
        this.houseKladrId = houseKladrId;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setHouseTypeFull(String houseTypeFull) {
        this.houseTypeFull = houseTypeFull;
    }

    public void setKladrId(String kladrId) {
        this.kladrId = kladrId;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }

    public void setOkato(String okato) {
        this.okato = okato;
    }

    public void setOktmo(String oktmo) {
        this.oktmo = oktmo;
    }

    public void setPostalBox(String postalBox) {
        this.postalBox = postalBox;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setQc(String qc) {
        this.qc = qc;
    }

    public void setQcComplete(String qcComplete) {
        this.qcComplete = qcComplete;
    }

    public void setQcGeo(String qcGeo) {
        this.qcGeo = qcGeo;
    }

    public void setQcHouse(String qcHouse) {
        this.qcHouse = qcHouse;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionFiasId(String regionFiasId) {
        this.regionFiasId = regionFiasId;
    }

    public void setRegionKladrId(String regionKladrId) {
        this.regionKladrId = regionKladrId;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setRegionTypeFull(String regionTypeFull) {
        this.regionTypeFull = regionTypeFull;
    }

    public void setRegionWithType(String regionWithType) {
        this.regionWithType = regionWithType;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public void setSettlementFiasId(String settlementFiasId) {
        this.settlementFiasId = settlementFiasId;
    }

    public void setSettlementKladrId(String settlementKladrId) {
        this.settlementKladrId = settlementKladrId;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public void setSettlementTypeFull(String settlementTypeFull) {
        this.settlementTypeFull = settlementTypeFull;
    }

    public void setSettlementWithType(String settlementWithType) {
        this.settlementWithType = settlementWithType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSquareMeterPrice(String squareMeterPrice) {
        this.squareMeterPrice = squareMeterPrice;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetFiasId(String streetFiasId) {
        this.streetFiasId = streetFiasId;
    }

    public void setStreetKladrId(String streetKladrId) {
        this.streetKladrId = streetKladrId;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public void setStreetTypeFull(String streetTypeFull) {
        this.streetTypeFull = streetTypeFull;
    }

    public void setStreetWithType(String streetWithType) {
        this.streetWithType = streetWithType;
    }

    public void setTaxOffice(String taxOffice) {
        this.taxOffice = taxOffice;
    }

    public void setTaxOfficeLegal(String taxOfficeLegal) {
        this.taxOfficeLegal = taxOfficeLegal;
    }

    /**
     * timezone is kept as text and is not turned into a java.util.TimeZone or any other time type
     * here.
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUnparsedParts(String unparsedParts) {
        this.unparsedParts = unparsedParts;
    }

    /**
     * This second block of fields continues the same sequence. A field moved between the two
     * blocks changes its slot only if writeToParcel and the Parcel constructor are reordered to
     * match.
     */
    @SerializedName("settlement_type") private String settlementType;
    @SerializedName("settlement_type_full") private String settlementTypeFull;
    private String settlement;
    @SerializedName("street_fias_id") private String streetFiasId;
    @SerializedName("street_kladr_id") private String streetKladrId;
    @SerializedName("street_with_type") private String streetWithType;
    @SerializedName("street_type") private String streetType;
    @SerializedName("street_type_full") private String streetTypeFull;
    private String street;
    @SerializedName("house_fias_id") private String houseFiasId;
    @SerializedName("house_kladr_id") private String houseKladrId;
    @SerializedName("house_type") private String houseType;
    @SerializedName("house_type_full") private String houseTypeFull;
    private String house;
    @SerializedName("block_type") private String blockType;
    @SerializedName("block_type_full") private String blockTypeFull;
    private String block;
    @SerializedName("flat_type") private String flatType;
    @SerializedName("flat_type_full") private String flatTypeFull;
    private String flat;
    @SerializedName("flat_area") private String flatArea;
    @SerializedName("square_meter_price") private String squareMeterPrice;
    @SerializedName("flat_price") private String flatPrice;
    @SerializedName("postal_box") private String postalBox;
    @SerializedName("fias_id") private String fiasId;
    @SerializedName("fias_code") private String fiasCode;
    @SerializedName("fias_level") private String fiasLevel;
    @SerializedName("fias_actuality_state") private String fiasActualityState;
    @SerializedName("kladr_id") private String kladrId;
    @SerializedName("geoname_id") private String geonameId;
    @SerializedName("capital_marker") private String capitalMarker;
    private String okato;
    private String oktmo;
    @SerializedName("tax_office") private String taxOffice;
    @SerializedName("tax_office_legal") private String taxOfficeLegal;
    private String timezone;
    /**
     * Here the Java name differs from the JSON key geo_lat, so the annotation is what lets Gson
     * fill the field; dropping it would make Gson look for a geoLatitude key instead.
     */
    @SerializedName("geo_lat") private String geoLatitude;
    @SerializedName("geo_lon") private String geoLongitude;
    @SerializedName("beltway_hit") private String beltwayHit;
    @SerializedName("beltway_distance") private String beltwayDistance;
    private String metro;
    @SerializedName("qc_geo") private String qcGeo;
    @SerializedName("qc_complete") private String qcComplete;
    @SerializedName("qc_house") private String qcHouse;
    @SerializedName("history_values") private String historyValues;
    @SerializedName("unparsed_parts") private String unparsedParts;
    private String source;
    /**
     * qc is the last field and the last slot in the parcel. A new field can be appended after it,
     * but its writeString and readString must then also be appended last in both parcel methods.
     */
    private String qc;

    /**
     * Gson can build instances through this no-argument constructor, and the setters can fill one
     * by hand. Every field starts as null until a JSON key or a setter supplies it.
     */
    public DadataData() {
    }

    /**
     * Each getter returns the stored String as is. Null means the JSON omitted the key, gave it as
     * null, or nothing was ever set.
     */
    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public String getRegionFiasId() {
        return regionFiasId;
    }

    public String getRegionKladrId() {
        return regionKladrId;
    }

    public String getRegionWithType() {
        return regionWithType;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getRegionTypeFull() {
        return regionTypeFull;
    }

    public String getRegion() {
        return region;
    }

    public String getAreaFiasId() {
        return areaFiasId;
    }

    public String getAreaKladrId() {
        return areaKladrId;
    }

    public String getAreaWithType() {
        return areaWithType;
    }

    public String getAreaType() {
        return areaType;
    }

    public String getAreaTypeFull() {
        return areaTypeFull;
    }

    public String getArea() {
        return area;
    }

    public String getCityFiasId() {
        return cityFiasId;
    }

    public String getCityKladrId() {
        return cityKladrId;
    }

    public String getCityWithType() {
        return cityWithType;
    }

    public String getCityType() {
        return cityType;
    }

    public String getCityTypeFull() {
        return cityTypeFull;
    }

    public String getCity() {
        return city;
    }

    public String getCityArea() {
        return cityArea;
    }

    public String getCityDistrictFiasId() {
        return cityDistrictFiasId;
    }

    public String getCityDistrictKladrId() {
        return cityDistrictKladrId;
    }

    public String getCityDistrictWithType() {
        return cityDistrictWithType;
    }

    public String getCityDistrictType() {
        return cityDistrictType;
    }

    public String getCityDistrictTypeFull() {
        return cityDistrictTypeFull;
    }

    public String getCityDistrict() {
        return cityDistrict;
    }

    public String getSettlementFiasId() {
        return settlementFiasId;
    }

    public String getSettlementKladrId() {
        return settlementKladrId;
    }

    public String getSettlementWithType() {
        return settlementWithType;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public String getSettlementTypeFull() {
        return settlementTypeFull;
    }

    public String getSettlement() {
        return settlement;
    }

    public String getStreetFiasId() {
        return streetFiasId;
    }

    public String getStreetKladrId() {
        return streetKladrId;
    }

    public String getStreetWithType() {
        return streetWithType;
    }

    public String getStreetType() {
        return streetType;
    }

    public String getStreetTypeFull() {
        return streetTypeFull;
    }

    public String getStreet() {
        return street;
    }

    public String getHouseFiasId() {
        return houseFiasId;
    }

    public String getHouseKladrId() {
        return houseKladrId;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getHouseTypeFull() {
        return houseTypeFull;
    }

    public String getHouse() {
        return house;
    }

    public String getBlockType() {
        return blockType;
    }

    public String getBlockTypeFull() {
        return blockTypeFull;
    }

    public String getBlock() {
        return block;
    }

    public String getFlatType() {
        return flatType;
    }

    public String getFlatTypeFull() {
        return flatTypeFull;
    }

    public String getFlat() {
        return flat;
    }

    public String getFlatArea() {
        return flatArea;
    }

    public String getSquareMeterPrice() {
        return squareMeterPrice;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getPostalBox() {
        return postalBox;
    }

    /**
     * The fias and kladr getters return identifiers as opaque text; nothing in this class compares
     * or validates them.
     */
    public String getFiasId() {
        return fiasId;
    }

    public String getFiasCode() {
        return fiasCode;
    }

    public String getFiasLevel() {
        return fiasLevel;
    }

    public String getFiasActualityState() {
        return fiasActualityState;
    }

    public String getKladrId() {
        return kladrId;
    }

    public String getGeonameId() {
        return geonameId;
    }

    public String getCapitalMarker() {
        return capitalMarker;
    }

    public String getOkato() {
        return okato;
    }

    public String getOktmo() {
        return oktmo;
    }

    public String getTaxOffice() {
        return taxOffice;
    }

    public String getTaxOfficeLegal() {
        return taxOfficeLegal;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * Callers converting this with Double.parseDouble get a NullPointerException when the value is
     * null and a NumberFormatException for non-numeric text.
     */
    public String getGeoLatitude() {
        return geoLatitude;
    }

    public String getGeoLongitude() {
        return geoLongitude;
    }

    public String getBeltwayHit() {
        return beltwayHit;
    }

    public String getBeltwayDistance() {
        return beltwayDistance;
    }

    public String getMetro() {
        return metro;
    }

    public String getQcGeo() {
        return qcGeo;
    }

    public String getQcComplete() {
        return qcComplete;
    }

    public String getQcHouse() {
        return qcHouse;
    }

    public String getHistoryValues() {
        return historyValues;
    }

    public String getUnparsedParts() {
        return unparsedParts;
    }

    public String getSource() {
        return source;
    }

    public String getQc() {
        return qc;
    }

    /**
     * Rebuilds a record by reading strings in exactly the order writeToParcel wrote them; each
     * readString takes the next slot regardless of field name. If a write of some new value were
     * added after country with no matching read, regionFiasId would receive that value, every
     * later field would shift by one slot, and qc's string would be left unread for whatever reads
     * the parcel next.
     */
    protected DadataData(Parcel in) {
        // The first value written, postalCode, must be the first one read.
        postalCode = in.readString();
        country = in.readString();
        regionFiasId = in.readString();
        regionKladrId = in.readString();
        regionWithType = in.readString();
        regionType = in.readString();
        regionTypeFull = in.readString();
        region = in.readString();
        areaFiasId = in.readString();
        areaKladrId = in.readString();
        areaWithType = in.readString();
        areaType = in.readString();
        areaTypeFull = in.readString();
        area = in.readString();
        cityFiasId = in.readString();
        cityKladrId = in.readString();
        cityWithType = in.readString();
        cityType = in.readString();
        cityTypeFull = in.readString();
        city = in.readString();
        cityArea = in.readString();
        cityDistrictFiasId = in.readString();
        cityDistrictKladrId = in.readString();
        cityDistrictWithType = in.readString();
        cityDistrictType = in.readString();
        cityDistrictTypeFull = in.readString();
        cityDistrict = in.readString();
        settlementFiasId = in.readString();
        settlementKladrId = in.readString();
        settlementWithType = in.readString();
        settlementType = in.readString();
        settlementTypeFull = in.readString();
        settlement = in.readString();
        streetFiasId = in.readString();
        streetKladrId = in.readString();
        streetWithType = in.readString();
        streetType = in.readString();
        streetTypeFull = in.readString();
        street = in.readString();
        houseFiasId = in.readString();
        houseKladrId = in.readString();
        houseType = in.readString();
        houseTypeFull = in.readString();
        house = in.readString();
        blockType = in.readString();
        blockTypeFull = in.readString();
        block = in.readString();
        flatType = in.readString();
        flatTypeFull = in.readString();
        flat = in.readString();
        flatArea = in.readString();
        squareMeterPrice = in.readString();
        flatPrice = in.readString();
        postalBox = in.readString();
        fiasId = in.readString();
        fiasCode = in.readString();
        fiasLevel = in.readString();
        fiasActualityState = in.readString();
        kladrId = in.readString();
        geonameId = in.readString();
        capitalMarker = in.readString();
        okato = in.readString();
        oktmo = in.readString();
        taxOffice = in.readString();
        taxOfficeLegal = in.readString();
        timezone = in.readString();
        geoLatitude = in.readString();
        geoLongitude = in.readString();
        beltwayHit = in.readString();
        beltwayDistance = in.readString();
        metro = in.readString();
        qcGeo = in.readString();
        qcComplete = in.readString();
        qcHouse = in.readString();
        historyValues = in.readString();
        unparsedParts = in.readString();
        source = in.readString();
        // The 78th and final read. The count here must equal the number of writeString calls
        // below, or the parcel cursor ends in the wrong place for anything stored after this
        // object.
        qc = in.readString();
    }

    /**
     * Writes all 78 fields in declaration order. The flags argument is ignored because only
     * Strings are written; writeString records null distinctly, so a null field reads back as null
     * and not as an empty string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The sequence opens with postalCode and must mirror the constructor's reads one for one.
        parcel.writeString(postalCode);
        parcel.writeString(country);
        parcel.writeString(regionFiasId);
        parcel.writeString(regionKladrId);
        parcel.writeString(regionWithType);
        parcel.writeString(regionType);
        parcel.writeString(regionTypeFull);
        parcel.writeString(region);
        parcel.writeString(areaFiasId);
        parcel.writeString(areaKladrId);
        parcel.writeString(areaWithType);
        parcel.writeString(areaType);
        parcel.writeString(areaTypeFull);
        parcel.writeString(area);
        parcel.writeString(cityFiasId);
        parcel.writeString(cityKladrId);
        parcel.writeString(cityWithType);
        parcel.writeString(cityType);
        parcel.writeString(cityTypeFull);
        parcel.writeString(city);
        parcel.writeString(cityArea);
        parcel.writeString(cityDistrictFiasId);
        parcel.writeString(cityDistrictKladrId);
        parcel.writeString(cityDistrictWithType);
        parcel.writeString(cityDistrictType);
        parcel.writeString(cityDistrictTypeFull);
        parcel.writeString(cityDistrict);
        parcel.writeString(settlementFiasId);
        parcel.writeString(settlementKladrId);
        parcel.writeString(settlementWithType);
        parcel.writeString(settlementType);
        parcel.writeString(settlementTypeFull);
        parcel.writeString(settlement);
        parcel.writeString(streetFiasId);
        parcel.writeString(streetKladrId);
        parcel.writeString(streetWithType);
        parcel.writeString(streetType);
        parcel.writeString(streetTypeFull);
        parcel.writeString(street);
        parcel.writeString(houseFiasId);
        parcel.writeString(houseKladrId);
        parcel.writeString(houseType);
        parcel.writeString(houseTypeFull);
        parcel.writeString(house);
        parcel.writeString(blockType);
        parcel.writeString(blockTypeFull);
        parcel.writeString(block);
        parcel.writeString(flatType);
        parcel.writeString(flatTypeFull);
        parcel.writeString(flat);
        parcel.writeString(flatArea);
        parcel.writeString(squareMeterPrice);
        parcel.writeString(flatPrice);
        parcel.writeString(postalBox);
        parcel.writeString(fiasId);
        parcel.writeString(fiasCode);
        parcel.writeString(fiasLevel);
        parcel.writeString(fiasActualityState);
        parcel.writeString(kladrId);
        parcel.writeString(geonameId);
        parcel.writeString(capitalMarker);
        parcel.writeString(okato);
        parcel.writeString(oktmo);
        parcel.writeString(taxOffice);
        parcel.writeString(taxOfficeLegal);
        parcel.writeString(timezone);
        parcel.writeString(geoLatitude);
        parcel.writeString(geoLongitude);
        parcel.writeString(beltwayHit);
        parcel.writeString(beltwayDistance);
        parcel.writeString(metro);
        parcel.writeString(qcGeo);
        parcel.writeString(qcComplete);
        parcel.writeString(qcHouse);
        parcel.writeString(historyValues);
        parcel.writeString(unparsedParts);
        parcel.writeString(source);
        // qc is written last; any new field is appended after this line and read after the
        // constructor's last read.
        parcel.writeString(qc);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final CREATOR to recreate instances from a parcel and to
     * size arrays of them.
     */
    public static final Creator<DadataData> CREATOR = new Creator<DadataData>() {
        @Override
        public DadataData createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads from wherever the parcel's cursor
            // currently stands.
            return new DadataData(in);
        }

        @Override
        public DadataData[] newArray(int size) {
            // The new array's elements are all null until the caller fills them.
            return new DadataData[size];
        }
    };
}
