/*
 * Routing key is "true" when the session still holds a non-blank hardcopy printer, i.e. one set by
 * DesignatePrinterRSHardcopyParser and not yet cleared by UndesignatePrinterRSHardcopyParser. Null
 * or blank gives "false".
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class NeedUndesignatePrinterHardcopyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        return Boolean.toString(!StringUtils.isBlank(session.getHardcopyPrinter()));
    }
}
