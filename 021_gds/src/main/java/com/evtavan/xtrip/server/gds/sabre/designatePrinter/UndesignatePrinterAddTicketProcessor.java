/*
 * Adds a ticket entry with only Undesignate set, so the shared DesignatePrinterRQ asks to release
 * the ticket printer rather than assign one. No printer type is given.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DesignatePrinterRQ;

public class UndesignatePrinterAddTicketProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        DesignatePrinterRQ request = (DesignatePrinterRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        DesignatePrinterRQ.Printers.Ticket ticket = new DesignatePrinterRQ.Printers.Ticket();
        // Relies on DesignatePrinterRQBuilder having created the Printers element this entry is
        // set on.
        ticket.setUndesignate(Boolean.TRUE);
        request.getPrinters().setTicket(ticket);
    }


}
