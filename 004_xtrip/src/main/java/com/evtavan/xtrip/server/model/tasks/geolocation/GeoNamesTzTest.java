/*
 * Runs GeoNamesTzProvider.getData against a local file, with only its dictionary lookup replaced
 * by a partial EasyMock mock, and prints each code-to-zone pair. The setup handlers load
 * geolocations from a local archive so that DictionaryCache can resolve the codes listed in
 * report.txt.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.model.setup.ModelSetupProcedure;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.setup.SetupManager;
import com.evtavan.xtrip.server.setup.primary.PrimarySetupProcedure;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.easymock.EasyMock;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.slf4j.LoggerFactory;

public class GeoNamesTzTest extends ModelTestBase {

	Map<String, GeoLocation> getAll() throws IOException {
		List<String> reportLines = IOUtils.readLines(getClass().getResourceAsStream("report.txt"));

		DictionaryCache cache = DictionaryCache.get();
		Map<String, GeoLocation> result = new HashMap<String, GeoLocation>();

		final int limit = 50;
		int c = 0;
		for (String line : reportLines) {
			c++;
			if (c < 3)
				continue;
			if (c >= limit)
				break;
			String code = line.substring(0, 15).trim();
			GeoLocation geo = cache.findByCode(GeoLocation.class, code);
			if (geo != null)
				result.put(code, geo);
		}

		return result;
	}

	@Ignore
	@Test
	public void test() throws Exception {
		GeoNamesTzProvider p = EasyMock.createMockBuilder(GeoNamesTzProvider.class).addMockedMethod("getAll").createMock();
		// The mock builder creates the instance without running a constructor, so the log field is
		// set by reflection; getData would otherwise fail at its first log call.
		Field logField = GeoNamesTzProvider.class.getDeclaredField("log");
		logField.setAccessible(true);
		logField.set(p, LoggerFactory.getLogger(p.getClass()));
		// The expectation is recorded before replay so that getData's internal call to getAll
		// receives this reduced map.
		EasyMock.expect(p.getAll()).andReturn(getAll());
		EasyMock.replay(p);
		p.url = "file:///c:\\work\\cities15000.txt";
		Map<String, String> data = p.getData();
		for (String key : data.keySet()) {
			String val = data.get(key);
			System.out.println(String.format("%s -> %s", key, val));
		}
		Assert.assertTrue(false);
	}

	/**
	 * Returns null when the URL cannot be built, after logging the exception.
	 */
	URL getGeolocations() {
		try {
			return new URL("file:///c:\\work\\data.zip");
		} catch (Exception ex) {
			log.error("", ex);
			return null;
		}
	}

	@Override
	protected void registerSetupHandlers(SetupManager sm) {
		sm.registerHandler(new PrimarySetupProcedure());
		// Dictionaries come from getGeolocations, while assets and entities come from the base
		// class's setup files.
		sm.registerHandler(new ModelSetupProcedure() {
			@Override
			protected Collection<URL> getAssetSetupFiles() throws Exception {
				return Collections.singletonList(getAssetsSetupFile());
			}

			@Override
			protected Collection<URL> getDictionarySetupFiles() {
				return collectURLs(getGeolocations());
			}

			@Override
			protected Collection<URL> getEntitySetupFiles() {
				return collectURLs(getEntitiesSetupFile());
			}
		});
	}

}
