/*
 * Makes the stored city list of one airline match the airport codes gathered for the city filter.
 * Codes are mapped to cities, the airline's AirlineCityInfo is taken from the dictionary cache or
 * created, its cities are replaced and saved only on change, and unmapped codes are reported last.
 */
package com.evtavan.xtrip.server.gds.ibus.cityFilter;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCityInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CityFilterAirlineCityInfoCreator extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		@SuppressWarnings("unchecked")
		Set<String> citiesCodes = ctx.getMandatoryObject(IBusGdsContextKeys.CITY_FILTER_CITIES);
		@SuppressWarnings("unchecked")
		DictionaryReference<Airline> airlineRef = ctx.getMandatoryObject(IBusGdsContextKeys.AIRLINE);
		// An empty code set leaves the stored record untouched.
		if (citiesCodes.isEmpty()) {
			return;
		}
		Collection<AirlineCityInfo> airlineCityInfos = DictionaryCache.get().getAll(AirlineCityInfo.class).values();
		AirlineCityInfo airlineCityInfo = null;
		// The first record with an equal airline reference wins.
		for (AirlineCityInfo aci : airlineCityInfos) {
			if (aci.getAirline().equals(airlineRef)) {
				airlineCityInfo = aci;
				break;
			}
		}
		if (airlineCityInfo == null) {
			airlineCityInfo = new AirlineCityInfo();
			airlineCityInfo.setAirline(airlineRef);
		}
		HashSet<String> missedCityCodes = new HashSet<>();
		Set<DictionaryReference<GeoLocation>> geoLocations = new HashSet<>();
		for (String code : citiesCodes) {
			GeoLocation city = DictHelper.findCityByAirport(code);
			if (city == null) {
				missedCityCodes.add(code);
				continue;
			}
			geoLocations.add(city.toReference());
		}
		Set<DictionaryReference<GeoLocation>> cities = airlineCityInfo.getCities();
		// addAll sits on the left of || so it always runs. With stored {A,B} and mapped {B,C},
		// retainAll drops A and addAll adds C, giving {B,C} and a save; equal sets skip the save.
		boolean isChanged = cities.retainAll(geoLocations);
		isChanged = cities.addAll(geoLocations) || isChanged;
		if (isChanged) {
			airlineCityInfo.setDataSource("GdsTask-cityFilter");
			DictionaryStorage.get().save(airlineCityInfo);
		}
		// Reported after the save, so resolved cities are stored even when some codes fail.
		if (!missedCityCodes.isEmpty()) {
			throw Xeption.forAdmin("Missed cities code: " + missedCityCodes);
		}
	}

}
