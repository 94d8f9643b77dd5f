/*
 * Holds one appeal being prepared for sending, as a Realm model: the applicant's name and
 * contacts, address and FIAS data, three latitude and longitude pairs, category, district, road
 * and route identifiers, linked MultimediaSending items, video URIs, an error counter and several
 * flags. Each public getter and setter forwards to a realmGet$ or realmSet$ accessor, and within
 * this class only those accessors touch the fields. On a plain instance the accessors read and
 * write the fields here, while a RealmObjectProxy subclass can override them so the same calls
 * reach the database. The constructor attaches Realm context only when the object is such a proxy.
 */
package ru.galvelor.ekjp.model.data;

import io.realm.AppealSendingRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm persists each non-static field below as a column, and stores the RealmList as links to
 * MultimediaSending objects, so renaming, retyping or removing a field changes the stored schema
 * and needs a Realm migration.
 */
public class AppealSending implements RealmModel, AppealSendingRealmProxyInterface {
    /**
     * Until they are set, the fields of a plain instance hold Java defaults: null for every String
     * and for multimedia, 0 for the whole numbers, 0.0 for the doubles and false for the flags.
     */
    private String fiasId;// идентификатор фиас
    private String fiasCode;// код фиас
    private String postalCode;// почтовый код
    String address;
    /**
     * A local id kept as a plain long; it is not declared as a key here, so two objects may hold
     * the same value.
     */
    long localAppealId;
    long ecurSubcategory;
    String description;
    /**
     * A bare long with no unit or clock given in this class; it stores whatever setLastSendingTime
     * receives.
     */
    long lastSendingTime;
    String addressLod; //адрес ввода в эксплуатацию
    String developerLod; //застройщик ввода в эксплуатацию
    /**
     * The three name parts are separate columns, and no full name is built in this class, so
     * callers join them as needed.
     */
    String lastName;
    String firstName;
    String patronymic;
    /**
     * Null on a new plain instance until setMultimedia is called, so getMultimedia can return null
     * there; on a managed object Realm supplies a list that reflects the stored links.
     */
    RealmList<MultimediaSending> multimedia;
    /**
     * phone, healthInsuranceNumber and personalAccount are free Strings with no format check in
     * this class.
     */
    String phone;
    String healthInsuranceNumber;
    String personalAccount;
    String captchaToken;
    /**
     * videoUri and compressVideoUri are Strings, not parsed URI objects, so any text is accepted.
     */
    String videoUri;
    String compressVideoUri;
    /**
     * Both are plain longs that start at 0, and nothing in this class ties availablePackSize to
     * packId or to the size of multimedia.
     */
    long availablePackSize;
    long packId;
    /**
     * The only int field; its setter, getter and both accessors take or return int, so changing it
     * to long means changing all four together.
     */
    int countErrorSending;
    /**
     * The flag fields and their realmGet$ and realmSet$ accessors keep the is prefix, but the
     * public setters drop it: setUploading writes isUploading, setOfflineMessaging writes
     * isOfflineMessaging, and the other flags follow the same pattern.
     */
    boolean isUploading;
    boolean isOfflineMessaging;
    boolean isManualCreating;
    /**
     * Three coordinate pairs are kept apart: the plain pair, the DistrictManual pair and the
     * Confirm pair. Each half has its own setter, so a caller sets both halves of a pair
     * separately, and an unset pair reads as 0.0, 0.0.
     */
    double latitude;
    double longitude;
    double latitudeDistrictManual;
    double longitudeDistrictManual;
    double latitudeConfirm;
    double longitudeConfirm;
    boolean isEsiaRequired;
    boolean isPrivacy;// политика соглашение о конфиденциальности
    boolean isSubscribeNearest;

    long lpuId;//Идентификатор выбранной медицинской организации
    long lodId;
    String dduNumber;
    /**
     * dduDate, like routeDateTime, is a String, so this class neither parses nor checks its format
     * and stores any text it is given.
     */
    String dduDate;

    long districtId;

    boolean isNeedRedefineDistrictId;//флаг на переопределение округа
    String districtNameManual;//информация об округе, заданном вручную

    long roadSectionId;//Идентификатор дорожного участка
    String autoBusNumber;//Номер машины от общественного транспорта
    /**
     * routeId and routeStationId are longs, while routeCardStrelka and routeDateTime are Strings;
     * each is set on its own, and none is checked against the others here.
     */
    long routeId;
    long routeStationId;
    String routeCardStrelka;
    String routeDateTime;
    /**
     * Nothing in this class generates or checks this value: it stays null until setUuid is called,
     * and any string, empty or repeated, is accepted.
     */
    String uuid;
    long syntheticGroup;

    /**
     * Each public setter calls its realmSet$ accessor instead of assigning the field, so on a
     * managed proxy the write goes to the database, where Realm requires a write transaction and
     * throws without one.
     */
    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setAddressLod(String addressLod) {
        realmSet$addressLod(addressLod);
    }

    public void setAutoBusNumber(String autoBusNumber) {
        realmSet$autoBusNumber(autoBusNumber);
    }

    public void setAvailablePackSize(long availablePackSize) {
        realmSet$availablePackSize(availablePackSize);
    }

    public void setCaptchaToken(String captchaToken) {
        realmSet$captchaToken(captchaToken);
    }

    public void setCompressVideoUri(String compressVideoUri) {
        realmSet$compressVideoUri(compressVideoUri);
    }

    public void setCountErrorSending(int countErrorSending) {
        realmSet$countErrorSending(countErrorSending);
    }

    public void setDduDate(String dduDate) {
        realmSet$dduDate(dduDate);
    }

    public void setDduNumber(String dduNumber) {
        realmSet$dduNumber(dduNumber);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setDeveloperLod(String developerLod) {
        realmSet$developerLod(developerLod);
    }

    /**
     * Sets only the id, so isNeedRedefineDistrictId and districtNameManual keep their values;
     * callers that change one of these must update the others themselves.
     */
    public void setDistrictId(long districtId) {
        realmSet$districtId(districtId);
    }

    public void setDistrictNameManual(String districtNameManual) {
        realmSet$districtNameManual(districtNameManual);
    }

    public void setEcurSubcategory(long ecurSubcategory) {
        realmSet$ecurSubcategory(ecurSubcategory);
    }

    /**
     * The name drops the is prefix: the value goes to isEsiaRequired and is read back through
     * isEsiaRequired().
     */
    public void setEsiaRequired(boolean esiaRequired) {
        realmSet$isEsiaRequired(esiaRequired);
    }

    public void setFiasCode(String fiasCode) {
        realmSet$fiasCode(fiasCode);
    }

    public void setFiasId(String fiasId) {
        realmSet$fiasId(fiasId);
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public void setHealthInsuranceNumber(String healthInsuranceNumber) {
        realmSet$healthInsuranceNumber(healthInsuranceNumber);
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public void setLastSendingTime(long lastSendingTime) {
        realmSet$lastSendingTime(lastSendingTime);
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLatitudeConfirm(double latitudeConfirm) {
        realmSet$latitudeConfirm(latitudeConfirm);
    }

    public void setLatitudeDistrictManual(double latitudeDistrictManual) {
        realmSet$latitudeDistrictManual(latitudeDistrictManual);
    }

    public void setLocalAppealId(long localAppealId) {
        realmSet$localAppealId(localAppealId);
    }

    public void setLodId(long lodId) {
        realmSet$lodId(lodId);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public void setLongitudeConfirm(double longitudeConfirm) {
        realmSet$longitudeConfirm(longitudeConfirm);
    }

    public void setLongitudeDistrictManual(double longitudeDistrictManual) {
        realmSet$longitudeDistrictManual(longitudeDistrictManual);
    }

    public void setLpuId(long lpuId) {
        realmSet$lpuId(lpuId);
    }

    public void setManualCreating(boolean manualCreating) {
        realmSet$isManualCreating(manualCreating);
    }

    /**
     * On a plain instance the given list object itself is stored, not a copy, so later changes to
     * that list show through getMultimedia; passing null leaves multimedia null.
     */
    public void setMultimedia(RealmList<MultimediaSending> multimedia) {
        realmSet$multimedia(multimedia);
    }

    public void setNeedRedefineDistrictId(boolean needRedefineDistrictId) {
        realmSet$isNeedRedefineDistrictId(needRedefineDistrictId);
    }

    public void setOfflineMessaging(boolean offlineMessaging) {
        realmSet$isOfflineMessaging(offlineMessaging);
    }

    public void setPackId(long packId) {
        realmSet$packId(packId);
    }

    public void setPatronymic(String patronymic) {
        realmSet$patronymic(patronymic);
    }

    public void setPersonalAccount(String personalAccount) {
        realmSet$personalAccount(personalAccount);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setPostalCode(String postalCode) {
        realmSet$postalCode(postalCode);
    }

    public void setPrivacy(boolean privacy) {
        realmSet$isPrivacy(privacy);
    }

    public void setRoadSectionId(long roadSectionId) {
        realmSet$roadSectionId(roadSectionId);
    }

    public void setRouteCardStrelka(String routeCardStrelka) {
        realmSet$routeCardStrelka(routeCardStrelka);
    }

    public void setRouteDateTime(String routeDateTime) {
        realmSet$routeDateTime(routeDateTime);
    }

    public void setRouteId(long routeId) {
        realmSet$routeId(routeId);
    }

    public void setRouteStationId(long routeStationId) {
        realmSet$routeStationId(routeStationId);
    }

    public void setSubscribeNearest(boolean subscribeNearest) {
        realmSet$isSubscribeNearest(subscribeNearest);
    }

    public void setSyntheticGroup(long syntheticGroup) {
        realmSet$syntheticGroup(syntheticGroup);
    }

    /**
     * Only stores the flag; nothing in this class starts or stops any upload.
     */
    public void setUploading(boolean uploading) {
        realmSet$isUploading(uploading);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setVideoUri(String videoUri) {
        realmSet$videoUri(videoUri);
    }

    /**
     * For an object made with new, the instanceof check is false, so the constructor does nothing
     * and the result is a plain object whose fields hold their defaults.
     */
    public AppealSending() {
        // managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter reads through its realmGet$ accessor rather than the field, so a managed proxy
     * can answer from the database; reading a managed object needs its Realm still open and, as
     * Realm requires, on the thread that owns it.
     */
    public long getLocalAppealId() {
        return realmGet$localAppealId();
    }

    public String getCaptchaToken() {
        return realmGet$captchaToken();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public boolean isManualCreating() {
        return realmGet$isManualCreating();
    }

    public boolean isUploading() {
        return realmGet$isUploading();
    }

    /**
     * Returns 0 until set, which sorts before any positive time a caller compares it with.
     */
    public long getLastSendingTime() {
        return realmGet$lastSendingTime();
    }

    /**
     * Starts at 0 on a plain instance and changes only through setCountErrorSending, because
     * nothing in this class increments it.
     */
    public int getCountErrorSending() {
        return realmGet$countErrorSending();
    }

    /**
     * Returns 0 when no district was set, which cannot be told apart from a stored id of 0; the
     * same holds for the other long ids.
     */
    public long getDistrictId() {
        return realmGet$districtId();
    }

    public String getDistrictNameManual() {
        return realmGet$districtNameManual();
    }

    public long getSyntheticGroup() {
        return realmGet$syntheticGroup();
    }

    public long getEcurSubcategory() {
        return realmGet$ecurSubcategory();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public long getRouteId() {
        return realmGet$routeId();
    }

    public long getRouteStationId() {
        return realmGet$routeStationId();
    }

    public String getRouteCardStrelka() {
        return realmGet$routeCardStrelka();
    }

    public String getRouteDateTime() {
        return realmGet$routeDateTime();
    }

    public long getRoadSectionId() {
        return realmGet$roadSectionId();
    }

    public String getAutoBusNumber() {
        return realmGet$autoBusNumber();
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public double getLatitudeDistrictManual() {
        return realmGet$latitudeDistrictManual();
    }

    public double getLongitudeDistrictManual() {
        return realmGet$longitudeDistrictManual();
    }

    public double getLatitudeConfirm() {
        return realmGet$latitudeConfirm();
    }

    public double getLongitudeConfirm() {
        return realmGet$longitudeConfirm();
    }

    public boolean isEsiaRequired() {
        return realmGet$isEsiaRequired();
    }

    public boolean isPrivacy() {
        return realmGet$isPrivacy();
    }

    public boolean isSubscribeNearest() {
        return realmGet$isSubscribeNearest();
    }

    public long getPackId() {
        return realmGet$packId();
    }

    public long getAvailablePackSize() {
        return realmGet$availablePackSize();
    }

    /**
     * Returns only the free-text address; fiasId, fiasCode and postalCode are separate fields,
     * each read through its own getter.
     */
    public String getAddress() {
        return realmGet$address();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getHealthInsuranceNumber() {
        return realmGet$healthInsuranceNumber();
    }

    public String getPersonalAccount() {
        return realmGet$personalAccount();
    }

    /**
     * Can return null on a plain instance that never got setMultimedia; otherwise it returns the
     * stored list, not a copy, so adding or removing items changes this object's list.
     */
    public RealmList<MultimediaSending> getMultimedia() {
        return realmGet$multimedia();
    }

    public String getVideoUri() {
        return realmGet$videoUri();
    }

    public String getCompressVideoUri() {
        return realmGet$compressVideoUri();
    }

    public boolean isOfflineMessaging() {
        return realmGet$isOfflineMessaging();
    }

    public long getLpuId() {
        return realmGet$lpuId();
    }

    public long getLodId() {
        return realmGet$lodId();
    }

    public String getAddressLod() {
        return realmGet$addressLod();
    }

    public String getDeveloperLod() {
        return realmGet$developerLod();
    }

    public String getDduNumber() {
        return realmGet$dduNumber();
    }

    public String getDduDate() {
        return realmGet$dduDate();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public String getPatronymic() {
        return realmGet$patronymic();
    }

    /**
     * False by default, so on a new plain instance the district counts as not needing redefinition
     * until setNeedRedefineDistrictId(true) is called.
     */
    public boolean isNeedRedefineDistrictId() {
        return realmGet$isNeedRedefineDistrictId();
    }

    public String getFiasId() {
        return realmGet$fiasId();
    }

    public String getFiasCode() {
        return realmGet$fiasCode();
    }

    /**
     * Returns the String as stored, so a code with leading zeros keeps them.
     */
    public String getPostalCode() {
        return realmGet$postalCode();
    }

    /**
     * The realmGet$ and realmSet$ methods implement AppealSendingRealmProxyInterface and are the
     * only code here that reads or writes the fields; on a plain instance, every public getter and
     * setter ends up running these bodies.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$addressLod() {
        return addressLod;
    }

    @Override
    public String realmGet$autoBusNumber() {
        return autoBusNumber;
    }

    @Override
    public long realmGet$availablePackSize() {
        return availablePackSize;
    }

    @Override
    public String realmGet$captchaToken() {
        return captchaToken;
    }

    @Override
    public String realmGet$compressVideoUri() {
        return compressVideoUri;
    }

    @Override
    public int realmGet$countErrorSending() {
        return countErrorSending;
    }

    @Override
    public String realmGet$dduDate() {
        return dduDate;
    }

    @Override
    public String realmGet$dduNumber() {
        return dduNumber;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$developerLod() {
        return developerLod;
    }

    @Override
    public long realmGet$districtId() {
        return districtId;
    }

    @Override
    public String realmGet$districtNameManual() {
        return districtNameManual;
    }

    @Override
    public long realmGet$ecurSubcategory() {
        return ecurSubcategory;
    }

    @Override
    public String realmGet$fiasCode() {
        return fiasCode;
    }

    @Override
    public String realmGet$fiasId() {
        return fiasId;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$healthInsuranceNumber() {
        return healthInsuranceNumber;
    }

    @Override
    public boolean realmGet$isEsiaRequired() {
        return isEsiaRequired;
    }

    @Override
    public boolean realmGet$isManualCreating() {
        return isManualCreating;
    }

    @Override
    public boolean realmGet$isNeedRedefineDistrictId() {
        return isNeedRedefineDistrictId;
    }

    @Override
    public boolean realmGet$isOfflineMessaging() {
        return isOfflineMessaging;
    }

    @Override
    public boolean realmGet$isPrivacy() {
        return isPrivacy;
    }

    @Override
    public boolean realmGet$isSubscribeNearest() {
        return isSubscribeNearest;
    }

    @Override
    public boolean realmGet$isUploading() {
        return isUploading;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public long realmGet$lastSendingTime() {
        return lastSendingTime;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$latitudeConfirm() {
        return latitudeConfirm;
    }

    @Override
    public double realmGet$latitudeDistrictManual() {
        return latitudeDistrictManual;
    }

    @Override
    public long realmGet$localAppealId() {
        return localAppealId;
    }

    @Override
    public long realmGet$lodId() {
        return lodId;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public double realmGet$longitudeConfirm() {
        return longitudeConfirm;
    }

    @Override
    public double realmGet$longitudeDistrictManual() {
        return longitudeDistrictManual;
    }

    @Override
    public long realmGet$lpuId() {
        return lpuId;
    }

    /**
     * Returns the field as it is, null included, without creating an empty list.
     */
    @Override
    public RealmList<MultimediaSending> realmGet$multimedia() {
        return multimedia;
    }

    @Override
    public long realmGet$packId() {
        return packId;
    }

    @Override
    public String realmGet$patronymic() {
        return patronymic;
    }

    @Override
    public String realmGet$personalAccount() {
        return personalAccount;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }

    @Override
    public long realmGet$roadSectionId() {
        return roadSectionId;
    }

    @Override
    public String realmGet$routeCardStrelka() {
        return routeCardStrelka;
    }

    @Override
    public String realmGet$routeDateTime() {
        return routeDateTime;
    }

    @Override
    public long realmGet$routeId() {
        return routeId;
    }

    @Override
    public long realmGet$routeStationId() {
        return routeStationId;
    }

    @Override
    public long realmGet$syntheticGroup() {
        return syntheticGroup;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public String realmGet$videoUri() {
        return videoUri;
    }

    /**
     * Each realmSet$ assigns its argument without any check, so on a plain instance null strings,
     * negative ids and NaN or out-of-range coordinates are stored exactly as given.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$addressLod(String addressLod) {
        this.addressLod = addressLod;
    }

    @Override
    public void realmSet$autoBusNumber(String autoBusNumber) {
        this.autoBusNumber = autoBusNumber;
    }

    @Override
    public void realmSet$availablePackSize(long availablePackSize) {
        this.availablePackSize = availablePackSize;
    }

    @Override
    public void realmSet$captchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    @Override
    public void realmSet$compressVideoUri(String compressVideoUri) {
        this.compressVideoUri = compressVideoUri;
    }

    /**
     * Stored as int: if a caller computes 2147483647 plus one, the value arrives here as
     * -2147483648 and is stored that way.
     */
    @Override
    public void realmSet$countErrorSending(int countErrorSending) {
        this.countErrorSending = countErrorSending;
    }

    @Override
    public void realmSet$dduDate(String dduDate) {
        this.dduDate = dduDate;
    }

    @Override
    public void realmSet$dduNumber(String dduNumber) {
        this.dduNumber = dduNumber;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$developerLod(String developerLod) {
        this.developerLod = developerLod;
    }

    @Override
    public void realmSet$districtId(long districtId) {
        this.districtId = districtId;
    }

    @Override
    public void realmSet$districtNameManual(String districtNameManual) {
        this.districtNameManual = districtNameManual;
    }

    @Override
    public void realmSet$ecurSubcategory(long ecurSubcategory) {
        this.ecurSubcategory = ecurSubcategory;
    }

    @Override
    public void realmSet$fiasCode(String fiasCode) {
        this.fiasCode = fiasCode;
    }

    @Override
    public void realmSet$fiasId(String fiasId) {
        this.fiasId = fiasId;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$healthInsuranceNumber(String healthInsuranceNumber) {
        this.healthInsuranceNumber = healthInsuranceNumber;
    }

    @Override
    public void realmSet$isEsiaRequired(boolean isEsiaRequired) {
        this.isEsiaRequired = isEsiaRequired;
    }

    @Override
    public void realmSet$isManualCreating(boolean isManualCreating) {
        this.isManualCreating = isManualCreating;
    }

    @Override
    public void realmSet$isNeedRedefineDistrictId(boolean isNeedRedefineDistrictId) {
        this.isNeedRedefineDistrictId = isNeedRedefineDistrictId;
    }

    @Override
    public void realmSet$isOfflineMessaging(boolean isOfflineMessaging) {
        this.isOfflineMessaging = isOfflineMessaging;
    }

    @Override
    public void realmSet$isPrivacy(boolean isPrivacy) {
        this.isPrivacy = isPrivacy;
    }

    @Override
    public void realmSet$isSubscribeNearest(boolean isSubscribeNearest) {
        this.isSubscribeNearest = isSubscribeNearest;
    }

    @Override
    public void realmSet$isUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$lastSendingTime(long lastSendingTime) {
        this.lastSendingTime = lastSendingTime;
    }

    /**
     * Latitude and longitude are written by separate calls, so between setLatitude and
     * setLongitude a plain instance holds the new latitude with the old longitude.
     */
    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$latitudeConfirm(double latitudeConfirm) {
        this.latitudeConfirm = latitudeConfirm;
    }

    @Override
    public void realmSet$latitudeDistrictManual(double latitudeDistrictManual) {
        this.latitudeDistrictManual = latitudeDistrictManual;
    }

    @Override
    public void realmSet$localAppealId(long localAppealId) {
        this.localAppealId = localAppealId;
    }

    @Override
    public void realmSet$lodId(long lodId) {
        this.lodId = lodId;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$longitudeConfirm(double longitudeConfirm) {
        this.longitudeConfirm = longitudeConfirm;
    }

    @Override
    public void realmSet$longitudeDistrictManual(double longitudeDistrictManual) {
        this.longitudeDistrictManual = longitudeDistrictManual;
    }

    @Override
    public void realmSet$lpuId(long lpuId) {
        this.lpuId = lpuId;
    }

    /**
     * Stores the reference, not a copy: if the caller later adds items to the same RealmList, a
     * plain instance sees them through getMultimedia.
     */
    @Override
    public void realmSet$multimedia(RealmList<MultimediaSending> multimedia) {
        this.multimedia = multimedia;
    }

    @Override
    public void realmSet$packId(long packId) {
        this.packId = packId;
    }

    @Override
    public void realmSet$patronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    @Override
    public void realmSet$personalAccount(String personalAccount) {
        this.personalAccount = personalAccount;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$postalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public void realmSet$roadSectionId(long roadSectionId) {
        this.roadSectionId = roadSectionId;
    }

    @Override
    public void realmSet$routeCardStrelka(String routeCardStrelka) {
        this.routeCardStrelka = routeCardStrelka;
    }

    @Override
    public void realmSet$routeDateTime(String routeDateTime) {
        this.routeDateTime = routeDateTime;
    }

    @Override
    public void realmSet$routeId(long routeId) {
        this.routeId = routeId;
    }

    @Override
    public void realmSet$routeStationId(long routeStationId) {
        this.routeStationId = routeStationId;
    }

    @Override
    public void realmSet$syntheticGroup(long syntheticGroup) {
        this.syntheticGroup = syntheticGroup;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Independent of compressVideoUri: setting either URI leaves the other as it was.
     */
    @Override
    public void realmSet$videoUri(String videoUri) {
        this.videoUri = videoUri;
    }
}
