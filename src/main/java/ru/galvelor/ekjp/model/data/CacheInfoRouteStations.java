/*
 * Realm record holding a lastUpdate value for each route, keyed by routeId as primary key so a
 * route has at most one entry.
 */
package ru.galvelor.ekjp.model.data;

import io.realm.CacheInfoRouteStationsRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class CacheInfoRouteStations implements RealmModel, CacheInfoRouteStationsRealmProxyInterface {

	@PrimaryKey
	long routeId;

	long lastUpdate;

	public CacheInfoRouteStations() {
		// managed proxies need their Realm context before any field access
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * The context injection must come before the realmSet$ calls, since on a proxy those setters
	 * act on the stored object.
	 */
	public CacheInfoRouteStations(long routeId, long lastUpdate) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$routeId(routeId);
		realmSet$lastUpdate(lastUpdate);
	}

	public void setRouteId(long routeId) {
		realmSet$routeId(routeId);
	}

	public void setLastUpdate(long lastUpdate) {
		realmSet$lastUpdate(lastUpdate);
	}

	public long getRouteId() {
		return realmGet$routeId();
	}

	public long getLastUpdate() {
		return realmGet$lastUpdate();
	}

	/**
	 * Plain field access for unmanaged objects; a managed proxy replaces these methods, so every
	 * public accessor goes through them.
	 */
	@Override
	public long realmGet$lastUpdate() {
		return lastUpdate;
	}

	@Override
	public long realmGet$routeId() {
		return routeId;
	}

	@Override
	public void realmSet$lastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	@Override
	public void realmSet$routeId(long routeId) {
		this.routeId = routeId;
	}
}
