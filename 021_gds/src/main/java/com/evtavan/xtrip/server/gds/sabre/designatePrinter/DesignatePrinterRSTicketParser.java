/*
 * Stores the current printer type as the session's ticket printer after a ticket designation.
 * NeedDesignatePrinterTicketProvider then returns "false" while the type is unchanged, and
 * NeedUndesignatePrinterTicketProvider returns "true" for a non-blank type.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DesignatePrinterRSTicketParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        session.setTicketPrinter(SabreServerHelper.getPrinterType(ctx));
    }


}
