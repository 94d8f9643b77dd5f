/*
 * Realm record that stores a lastUpdate value for each district, with districtId as the primary
 * key, so at most one record exists per district id.
 */
package ru.galvelor.ekjp.model.data;

import io.realm.CacheInfoDistrictRoutesRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class CacheInfoDistrictRoutes implements RealmModel, CacheInfoDistrictRoutesRealmProxyInterface {

	@PrimaryKey
	long districtId;

	long lastUpdate;

	public CacheInfoDistrictRoutes() {
		// managed proxies need their Realm context before any field access
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Injects the Realm context first, then sets both fields through the realmSet$ methods, so
	 * that on a managed proxy the values go to the database instead of to plain fields.
	 */
	public CacheInfoDistrictRoutes(long districtId, long lastUpdate) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$districtId(districtId);
		realmSet$lastUpdate(lastUpdate);
	}

	public void setDistrictId(long districtId) {
		realmSet$districtId(districtId);
	}

	public void setLastUpdate(long lastUpdate) {
		realmSet$lastUpdate(lastUpdate);
	}

	public long getDistrictId() {
		return realmGet$districtId();
	}

	public long getLastUpdate() {
		return realmGet$lastUpdate();
	}

	/**
	 * On unmanaged instances these accessors read and write the fields directly; Realm's proxy
	 * subclass overrides them, which is why the public getters and setters call them instead of
	 * the fields.
	 */
	@Override
	public long realmGet$districtId() {
		return districtId;
	}

	@Override
	public long realmGet$lastUpdate() {
		return lastUpdate;
	}

	@Override
	public void realmSet$districtId(long districtId) {
		this.districtId = districtId;
	}

	@Override
	public void realmSet$lastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
}
