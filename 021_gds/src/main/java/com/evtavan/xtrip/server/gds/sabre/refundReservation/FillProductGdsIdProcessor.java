/*
 * Fills in a product's GDS id from a Sabre reservation response when the id is not yet set. It
 * takes the reservation payload and the product from the message context and finds the accounting
 * line whose document number equals the product's system number. The name number derived from that
 * line becomes the product's GDS id. The product object in the context is changed in place, and
 * nothing new is put into the context.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AccountingLinePNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import org.apache.commons.lang.StringUtils;

public class FillProductGdsIdProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Product prod = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // Runs only when the GDS id is still blank and there is a system number to search by, so
        // an existing id is never overwritten.
        if (!StringUtils.isBlank(prod.getGdsId()) || StringUtils.isBlank(prod.getSystemNumber())) {
            return;
        }
        AccountingLinePNRB line = findAccountingInfoBySystemNumber(response, prod.getSystemNumber());
        // A matching line with no passenger name leaves the GDS id blank rather than calling the
        // helper.
        if(line != null && line.getPassengerName()!=null) {
            prod.setGdsId(GetReservationHelper.getNameNumberFromAccountingLine(line));
        }
    }

    private AccountingLinePNRB findAccountingInfoBySystemNumber(GetReservationRSType response, String systemNumber) {
        // A missing accounting lines element or list yields null, which process treats as no
        // match.
        if (response.getReservation().getAccountingLines() == null ||
                response.getReservation().getAccountingLines().getAccountingLineList() == null) {
            return null;
        }
        for (AccountingLinePNRB line : response.getReservation().getAccountingLines().getAccountingLineList()) {
            // Lines without a document number are skipped, and the first line whose document
            // number exactly equals the system number wins.
            if (line.getDocumentNumber() != null) {
                if (systemNumber.equals(line.getDocumentNumber())) {
                    return line;
                }
            }
        }
        return null;
    }
}
