/*
 * Static helpers for the Sirena MTD steps. They read the settings and parameters from the flight
 * in the context, or from the search-wide context objects when no flight is present. A separate
 * builder makes the form-of-payment string from the MTD parameters and settings.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.MtdParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SirenaMtdHelper {

    /**
     * With a flight present, the settings come from the reference set on it, and null is returned
     * when none was set. Without a flight, the first value returned by the settings group's
     * iterator is used.
     */
    public static EntityContainer<SirenaMtdFareSettings> getSirenaMtdFareSettingsContainer(MessageContext ctx){
        Flight flight = (Flight) ctx.getObject(IBusGdsContextKeys.FLIGHT);
        if (flight != null){
            if (flight.getMtdSettings() != null){
                return EntityStorage.get().resolve(flight.getMtdSettings());
            } else {
                return null;
            }
        }  else {
            final Map<DictionaryReference<Airline>, EntityContainer<SirenaMtdFareSettings>> settingsGroup = (Map<DictionaryReference<Airline>, EntityContainer<SirenaMtdFareSettings>>) ctx.getMandatoryObject(IBusGdsSirenaMtdContextKeys.SIRENA_MTD_FARE_SETTINGS_GROUP);
            return settingsGroup.values().iterator().next();
        }
    }

    /**
     * Follows the same choice as above: the flight's own parameters when a flight is present, else
     * the search parameters, which must then be in the context.
     */
    public static MtdParameters getMtdParameters(MessageContext ctx){
        Flight flight = (Flight) ctx.getObject(IBusGdsContextKeys.FLIGHT);
        if (flight != null){
            return flight.getMtdParameters();
        }  else {
            return (MtdParameters) ctx.getMandatoryObject(IBusGdsContextKeys.MTD_FLIGHT_SEARCH_PARAMETERS);
        }
    }

    /**
     * The result is a fixed prefix, the MTD number, the passenger status converted by
     * SirenaHelper, and a fixed suffix, with single spaces between them.
     */
    public static String buildFormpayNum(MtdParameters parameters, SirenaMtdFareSettings settings) {
        StringBuilder sb = new StringBuilder("ВПД ");
        String mtdNumber = parameters.getMtdNumber();
        // The number is transliterated with the SIRENA rules only when it is Cyrillic and the
        // settings ask for a Latin series; otherwise it is appended unchanged.
        if (TextUtil.isCyrillic(mtdNumber, true) && settings.isFormPayMtdSeriesInLatin()){
            mtdNumber = TranslitUtil.cyr2lat(mtdNumber, TranslitUtil.TranslitRules.SIRENA);
        }
        sb.append(mtdNumber);
        sb.append(' ');
        sb.append(SirenaHelper.convertPassengerStatusToCrt(parameters.getPassengerStatus()));
        sb.append(' ');
        sb.append("РФ");
        return sb.toString();
    }
}
