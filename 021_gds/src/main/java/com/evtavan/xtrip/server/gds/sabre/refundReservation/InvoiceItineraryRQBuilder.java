/*
 * Builds a Sabre InvoiceItineraryLLSRQ web service request and puts the request and its action
 * code into the context for the web service call. It uses the refund accounting line number stored
 * by the accounting line number processor, together with the product's GDS id filled from the
 * reservation. That processor therefore has to run before this one.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.InvoiceItineraryRQ;

import java.math.BigInteger;

public class InvoiceItineraryRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        BigInteger refundAccountingLineNumber = ctx.getMandatoryObject(IBusGdsSabreContextKeys.REFUND_ACCOUNTING_LINE_NUMBER);
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        InvoiceItineraryRQ request = buildRequest(product, refundAccountingLineNumber);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        // The action code names the service the payload is sent to, so it has to agree with the
        // request type built here.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "InvoiceItineraryLLSRQ");
    }

    private InvoiceItineraryRQ buildRequest(Product product, BigInteger refundAccountingLineNumber) {
        InvoiceItineraryRQ request = new InvoiceItineraryRQ();
        request.setVersion("2.0.0");
        // Asks for the host command Sabre ran to be returned in the response.
        request.setReturnHostCommand(true);
        request.setActionIdentifier(InvoiceItineraryRQ.ActionIdentifier.DIN);
        InvoiceItineraryRQ.OptionalQualifiers oq = new InvoiceItineraryRQ.OptionalQualifiers();
        InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers mq = new InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers();
        com.zendanix.webservices.sabrexml.InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo info = new com.zendanix.webservices.sabrexml.InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo();
        InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo.Line line = new InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.AccountingInfo.Line();
        // Only this single accounting line is selected, so the invoice covers just the refund line
        // of this product's ticket.
        line.setNumber(refundAccountingLineNumber);
        info.getLineList().add(line);
        mq.setAccountingInfo(info);
        InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.NameSelect ns = new InvoiceItineraryRQ.OptionalQualifiers.MiscQualifiers.NameSelect();
        // The GDS id, the name number taken from the reservation's accounting line, selects this
        // product's passenger.
        ns.setNameNumber(product.getGdsId());
        mq.getNameSelectList().add(ns);
        oq.setMiscQualifiers(mq);
        request.setOptionalQualifiers(oq);
        return request;
    }
}
