/*
 * Fills in time zone ids on IATA city and airport geolocations from a code-to-zone map, supplied
 * by a provider chosen by name from the published GeolocationTZdataProvidersRegistry. configure or
 * fromXML must set the configuration before doJob runs; toXML and fromXML store it under one
 * "configuration" element. For each map entry, doJob updates the directly matched locations, then
 * the matched airport's parent city, then the other airports of that city. Each change is saved to
 * DictionaryStorage, and updates and misses are counted. Progress and a final summary go to the
 * callback.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.geolocation.GeolocationsTimeZoneTaskConfiguration;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;

public class GeolocationsTimeZoneTask extends BaseLongRunningTask<GeolocationsTimeZoneTaskConfiguration> {

	private GeolocationsTimeZoneTaskConfiguration configuration;

	@Override
	public void configure(GeolocationsTimeZoneTaskConfiguration cfg) throws Exception {
		this.configuration = cfg;
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.geolocationsTimeZoneTaskDescription);
	}

	/**
	 * The constant's name is the element key under which toXML writes the configuration and
	 * fromXML reads it, so both sides depend on it.
	 */
	private static enum XProperties {
		configuration
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeObject(elm, XProperties.configuration.name(), configuration);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		configuration = (GeolocationsTimeZoneTaskConfiguration) XHelper.readObject(elm, XProperties.configuration.name());
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		log.debug("begin");

		if (configuration == null) {
			log.error("task is not configured");
			return;
		}

		if (configuration.getDataProviderConfig() == null) {
			log.error("data provider not configured");
			return;
		}

		// A raw type is used so that the configuration's provider config can be passed to
		// configure without a cast.
		GeolocationTZdataProvider provider = (Environment.getPublished(GeolocationTZdataProvidersRegistry.class))
				.getProvider(configuration.getType());
		if (provider == null) {
			log.error("tz data provider not found");
			return;
		}
		provider.configure(configuration.getDataProviderConfig());
		Map<String, String> data = provider.getData();
		if (data == null) {
			log.warn("data is null");
			return;
		}

		DictionaryCache cache = DictionaryCache.get();
		DictionaryStorage storage = DictionaryStorage.get();

		// Progress is the share of entries reached so far. With 200 entries, the 50th gives
		// 100*50/200 = 25. count is never zero inside the loop, because the loop only runs when
		// the map has entries.
		int count = data.size();
		int n = 0;
		int updated = 0;
		int notfound = 0;
		callback.updateProgress((byte) 0);
		loop: for (Map.Entry<String, String> entry : data.entrySet()) {
			String locationCode = entry.getKey();
			String timeZoneId = entry.getValue();
			n++;
			callback.updateProgress((byte) (100 * n / count));
			// The stop request is checked per entry, after that entry's progress update. Entries
			// already processed keep their saved changes.
			if (isToBeStopped()) {
				callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "stop task requested"));
				break loop;
			}
			// Matching is by IATA code only, and the returned set may mix cities, airports and
			// other types.
			Set<GeoLocation> geoLocations = cache.lookup(GeoLocation.class, locationCode,
					new String[] { CodeSystem.IATA.name() });
			for (GeoLocation geoLocation : geoLocations) {
				if (geoLocation.getType() != LocationType.CITY && geoLocation.getType() != LocationType.AIRPORT)
					continue;
				// A blank zone is always filled. A different non-blank zone is replaced only when
				// overwrite is set, and an equal zone is left alone.
				if (StringUtils.isBlank(geoLocation.getTimeZoneId())) {
					geoLocation.setTimeZoneId(timeZoneId);
					geoLocation.setDataSource("GeolocationsTimeZoneTask");
					storage.save(geoLocation);
					updated++;
					logUpdateLocation(geoLocation);
				} else if (!geoLocation.getTimeZoneId().equals(timeZoneId)
						&& configuration.isOverwrite()) {
					geoLocation.setTimeZoneId(timeZoneId);
					geoLocation.setDataSource("GeolocationsTimeZoneTask");
					storage.save(geoLocation);
					updated++;
					logUpdateLocation(geoLocation);
				}
			}
			// prefer the city, fall back to an airport
			GeoLocation geoLocation = null;
			for (GeoLocation geo : geoLocations) {
				if (geo.getType() == LocationType.CITY) {
					geoLocation = geo;
					break;
				}
			}
			if (geoLocation==null) {
				for (GeoLocation geo : geoLocations) {
					if (geo.getType() == LocationType.AIRPORT) {
						geoLocation = geo;
						break;
					}
				}
			}			
			// A code with neither a city nor an airport counts as not found, and the entry is
			// skipped.
			if (null == geoLocation) {
				notfound++;
				logLocationNotFound(locationCode);
				continue loop;
			}

			// parent becomes the city whose airports are filled next: the airport's resolved
			// parent, or the matched city itself.
			GeoLocation parent = null;
			if (geoLocation.getType() == LocationType.AIRPORT) {
				// An airport without a parent reference leaves parent null, so the entry ends
				// after its own update and no sibling airports are touched.
				if (geoLocation.getParent() != null) {
					GeoLocation loc = cache.resolveReference(geoLocation.getParent());
					if (loc == null) {
						notfound++;
						logLocationNotFound(geoLocation.getParent().getCode());
						continue loop;
					}
					parent = loc;
					// The parent city is filled only when its zone is blank; overwrite is not
					// applied here, unlike in the direct matches above.
					if (StringUtils.isBlank(parent.getTimeZoneId())) {
						parent.setTimeZoneId(timeZoneId);
						parent.setDataSource("GeolocationsTimeZoneTask");
						storage.save(parent);
						updated++;
						logUpdateLocation(parent);
					}
				}

			} else if (geoLocation.getType() == LocationType.CITY) {
				parent = geoLocation;
			}

			if (parent == null)
				continue loop;

			// fill in the other airports of the same city
			List<DictionaryReference<GeoLocation>> airports = DictHelper.findAirportsByCity(parent.toReference());
			for (DictionaryReference<GeoLocation> airportRef : airports) {
				if (airportRef == null)
					continue;
				// The matched airport was handled in the first loop, so it is skipped here. For a
				// city with airports A and B and data keyed by A's code: A is set above, the city
				// is filled if blank, then B is filled if blank.
				if (geoLocation.getType() == LocationType.AIRPORT && airportRef.equals(geoLocation.toReference()))
					continue;
				GeoLocation airport = cache.resolveReference(airportRef);
				// An unresolvable airport reference counts as not found but, unlike the earlier
				// misses, skips only that airport and not the whole entry.
				if (airport == null) {
					notfound++;
					logLocationNotFound(airportRef.getCode());
					continue;
				}

				if (StringUtils.isBlank(airport.getTimeZoneId())) {
					airport.setTimeZoneId(timeZoneId);
					airport.setDataSource("GeolocationsTimeZoneTask");
					storage.save(airport);
					updated++;
					logUpdateLocation(airport);
				}

			}

		}

		// updated counts every save, including parents and sibling airports, so it can exceed the
		// number of entries, and a location saved under several entries is counted each time.
		String result = String.format("end. updated locations: %d, not found: %d", updated, notfound);
		// Progress is set to 100 even when the loop was stopped early.
		callback.updateProgress((byte) 100);
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, result));
		log.debug(result);

	}

	private void logLocationNotFound(String locationCode) {
		log.warn(String.format("location with code %s not found", locationCode));
	}

	/**
	 * The isDebugEnabled check avoids building the message when debug logging is off.
	 */
	private void logUpdateLocation(GeoLocation loc) {
		if (log.isDebugEnabled())
			log.debug("updated timeZoneId for " + loc.getCode());
	}

}
