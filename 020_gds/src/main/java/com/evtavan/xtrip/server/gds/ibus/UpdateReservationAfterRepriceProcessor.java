/*
 * After repricing, resets the calculated state on every product of the reservation. Contract rules
 * are marked as not applied, and the vendor equivalent VAT total is emptied and marked as not
 * calculated, so no result from before the reprice remains on the products.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 *  Updates reservation after air pricing
 */
public class UpdateReservationAfterRepriceProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx){
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for(Product ticket : GDSHelper.getProducts(reservation)){
            ticket.setContractRulesApplied(false);
            ticket.setTotalVendorEquivalentVatAmount(null);
            ticket.setVendorVatCalculated(false);
        }
    }
}
