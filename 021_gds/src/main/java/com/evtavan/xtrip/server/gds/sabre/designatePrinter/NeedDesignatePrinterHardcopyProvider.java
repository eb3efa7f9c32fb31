/*
 * Decides whether a hardcopy designation is needed. The routing key is "true" when the PCC's
 * LNIATA differs from the hardcopy printer stored in the session, and "false" when it already
 * matches.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class NeedDesignatePrinterHardcopyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Pcc pcc = (Pcc) ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);
        String lniata = PccHelper.getPccParameter(pcc, PccParameterName.SABRE_PRINTER_LNIATA);
        // A blank LNIATA throws the same admin error as DesignatePrinterAddHardcopyProcessor,
        // before any route is chosen.
        if (StringUtils.isBlank(lniata)) {
            throw Xeption.forAdmin("В пульте {0} не указан параметр 'lniata'", new Object[]{pcc.getCode()});
        }
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        // A session whose printer was cleared to null by UndesignatePrinterRSHardcopyParser
        // compares unequal to the non-blank LNIATA and yields "true".
        return Boolean.toString(!MiscUtil.equals(lniata, session.getHardcopyPrinter()));
    }
}
