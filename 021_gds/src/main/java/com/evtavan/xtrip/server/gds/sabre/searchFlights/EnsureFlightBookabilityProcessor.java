/*
 * Handles flights whose fares lack a brand id, but only when the search asks to exclude fares
 * without bags. If the Sabre account enables Smart Price pricing, these non-branded flights are
 * kept and marked for Smart Price pricing. Otherwise they are removed in place from the FLIGHTS
 * collection in the context. When rule tracing is active, a warning trace is written for each
 * removed flight.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

public class EnsureFlightBookabilityProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp=ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // With the option off, neither the account nor the flights are read, so they need not be
        // in the context.
        if (!fsp.isExcludeBaglessFares()){
            return;
        }
        EntityContainer<SabreGdsAccount> gdsAccountCtr=ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Collection<Flight> flights=ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // The mark is set on the same Flight objects held in the context. Nothing is removed on
        // this branch.
        if (gdsAccountCtr.getEntity().isEnableSmartPricePricing()){
            flights.stream().filter(EnsureFlightBookabilityProcessor::isNonBranded)
                    .forEach(f->f.setSabreSmartPricePricing(true));
        } else {
            GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
            GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
            // Tracing settings and the builder are both optional context objects. Tracing needs
            // settings that are present, active and saving rule traces. The builder is then used
            // without a null check, so it must be in the context whenever these flags are on.
            boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() &&
                    gdsTracingSettings.isSaveRulesTraces();
            if (isSaveRulesTraces) {
                // removeIf changes the context's own collection, so that collection must support
                // removal.
                flights.removeIf(flight -> {
                    boolean nonBranded = isNonBranded(flight);
                    if (nonBranded) {
                        builder.traceFlightLogic(flight, MessageType.WARNING,
                                "excluded flight as it requires Smart Pricing (ZZ) which is not enabled");
                    }
                    return nonBranded;
                });
            }
            else {
                flights.removeIf(EnsureFlightBookabilityProcessor::isNonBranded);
            }
        }
    }

    // a flight is non-branded if any of its fare infos has no brand id
    private static boolean isNonBranded(Flight flight) {
        // A fare info with no fare details or no pricing parameters maps to null and also counts
        // as non-branded. A flight with no fare infos at all is not non-branded, because anyMatch
        // on an empty stream is false.
        return flight.getSegmentTariffs().stream().map(FlightSegmentTariff::getSegments)
                .flatMap(Collection::stream).map(FlightSegment::getFareInfos).flatMap(Collection::stream)
                .map(fi->Optional.ofNullable(fi.getFareDetails()).map(FareDetails::getPricingParameters)
                        .map(FarePricingParameters::getBrandId).orElse(null))
                .anyMatch(Objects::isNull);
    }
}
