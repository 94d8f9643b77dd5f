/*
 * Realm-stored record linking a media URI and its compressed URI to a local appeal id, an image id
 * and a pack id. It also holds upload state: a flag, the last sending time and an error count.
 * Every public getter and setter goes through a realmGet$ or realmSet$ accessor rather than the
 * field. On a plain object these accessors just touch the fields below. A Realm-managed proxy
 * subclass overrides them to read and write the database, so direct field access would bypass
 * storage for managed objects.
 */
package ru.galvelor.ekjp.model.data;

import io.realm.MultimediaSendingRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

public class MultimediaSending implements RealmModel, MultimediaSendingRealmProxyInterface {
    /**
     * These fields hold the values only while the object is unmanaged. For a managed proxy, the
     * overridden accessors use the database instead.
     */
    long imageId;
    long localAppealId;
    String mediaUri;
    String compressMediaUri;
    int mediaType;
    long imgPackId;
    boolean isUploading;
    long lastSendingTime;
    int countErrorSending;

    public void setCompressMediaUri(String compressMediaUri) {
        realmSet$compressMediaUri(compressMediaUri);
    }

    public void setCountErrorSending(int countErrorSending) {
        realmSet$countErrorSending(countErrorSending);
    }

    public void setImageId(long imageId) {
        realmSet$imageId(imageId);
    }

    public void setImgPackId(long imgPackId) {
        realmSet$imgPackId(imgPackId);
    }

    public void setLastSendingTime(long lastSendingTime) {
        realmSet$lastSendingTime(lastSendingTime);
    }

    public void setLocalAppealId(long localAppealId) {
        realmSet$localAppealId(localAppealId);
    }

    public void setMediaType(int mediaType) {
        realmSet$mediaType(mediaType);
    }

    public void setMediaUri(String mediaUri) {
        realmSet$mediaUri(mediaUri);
    }

    /**
     * The accessor is named after the field isUploading, so this setter's name does not match it.
     */
    public void setUploading(boolean uploading) {
        realmSet$isUploading(uploading);
    }

    /**
     * Realm requires a no-argument constructor, because it creates its proxies through one.
     */
    public MultimediaSending() {
        // Managed Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads go through realmGet$ so that a managed instance returns the stored values.
     */
    public long getLocalAppealId() {
        return realmGet$localAppealId();
    }

    public boolean isUploading() {
        return realmGet$isUploading();
    }

    public long getLastSendingTime() {
        return realmGet$lastSendingTime();
    }

    public int getCountErrorSending() {
        return realmGet$countErrorSending();
    }

    public long getImgPackId() {
        return realmGet$imgPackId();
    }

    public long getImageId() {
        return realmGet$imageId();
    }

    public String getMediaUri() {
        return realmGet$mediaUri();
    }

    public String getCompressMediaUri() {
        return realmGet$compressMediaUri();
    }

    public int getMediaType() {
        return realmGet$mediaType();
    }

    /**
     * Interface accessors for the unmanaged case, each returning or setting the field of the same
     * name. The proxy subclass replaces them.
     */
    @Override
    public String realmGet$compressMediaUri() {
        return compressMediaUri;
    }

    @Override
    public int realmGet$countErrorSending() {
        return countErrorSending;
    }

    @Override
    public long realmGet$imageId() {
        return imageId;
    }

    @Override
    public long realmGet$imgPackId() {
        return imgPackId;
    }

    @Override
    public boolean realmGet$isUploading() {
        return isUploading;
    }

    @Override
    public long realmGet$lastSendingTime() {
        return lastSendingTime;
    }

    @Override
    public long realmGet$localAppealId() {
        return localAppealId;
    }

    @Override
    public int realmGet$mediaType() {
        return mediaType;
    }

    @Override
    public String realmGet$mediaUri() {
        return mediaUri;
    }

    /**
     * Setters for the unmanaged case. On a managed object the overriding versions write to the
     * database and need an active write transaction.
     */
    @Override
    public void realmSet$compressMediaUri(String compressMediaUri) {
        this.compressMediaUri = compressMediaUri;
    }

    @Override
    public void realmSet$countErrorSending(int countErrorSending) {
        this.countErrorSending = countErrorSending;
    }

    @Override
    public void realmSet$imageId(long imageId) {
        this.imageId = imageId;
    }

    @Override
    public void realmSet$imgPackId(long imgPackId) {
        this.imgPackId = imgPackId;
    }

    @Override
    public void realmSet$isUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    @Override
    public void realmSet$lastSendingTime(long lastSendingTime) {
        this.lastSendingTime = lastSendingTime;
    }

    @Override
    public void realmSet$localAppealId(long localAppealId) {
        this.localAppealId = localAppealId;
    }

    @Override
    public void realmSet$mediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void realmSet$mediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }
}
