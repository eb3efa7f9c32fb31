/*
 * Creates a bare DesignatePrinterRQ and puts it in the context with the DesignatePrinterLLSRQ
 * action code. The designate and undesignate Add processors then read this payload and each set
 * one printer entry on it.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DesignatePrinterRQ;

public class DesignatePrinterRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        DesignatePrinterRQ request = buildRequest();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "DesignatePrinterLLSRQ");
    }

    private DesignatePrinterRQ buildRequest() {
        DesignatePrinterRQ request = new DesignatePrinterRQ();
        request.setVersion("2.0.2");
        request.setReturnHostCommand(Boolean.TRUE);
        // Printers is created empty here because every Add processor calls getPrinters() and sets
        // its entry directly on the result, without creating the element itself.
        DesignatePrinterRQ.Printers printers = new DesignatePrinterRQ.Printers();
        request.setPrinters(printers);
        return request;
    }

}
