/*
 * Compares a PnrStatusAnswer with the reservation's MCO products in BOOKING status and throws when
 * they disagree. The products' GDS ids must match the answer's service ids exactly, which raises a
 * developer error if not. Every service in the answer must also carry status "HD", which raises an
 * end-user error if not.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketAdditionalServices;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PnrStatusAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class CheckAdditionalServicesStatusProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        final PnrStatusAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        final Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        List<Product> mcoProducts = GDSHelper.getMcoProductsStream(reservation.getProducts())
                .filter(p -> p.getStatus() == ProductStatus.BOOKING)
                .collect(Collectors.toList());

        // With no BOOKING MCO product the whole check is skipped, even if the answer lists
        // services.
        if (mcoProducts.isEmpty()) {
            return;
        }

        final List<Svc> svcs = answer.getSvcs().getSvcs();
        final List<String> svcIds = svcs.stream()
                .map(svc -> svc.getId())
                .collect(Collectors.toList());

        // Joining all ids with commas and splitting again flattens products that hold several ids.
        // For example, "1,2" and "3" give [1, 2, 3].
        String[] mcoGdsIds = mcoProducts.stream()
                .map(mco -> mco.getGdsId())
                .collect(Collectors.joining(","))
                .split(",");

        for (String gdsId : mcoGdsIds) {
            if (!svcIds.contains(gdsId)) {
                throw Xeption.forDeveloper("Status error: there are some mcoGdsId which absent in svc answer");
            }
        }

        // Membership alone would accept extra services in the answer, and the size comparison
        // catches them. For example, ids [1, 2, 3] against answer ids 1, 2, 3, 4 fail here, 4 vs
        // 3.
        if (svcIds.size() != mcoGdsIds.length) {
            throw Xeption.forDeveloper("Status error: there are some mcoGdsId which absent in svc answer");
        }

        for (Svc svc : svcs) {
            // A blank status, or any status other than "HD", on any service stops the operation
            // with the end-user message.
            if (TextUtil.isBlank(svc.getStatus()) || !svc.getStatus().equals("HD")) {
                throw Xeption.forEndUser("Операция невозможна, так как услуга не подтверждена. Необходимо обратиться в колл-центр за проверкой статуса услуги");
            }
        }

    }
}
