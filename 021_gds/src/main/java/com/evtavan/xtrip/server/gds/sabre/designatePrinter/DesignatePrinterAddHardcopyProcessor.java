/*
 * Adds a hardcopy printer to the DesignatePrinterRQ that DesignatePrinterRQBuilder already placed
 * in the context. The printer's LNIATA comes from the PCC's SABRE_PRINTER_LNIATA parameter. The
 * request must already carry its Printers element, because this step only sets the hardcopy entry
 * on it.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DesignatePrinterRQ;

import org.apache.commons.lang.StringUtils;

public class DesignatePrinterAddHardcopyProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        DesignatePrinterRQ request = (DesignatePrinterRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        Pcc pcc = (Pcc) ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);
        DesignatePrinterRQ.Printers.Hardcopy hardcopy = new DesignatePrinterRQ.Printers.Hardcopy();
        String lniata = PccHelper.getPccParameter(pcc, PccParameterName.SABRE_PRINTER_LNIATA);
        // A null, empty or whitespace-only parameter stops the flow with an admin error naming the
        // PCC code, so no request with an empty LNIATA is built.
        if (StringUtils.isBlank(lniata)) {
            throw Xeption.forAdmin("В пульте {0} не указан параметр 'lniata'", new Object[]{pcc.getCode()});
        }
        hardcopy.setLNIATA(lniata);
        request.getPrinters().setHardcopy(hardcopy);
    }
}
