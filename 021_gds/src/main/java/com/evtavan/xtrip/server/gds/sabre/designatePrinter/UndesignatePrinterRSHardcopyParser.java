/*
 * After an undesignate response, clears the session's hardcopy printer to null.
 * NeedUndesignatePrinterHardcopyProvider then returns "false", and
 * NeedDesignatePrinterHardcopyProvider returns "true" for any configured LNIATA.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UndesignatePrinterRSHardcopyParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        session.setHardcopyPrinter(null);
    }
}
