/*
 * Tests the districts cache of DataProvider against the stub server. await subscribes to an rx
 * Observable and returns its first emitted value. renameDistrictOnServer changes a district's
 * altName in the stub, which shows whether a read went to the network or to the database.
 */
package ru.galvelor.ekjp.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.managerepositories.DataProvider;

/**
 * The dictionaries' cache: a dictionary read from the network is saved and then read back from
 * the database; only a refresh goes to the network again.
 */
public class DataProviderTest extends AppTest {
    /**
     * Only the first emitted value is returned. An error from the observable is rethrown as an
     * AssertionError from the error callback.
     */
    private static <T> T await(rx.Observable<T> observable) {
        List<T> result = new ArrayList<>();
        observable.subscribe(result::add, e -> {
            throw new AssertionError(e);
        });
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }

    private void renameDistrictOnServer(long id, String name) {
        synchronized (state()) {
            // Every stub district with a matching id gets the new altName; if none matches,
            // nothing changes.
            for (com.google.gson.JsonElement e : state().array("districts")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("id").getAsLong() == id) d.addProperty("altName", name);
            }
        }
    }

    @Test
    public void districtsComeFromTheNetworkOnceThenFromTheDatabase() {
        DataProvider dataProvider = new DataProvider();
        // The first read fills the database from the network.
        ArrayList<District> first = await(dataProvider.getDistricts(true));
        assertEquals(1L, first.get(0).getId());
        int count = first.size();
        District district = first.get(1);

        renameDistrictOnServer(district.getId(), "Renamed on the server");
        // A new DataProvider still returns the old name after the rename, so this read came from
        // the database.
        ArrayList<District> cached = await(new DataProvider().getDistricts(true));
        assertEquals(count, cached.size());
        assertEquals(district.getAltName(), altName(cached, district.getId()));
        // The false variant returns one entry fewer than the true one.
        assertEquals(count - 1, await(new DataProvider().getDistricts(false)).size());

        // An explicit network refresh saves the renamed district, and the next cached read returns
        // the new name.
        await(new DataProvider().getDistrictsNetworkWithSave(true));
        assertEquals("Renamed on the server", altName(await(new DataProvider().getDistricts(true)), district.getId()));
    }

    private static String altName(List<District> districts, long id) {
        // Returns null when no district has this id.
        for (District d : districts) if (d.getId() == id) return d.getAltName();
        return null;
    }
}
