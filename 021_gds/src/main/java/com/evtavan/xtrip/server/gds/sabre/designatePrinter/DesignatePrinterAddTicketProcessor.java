/*
 * Adds a ticket printer entry to the DesignatePrinterRQ already in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DesignatePrinterRQ;

public class DesignatePrinterAddTicketProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        DesignatePrinterRQ request = (DesignatePrinterRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        DesignatePrinterRQ.Printers.Ticket ticket = new DesignatePrinterRQ.Printers.Ticket();
        // The printer type from SabreServerHelper goes into the country-code field. The same value
        // is what NeedDesignatePrinterTicketProvider compares and what
        // DesignatePrinterRSTicketParser stores in the session.
        String printerType = SabreServerHelper.getPrinterType(ctx);
        ticket.setCountryCode(printerType);
        request.getPrinters().setTicket(ticket);
    }


}
