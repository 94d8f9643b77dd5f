/*
 * Persists the ViolationSending model in a Realm table: each field read and write on the proxy
 * goes to a column of one row, located through ViolationSendingColumnInfo. Static methods move
 * whole objects: JSON input creates or updates rows, copyOrUpdate, copy and update bring unmanaged
 * objects in, insert and insertOrUpdate write columns through native table calls, and
 * createDetachedCopy reads a row back into a plain object. A proxy takes its Realm and row from a
 * thread-local object context filled just before construction. Links to EcurSubCategory and
 * District go through those proxies, and the copy and insert methods share a cache that stops
 * cyclic objects being handled twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.ViolationSending;

/**
 * Managed view of a ViolationSending: it extends the model so callers keep using the model type,
 * and overrides the realmGet$/realmSet$ accessors so that values live in the row, not in Java
 * fields. columnInfo and proxyState stay null until realm$injectObjectContext runs, so no accessor
 * works before that.
 */
public class ViolationSendingRealmProxy extends ViolationSending
    implements RealmObjectProxy, ViolationSendingRealmProxyInterface {

    /**
     * Maps each persisted field to its column index in the opened table. Indexes are resolved by
     * field name from the schema, not fixed by declaration order, so they follow the table that
     * was actually opened. There is one long per field.
     */
    static final class ViolationSendingColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. The static writers find the key column through
         * table.getPrimaryKey() instead, while the getter and toString read it through this field.
         */
        long localViolationIdIndex;
        long statusRawIndex;
        long captchaTokenIndex;
        long initUdidIndex;
        long completeUdidIndex;
        long locationLatitudeIndex;
        long locationLongitudeIndex;
        long locationTimeIndex;
        long addressLineIndex;
        long originalVideoPathIndex;
        long processedVideoPathIndex;
        long lengthVideoIndex;
        long isNeedGenerateNewVideoFramesIndex;
        /**
         * Index of a link column: the row stores the target's row index in the EcurSubCategory
         * table rather than a value, which is why the accessors use getLink, setLink and
         * nullifyLink on it.
         */
        long selectedSubcategoryIndex;
        long carNumberIndex;
        long descriptionViolationIndex;
        /**
         * Link column to a District row, handled exactly like selectedSubcategoryIndex.
         */
        long districtIndex;
        long actionPhoneIndex;
        long samlUserIdIndex;
        long isUiCompletedIndex;
        long claimIdIndex;
        long keyIndex;
        long lastSendingTimeIndex;
        long countErrorSendingIndex;
        long isOfflineMessagingIndex;
        long fiasIdIndex;
        long fiasCodeIndex;
        long postalCodeIndex;

        /**
         * Resolves every index by name from the ViolationSending object schema. The 28 given to
         * super matches the 28 addColumnDetails calls below. A new field needs all of these: a new
         * index field, a call here, a line in copy, an entry in FIELD_NAMES and a property in
         * createExpectedObjectSchemaInfo, with that count raised to match.
         */
        ViolationSendingColumnInfo(OsSchemaInfo schemaInfo) {
            super(28);
            // The object schema is looked up by the plain class name, without the class_ prefix
            // that getTableName adds for the table itself.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ViolationSending");
            // addColumnDetails registers the field name with the base class and returns the index
            // found for it, which is kept in the matching field.
            this.localViolationIdIndex = addColumnDetails("localViolationId", objectSchemaInfo);
            this.statusRawIndex = addColumnDetails("statusRaw", objectSchemaInfo);
            this.captchaTokenIndex = addColumnDetails("captchaToken", objectSchemaInfo);
            this.initUdidIndex = addColumnDetails("initUdid", objectSchemaInfo);
            this.completeUdidIndex = addColumnDetails("completeUdid", objectSchemaInfo);
            this.locationLatitudeIndex = addColumnDetails("locationLatitude", objectSchemaInfo);
            this.locationLongitudeIndex = addColumnDetails("locationLongitude", objectSchemaInfo);
            this.locationTimeIndex = addColumnDetails("locationTime", objectSchemaInfo);
            this.addressLineIndex = addColumnDetails("addressLine", objectSchemaInfo);
            this.originalVideoPathIndex = addColumnDetails("originalVideoPath", objectSchemaInfo);
            this.processedVideoPathIndex = addColumnDetails("processedVideoPath", objectSchemaInfo);
            this.lengthVideoIndex = addColumnDetails("lengthVideo", objectSchemaInfo);
            this.isNeedGenerateNewVideoFramesIndex = addColumnDetails("isNeedGenerateNewVideoFrames", objectSchemaInfo);
            this.selectedSubcategoryIndex = addColumnDetails("selectedSubcategory", objectSchemaInfo);
            this.carNumberIndex = addColumnDetails("carNumber", objectSchemaInfo);
            this.descriptionViolationIndex = addColumnDetails("descriptionViolation", objectSchemaInfo);
            this.districtIndex = addColumnDetails("district", objectSchemaInfo);
            this.actionPhoneIndex = addColumnDetails("actionPhone", objectSchemaInfo);
            this.samlUserIdIndex = addColumnDetails("samlUserId", objectSchemaInfo);
            this.isUiCompletedIndex = addColumnDetails("isUiCompleted", objectSchemaInfo);
            this.claimIdIndex = addColumnDetails("claimId", objectSchemaInfo);
            this.keyIndex = addColumnDetails("key", objectSchemaInfo);
            this.lastSendingTimeIndex = addColumnDetails("lastSendingTime", objectSchemaInfo);
            this.countErrorSendingIndex = addColumnDetails("countErrorSending", objectSchemaInfo);
            this.isOfflineMessagingIndex = addColumnDetails("isOfflineMessaging", objectSchemaInfo);
            this.fiasIdIndex = addColumnDetails("fiasId", objectSchemaInfo);
            this.fiasCodeIndex = addColumnDetails("fiasCode", objectSchemaInfo);
            this.postalCodeIndex = addColumnDetails("postalCode", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes over its own state and the
         * mutable flag, then copy(src, this) fills the 28 index fields that the base class does
         * not know about.
         */
        ViolationSendingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent instance with the same indexes and the requested mutable flag,
         * by way of the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ViolationSendingColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this class, so passing column info for another model fails with
         * ClassCastException. Only index fields are copied. A field left out here would stay at
         * the long default of 0 in the copy, and its accessors would then hit column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ViolationSendingColumnInfo src = (ViolationSendingColumnInfo) rawSrc;
            final ViolationSendingColumnInfo dst = (ViolationSendingColumnInfo) rawDst;
            dst.localViolationIdIndex = src.localViolationIdIndex;
            dst.statusRawIndex = src.statusRawIndex;
            dst.captchaTokenIndex = src.captchaTokenIndex;
            dst.initUdidIndex = src.initUdidIndex;
            dst.completeUdidIndex = src.completeUdidIndex;
            dst.locationLatitudeIndex = src.locationLatitudeIndex;
            dst.locationLongitudeIndex = src.locationLongitudeIndex;
            dst.locationTimeIndex = src.locationTimeIndex;
            dst.addressLineIndex = src.addressLineIndex;
            dst.originalVideoPathIndex = src.originalVideoPathIndex;
            dst.processedVideoPathIndex = src.processedVideoPathIndex;
            dst.lengthVideoIndex = src.lengthVideoIndex;
            dst.isNeedGenerateNewVideoFramesIndex = src.isNeedGenerateNewVideoFramesIndex;
            dst.selectedSubcategoryIndex = src.selectedSubcategoryIndex;
            dst.carNumberIndex = src.carNumberIndex;
            dst.descriptionViolationIndex = src.descriptionViolationIndex;
            dst.districtIndex = src.districtIndex;
            dst.actionPhoneIndex = src.actionPhoneIndex;
            dst.samlUserIdIndex = src.samlUserIdIndex;
            dst.isUiCompletedIndex = src.isUiCompletedIndex;
            dst.claimIdIndex = src.claimIdIndex;
            dst.keyIndex = src.keyIndex;
            dst.lastSendingTimeIndex = src.lastSendingTimeIndex;
            dst.countErrorSendingIndex = src.countErrorSendingIndex;
            dst.isOfflineMessagingIndex = src.isOfflineMessagingIndex;
            dst.fiasIdIndex = src.fiasIdIndex;
            dst.fiasCodeIndex = src.fiasCodeIndex;
            dst.postalCodeIndex = src.postalCodeIndex;
        }
    }

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column positions valid for this proxy's Realm, taken from the object context at injection;
     * every accessor reads its index from here.
     */
    private ViolationSendingColumnInfo columnInfo;
    /**
     * Bundles the owning Realm, the row, the accept-default flag and the excluded link names. It
     * stays null until realm$injectObjectContext runs, and a non-null value is what turns a second
     * injection into a no-op.
     */
    private ProxyState<ViolationSending> proxyState;
    /**
     * Persisted field names, in the same order as the column info and the schema builder.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("localViolationId");
        fieldNames.add("statusRaw");
        fieldNames.add("captchaToken");
        fieldNames.add("initUdid");
        fieldNames.add("completeUdid");
        fieldNames.add("locationLatitude");
        fieldNames.add("locationLongitude");
        fieldNames.add("locationTime");
        fieldNames.add("addressLine");
        fieldNames.add("originalVideoPath");
        fieldNames.add("processedVideoPath");
        fieldNames.add("lengthVideo");
        fieldNames.add("isNeedGenerateNewVideoFrames");
        fieldNames.add("selectedSubcategory");
        fieldNames.add("carNumber");
        fieldNames.add("descriptionViolation");
        fieldNames.add("district");
        fieldNames.add("actionPhone");
        fieldNames.add("samlUserId");
        fieldNames.add("isUiCompleted");
        fieldNames.add("claimId");
        fieldNames.add("key");
        fieldNames.add("lastSendingTime");
        fieldNames.add("countErrorSending");
        fieldNames.add("isOfflineMessaging");
        fieldNames.add("fiasId");
        fieldNames.add("fiasCode");
        fieldNames.add("postalCode");
        // Wrapped unmodifiable so that the shared list handed out by getFieldNames cannot be
        // altered by a caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * By the time this body runs, proxyState must be non-null. That requires
     * realm$injectObjectContext to have read the thread-local context first; otherwise the call
     * below throws NullPointerException.
     */
    ViolationSendingRealmProxy() {
        // Ends the construction phase. Setter calls made before this point take the construction
        // branch, where values are either dropped or written as defaults; later calls write
        // normally.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to a row by reading the thread-local object context. It returns at once if
     * proxyState is already set, so repeated calls keep the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and holds whatever the last caller on this thread put into it.
        // Creators set it just before new and clear it in a finally block, as
        // createOrUpdateUsingJsonObject and copyOrUpdate do, so that a leftover row is not picked
        // up.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast to this model's column info; a context prepared for another model class fails here
        // with ClassCastException.
        this.columnInfo = (ViolationSendingColumnInfo) context.getColumnInfo();
        // Each proxy gets its own ProxyState tied to this object; the Realm, row and flags are
        // then stored into it one by one.
        this.proxyState = new ProxyState<ViolationSending>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded field list are copied into the proxy state. The
        // construction-phase setters can then consult them without reading the context again.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key as a 64-bit integer. checkIfValid on the owning Realm runs first, so a
     * closed Realm or a call from the wrong thread fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public long realmGet$localViolationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.localViolationIdIndex);
    }

    /**
     * The value is taken only to satisfy the interface; no branch of this method writes to the key
     * column.
     */
    public void realmSet$localViolationId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction, the call throws RealmException once checkIfValid passes, even when
        // the value equals the stored key: setting 7 on the row keyed 7 still raises it.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'localViolationId' cannot be changed after object was created.");
    }

    /**
     * Status is stored in an INTEGER column as 64 bits and narrowed to int on read. Only values
     * written through the int setter are guaranteed to come back unchanged; a stored 4294967297
     * would read as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$statusRaw() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusRawIndex);
    }

    /**
     * Non-nullable int setter, and the template for every primitive setter below. During
     * construction it either drops the value or records it as a default. After construction it
     * checks the Realm and writes the row directly.
     */
    public void realmSet$statusRaw(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the creating call rejected default values, anything assigned while the object
            // is still being built is discarded, and the row keeps what it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row index rather than through Row.setLong, so that
            // the trailing true can mark the write as a default value.
            row.getTable().setLong(columnInfo.statusRawIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Widening int to long is exact, so any int written here reads back unchanged through
        // realmGet$statusRaw.
        proxyState.getRow$realm().setLong(columnInfo.statusRawIndex, (long) value);
    }

    /**
     * Optional string column: a stored null comes back as Java null, not as an empty string.
     */
    public String realmGet$captchaToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captchaTokenIndex);
    }

    /**
     * Nullable string setter, and the template for every string setter below. A null value goes to
     * setNull and anything else to setString, in both the construction branch and the normal
     * branch.
     */
    public void realmSet$captchaToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction branch also separates null from non-null, so a default of null is
            // recorded as an explicit null default.
            if (value == null) {
                row.getTable().setNull(columnInfo.captchaTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.captchaTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the same split applies, after checkIfValid has confirmed that the
        // Realm can be written.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captchaTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.captchaTokenIndex, value);
        }
    }

    public String realmGet$initUdid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.initUdidIndex);
    }

    /**
     * initUdid follows the captchaToken pattern; the value is not checked for format or length.
     */
    public void realmSet$initUdid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.initUdidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.initUdidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.initUdidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.initUdidIndex, value);
        }
    }

    public String realmGet$completeUdid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.completeUdidIndex);
    }

    /**
     * completeUdid follows the same nullable pattern, so JSON null is accepted for it, unlike for
     * the primitive fields.
     */
    public void realmSet$completeUdid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completeUdidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.completeUdidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completeUdidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.completeUdidIndex, value);
        }
    }

    /**
     * Required DOUBLE column read straight from the row; it has no null state.
     */
    public double realmGet$locationLatitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.locationLatitudeIndex);
    }

    /**
     * No range check is made, so any double is stored as given, including NaN or a latitude
     * outside -90 to 90.
     */
    public void realmSet$locationLatitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.locationLatitudeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.locationLatitudeIndex, (double) value);
    }

    public double realmGet$locationLongitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.locationLongitudeIndex);
    }

    /**
     * Same double setter pattern as locationLatitude, and just as unchecked.
     */
    public void realmSet$locationLongitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.locationLongitudeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.locationLongitudeIndex, (double) value);
    }

    /**
     * Reads the 64-bit column as is; the proxy attaches no unit to the number.
     */
    @SuppressWarnings("cast")
    public long realmGet$locationTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.locationTimeIndex);
    }

    /**
     * Both the column and the parameter are 64-bit, so the full long range is stored without
     * narrowing.
     */
    public void realmSet$locationTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.locationTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.locationTimeIndex, (long) value);
    }

    public String realmGet$addressLine() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressLineIndex);
    }

    /**
     * addressLine uses the nullable string pattern.
     */
    public void realmSet$addressLine(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressLineIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addressLineIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressLineIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addressLineIndex, value);
        }
    }

    public String realmGet$originalVideoPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalVideoPathIndex);
    }

    /**
     * The path is stored only as text; the proxy does not check that any file exists there.
     */
    public void realmSet$originalVideoPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalVideoPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originalVideoPathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalVideoPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originalVideoPathIndex, value);
        }
    }

    public String realmGet$processedVideoPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.processedVideoPathIndex);
    }

    /**
     * processedVideoPath is stored like originalVideoPath, as plain nullable text.
     */
    public void realmSet$processedVideoPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.processedVideoPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.processedVideoPathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.processedVideoPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.processedVideoPathIndex, value);
        }
    }

    /**
     * Required 64-bit column. Both JSON readers throw on a null value for it before this setter is
     * reached.
     */
    @SuppressWarnings("cast")
    public long realmGet$lengthVideo() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lengthVideoIndex);
    }

    /**
     * Same long setter pattern as locationTime.
     */
    public void realmSet$lengthVideo(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lengthVideoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lengthVideoIndex, (long) value);
    }

    /**
     * Required BOOLEAN column read straight from the row.
     */
    public boolean realmGet$isNeedGenerateNewVideoFrames() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNeedGenerateNewVideoFramesIndex);
    }

    /**
     * Boolean setter with the same construction rules as the numeric setters.
     */
    public void realmSet$isNeedGenerateNewVideoFrames(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNeedGenerateNewVideoFramesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNeedGenerateNewVideoFramesIndex, (boolean) value);
    }

    /**
     * Follows the link stored in the row. An empty link returns null. Otherwise a proxy for the
     * EcurSubCategory row is built through realm.get with default values rejected and no excluded
     * fields. Compare two results with equals, which checks file path, table and row.
     */
    public EcurSubCategory realmGet$selectedSubcategory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.selectedSubcategoryIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EcurSubCategory.class, proxyState.getRow$realm().getLink(columnInfo.selectedSubcategoryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter with two modes. During construction it may first copy an unmanaged value into
     * the Realm. Afterwards it accepts only values already managed by this same Realm instance.
     */
    public void realmSet$selectedSubcategory(EcurSubCategory value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Links whose value the caller will supply later are listed in excludeFields, so a
            // default linked object is not created here only to be replaced.
            // createOrUpdateUsingJsonObject adds this name when the JSON has the key.
            if (proxyState.getExcludeFields$realm().contains("selectedSubcategory")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // An unmanaged default is copied in with copyToRealm, which creates a new
                    // EcurSubCategory row. The managed copy then replaces value for the checks
                    // below.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.selectedSubcategoryIndex);
            } else {
                // Even after copying, the value must be valid and belong to the same Realm
                // instance. The comparison is by reference, so another open instance of the same
                // file counts as a different Realm.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Stores the target's row index in the link column and flags the write as a
                // default.
                row.getTable().setLink(columnInfo.selectedSubcategoryIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction nothing is copied in. An unmanaged value, or a managed one whose row
        // is no longer valid, raises IllegalArgumentException, so callers pass objects that are
        // already in this Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the link without touching the row it pointed to.
            proxyState.getRow$realm().nullifyLink(columnInfo.selectedSubcategoryIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The same reference check as during construction: an object from another Realm instance
        // is refused even when it points at the same file.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores the target's row index, read from the value's own proxy state.
        proxyState.getRow$realm().setLink(columnInfo.selectedSubcategoryIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * carNumber is stored as plain nullable text; no format check is made.
     */
    public String realmGet$carNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carNumberIndex);
    }

    public void realmSet$carNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.carNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carNumberIndex, value);
        }
    }

    public String realmGet$descriptionViolation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionViolationIndex);
    }

    /**
     * descriptionViolation uses the nullable string pattern.
     */
    public void realmSet$descriptionViolation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionViolationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionViolationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionViolationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionViolationIndex, value);
        }
    }

    /**
     * Same link read as selectedSubcategory, returning a District proxy, or null when the link is
     * empty.
     */
    public District realmGet$district() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.districtIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(District.class, proxyState.getRow$realm().getLink(columnInfo.districtIndex), false, Collections.<String>emptyList());
    }

    /**
     * District link setter with the same rules as selectedSubcategory: unmanaged defaults are
     * copied in only during construction, and the same-instance check applies in both modes.
     */
    public void realmSet$district(District value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the default when the caller lists district as excluded, as the JSON object
            // reader does when its input carries that key.
            if (proxyState.getExcludeFields$realm().contains("district")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.districtIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.districtIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.districtIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.districtIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * actionPhone is stored as nullable text; no phone format check is made.
     */
    public String realmGet$actionPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionPhoneIndex);
    }

    public void realmSet$actionPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionPhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.actionPhoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionPhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.actionPhoneIndex, value);
        }
    }

    /**
     * samlUserId is a nullable string that the proxy treats as opaque text.
     */
    public String realmGet$samlUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.samlUserIdIndex);
    }

    public void realmSet$samlUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.samlUserIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.samlUserIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.samlUserIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.samlUserIdIndex, value);
        }
    }

    /**
     * Required boolean read straight from the row.
     */
    public boolean realmGet$isUiCompleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUiCompletedIndex);
    }

    /**
     * Boolean setter with the standard construction rules.
     */
    public void realmSet$isUiCompleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUiCompletedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUiCompletedIndex, (boolean) value);
    }

    /**
     * Required 64-bit integer. Unlike localViolationId, it can be changed after creation.
     */
    @SuppressWarnings("cast")
    public long realmGet$claimId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.claimIdIndex);
    }

    public void realmSet$claimId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.claimIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.claimIdIndex, (long) value);
    }

    /**
     * A plain nullable string column, not the primary key; the primary key is localViolationId.
     */
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    /**
     * Nullable string setter; several rows can hold the same key value because nothing here checks
     * for uniqueness.
     */
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.keyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.keyIndex, value);
        }
    }

    /**
     * Required 64-bit integer read as is.
     */
    @SuppressWarnings("cast")
    public long realmGet$lastSendingTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastSendingTimeIndex);
    }

    public void realmSet$lastSendingTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastSendingTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastSendingTimeIndex, (long) value);
    }

    /**
     * Narrowed from the 64-bit column to int, so a stored 2147483648 would read as -2147483648.
     * Values written by the int setter always fit, so this matters only for data written by other
     * means.
     */
    @SuppressWarnings("cast")
    public int realmGet$countErrorSending() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.countErrorSendingIndex);
    }

    /**
     * Stores the whole count as given; the setter does not increment or clamp it.
     */
    public void realmSet$countErrorSending(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.countErrorSendingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.countErrorSendingIndex, (long) value);
    }

    /**
     * Required boolean read straight from the row.
     */
    public boolean realmGet$isOfflineMessaging() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOfflineMessagingIndex);
    }

    /**
     * Boolean setter with the standard construction rules.
     */
    public void realmSet$isOfflineMessaging(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOfflineMessagingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOfflineMessagingIndex, (boolean) value);
    }

    /**
     * fiasId is a nullable string read as stored.
     */
    public String realmGet$fiasId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fiasIdIndex);
    }

    /**
     * Nullable string setter; no format check is made on the value.
     */
    public void realmSet$fiasId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fiasIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fiasIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fiasIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fiasIdIndex, value);
        }
    }

    /**
     * fiasCode is a nullable string read as stored.
     */
    public String realmGet$fiasCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fiasCodeIndex);
    }

    /**
     * Nullable string setter following the captchaToken pattern.
     */
    public void realmSet$fiasCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fiasCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fiasCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fiasCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fiasCodeIndex, value);
        }
    }

    /**
     * postalCode is stored as text, not as a number, so leading zeros are kept.
     */
    public String realmGet$postalCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postalCodeIndex);
    }

    /**
     * Nullable string setter following the captchaToken pattern.
     */
    public void realmSet$postalCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postalCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.postalCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postalCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.postalCodeIndex, value);
        }
    }

    /**
     * Describes the table this class expects. addPersistedProperty takes the name and type, then
     * the primary-key, indexed and required flags. localViolationId sets all three flags,
     * primitive fields are required, and string fields are optional so they can hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ViolationSending");
        builder.addPersistedProperty("localViolationId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("statusRaw", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("captchaToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("initUdid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("completeUdid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("locationLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("locationLongitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("locationTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("addressLine", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originalVideoPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("processedVideoPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lengthVideo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isNeedGenerateNewVideoFrames", RealmFieldType.BOOLEAN, false, false, true);
        // Link properties name their target class and carry no required flag, so a link may be
        // empty.
        builder.addPersistedLinkProperty("selectedSubcategory", RealmFieldType.OBJECT, "EcurSubCategory");
        builder.addPersistedProperty("carNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("descriptionViolation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("district", RealmFieldType.OBJECT, "District");
        builder.addPersistedProperty("actionPhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("samlUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isUiCompleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("claimId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastSendingTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("countErrorSending", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isOfflineMessaging", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("fiasId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fiasCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("postalCode", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info resolved against the given schema, giving indexes that are valid for
     * that Realm.
     */
    public static ViolationSendingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ViolationSendingColumnInfo(schemaInfo);
    }

    /**
     * The table name adds the class_ prefix to the model name.
     */
    public static String getTableName() {
        return "class_ViolationSending";
    }

    /**
     * Returns the unmodifiable list, the same instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies one org.json object to the table. With update true it first looks for a row with the
     * same localViolationId and edits it in place; otherwise, or when no row matches, it creates a
     * row keyed by the JSON value. Keys missing from the JSON leave columns untouched; keys
     * holding null clear nullable columns and throw for required ones.
     */
    @SuppressWarnings("cast")
    public static ViolationSending createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of link fields that the JSON will set, so that their defaults are skipped during
        // construction; the capacity of 2 matches the two link fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        ViolationSending obj = null;
        if (update) {
            Table table = realm.getTable(ViolationSending.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is also true for a missing key. JSON without localViolationId
            // therefore skips this lookup and later reaches the missing-key exception.
            if (!json.isNull("localViolationId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("localViolationId"));
            }
            // A found row is wrapped in a proxy built under a context that rejects defaults and
            // excludes nothing, so construction does not overwrite stored values.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ViolationSending.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ViolationSendingRealmProxy();
                } finally {
                    // The context is cleared even if construction throws, so the next proxy
                    // created on this thread cannot inherit this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example, an object with
        // localViolationId 12 and a nested district object gives excludeFields containing
        // district, and a new row keyed 12 whose district default is skipped.
        if (obj == null) {
            if (json.has("selectedSubcategory")) {
                excludeFields.add("selectedSubcategory");
            }
            if (json.has("district")) {
                excludeFields.add("district");
            }
            if (json.has("localViolationId")) {
                if (json.isNull("localViolationId")) {
                    obj = (io.realm.ViolationSendingRealmProxy) realm.createObjectInternal(ViolationSending.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ViolationSendingRealmProxy) realm.createObjectInternal(ViolationSending.class, json.getLong("localViolationId"), true, excludeFields);
                }
            } else {
                // Without the key field no row can be chosen, so the method fails before anything
                // is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localViolationId'.");
            }
        }
        // From here on, obj is a fully constructed managed proxy in either path, so every setter
        // below takes the normal write branch.
        final ViolationSendingRealmProxyInterface objProxy = (ViolationSendingRealmProxyInterface) obj;
        // Each field is written only when its key is present. Required fields throw on JSON null,
        // but the row already exists by then, so a throw leaves a partly filled row. For example,
        // an object with localViolationId 5 and statusRaw null creates row 5 and then throws.
        if (json.has("statusRaw")) {
            if (json.isNull("statusRaw")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'statusRaw' to null.");
            } else {
                objProxy.realmSet$statusRaw((int) json.getInt("statusRaw"));
            }
        }
        // Optional strings accept JSON null as a real null, clearing any stored value.
        if (json.has("captchaToken")) {
            if (json.isNull("captchaToken")) {
                objProxy.realmSet$captchaToken(null);
            } else {
                objProxy.realmSet$captchaToken((String) json.getString("captchaToken"));
            }
        }
        if (json.has("initUdid")) {
            if (json.isNull("initUdid")) {
                objProxy.realmSet$initUdid(null);
            } else {
                objProxy.realmSet$initUdid((String) json.getString("initUdid"));
            }
        }
        if (json.has("completeUdid")) {
            if (json.isNull("completeUdid")) {
                objProxy.realmSet$completeUdid(null);
            } else {
                objProxy.realmSet$completeUdid((String) json.getString("completeUdid"));
            }
        }
        if (json.has("locationLatitude")) {
            if (json.isNull("locationLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationLatitude' to null.");
            } else {
                objProxy.realmSet$locationLatitude((double) json.getDouble("locationLatitude"));
            }
        }
        if (json.has("locationLongitude")) {
            if (json.isNull("locationLongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationLongitude' to null.");
            } else {
                objProxy.realmSet$locationLongitude((double) json.getDouble("locationLongitude"));
            }
        }
        if (json.has("locationTime")) {
            if (json.isNull("locationTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationTime' to null.");
            } else {
                objProxy.realmSet$locationTime((long) json.getLong("locationTime"));
            }
        }
        if (json.has("addressLine")) {
            if (json.isNull("addressLine")) {
                objProxy.realmSet$addressLine(null);
            } else {
                objProxy.realmSet$addressLine((String) json.getString("addressLine"));
            }
        }
        if (json.has("originalVideoPath")) {
            if (json.isNull("originalVideoPath")) {
                objProxy.realmSet$originalVideoPath(null);
            } else {
                objProxy.realmSet$originalVideoPath((String) json.getString("originalVideoPath"));
            }
        }
        if (json.has("processedVideoPath")) {
            if (json.isNull("processedVideoPath")) {
                objProxy.realmSet$processedVideoPath(null);
            } else {
                objProxy.realmSet$processedVideoPath((String) json.getString("processedVideoPath"));
            }
        }
        if (json.has("lengthVideo")) {
            if (json.isNull("lengthVideo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lengthVideo' to null.");
            } else {
                objProxy.realmSet$lengthVideo((long) json.getLong("lengthVideo"));
            }
        }
        if (json.has("isNeedGenerateNewVideoFrames")) {
            if (json.isNull("isNeedGenerateNewVideoFrames")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedGenerateNewVideoFrames' to null.");
            } else {
                objProxy.realmSet$isNeedGenerateNewVideoFrames((boolean) json.getBoolean("isNeedGenerateNewVideoFrames"));
            }
        }
        // The nested object is created or updated through EcurSubCategoryRealmProxy with the same
        // update flag, then linked. The setter requires the returned object to be managed by this
        // same Realm instance.
        if (json.has("selectedSubcategory")) {
            if (json.isNull("selectedSubcategory")) {
                objProxy.realmSet$selectedSubcategory(null);
            } else {
                EcurSubCategory selectedSubcategoryObj = EcurSubCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("selectedSubcategory"), update);
                objProxy.realmSet$selectedSubcategory(selectedSubcategoryObj);
            }
        }
        if (json.has("carNumber")) {
            if (json.isNull("carNumber")) {
                objProxy.realmSet$carNumber(null);
            } else {
                objProxy.realmSet$carNumber((String) json.getString("carNumber"));
            }
        }
        if (json.has("descriptionViolation")) {
            if (json.isNull("descriptionViolation")) {
                objProxy.realmSet$descriptionViolation(null);
            } else {
                objProxy.realmSet$descriptionViolation((String) json.getString("descriptionViolation"));
            }
        }
        if (json.has("district")) {
            if (json.isNull("district")) {
                objProxy.realmSet$district(null);
            } else {
                // District is built the same way from its nested JSON object and then linked.
                District districtObj = DistrictRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("district"), update);
                objProxy.realmSet$district(districtObj);
            }
        }
        if (json.has("actionPhone")) {
            if (json.isNull("actionPhone")) {
                objProxy.realmSet$actionPhone(null);
            } else {
                objProxy.realmSet$actionPhone((String) json.getString("actionPhone"));
            }
        }
        if (json.has("samlUserId")) {
            if (json.isNull("samlUserId")) {
                objProxy.realmSet$samlUserId(null);
            } else {
                objProxy.realmSet$samlUserId((String) json.getString("samlUserId"));
            }
        }
        if (json.has("isUiCompleted")) {
            if (json.isNull("isUiCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUiCompleted' to null.");
            } else {
                objProxy.realmSet$isUiCompleted((boolean) json.getBoolean("isUiCompleted"));
            }
        }
        if (json.has("claimId")) {
            if (json.isNull("claimId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'claimId' to null.");
            } else {
                objProxy.realmSet$claimId((long) json.getLong("claimId"));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                objProxy.realmSet$key(null);
            } else {
                objProxy.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("lastSendingTime")) {
            if (json.isNull("lastSendingTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastSendingTime' to null.");
            } else {
                objProxy.realmSet$lastSendingTime((long) json.getLong("lastSendingTime"));
            }
        }
        if (json.has("countErrorSending")) {
            if (json.isNull("countErrorSending")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'countErrorSending' to null.");
            } else {
                objProxy.realmSet$countErrorSending((int) json.getInt("countErrorSending"));
            }
        }
        if (json.has("isOfflineMessaging")) {
            if (json.isNull("isOfflineMessaging")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOfflineMessaging' to null.");
            } else {
                objProxy.realmSet$isOfflineMessaging((boolean) json.getBoolean("isOfflineMessaging"));
            }
        }
        if (json.has("fiasId")) {
            if (json.isNull("fiasId")) {
                objProxy.realmSet$fiasId(null);
            } else {
                objProxy.realmSet$fiasId((String) json.getString("fiasId"));
            }
        }
        if (json.has("fiasCode")) {
            if (json.isNull("fiasCode")) {
                objProxy.realmSet$fiasCode(null);
            } else {
                objProxy.realmSet$fiasCode((String) json.getString("fiasCode"));
            }
        }
        if (json.has("postalCode")) {
            if (json.isNull("postalCode")) {
                objProxy.realmSet$postalCode(null);
            } else {
                objProxy.realmSet$postalCode((String) json.getString("postalCode"));
            }
        }
        // Returns the managed proxy, either the existing row or the new one.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a plain ViolationSending, then copies it
     * in with copyToRealm, so values collect in Java fields until the object ends. Field order in
     * the stream does not matter, and unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static ViolationSending createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model, not a proxy: the interface setters used below store into the object
        // itself, and the managed-row rules of the proxy setters do not apply.
        final ViolationSending obj = new ViolationSending();
        final ViolationSendingRealmProxyInterface objProxy = (ViolationSendingRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the key was seen, because a primitive long cannot show that it was never
        // set.
        boolean hasLocalViolationId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("localViolationId")) {
                // skipValue consumes the null token before the exception is raised.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localViolationId' to null.");
                } else {
                    objProxy.realmSet$localViolationId((long) reader.nextLong());
                }
                hasLocalViolationId = true;
            } else if (name.equals("statusRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'statusRaw' to null.");
                } else {
                    objProxy.realmSet$statusRaw((int) reader.nextInt());
                }
            } else if (name.equals("captchaToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$captchaToken(null);
                } else {
                    objProxy.realmSet$captchaToken((String) reader.nextString());
                }
            } else if (name.equals("initUdid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$initUdid(null);
                } else {
                    objProxy.realmSet$initUdid((String) reader.nextString());
                }
            } else if (name.equals("completeUdid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$completeUdid(null);
                } else {
                    objProxy.realmSet$completeUdid((String) reader.nextString());
                }
            } else if (name.equals("locationLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationLatitude' to null.");
                } else {
                    objProxy.realmSet$locationLatitude((double) reader.nextDouble());
                }
            } else if (name.equals("locationLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationLongitude' to null.");
                } else {
                    objProxy.realmSet$locationLongitude((double) reader.nextDouble());
                }
            } else if (name.equals("locationTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationTime' to null.");
                } else {
                    objProxy.realmSet$locationTime((long) reader.nextLong());
                }
            } else if (name.equals("addressLine")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$addressLine(null);
                } else {
                    objProxy.realmSet$addressLine((String) reader.nextString());
                }
            } else if (name.equals("originalVideoPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originalVideoPath(null);
                } else {
                    objProxy.realmSet$originalVideoPath((String) reader.nextString());
                }
            } else if (name.equals("processedVideoPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$processedVideoPath(null);
                } else {
                    objProxy.realmSet$processedVideoPath((String) reader.nextString());
                }
            } else if (name.equals("lengthVideo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lengthVideo' to null.");
                } else {
                    objProxy.realmSet$lengthVideo((long) reader.nextLong());
                }
            } else if (name.equals("isNeedGenerateNewVideoFrames")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedGenerateNewVideoFrames' to null.");
                } else {
                    objProxy.realmSet$isNeedGenerateNewVideoFrames((boolean) reader.nextBoolean());
                }
            } else if (name.equals("selectedSubcategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$selectedSubcategory(null);
                } else {
                    // The nested object is parsed by the EcurSubCategory proxy from the same
                    // reader. That parser must consume exactly this object so the outer loop
                    // resumes at the next name.
                    EcurSubCategory selectedSubcategoryObj = EcurSubCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$selectedSubcategory(selectedSubcategoryObj);
                }
            } else if (name.equals("carNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$carNumber(null);
                } else {
                    objProxy.realmSet$carNumber((String) reader.nextString());
                }
            } else if (name.equals("descriptionViolation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$descriptionViolation(null);
                } else {
                    objProxy.realmSet$descriptionViolation((String) reader.nextString());
                }
            } else if (name.equals("district")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$district(null);
                } else {
                    // District is read the same way from the shared reader.
                    District districtObj = DistrictRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$district(districtObj);
                }
            } else if (name.equals("actionPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$actionPhone(null);
                } else {
                    objProxy.realmSet$actionPhone((String) reader.nextString());
                }
            } else if (name.equals("samlUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$samlUserId(null);
                } else {
                    objProxy.realmSet$samlUserId((String) reader.nextString());
                }
            } else if (name.equals("isUiCompleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUiCompleted' to null.");
                } else {
                    objProxy.realmSet$isUiCompleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("claimId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'claimId' to null.");
                } else {
                    objProxy.realmSet$claimId((long) reader.nextLong());
                }
            } else if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                } else {
                    objProxy.realmSet$key((String) reader.nextString());
                }
            } else if (name.equals("lastSendingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastSendingTime' to null.");
                } else {
                    objProxy.realmSet$lastSendingTime((long) reader.nextLong());
                }
            } else if (name.equals("countErrorSending")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'countErrorSending' to null.");
                } else {
                    objProxy.realmSet$countErrorSending((int) reader.nextInt());
                }
            } else if (name.equals("isOfflineMessaging")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOfflineMessaging' to null.");
                } else {
                    objProxy.realmSet$isOfflineMessaging((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fiasId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fiasId(null);
                } else {
                    objProxy.realmSet$fiasId((String) reader.nextString());
                }
            } else if (name.equals("fiasCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fiasCode(null);
                } else {
                    objProxy.realmSet$fiasCode((String) reader.nextString());
                }
            } else if (name.equals("postalCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$postalCode(null);
                } else {
                    objProxy.realmSet$postalCode((String) reader.nextString());
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects
                // included, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after endObject, so the whole object has been consumed before a
        // missing key is reported.
        if (!hasLocalViolationId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localViolationId'.");
        }
        // Only now does a row appear: copyToRealm takes the filled plain object, links included,
        // into the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for bringing an object into the Realm. Managed objects of the same Realm file
     * come back untouched, and objects already handled come from the cache. Otherwise it updates
     * the row with the same key, when update is true and such a row exists, or creates a new row
     * through copy.
     */
    public static ViolationSending copyOrUpdate(Realm realm, ViolationSending object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked before the path test, so an object managed on another thread is rejected even
        // when it lives in the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file on the same thread means the object is already stored, so it is returned as
        // is, without a copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results. A hit means this object was
        // reached earlier in the same operation, for example through a link cycle.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ViolationSending) cachedRealmObject;
        }

        ViolationSending realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row has this key,
        // which sends the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ViolationSending.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ViolationSendingRealmProxyInterface) object).realmGet$localViolationId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped under a context that rejects defaults, so
                    // construction does not overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ViolationSending.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ViolationSendingRealmProxy();
                    // Cached before update copies the links, so a link back to this source
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every non-key field of the found row; copy creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's localViolationId and copies every other field
     * through the proxy setters. Links are followed through the linked proxies' copyOrUpdate.
     */
    public static ViolationSending copy(Realm realm, ViolationSending newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ViolationSending) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields
        ViolationSending realmObject = (ViolationSending) realm.createObjectInternal(ViolationSending.class, ((ViolationSendingRealmProxyInterface) newObject).realmGet$localViolationId(), false, Collections.<String>emptyList());
        // Registered before the fields are copied, so a cycle that reaches this source again gets
        // this object instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ViolationSendingRealmProxyInterface realmObjectSource = (ViolationSendingRealmProxyInterface) newObject;
        ViolationSendingRealmProxyInterface realmObjectCopy = (ViolationSendingRealmProxyInterface) realmObject;

        // The new object finished construction inside createObjectInternal, so these setters write
        // the row directly.
        realmObjectCopy.realmSet$statusRaw(realmObjectSource.realmGet$statusRaw());
        realmObjectCopy.realmSet$captchaToken(realmObjectSource.realmGet$captchaToken());
        realmObjectCopy.realmSet$initUdid(realmObjectSource.realmGet$initUdid());
        realmObjectCopy.realmSet$completeUdid(realmObjectSource.realmGet$completeUdid());
        realmObjectCopy.realmSet$locationLatitude(realmObjectSource.realmGet$locationLatitude());
        realmObjectCopy.realmSet$locationLongitude(realmObjectSource.realmGet$locationLongitude());
        realmObjectCopy.realmSet$locationTime(realmObjectSource.realmGet$locationTime());
        realmObjectCopy.realmSet$addressLine(realmObjectSource.realmGet$addressLine());
        realmObjectCopy.realmSet$originalVideoPath(realmObjectSource.realmGet$originalVideoPath());
        realmObjectCopy.realmSet$processedVideoPath(realmObjectSource.realmGet$processedVideoPath());
        realmObjectCopy.realmSet$lengthVideo(realmObjectSource.realmGet$lengthVideo());
        realmObjectCopy.realmSet$isNeedGenerateNewVideoFrames(realmObjectSource.realmGet$isNeedGenerateNewVideoFrames());

        // For each link, null clears it, a target already copied is reused from the cache, and
        // anything else goes through EcurSubCategoryRealmProxy.copyOrUpdate with the caller's
        // update flag.
        EcurSubCategory selectedSubcategoryObj = realmObjectSource.realmGet$selectedSubcategory();
        if (selectedSubcategoryObj == null) {
            realmObjectCopy.realmSet$selectedSubcategory(null);
        } else {
            EcurSubCategory cachedselectedSubcategory = (EcurSubCategory) cache.get(selectedSubcategoryObj);
            if (cachedselectedSubcategory != null) {
                realmObjectCopy.realmSet$selectedSubcategory(cachedselectedSubcategory);
            } else {
                realmObjectCopy.realmSet$selectedSubcategory(EcurSubCategoryRealmProxy.copyOrUpdate(realm, selectedSubcategoryObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$carNumber(realmObjectSource.realmGet$carNumber());
        realmObjectCopy.realmSet$descriptionViolation(realmObjectSource.realmGet$descriptionViolation());

        // District follows the same three-way rule.
        District districtObj = realmObjectSource.realmGet$district();
        if (districtObj == null) {
            realmObjectCopy.realmSet$district(null);
        } else {
            District cacheddistrict = (District) cache.get(districtObj);
            if (cacheddistrict != null) {
                realmObjectCopy.realmSet$district(cacheddistrict);
            } else {
                realmObjectCopy.realmSet$district(DistrictRealmProxy.copyOrUpdate(realm, districtObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$actionPhone(realmObjectSource.realmGet$actionPhone());
        realmObjectCopy.realmSet$samlUserId(realmObjectSource.realmGet$samlUserId());
        realmObjectCopy.realmSet$isUiCompleted(realmObjectSource.realmGet$isUiCompleted());
        realmObjectCopy.realmSet$claimId(realmObjectSource.realmGet$claimId());
        realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectCopy.realmSet$lastSendingTime(realmObjectSource.realmGet$lastSendingTime());
        realmObjectCopy.realmSet$countErrorSending(realmObjectSource.realmGet$countErrorSending());
        realmObjectCopy.realmSet$isOfflineMessaging(realmObjectSource.realmGet$isOfflineMessaging());
        realmObjectCopy.realmSet$fiasId(realmObjectSource.realmGet$fiasId());
        realmObjectCopy.realmSet$fiasCode(realmObjectSource.realmGet$fiasCode());
        realmObjectCopy.realmSet$postalCode(realmObjectSource.realmGet$postalCode());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native setters, without building proxies,
     * and returns its row index. The cache maps each written object to its row, so links and
     * repeated objects reuse rows. A key that already exists leads to the duplicate-key exception
     * rather than an overwrite.
     */
    public static long insert(Realm realm, ViolationSending object, Map<RealmModel,Long> cache) {
        // An object already managed in this file is not written again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ViolationSending.class);
        long tableNativePtr = table.getNativePtr();
        ViolationSendingColumnInfo columnInfo = (ViolationSendingColumnInfo) realm.getSchema().getColumnInfo(ViolationSending.class);
        long pkColumnIndex = table.getPrimaryKey();
        ViolationSendingRealmProxyInterface violationSendingRealmProxyInterface = (ViolationSendingRealmProxyInterface) object;
        Long pkValue = ((ViolationSendingRealmProxyInterface) object).realmGet$localViolationId();
        long rowIndex = -1L;
        if (pkValue != null) {
            // nativeFindFirstInt returns -1 when no row holds this key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, violationSendingRealmProxyInterface.realmGet$localViolationId());
        }
        if (rowIndex == -1L) {
            // The new row is created with its key already set, since the key cannot be changed
            // later.
            rowIndex = OsObject.createRowWithPrimaryKey(table, violationSendingRealmProxyInterface.realmGet$localViolationId());
        } else {
            // An existing row here means a duplicate key, and this call raises the duplicate
            // primary key exception instead of continuing.
            Table.throwDuplicatePrimaryKeyException(pkValue);
        }
        // Cached before links are written, so a linked object pointing back here reuses this row.
        cache.put(object, rowIndex);
        // Required columns are written unconditionally; the trailing false marks these as ordinary
        // writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusRawIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$statusRaw(), false);
        String realmGet$captchaToken = violationSendingRealmProxyInterface.realmGet$captchaToken();
        // A null string is simply not written, leaving the new row's column as it was created.
        if (realmGet$captchaToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captchaTokenIndex, rowIndex, realmGet$captchaToken, false);
        }
        String realmGet$initUdid = violationSendingRealmProxyInterface.realmGet$initUdid();
        if (realmGet$initUdid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initUdidIndex, rowIndex, realmGet$initUdid, false);
        }
        String realmGet$completeUdid = violationSendingRealmProxyInterface.realmGet$completeUdid();
        if (realmGet$completeUdid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completeUdidIndex, rowIndex, realmGet$completeUdid, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationLatitudeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationLongitudeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationLongitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationTimeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationTime(), false);
        String realmGet$addressLine = violationSendingRealmProxyInterface.realmGet$addressLine();
        if (realmGet$addressLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressLineIndex, rowIndex, realmGet$addressLine, false);
        }
        String realmGet$originalVideoPath = violationSendingRealmProxyInterface.realmGet$originalVideoPath();
        if (realmGet$originalVideoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalVideoPathIndex, rowIndex, realmGet$originalVideoPath, false);
        }
        String realmGet$processedVideoPath = violationSendingRealmProxyInterface.realmGet$processedVideoPath();
        if (realmGet$processedVideoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.processedVideoPathIndex, rowIndex, realmGet$processedVideoPath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lengthVideoIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$lengthVideo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGenerateNewVideoFramesIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isNeedGenerateNewVideoFrames(), false);

        EcurSubCategory selectedSubcategoryObj = violationSendingRealmProxyInterface.realmGet$selectedSubcategory();
        if (selectedSubcategoryObj != null) {
            // A linked object already written in this run reuses its row index. Otherwise it is
            // inserted first, and its new row index is returned for the link.
            Long cacheselectedSubcategory = cache.get(selectedSubcategoryObj);
            if (cacheselectedSubcategory == null) {
                cacheselectedSubcategory = EcurSubCategoryRealmProxy.insert(realm, selectedSubcategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selectedSubcategoryIndex, rowIndex, cacheselectedSubcategory, false);
        }

        String realmGet$carNumber = violationSendingRealmProxyInterface.realmGet$carNumber();
        if (realmGet$carNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carNumberIndex, rowIndex, realmGet$carNumber, false);
        }
        String realmGet$descriptionViolation = violationSendingRealmProxyInterface.realmGet$descriptionViolation();
        if (realmGet$descriptionViolation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionViolationIndex, rowIndex, realmGet$descriptionViolation, false);
        }

        District districtObj = violationSendingRealmProxyInterface.realmGet$district();
        if (districtObj != null) {
            Long cachedistrict = cache.get(districtObj);
            if (cachedistrict == null) {
                cachedistrict = DistrictRealmProxy.insert(realm, districtObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.districtIndex, rowIndex, cachedistrict, false);
        }

        String realmGet$actionPhone = violationSendingRealmProxyInterface.realmGet$actionPhone();
        if (realmGet$actionPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionPhoneIndex, rowIndex, realmGet$actionPhone, false);
        }
        String realmGet$samlUserId = violationSendingRealmProxyInterface.realmGet$samlUserId();
        if (realmGet$samlUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.samlUserIdIndex, rowIndex, realmGet$samlUserId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUiCompletedIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isUiCompleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.claimIdIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$claimId(), false);
        String realmGet$key = violationSendingRealmProxyInterface.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSendingTimeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$lastSendingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countErrorSendingIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$countErrorSending(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineMessagingIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isOfflineMessaging(), false);
        String realmGet$fiasId = violationSendingRealmProxyInterface.realmGet$fiasId();
        if (realmGet$fiasId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fiasIdIndex, rowIndex, realmGet$fiasId, false);
        }
        String realmGet$fiasCode = violationSendingRealmProxyInterface.realmGet$fiasCode();
        if (realmGet$fiasCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fiasCodeIndex, rowIndex, realmGet$fiasCode, false);
        }
        String realmGet$postalCode = violationSendingRealmProxyInterface.realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
        }
        // The returned row index is also the value now cached for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched
     * once, then each object goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ViolationSending.class);
        long tableNativePtr = table.getNativePtr();
        ViolationSendingColumnInfo columnInfo = (ViolationSendingColumnInfo) realm.getSchema().getColumnInfo(ViolationSending.class);
        long pkColumnIndex = table.getPrimaryKey();
        ViolationSending object = null;
        while (objects.hasNext()) {
            object = (ViolationSending) objects.next();
            // Objects already in the cache, whether written earlier in the loop or reached through
            // another object's link, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this file is only recorded with its row index, so later links to
            // it resolve.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            ViolationSendingRealmProxyInterface violationSendingRealmProxyInterface = (ViolationSendingRealmProxyInterface) object;
            Long pkValue = ((ViolationSendingRealmProxyInterface) object).realmGet$localViolationId();
            long rowIndex = -1L;
            if (pkValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, violationSendingRealmProxyInterface.realmGet$localViolationId());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, violationSendingRealmProxyInterface.realmGet$localViolationId());
            } else {
                // As in the single insert, an existing key raises the exception and stops the
                // loop; rows already written earlier in the loop are not removed here.
                Table.throwDuplicatePrimaryKeyException(pkValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusRawIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$statusRaw(), false);
            String realmGet$captchaToken = violationSendingRealmProxyInterface.realmGet$captchaToken();
            if (realmGet$captchaToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captchaTokenIndex, rowIndex, realmGet$captchaToken, false);
            }
            String realmGet$initUdid = violationSendingRealmProxyInterface.realmGet$initUdid();
            if (realmGet$initUdid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.initUdidIndex, rowIndex, realmGet$initUdid, false);
            }
            String realmGet$completeUdid = violationSendingRealmProxyInterface.realmGet$completeUdid();
            if (realmGet$completeUdid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completeUdidIndex, rowIndex, realmGet$completeUdid, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationLatitudeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationLongitudeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationLongitude(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.locationTimeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationTime(), false);
            String realmGet$addressLine = violationSendingRealmProxyInterface.realmGet$addressLine();
            if (realmGet$addressLine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressLineIndex, rowIndex, realmGet$addressLine, false);
            }
            String realmGet$originalVideoPath = violationSendingRealmProxyInterface.realmGet$originalVideoPath();
            if (realmGet$originalVideoPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalVideoPathIndex, rowIndex, realmGet$originalVideoPath, false);
            }
            String realmGet$processedVideoPath = violationSendingRealmProxyInterface.realmGet$processedVideoPath();
            if (realmGet$processedVideoPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.processedVideoPathIndex, rowIndex, realmGet$processedVideoPath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lengthVideoIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$lengthVideo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGenerateNewVideoFramesIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isNeedGenerateNewVideoFrames(), false);

            EcurSubCategory selectedSubcategoryObj = violationSendingRealmProxyInterface.realmGet$selectedSubcategory();
            if (selectedSubcategoryObj != null) {
                Long cacheselectedSubcategory = cache.get(selectedSubcategoryObj);
                if (cacheselectedSubcategory == null) {
                    cacheselectedSubcategory = EcurSubCategoryRealmProxy.insert(realm, selectedSubcategoryObj, cache);
                }
                // Links in the batch go through table.setLink with the row index and a false
                // default flag.
                table.setLink(columnInfo.selectedSubcategoryIndex, rowIndex, cacheselectedSubcategory, false);
            }

            String realmGet$carNumber = violationSendingRealmProxyInterface.realmGet$carNumber();
            if (realmGet$carNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carNumberIndex, rowIndex, realmGet$carNumber, false);
            }
            String realmGet$descriptionViolation = violationSendingRealmProxyInterface.realmGet$descriptionViolation();
            if (realmGet$descriptionViolation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionViolationIndex, rowIndex, realmGet$descriptionViolation, false);
            }

            District districtObj = violationSendingRealmProxyInterface.realmGet$district();
            if (districtObj != null) {
                Long cachedistrict = cache.get(districtObj);
                if (cachedistrict == null) {
                    cachedistrict = DistrictRealmProxy.insert(realm, districtObj, cache);
                }
                table.setLink(columnInfo.districtIndex, rowIndex, cachedistrict, false);
            }

            String realmGet$actionPhone = violationSendingRealmProxyInterface.realmGet$actionPhone();
            if (realmGet$actionPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionPhoneIndex, rowIndex, realmGet$actionPhone, false);
            }
            String realmGet$samlUserId = violationSendingRealmProxyInterface.realmGet$samlUserId();
            if (realmGet$samlUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.samlUserIdIndex, rowIndex, realmGet$samlUserId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUiCompletedIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isUiCompleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.claimIdIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$claimId(), false);
            String realmGet$key = violationSendingRealmProxyInterface.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastSendingTimeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$lastSendingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.countErrorSendingIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$countErrorSending(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineMessagingIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isOfflineMessaging(), false);
            String realmGet$fiasId = violationSendingRealmProxyInterface.realmGet$fiasId();
            if (realmGet$fiasId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fiasIdIndex, rowIndex, realmGet$fiasId, false);
            }
            String realmGet$fiasCode = violationSendingRealmProxyInterface.realmGet$fiasCode();
            if (realmGet$fiasCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fiasCodeIndex, rowIndex, realmGet$fiasCode, false);
            }
            String realmGet$postalCode = violationSendingRealmProxyInterface.realmGet$postalCode();
            if (realmGet$postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and every column is
     * overwritten. Nulls are written as explicit nulls and absent links are cleared, so nothing
     * from the row's earlier contents survives. For example, a stored row keyed 3 with carNumber
     * A1, written from an object keyed 3 with a null carNumber, ends with carNumber null, where
     * insert would have thrown.
     */
    public static long insertOrUpdate(Realm realm, ViolationSending object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ViolationSending.class);
        long tableNativePtr = table.getNativePtr();
        ViolationSendingColumnInfo columnInfo = (ViolationSendingColumnInfo) realm.getSchema().getColumnInfo(ViolationSending.class);
        long pkColumnIndex = table.getPrimaryKey();
        ViolationSendingRealmProxyInterface violationSendingRealmProxyInterface = (ViolationSendingRealmProxyInterface) object;
        Long pkValue = ((ViolationSendingRealmProxyInterface) object).realmGet$localViolationId();
        long rowIndex = -1L;
        if (pkValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, violationSendingRealmProxyInterface.realmGet$localViolationId());
        }
        // No duplicate check: a found row is simply written over.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, violationSendingRealmProxyInterface.realmGet$localViolationId());
        }
        // Cached before links are written, so cycles resolve as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusRawIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$statusRaw(), false);
        String realmGet$captchaToken = violationSendingRealmProxyInterface.realmGet$captchaToken();
        if (realmGet$captchaToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captchaTokenIndex, rowIndex, realmGet$captchaToken, false);
        } else {
            // An explicit null, so that a value left in a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.captchaTokenIndex, rowIndex, false);
        }
        String realmGet$initUdid = violationSendingRealmProxyInterface.realmGet$initUdid();
        if (realmGet$initUdid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initUdidIndex, rowIndex, realmGet$initUdid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initUdidIndex, rowIndex, false);
        }
        String realmGet$completeUdid = violationSendingRealmProxyInterface.realmGet$completeUdid();
        if (realmGet$completeUdid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completeUdidIndex, rowIndex, realmGet$completeUdid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completeUdidIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationLatitudeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.locationLongitudeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationLongitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationTimeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationTime(), false);
        String realmGet$addressLine = violationSendingRealmProxyInterface.realmGet$addressLine();
        if (realmGet$addressLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressLineIndex, rowIndex, realmGet$addressLine, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressLineIndex, rowIndex, false);
        }
        String realmGet$originalVideoPath = violationSendingRealmProxyInterface.realmGet$originalVideoPath();
        if (realmGet$originalVideoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalVideoPathIndex, rowIndex, realmGet$originalVideoPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalVideoPathIndex, rowIndex, false);
        }
        String realmGet$processedVideoPath = violationSendingRealmProxyInterface.realmGet$processedVideoPath();
        if (realmGet$processedVideoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.processedVideoPathIndex, rowIndex, realmGet$processedVideoPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.processedVideoPathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lengthVideoIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$lengthVideo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGenerateNewVideoFramesIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isNeedGenerateNewVideoFrames(), false);

        EcurSubCategory selectedSubcategoryObj = violationSendingRealmProxyInterface.realmGet$selectedSubcategory();
        if (selectedSubcategoryObj != null) {
            Long cacheselectedSubcategory = cache.get(selectedSubcategoryObj);
            if (cacheselectedSubcategory == null) {
                // Linked objects go through the EcurSubCategory proxy's insertOrUpdate, keeping
                // the whole graph in upsert mode.
                cacheselectedSubcategory = EcurSubCategoryRealmProxy.insertOrUpdate(realm, selectedSubcategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selectedSubcategoryIndex, rowIndex, cacheselectedSubcategory, false);
        } else {
            // An empty link clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.selectedSubcategoryIndex, rowIndex);
        }

        String realmGet$carNumber = violationSendingRealmProxyInterface.realmGet$carNumber();
        if (realmGet$carNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carNumberIndex, rowIndex, realmGet$carNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carNumberIndex, rowIndex, false);
        }
        String realmGet$descriptionViolation = violationSendingRealmProxyInterface.realmGet$descriptionViolation();
        if (realmGet$descriptionViolation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionViolationIndex, rowIndex, realmGet$descriptionViolation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionViolationIndex, rowIndex, false);
        }

        District districtObj = violationSendingRealmProxyInterface.realmGet$district();
        if (districtObj != null) {
            Long cachedistrict = cache.get(districtObj);
            if (cachedistrict == null) {
                // District links are upserted and cleared the same way.
                cachedistrict = DistrictRealmProxy.insertOrUpdate(realm, districtObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.districtIndex, rowIndex, cachedistrict, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.districtIndex, rowIndex);
        }

        String realmGet$actionPhone = violationSendingRealmProxyInterface.realmGet$actionPhone();
        if (realmGet$actionPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionPhoneIndex, rowIndex, realmGet$actionPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionPhoneIndex, rowIndex, false);
        }
        String realmGet$samlUserId = violationSendingRealmProxyInterface.realmGet$samlUserId();
        if (realmGet$samlUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.samlUserIdIndex, rowIndex, realmGet$samlUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.samlUserIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUiCompletedIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isUiCompleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.claimIdIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$claimId(), false);
        String realmGet$key = violationSendingRealmProxyInterface.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSendingTimeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$lastSendingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countErrorSendingIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$countErrorSending(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineMessagingIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isOfflineMessaging(), false);
        String realmGet$fiasId = violationSendingRealmProxyInterface.realmGet$fiasId();
        if (realmGet$fiasId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fiasIdIndex, rowIndex, realmGet$fiasId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fiasIdIndex, rowIndex, false);
        }
        String realmGet$fiasCode = violationSendingRealmProxyInterface.realmGet$fiasCode();
        if (realmGet$fiasCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fiasCodeIndex, rowIndex, realmGet$fiasCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fiasCodeIndex, rowIndex, false);
        }
        String realmGet$postalCode = violationSendingRealmProxyInterface.realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
        }
        // Returns the row index, either the reused one or the newly created one.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Shared lookups are done once, and each object gets the same
     * overwrite-everything treatment. Cached objects and managed objects of the same file are
     * skipped, as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ViolationSending.class);
        long tableNativePtr = table.getNativePtr();
        ViolationSendingColumnInfo columnInfo = (ViolationSendingColumnInfo) realm.getSchema().getColumnInfo(ViolationSending.class);
        long pkColumnIndex = table.getPrimaryKey();
        ViolationSending object = null;
        while (objects.hasNext()) {
            object = (ViolationSending) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            ViolationSendingRealmProxyInterface violationSendingRealmProxyInterface = (ViolationSendingRealmProxyInterface) object;
            Long pkValue = ((ViolationSendingRealmProxyInterface) object).realmGet$localViolationId();
            long rowIndex = -1L;
            if (pkValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, violationSendingRealmProxyInterface.realmGet$localViolationId());
            }
            // A missing row is created, and a found one is reused without complaint.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, violationSendingRealmProxyInterface.realmGet$localViolationId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusRawIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$statusRaw(), false);
            String realmGet$captchaToken = violationSendingRealmProxyInterface.realmGet$captchaToken();
            if (realmGet$captchaToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captchaTokenIndex, rowIndex, realmGet$captchaToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.captchaTokenIndex, rowIndex, false);
            }
            String realmGet$initUdid = violationSendingRealmProxyInterface.realmGet$initUdid();
            if (realmGet$initUdid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.initUdidIndex, rowIndex, realmGet$initUdid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.initUdidIndex, rowIndex, false);
            }
            String realmGet$completeUdid = violationSendingRealmProxyInterface.realmGet$completeUdid();
            if (realmGet$completeUdid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completeUdidIndex, rowIndex, realmGet$completeUdid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completeUdidIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationLatitudeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.locationLongitudeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationLongitude(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.locationTimeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$locationTime(), false);
            String realmGet$addressLine = violationSendingRealmProxyInterface.realmGet$addressLine();
            if (realmGet$addressLine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressLineIndex, rowIndex, realmGet$addressLine, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressLineIndex, rowIndex, false);
            }
            String realmGet$originalVideoPath = violationSendingRealmProxyInterface.realmGet$originalVideoPath();
            if (realmGet$originalVideoPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalVideoPathIndex, rowIndex, realmGet$originalVideoPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalVideoPathIndex, rowIndex, false);
            }
            String realmGet$processedVideoPath = violationSendingRealmProxyInterface.realmGet$processedVideoPath();
            if (realmGet$processedVideoPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.processedVideoPathIndex, rowIndex, realmGet$processedVideoPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.processedVideoPathIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lengthVideoIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$lengthVideo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGenerateNewVideoFramesIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isNeedGenerateNewVideoFrames(), false);

            EcurSubCategory selectedSubcategoryObj = violationSendingRealmProxyInterface.realmGet$selectedSubcategory();
            if (selectedSubcategoryObj != null) {
                Long cacheselectedSubcategory = cache.get(selectedSubcategoryObj);
                if (cacheselectedSubcategory == null) {
                    cacheselectedSubcategory = EcurSubCategoryRealmProxy.insertOrUpdate(realm, selectedSubcategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.selectedSubcategoryIndex, rowIndex, cacheselectedSubcategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.selectedSubcategoryIndex, rowIndex);
            }

            String realmGet$carNumber = violationSendingRealmProxyInterface.realmGet$carNumber();
            if (realmGet$carNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carNumberIndex, rowIndex, realmGet$carNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.carNumberIndex, rowIndex, false);
            }
            String realmGet$descriptionViolation = violationSendingRealmProxyInterface.realmGet$descriptionViolation();
            if (realmGet$descriptionViolation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionViolationIndex, rowIndex, realmGet$descriptionViolation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionViolationIndex, rowIndex, false);
            }

            District districtObj = violationSendingRealmProxyInterface.realmGet$district();
            if (districtObj != null) {
                Long cachedistrict = cache.get(districtObj);
                if (cachedistrict == null) {
                    cachedistrict = DistrictRealmProxy.insertOrUpdate(realm, districtObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.districtIndex, rowIndex, cachedistrict, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.districtIndex, rowIndex);
            }

            String realmGet$actionPhone = violationSendingRealmProxyInterface.realmGet$actionPhone();
            if (realmGet$actionPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionPhoneIndex, rowIndex, realmGet$actionPhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actionPhoneIndex, rowIndex, false);
            }
            String realmGet$samlUserId = violationSendingRealmProxyInterface.realmGet$samlUserId();
            if (realmGet$samlUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.samlUserIdIndex, rowIndex, realmGet$samlUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.samlUserIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUiCompletedIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isUiCompleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.claimIdIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$claimId(), false);
            String realmGet$key = violationSendingRealmProxyInterface.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastSendingTimeIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$lastSendingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.countErrorSendingIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$countErrorSending(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineMessagingIndex, rowIndex, violationSendingRealmProxyInterface.realmGet$isOfflineMessaging(), false);
            String realmGet$fiasId = violationSendingRealmProxyInterface.realmGet$fiasId();
            if (realmGet$fiasId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fiasIdIndex, rowIndex, realmGet$fiasId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fiasIdIndex, rowIndex, false);
            }
            String realmGet$fiasCode = violationSendingRealmProxyInterface.realmGet$fiasCode();
            if (realmGet$fiasCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fiasCodeIndex, rowIndex, realmGet$fiasCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fiasCodeIndex, rowIndex, false);
            }
            String realmGet$postalCode = violationSendingRealmProxyInterface.realmGet$postalCode();
            if (realmGet$postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, realmGet$postalCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged ViolationSending from a managed row, following links down to maxDepth.
     * The root is copied at currentDepth and each link is requested at currentDepth + 1. This
     * method returns null once currentDepth exceeds maxDepth, so depth 1 with maxDepth 0 gives
     * null.
     */
    public static ViolationSending createDetachedCopy(ViolationSending realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copied object with the shallowest depth at which it was reached,
        // so shared and cyclic references map to a single plain object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ViolationSending unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ViolationSending();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Already seen at the same or a shallower depth: that copy reached at least as far, so
            // it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (ViolationSending) cachedObject.object;
            }
            // Reached now at a shallower depth, so the same plain object is refilled and its links
            // get more depth to work with. With maxDepth 2, an object first met at depth 2 has
            // null links; met again at depth 1, its links are copied at depth 2.
            unmanagedObject = (ViolationSending) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ViolationSendingRealmProxyInterface unmanagedCopy = (ViolationSendingRealmProxyInterface) unmanagedObject;
        ViolationSendingRealmProxyInterface realmSource = (ViolationSendingRealmProxyInterface) realmObject;
        // The primary key is copied as well; on a plain model these setters store straight into
        // the object.
        unmanagedCopy.realmSet$localViolationId(realmSource.realmGet$localViolationId());
        unmanagedCopy.realmSet$statusRaw(realmSource.realmGet$statusRaw());
        unmanagedCopy.realmSet$captchaToken(realmSource.realmGet$captchaToken());
        unmanagedCopy.realmSet$initUdid(realmSource.realmGet$initUdid());
        unmanagedCopy.realmSet$completeUdid(realmSource.realmGet$completeUdid());
        unmanagedCopy.realmSet$locationLatitude(realmSource.realmGet$locationLatitude());
        unmanagedCopy.realmSet$locationLongitude(realmSource.realmGet$locationLongitude());
        unmanagedCopy.realmSet$locationTime(realmSource.realmGet$locationTime());
        unmanagedCopy.realmSet$addressLine(realmSource.realmGet$addressLine());
        unmanagedCopy.realmSet$originalVideoPath(realmSource.realmGet$originalVideoPath());
        unmanagedCopy.realmSet$processedVideoPath(realmSource.realmGet$processedVideoPath());
        unmanagedCopy.realmSet$lengthVideo(realmSource.realmGet$lengthVideo());
        unmanagedCopy.realmSet$isNeedGenerateNewVideoFrames(realmSource.realmGet$isNeedGenerateNewVideoFrames());
        // Links recurse through the linked proxies with the shared cache and the depth increased
        // by one.
        unmanagedCopy.realmSet$selectedSubcategory(EcurSubCategoryRealmProxy.createDetachedCopy(realmSource.realmGet$selectedSubcategory(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$carNumber(realmSource.realmGet$carNumber());
        unmanagedCopy.realmSet$descriptionViolation(realmSource.realmGet$descriptionViolation());
        unmanagedCopy.realmSet$district(DistrictRealmProxy.createDetachedCopy(realmSource.realmGet$district(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$actionPhone(realmSource.realmGet$actionPhone());
        unmanagedCopy.realmSet$samlUserId(realmSource.realmGet$samlUserId());
        unmanagedCopy.realmSet$isUiCompleted(realmSource.realmGet$isUiCompleted());
        unmanagedCopy.realmSet$claimId(realmSource.realmGet$claimId());
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$lastSendingTime(realmSource.realmGet$lastSendingTime());
        unmanagedCopy.realmSet$countErrorSending(realmSource.realmGet$countErrorSending());
        unmanagedCopy.realmSet$isOfflineMessaging(realmSource.realmGet$isOfflineMessaging());
        unmanagedCopy.realmSet$fiasId(realmSource.realmGet$fiasId());
        unmanagedCopy.realmSet$fiasCode(realmSource.realmGet$fiasCode());
        unmanagedCopy.realmSet$postalCode(realmSource.realmGet$postalCode());
        // Returns the cached plain object, which the cache entry also references.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except the primary key of an existing managed object with values from
     * newObject, through the proxy setters. Links not found in the cache go through the linked
     * proxies' copyOrUpdate with update forced to true.
     */
    static ViolationSending update(Realm realm, ViolationSending realmObject, ViolationSending newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ViolationSendingRealmProxyInterface realmObjectTarget = (ViolationSendingRealmProxyInterface) realmObject;
        ViolationSendingRealmProxyInterface realmObjectSource = (ViolationSendingRealmProxyInterface) newObject;
        // The target is a constructed managed proxy, so each setter here writes its column
        // immediately.
        realmObjectTarget.realmSet$statusRaw(realmObjectSource.realmGet$statusRaw());
        realmObjectTarget.realmSet$captchaToken(realmObjectSource.realmGet$captchaToken());
        realmObjectTarget.realmSet$initUdid(realmObjectSource.realmGet$initUdid());
        realmObjectTarget.realmSet$completeUdid(realmObjectSource.realmGet$completeUdid());
        realmObjectTarget.realmSet$locationLatitude(realmObjectSource.realmGet$locationLatitude());
        realmObjectTarget.realmSet$locationLongitude(realmObjectSource.realmGet$locationLongitude());
        realmObjectTarget.realmSet$locationTime(realmObjectSource.realmGet$locationTime());
        realmObjectTarget.realmSet$addressLine(realmObjectSource.realmGet$addressLine());
        realmObjectTarget.realmSet$originalVideoPath(realmObjectSource.realmGet$originalVideoPath());
        realmObjectTarget.realmSet$processedVideoPath(realmObjectSource.realmGet$processedVideoPath());
        realmObjectTarget.realmSet$lengthVideo(realmObjectSource.realmGet$lengthVideo());
        realmObjectTarget.realmSet$isNeedGenerateNewVideoFrames(realmObjectSource.realmGet$isNeedGenerateNewVideoFrames());

        // A null source link clears the target's link, and a cached target is reused before any
        // copy is attempted.
        EcurSubCategory selectedSubcategoryObj = realmObjectSource.realmGet$selectedSubcategory();
        if (selectedSubcategoryObj == null) {
            realmObjectTarget.realmSet$selectedSubcategory(null);
        } else {
            EcurSubCategory cacheselectedSubcategory = (EcurSubCategory) cache.get(selectedSubcategoryObj);
            if (cacheselectedSubcategory != null) {
                realmObjectTarget.realmSet$selectedSubcategory(cacheselectedSubcategory);
            } else {
                realmObjectTarget.realmSet$selectedSubcategory(EcurSubCategoryRealmProxy.copyOrUpdate(realm, selectedSubcategoryObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$carNumber(realmObjectSource.realmGet$carNumber());
        realmObjectTarget.realmSet$descriptionViolation(realmObjectSource.realmGet$descriptionViolation());

        District districtObj = realmObjectSource.realmGet$district();
        if (districtObj == null) {
            realmObjectTarget.realmSet$district(null);
        } else {
            District cachedistrict = (District) cache.get(districtObj);
            if (cachedistrict != null) {
                realmObjectTarget.realmSet$district(cachedistrict);
            } else {
                realmObjectTarget.realmSet$district(DistrictRealmProxy.copyOrUpdate(realm, districtObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$actionPhone(realmObjectSource.realmGet$actionPhone());
        realmObjectTarget.realmSet$samlUserId(realmObjectSource.realmGet$samlUserId());
        realmObjectTarget.realmSet$isUiCompleted(realmObjectSource.realmGet$isUiCompleted());
        realmObjectTarget.realmSet$claimId(realmObjectSource.realmGet$claimId());
        realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectTarget.realmSet$lastSendingTime(realmObjectSource.realmGet$lastSendingTime());
        realmObjectTarget.realmSet$countErrorSending(realmObjectSource.realmGet$countErrorSending());
        realmObjectTarget.realmSet$isOfflineMessaging(realmObjectSource.realmGet$isOfflineMessaging());
        realmObjectTarget.realmSet$fiasId(realmObjectSource.realmGet$fiasId());
        realmObjectTarget.realmSet$fiasCode(realmObjectSource.realmGet$fiasCode());
        realmObjectTarget.realmSet$postalCode(realmObjectSource.realmGet$postalCode());
        // Returns the same managed object it was given.
        return realmObject;
    }

    /**
     * Builds a one-line description of every field, in persisted order.
     */
    @Override
    public String toString() {
        // Checked first so that an invalid object yields this text instead of reaching the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ViolationSending = proxy[");
        stringBuilder.append("{localViolationId:");
        stringBuilder.append(realmGet$localViolationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusRaw:");
        stringBuilder.append(realmGet$statusRaw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{captchaToken:");
        // Nullable strings print as the word null; each one is read from the row twice.
        stringBuilder.append(realmGet$captchaToken() != null ? realmGet$captchaToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initUdid:");
        stringBuilder.append(realmGet$initUdid() != null ? realmGet$initUdid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completeUdid:");
        stringBuilder.append(realmGet$completeUdid() != null ? realmGet$completeUdid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationLatitude:");
        stringBuilder.append(realmGet$locationLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationLongitude:");
        stringBuilder.append(realmGet$locationLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationTime:");
        stringBuilder.append(realmGet$locationTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressLine:");
        stringBuilder.append(realmGet$addressLine() != null ? realmGet$addressLine() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalVideoPath:");
        stringBuilder.append(realmGet$originalVideoPath() != null ? realmGet$originalVideoPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processedVideoPath:");
        stringBuilder.append(realmGet$processedVideoPath() != null ? realmGet$processedVideoPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lengthVideo:");
        stringBuilder.append(realmGet$lengthVideo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedGenerateNewVideoFrames:");
        stringBuilder.append(realmGet$isNeedGenerateNewVideoFrames());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedSubcategory:");
        // Links print only the target class name, so toString never walks into linked objects.
        stringBuilder.append(realmGet$selectedSubcategory() != null ? "EcurSubCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carNumber:");
        stringBuilder.append(realmGet$carNumber() != null ? realmGet$carNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionViolation:");
        stringBuilder.append(realmGet$descriptionViolation() != null ? realmGet$descriptionViolation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{district:");
        stringBuilder.append(realmGet$district() != null ? "District" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionPhone:");
        stringBuilder.append(realmGet$actionPhone() != null ? realmGet$actionPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{samlUserId:");
        stringBuilder.append(realmGet$samlUserId() != null ? realmGet$samlUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUiCompleted:");
        stringBuilder.append(realmGet$isUiCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{claimId:");
        stringBuilder.append(realmGet$claimId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSendingTime:");
        stringBuilder.append(realmGet$lastSendingTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countErrorSending:");
        stringBuilder.append(realmGet$countErrorSending());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOfflineMessaging:");
        stringBuilder.append(realmGet$isOfflineMessaging());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fiasId:");
        stringBuilder.append(realmGet$fiasId() != null ? realmGet$fiasId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fiasCode:");
        stringBuilder.append(realmGet$fiasCode() != null ? realmGet$fiasCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(realmGet$postalCode() != null ? realmGet$postalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this object's Realm and row; returns null before
     * injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm file path, the table name and the row index, the same three values
     * that equals compares, so equal proxies get equal hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xor-ing its halves. Row 5 gives 5; row
        // 4294967298 xor 1 is 4294967299, which becomes 3 as an int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values or Java identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a proxy is never equal to a plain ViolationSending
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.ViolationSendingRealmProxy aViolationSending = (io.realm.ViolationSendingRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aViolationSending.proxyState.getRealm$realm().getPath();
        // Null-safe comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aViolationSending.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With file and table matched, the row index decides: different rows of the same table are
        // unequal.
        if (proxyState.getRow$realm().getIndex() != aViolationSending.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
