/*
 * For each air product of the reservation whose endorsement VAT info is not blank, adds three
 * remarks to the PassengerDetails request. Two are invoice remarks and one is a historical remark,
 * each built by appendVat from the product's VAT amount, GDS currency and GDS id. Products with
 * blank VAT info get no remarks.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddVatRemarksProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for (Product prod : GDSHelper.getProducts(reservation)) {
            String vatInfo = SabreServerHelper.buildEndorsementVatInfo(prod);
            // Only the presence of the endorsement VAT text matters; its content does not appear
            // in the remarks.
            if (!StringUtils.isBlank(vatInfo)) {
                StringBuilder sb = new StringBuilder();
                // The first invoice remark leaves out the ticket number: INCL VAT, amount,
                // currency, a hyphen, then the GDS id.
                sb.append("X*-INCL VAT ");
                appendVat(sb, prod, false);
                addRemark(request, PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE,
                        sb.toString());
                StringBuilder sb1 = new StringBuilder();
                // The second invoice remark and the historical remark below both carry the ticket
                // number before the amount.
                sb1.append("XVAT*");
                appendVat(sb1, prod, true);
                addRemark(request, PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE, sb1.toString
                        ());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("VAT*");
                appendVat(sb2, prod, true);
                addRemark(request, PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.HISTORICAL,
                        sb2.toString());
            }
        }
    }

    /**
     * With the flag set, appends the carrier number, the system number and an asterisk, then the
     * amount, currency, a hyphen and the GDS id. For example, carrier number 555, system number
     * 1234567890, an amount printing as 100, currency EUR and id 1.1 give
     * 5551234567890*100EUR-1.1. A null part is appended as the text null.
     */
    private static void appendVat(StringBuilder sb, Product prod, boolean withTicketNumber) {
        if (withTicketNumber) {
            sb.append(prod.getCarrierNumber());
            sb.append(prod.getSystemNumber());
            sb.append("*");
        }
        sb.append(prod.getTotalVendorEquivalentVatAmount());
        sb.append(prod.getGdsCurrency());
        sb.append("-");
        sb.append(prod.getGdsId());
    }

    /**
     * Appends to the existing remark list, so the special request details and the add-remark part
     * must already be on the request.
     */
    private static void addRemark(PassengerDetailsRQ request, PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ
            .Remark.Type type, String text) {
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails
                .AddRemarkRQ.Remark();
        remark.setType(type);
        remark.setText(text);
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }
}
