/*
 * After ticketing, empties the vendor equivalent VAT total and marks vendor VAT as not calculated
 * on every product of the reservation. Unlike the reprice step, it leaves the contract-rules flag
 * as it is.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 *  Updates reservation data after ticketing
 */
public class UpdateReservationAfterTicketingProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx)throws Exception{
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for(Product ticket : GDSHelper.getProducts(reservation)){
            ticket.setTotalVendorEquivalentVatAmount(null);
            ticket.setVendorVatCalculated(false);
        }
    }
}
