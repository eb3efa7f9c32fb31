/*
 * Drops MTD search results whose carrier or fares fall outside that carrier's MTD fare settings,
 * removing flights in place from the FLIGHTS collection in the context. Flights are grouped by
 * carrier, and each group is checked against its own entry in the settings group map; a carrier
 * with no settings loses all its flights. Which four sets are used depends on the requested
 * service class, economy or business. When search tracing is active and set to save search traces,
 * each removed flight is also logged with a Russian reason message.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.MtdSearchParameters;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class FilterFlightsByMtdFareSettings extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        // Stays null unless tracing is on, so every trace call below is guarded by a null check.
        GdsTracingItemBuilder gdsTracingItemBuilder = null;
        GdsTracingSettings tracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        if (tracingSettings != null && tracingSettings.isActive() &&
                tracingSettings.isSaveSearchTraces()) {
            gdsTracingItemBuilder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        }
        Map<DictionaryReference<Airline>, EntityContainer<SirenaMtdFareSettings>> settingsGroup = ctx.getMandatoryObject(IBusGdsSirenaMtdContextKeys.SIRENA_MTD_FARE_SETTINGS_GROUP);
        Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // Grouping builds separate lists, so removing from flights inside the loops does not
        // disturb the lists being iterated; flights itself must accept removal.
        Map<DictionaryReference<Airline>, List<Flight>> flightsByCarrier = flights.stream().collect(Collectors.groupingBy(flight -> flight.getCarrier()));
        MtdSearchParameters parameters = ctx.getMandatoryObject(IBusGdsContextKeys.MTD_FLIGHT_SEARCH_PARAMETERS);
        for (Map.Entry<DictionaryReference<Airline>, List<Flight>> entry : flightsByCarrier.entrySet()) {
            // A flight finds its settings only when its carrier reference equals a key of the
            // group map.
            EntityContainer<SirenaMtdFareSettings> settingsCtr = settingsGroup.get(entry.getKey());
            if (settingsCtr == null) {
                for (Flight flight : entry.getValue()) {
                    flights.remove(flight);
                    if (gdsTracingItemBuilder != null) {
                        gdsTracingItemBuilder.traceFlightLogic(flight, MessageType.MESSAGE, "перелет исключен из результатов из-за отсутствия настроек ВПД для данного перевозчика");
                    }
                }
                continue;
            }
            Set<String> fareBasises;
            Set<String> bookingClasses;
            Set<String> excludeFareBasises;
            Set<String> excludeBookingClasses;
            // Any service class other than economy or business throws, for every carrier that has
            // settings.
            switch (parameters.getServiceClass()) {
                case ECONOMY:
                    fareBasises = settingsCtr.getEntity().getFareBasises();
                    bookingClasses = settingsCtr.getEntity().getBookingClasses();
                    excludeFareBasises = settingsCtr.getEntity().getExcludeFareBasises();
                    excludeBookingClasses = settingsCtr.getEntity().getExcludeBookingClasses();
                    break;
                case BUSINESS:
                    fareBasises = settingsCtr.getEntity().getBusinessFareBasises();
                    bookingClasses = settingsCtr.getEntity().getBusinessBookingClasses();
                    excludeFareBasises = settingsCtr.getEntity().getBusinessExcludeFareBasises();
                    excludeBookingClasses = settingsCtr.getEntity().getBusinessExcludeBookingClasses();
                    break;
                default:
                    throw Xeption.forDeveloper("unexpected service class {0}", parameters.getServiceClass());
            }
            // With all four sets empty, the carrier has no restrictions and all its flights stay.
            if (fareBasises.isEmpty() && bookingClasses.isEmpty() && excludeFareBasises.isEmpty() && excludeBookingClasses.isEmpty()) {
                continue;
            }
            // Checks run per segment in a fixed order: allowed booking classes, allowed fare
            // bases, excluded booking classes, then excluded fare bases. The first failing check
            // removes the flight and breaks out of the segment loop, so each removed flight is
            // traced once. Example: with allowed classes {Y, B} and segments in Y then M, the
            // first segment passes and the flight is dropped at the second.
            for (Flight flight : entry.getValue()) {
                for (FlightSegment fs : FlightHelper.getSegments(flight)) {
                    if (!bookingClasses.isEmpty() && !bookingClasses.contains(fs.getBookingClass())) {
                        flights.remove(flight);
                        if (gdsTracingItemBuilder != null) {
                            gdsTracingItemBuilder.traceFlightLogic(flight, MessageType.MESSAGE, "перелет исключен из результатов из-за ограничений по классу бронирования");
                        }
                        break;
                    }
                    if (!fareBasises.isEmpty()) {
                        // Every fare basis on the segment must be in the allowed set. match
                        // carries the failure past the inner break so the segment loop stops too.
                        boolean match = true;
                        for (FareInfo fi : fs.getFareInfos()) {
                            if (!fareBasises.contains(fi.getFareBasis())) {
                                flights.remove(flight);
                                if (gdsTracingItemBuilder != null) {
                                    gdsTracingItemBuilder.traceFlightLogic(flight, MessageType.MESSAGE, "перелет исключен из результатов из-за ограничений по коду тарифа");
                                }
                                match = false;
                                break;
                            }
                        }
                        if (!match) {
                            break;
                        }
                    }
                    if (!excludeBookingClasses.isEmpty() && excludeBookingClasses.contains(fs.getBookingClass())) {
                        flights.remove(flight);
                        if (gdsTracingItemBuilder != null) {
                            gdsTracingItemBuilder.traceFlightLogic(flight, MessageType.MESSAGE, "перелет исключен из результатов из-за ограничений по классу бронирования");
                        }
                        break;
                    }
                    if (!excludeFareBasises.isEmpty()) {
                        // Here a single fare basis found in the excluded set is enough to drop the
                        // flight.
                        boolean match = true;
                        for (FareInfo fi : fs.getFareInfos()) {
                            if (excludeFareBasises.contains(fi.getFareBasis())) {
                                flights.remove(flight);
                                if (gdsTracingItemBuilder != null) {
                                    gdsTracingItemBuilder.traceFlightLogic(flight, MessageType.MESSAGE, "перелет исключен из результатов из-за ограничений по коду тарифа");
                                }
                                match = false;
                                break;
                            }
                        }
                        if (!match) {
                            break;
                        }
                    }
                }

            }
        }
    }
}
