/*
 * Collects the UIDs of the reservation's air products that are not keys of the unsell request and
 * stores that set in the context as the products to split off.
 */
package com.evtavan.xtrip.server.gds.sundc.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * prepare the context for sundc split reservation
 *
 */
public class PrepareContextForSplitProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> unsellRequest = (Map<String, ProductStatus>) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        // Products are excluded only by UID, whatever status the unsell request maps them to; e.g.
        // air products A, B, C with an unsell request {B: some status} give {A, C}, and an empty
        // unsell request puts every air product in the set.
        Set<String> productUidsToSplit = AirProductHelper.getAirProductsStream(reservation)
                .map(BaseIdentity::getUid)
                .filter(uid -> !unsellRequest.containsKey(uid))
                .collect(Collectors.toSet());
        ctx.putObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT, productUidsToSplit);
    }
}
