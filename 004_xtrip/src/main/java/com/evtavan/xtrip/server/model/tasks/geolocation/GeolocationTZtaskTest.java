/*
 * Runs GeolocationsTimeZoneTask against a dictionary loaded from dict.xml. The IATA provider in
 * the registry is replaced by a mock whose getData returns pairs read from the iata.tzmap
 * resource. Each test configures the task and runs doJob with a callback that ignores every event.
 * It then renders every cached GeoLocation as "code-timezone", sorted by a TreeSet, and compares
 * the joined lines to an expected resource. The two tests differ only in the overwrite flag, so
 * the expected files show which existing zones get replaced.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.tasks.geolocation.GeolocationTZproviderTypes;
import com.evtavan.xtrip.common.model.tasks.geolocation.GeolocationsTimeZoneTaskConfiguration;
import com.evtavan.xtrip.common.model.tasks.geolocation.IataTZmapProviderConfig;
import com.evtavan.xtrip.common.util.ResourceUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.easymock.EasyMock;
import org.junit.Assert;
import org.junit.Test;

public class GeolocationTZtaskTest extends ModelTestBase {

	/**
	 * Uses the same rules as IataTZmapProvider.getData with a tab separator, except that lines
	 * which do not split into exactly two non-blank parts are skipped without logging.
	 */
	private Map<String, String> getData() throws Exception {
		String splitRegex = "\t";
		List<String> lines = IOUtils.readLines(getClass().getResourceAsStream("iata.tzmap"));
		Map<String, String> result = new HashMap<String, String>();
		for (String line : lines) {
			String[] chunks = line.split(splitRegex);
			if (chunks.length != 2 || StringUtils.isBlank(chunks[0]) || StringUtils.isBlank(chunks[1]))
				continue;
			result.put(chunks[0], chunks[1]);
		}
		return result;
	}

	@Override
	protected URL getDictionariesSetupFile() {
		return ResourceUtil.getResource(getClass(), "dict.xml");
	}

	@Override
	public void setUp() throws Exception {
		super.setUp();

		// Only getData is mocked, so the task's call to configure runs the real code. With the
		// empty provider config it just sets the default encoding and separator and opens nothing.
		IataTZmapProvider mock = (IataTZmapProvider) EasyMock.createMockBuilder(IataTZmapProvider.class).addMockedMethod("getData").createMock();
		EasyMock.expect(mock.getData()).andReturn(getData());
		GeolocationTZdataProvidersRegistry registry = new GeolocationTZdataProvidersRegistry();
		registry.registerProvider(GeolocationTZproviderTypes.IATA_TZMAP.name(), mock);
		// Publishing the registry before any test runs is what lets doJob find the mock through
		// Environment.getPublished under the IATA_TZMAP key.
		Environment.publish(registry);
		EasyMock.replay(mock);
	}

	@Test
	public void testNoOverwrite() throws Exception {
		GeolocationsTimeZoneTask task = new GeolocationsTimeZoneTask();
		GeolocationsTimeZoneTaskConfiguration cfg = new GeolocationsTimeZoneTaskConfiguration();
		IataTZmapProviderConfig providerCfg = new IataTZmapProviderConfig();
		cfg.setDataProviderConfig(providerCfg);
		// The type must equal the key registered in setUp, or doJob logs that the provider was not
		// found and returns without changes.
		cfg.setType(GeolocationTZproviderTypes.IATA_TZMAP.name());
		task.configure(cfg);
		task.doJob(new EventsCallbackStub());

		DictionaryCache cache = DictionaryCache.get();
		Map<String, GeoLocation> geos = cache.getAll(GeoLocation.class);
		Set<String> result = new TreeSet<String>();
		for (GeoLocation geo : geos.values())
			result.add(String.format("%s-%s", geo.getCode(), StringUtils.defaultString(geo.getTimeZoneId())));
		StringBuilder sb = new StringBuilder();
		for (String r : result)
			sb.append(r).append("\r\n");
		String exp = IOUtils.toString(getClass().getResourceAsStream("expectNoOverwrite.txt"));
		// Lines are joined with CRLF and only the built string is trimmed, so the expected file
		// must use CRLF line ends and have no trailing line break.
		Assert.assertEquals(exp, sb.toString().trim());
	}

	@Test
	public void testOverwrite() throws Exception {
		GeolocationsTimeZoneTask task = new GeolocationsTimeZoneTask();
		GeolocationsTimeZoneTaskConfiguration cfg = new GeolocationsTimeZoneTaskConfiguration();
		// With overwrite on, a matched location whose non-blank zone differs from the data is
		// replaced as well.
		cfg.setOverwrite(true);
		IataTZmapProviderConfig providerCfg = new IataTZmapProviderConfig();
		cfg.setDataProviderConfig(providerCfg);
		cfg.setType(GeolocationTZproviderTypes.IATA_TZMAP.name());
		task.configure(cfg);
		task.doJob(new EventsCallbackStub());

		DictionaryCache cache = DictionaryCache.get();
		Map<String, GeoLocation> geos = cache.getAll(GeoLocation.class);
		Set<String> result = new TreeSet<String>();
		for (GeoLocation geo : geos.values())
			result.add(String.format("%s-%s", geo.getCode(), StringUtils.defaultString(geo.getTimeZoneId())));
		StringBuilder sb = new StringBuilder();
		for (String r : result)
			sb.append(r).append("\r\n");
		String exp = IOUtils.toString(getClass().getResourceAsStream("expectOverwrite.txt"));
		Assert.assertEquals(exp, sb.toString().trim());
	}

	/**
	 * Callback that does nothing, so progress and events from doJob are dropped.
	 */
	static class EventsCallbackStub implements LongRunningTask.EventsCallback {
		@Override
		public void addEvent(String eventId, Message description) {
		}

		@Override
		public void updateProgress(byte progress) {
		}

		@Override
		public void taskFinished() {
		}

	}
}
