/*
 * Drops candidate flights that carry a brand the reservation does not use. Reservation brands come
 * from the fare details of the segments of every effective product. Each flight's brands come from
 * the fare infos of its segments. A flight is removed in place from the context collection unless
 * all of its brands are among the reservation's, and the exclusion is traced when rule tracing is
 * on.
 */
package com.evtavan.xtrip.server.gds.ibus.filter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ExchangeBrandFilter extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        // When there are no flights, there is nothing to filter.
        if (CollectionUtil.isEmpty(flights)) {
            return;
        }
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Set<String> brandIds = collectBrands(GDSHelper.getAllEffectiveProducts(reservation).stream()
                .flatMap(pr -> AirProductHelper.getSegments(pr.getSegmentTariffs()).stream())
                .map(Segment::getFareDetails));
        // A reservation with no brand disables the filter, so every flight is kept.
        if (CollectionUtil.isEmpty(brandIds)) {
            return;
        }
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        GdsTracingItemBuilder builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Removal goes through the iterator, which changes the context's own collection, so that
        // collection must support remove.
        for (Iterator<Flight> iter = flights.iterator(); iter.hasNext(); ) {
            Flight flight = iter.next();
            Set<String> flightBrandIds = collectBrands(FlightHelper.getSegments(flight).stream()
                    .flatMap(seg -> seg.getFareInfos().stream())
                    .map(FareInfo::getFareDetails));
            // Subset test: with reservation brands {A, B}, a flight with {A} stays and a flight
            // with {A, C} is removed. A flight with no brands always stays, because an empty set
            // is contained in any set.
            if (!brandIds.containsAll(flightBrandIds)) {
                iter.remove();
                if (isSaveRulesTraces) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("excluded option: flight brands %s are not consistent reservation brands %s", flightBrandIds, brandIds));
                }
            }
        }
    }

    /**
     * Skips null fare details, null pricing parameters and blank brand ids; duplicates collapse
     * into the returned set.
     */
    private Set<String> collectBrands(Stream<FareDetails> fareDetailsStream) {
        return fareDetailsStream.filter(Objects::nonNull)
                .map(FareDetails::getPricingParameters)
                .filter(Objects::nonNull)
                .map(FarePricingParameters::getBrandId)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.toSet());
    }
}
