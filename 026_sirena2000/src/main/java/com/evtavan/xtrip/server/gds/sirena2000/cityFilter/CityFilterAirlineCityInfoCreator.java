package com.evtavan.xtrip.server.gds.sirena2000.cityFilter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCityInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Сохраняет список городов, на которые или с которых авиакомпания летает через gds
 *
 */
public class CityFilterAirlineCityInfoCreator extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		final Collection<AirlineCityInfo> airlineCityInfos = DictionaryCache.get().getAll(AirlineCityInfo.class).values();
		AirlineCityInfo airlineCityInfo = null;

		// получаем код авиакомпании поиска с которой нужно получить города
		EntityContainer<BaseGdsAccount> gdsAccountCtr = (EntityContainer<BaseGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		BaseAirGdsAccount gdsAccount = (BaseAirGdsAccount) gdsAccountCtr.getEntity();
		DictionaryReference<Airline> airlineRef = gdsAccount.getSearchCityFilterAirline();

		// пытаемся найти нужную запись в сохраненных авиакомпаниях
		for (AirlineCityInfo aci : airlineCityInfos) {
			// Only the first stored entry for the airline is used; a null airline on a stored
			// entry throws here.
			if (aci.getAirline().equals(airlineRef)) {
				airlineCityInfo = aci;
				break;
			}
		}
		// если таковой не имеется, создаем таковую руками
		if (airlineCityInfo == null) {
			airlineCityInfo = new AirlineCityInfo();
			airlineCityInfo.setAirline(airlineRef);
		}

		// коды городов, полученные от авиакомпании
		Set<String> citiesCodes = (Set<String>) ctx.getMandatoryObject(IBusGdsContextKeys.CITY_FILTER_CITIES);
		// коды городов, не найденные в справочнике, по кодам авиакомпаний
	    Map<String, Set<String>> accMap = (Map<String, Set<String>>) ctx.getObject(IBusGdsSirenaContextKeys.MISSED_CITY_CODES);
	    // The map of missed codes is shared through the context, so several airlines processed
	    // with one context add to the same map under their own codes.
	    if (accMap == null) {
	        accMap = new HashMap<>();
	        ctx.putObject(IBusGdsSirenaContextKeys.MISSED_CITY_CODES, accMap);
	    }
	    Set<String> missedCityCodes = null;
	    // Должны получить города
 		Set<DictionaryReference<GeoLocation>> geoLocations = new HashSet<>();
 		// пытаемся найти город в справочнике
		for (String code : citiesCodes) {
			GeoLocation city = DictHelper.findCity(SirenaHelper.resolveNativeCode(GeoLocation.class, code));
			if (city == null) {
                // сохраняем коды городов, в которых пока не нашли
                if (!accMap.containsKey(airlineRef.getCode())) {
                    missedCityCodes = new HashSet<>();
                    accMap.put(airlineRef.getCode(), missedCityCodes);
                } else if (missedCityCodes == null) {
                    missedCityCodes = accMap.get(airlineRef.getCode());
                }
                missedCityCodes.add(code);
                continue; // city не найден
            }
			geoLocations.add(city.toReference());
		}
        Set<DictionaryReference<GeoLocation>> cities = airlineCityInfo.getCities();
        // retainAll drops cities no longer reported and addAll adds new ones, so the stored set
        // ends equal to the resolved cities. Both results are kept so that a change of either kind
        // triggers a save; an unchanged set is not saved. Codes that fail to resolve never enter
        // the stored set.
        boolean isChanged = cities.retainAll(geoLocations);
        isChanged = cities.addAll(geoLocations) || isChanged;
        // если ничего не изменилось, то не сохраняемся
        if (isChanged) {
            // Marks the stored record as written by this task.
            airlineCityInfo.setDataSource("SirenaTask-cityFilter");
            DictionaryStorage.get().save(airlineCityInfo);
        }

	}
}
