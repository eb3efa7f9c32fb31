/*
 * Turns a mandatory list of remark numbers, such as one group built for removal, into one
 * ModifyRemarkRQ. It stores the request as the web service payload with the ModifyRemarkLLSRQ
 * action code.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.ModifyRemarkRQ;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

public class SabrePassiveSegmentsRemoveXRemarksRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<String> oldRemarks = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMOVE_REMARK_COMMAND);
        ModifyRemarkRQ request = new ModifyRemarkRQ();
        request.setVersion("2.1.2");
        request.setReturnHostCommand(Boolean.TRUE);
        request.getRemarkList().addAll(oldRemarks.stream().map(r -> {
            ModifyRemarkRQ.Remark remark = new ModifyRemarkRQ.Remark();
            // Only the remark number is set on each entry. Each string must parse as a BigInteger,
            // or NumberFormatException ends process.
            remark.setNumber(new BigInteger(r));
            return remark;
        }).collect(Collectors.toList()));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "ModifyRemarkLLSRQ");
    }
}
