/*
 * Rewrites the flight search parameters so they use only passenger types the GDS capabilities
 * declare supported. It clones the parameters first and indexes their seat preferences by
 * passenger type. It then folds each unsupported type into a fallback: youth and senior into
 * adult, and infant-with-seat and the aged child types into the generic child type. Each
 * replacement is recorded in the parameters' replaced-types map, and the clone replaces the
 * original under the same context key.
 */
package com.evtavan.xtrip.server.gds.ibus.searchFlights;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsCapabilities;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ReplacePassengerTypesInFlightSearchParameters extends BaseProcessor {
    
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsCapabilities capabilities = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_CAPABILITIES);
        FlightSearchParameters parameters =
                ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // All later edits go to the clone, which keeps the object first found in the context
        // unchanged.
        parameters = XCloneHelper.clone(parameters, true);
        // toMap throws IllegalStateException if two seat entries share a passenger type, so the
        // seats list must hold at most one entry per type. The map holds the same objects as the
        // list, so count changes made through it show in the parameters.
        Map<DictionaryReference<PassengerType>, SeatPreferences> seatPreferences = parameters.getSeats().stream()
                .collect(Collectors.toMap(SeatPreferences::getPassengerType, Function.identity()));
        if (!capabilities.isYouthPassengerTypeSupported()) {
            replacePassengerType(parameters, DictHelper.getYouthPassengerType(), DictHelper.getAdultPassengerType(),
                    seatPreferences);
        }
        if (!capabilities.isSeniorPassengerTypeSupported()) {
            replacePassengerType(parameters, DictHelper.getSeniorPassengerType(), DictHelper.getAdultPassengerType(),
                    seatPreferences);
        }
        if (!capabilities.isInfantWithSitePassengerTypeSupported()) {
            replacePassengerType(parameters, DictHelper.getInfantWithSeatPassengerType(),
                    DictHelper.getChildPassengerType(), seatPreferences);
        }
        // Ages 2 through 13 inclusive, twelve types, are each merged into the generic child type;
        // a type with no seat entry is skipped.
        if (!capabilities.isAgedChildrenPassengerTypesSupported()) {
            for (int age = 2; age <= 13; age++) {
                replacePassengerType(parameters, DictHelper.getChildPassengerType(age),
                        DictHelper.getChildPassengerType(), seatPreferences);
            }
        }
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, parameters);
    }

    /**
     * Moves the seats of source onto target. If target already has an entry, that entry's count
     * grows by source's count and the source entry leaves the seats list, so 2 adults plus 1 youth
     * become one adult entry of 3. Otherwise the source entry is relabelled as target and indexed
     * under it, so a later merge into the same target adds to it.
     */
    private static void replacePassengerType(FlightSearchParameters parameters,
                                             DictionaryReference<PassengerType> source,
                                             DictionaryReference<PassengerType> target,
                                             Map<DictionaryReference<PassengerType>, SeatPreferences> seatPreferences) {
        SeatPreferences spSource = seatPreferences.get(source);
        if (spSource == null) {
            return;
        }
        SeatPreferences spTarget = seatPreferences.get(target);
        if (spTarget != null) {
            spTarget.setCount(spTarget.getCount() + spSource.getCount());
            parameters.getSeats().remove(spSource);
        } else {
            spSource.setPassengerType(target);
            seatPreferences.put(target, spSource);
        }
        // Recorded whenever source had seats, whichever branch ran.
        parameters.getReplacedPassengerTypes().put(source, target);
    }
}
