/*
 * Applies Sirena service statuses to the reservation's MCO products. The PNR status answer and the
 * reservation come from the message context. Each MCO product's GDS id holds one or more service
 * ids separated by commas. The first service in the answer whose id is in that list and whose
 * status is not blank has its status mapped into the product's MCO reservation request status.
 * Products with no such service keep their current status.
 */
package com.evtavan.xtrip.server.gds.sirena2000.updateMcoReservationRequestStatus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.PnrStatusAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.List;

public class UpdateMcoStatusProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {

        PnrStatusAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);

        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<Product> mcoProducts = GDSHelper.getProducts(reservation, ProductCategory.MCO);
        // With no MCO products there is nothing to update, so the service list is never read.
        if (mcoProducts.isEmpty())
            return;
        List<Svc> svcs = answer.getSvcs().getSvcs();
        for (var mcoProduct : mcoProducts) {
            // Ids are compared exactly as split, so "12,15" gives ["12","15"], and spaces around a
            // comma would stay part of an id.
            List<String> mcoGdsIds = Arrays.asList(mcoProduct.getGdsId().split(","));
            for (var svc : svcs)
                if (mcoGdsIds.contains(svc.getId()) && !TextUtil.isBlank(svc.getStatus())) {
                    mcoProduct.setMcoReservationRequestStatus(SirenaServerHelper.actionCode2MCOReservationRequestStatus(svc.getStatus()));
                    // Stops at the first matching service, so later services for the same product
                    // cannot overwrite the status already set.
                    break;
                }
        }
    }
}
