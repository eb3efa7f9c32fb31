/*
 * Builds the FlightSearchParameters for an MTD search from the MTD search parameters and the
 * per-carrier fare settings group, and stores them in the context under FLIGHT_SEARCH_PARAMETERS.
 * The search covers one route segment and skips connected flights. It prefers the carrier when the
 * group holds exactly one, and sets the service class unless serviceClassNeeded returns false.
 * Seat requests are added for each passenger category with a nonzero count, using passenger types
 * taken from the settings.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.MtdSearchParameters;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class PrepareFlightSearchParametersInContextProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        MtdSearchParameters parameters = ctx.getMandatoryObject(IBusGdsContextKeys.MTD_FLIGHT_SEARCH_PARAMETERS);
        Map<DictionaryReference<Airline>, EntityContainer<SirenaMtdFareSettings>> settingsGroup = ctx.getMandatoryObject(IBusGdsSirenaMtdContextKeys.SIRENA_MTD_FARE_SETTINGS_GROUP);
        FlightSearchParameters fsp = new FlightSearchParameters();
        fsp.setSkipConnected(true);
        fsp.getRoute().add(parameters.getRouteSegment());
        // A single key means only one carrier has settings, so that airline is added as preferred.
        if (settingsGroup.keySet().size() == 1) {
            fsp.getPreferredAirlines().add(settingsGroup.keySet().iterator().next());
        }
        // This container, not the group, decides the service-class exception checked below.
        EntityContainer<SirenaMtdFareSettings> settingsCtr = SirenaMtdHelper.getSirenaMtdFareSettingsContainer(ctx);
        if (serviceClassNeeded(parameters, settingsCtr.getEntity())) {
            fsp.setServiceClass(parameters.getServiceClass());
        }
        // Passenger types come from whichever settings the values iterator returns first; an empty
        // group would throw NoSuchElementException here.
        EntityContainer<SirenaMtdFareSettings> anySettingsCtr = settingsGroup.values().iterator().next();
        // Categories with a zero count get no entry. For example, 2 adults and 1 infant give two
        // seat entries, adult then infant.
        if (parameters.getAdultsCount() > 0) {
            SeatPreferences sp = new SeatPreferences();
            sp.setPassengerType(anySettingsCtr.getEntity().getAdultPassengerType());
            sp.setCount(parameters.getAdultsCount());
            fsp.getSeats().add(sp);
        }
        if (parameters.getChildrenCount() > 0) {
            SeatPreferences sp = new SeatPreferences();
            sp.setPassengerType(anySettingsCtr.getEntity().getChildPassengerType());
            sp.setCount(parameters.getChildrenCount());
            fsp.getSeats().add(sp);
        }
        if (parameters.getInfantsCount() > 0) {
            SeatPreferences sp = new SeatPreferences();
            sp.setPassengerType(anySettingsCtr.getEntity().getInfantPassengerType());
            sp.setCount(parameters.getInfantsCount());
            fsp.getSeats().add(sp);
        }
        if (parameters.getInfantsWithSiteCount() > 0) {
            SeatPreferences sp = new SeatPreferences();
            sp.setPassengerType(anySettingsCtr.getEntity().getInfantWithSitePassengerType());
            sp.setCount(parameters.getInfantsWithSiteCount());
            fsp.getSeats().add(sp);
        }
        if (settingsGroup.keySet().size() == 1) {
            fsp.getPreferredAirlines().add(settingsGroup.keySet().iterator().next());
        }
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, fsp);
    }

    /**
     * Returns false only for an economy search with status VS_MO when the settings airline has
     * code HZ, which leaves the service class unset. Every other case, including a null airline,
     * returns true.
     */
    private boolean serviceClassNeeded(MtdSearchParameters parameters, SirenaMtdFareSettings mtdSettings) {
        if (parameters.getServiceClass() == ClassOfService.ECONOMY && parameters.getPassengerStatus() == PassengerStatus.VS_MO) {
            if (mtdSettings.getAirline() != null && "HZ".equals(mtdSettings.getAirline().getCode())) {
                return false;
            }
        }
        return true;
    }

}
