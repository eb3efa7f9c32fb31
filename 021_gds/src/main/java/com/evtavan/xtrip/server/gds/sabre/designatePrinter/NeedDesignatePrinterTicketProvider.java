/*
 * Routing key is "true" when the printer type from SabreServerHelper differs from the ticket
 * printer stored in the session. That happens when the type has changed, or when none is stored
 * yet or it was cleared by UndesignatePrinterRSTicketParser.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class NeedDesignatePrinterTicketProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        String printerType =
                SabreServerHelper.getPrinterType(ctx);
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        return Boolean.toString(!MiscUtil.equals(printerType, session.getTicketPrinter()));
    }
}
