/*
 * Adds a hardcopy entry with only Undesignate set, so the shared DesignatePrinterRQ asks to
 * release the hardcopy printer rather than assign one. No LNIATA is given.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DesignatePrinterRQ;

public class UndesignatePrinterAddHardcopyProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        DesignatePrinterRQ request = (DesignatePrinterRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        DesignatePrinterRQ.Printers.Hardcopy hardcopy = new DesignatePrinterRQ.Printers.Hardcopy();
        // Relies on DesignatePrinterRQBuilder having created the Printers element this entry is
        // set on.
        hardcopy.setUndesignate(Boolean.TRUE);
        request.getPrinters().setHardcopy(hardcopy);
    }
}
