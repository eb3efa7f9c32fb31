/*
 * Records, after a hardcopy designation, the PCC's SABRE_PRINTER_LNIATA value as the session's
 * hardcopy printer. NeedDesignatePrinterHardcopyProvider compares against this stored value, so it
 * returns "false" while the configured LNIATA stays the same.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DesignatePrinterRSHardcopyParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Pcc pcc = (Pcc) ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);

        // The value is reread from the same PCC parameter the request was built from, not from the
        // response, so the session holds exactly what was sent.
        String lniata = PccHelper.getPccParameter(pcc, PccParameterName.SABRE_PRINTER_LNIATA);
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        session.setHardcopyPrinter(lniata);
    }
}
