/*
 * Supplies the fare remarks search contexts of every air segment in the reservation's products as
 * the targets of a targets provider, one entry per distinct non-blank context.
 */
package com.evtavan.xtrip.server.gds.ibus.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class FareRemarksSearchContextsProvider extends BaseTargetsProvider<String> {
    @Override
    public Collection<String> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Products are flattened into the segments of their segment tariffs. StringUtils.isBlank
        // also drops null contexts, and distinct keeps first-seen order, so contexts A, " ", B, A
        // yield [A, B]. A reservation with no segments gives an empty list.
        return GDSHelper.getProducts(reservation).stream()
                .flatMap(p -> AirProductHelper.getSegments(p.getSegmentTariffs()).stream())
                .map(s -> s.getRemarksSearchContext())
                .filter(s -> !StringUtils.isBlank(s))
                .distinct()
                .collect(Collectors.toList());
    }
}
