/*
 * Produces the routing key "true" or "false", which decides whether the booking file's MCO
 * statuses should be refreshed. A FORCE_UPDATE_MCO_STATUSES flag set to true gives "true" at once.
 * Otherwise the booking file's reservations are scanned for an MCO product whose reservation
 * request is still PENDING.
 */
package com.evtavan.xtrip.server.gds.ibus.mco;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

import org.apache.commons.lang.BooleanUtils;

/**
 * Провайдер флага: "true", если обновление статусов МСО принудительное
 * или в БФ есть МСО с запросом в статусе ожидания.
 */
public class IsBookingFileOkToUpdateMcoProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Boolean forceUpdate = (Boolean) ctx.getObject(IBusGdsContextKeys.FORCE_UPDATE_MCO_STATUSES);
        // BooleanUtils.isTrue treats null as false, so an absent force flag falls through to the
        // scan. When forcing, the scan is skipped by short-circuit evaluation.
        boolean isOk = BooleanUtils.isTrue(forceUpdate) || isBookingOkToUpdateMco(bfCtr.getEntity());
        return Boolean.toString(isOk);
    }

    /**
     * Returns on the first match. For example, one reservation holding a ticket product and a
     * PENDING MCO product yields true. An MCO in any other request status does not count. Unlike
     * CheckNeedSaveMcoStatusProcessor, this scan does not filter products by ProductStatus.
     */
    private boolean isBookingOkToUpdateMco(BookingFile booking) {
        for (Reservation reservation : booking.getReservations()) {
            List<Product> products = AirProductHelper.getProducts(reservation);
            for (Product product : products) {
                if (ProductCategory.MCO == product.getProductCategory()
                        && MCOReservationRequestStatus.PENDING == product.getMcoReservationRequestStatus()) {
                    return true;
                }
            }
        }
        return false;
    }

}
