/*
 * Builds a remark-modification request from the remarks in the message context and stores it in
 * the context for a later sending step, together with the service action code "ModifyRemarkLLSRQ".
 * process reads the remark list and stamps a fixed version and the current moment. It converts
 * each remark with convertRemark2sws and writes two context entries. When the list is absent or
 * empty, nothing is written, so no payload from this processor reaches later steps.
 */
package com.evtavan.xtrip.server.gds.sabre.modifyRemark;

import com.evtavan.xtrip.common.model.redapp.sws.Remark;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.ModifyRemarkRQ;

import java.math.BigInteger;
import java.sql.Date;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ModifyRemarkRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<Remark> remarks = ctx.getObject(IBusGdsSabreContextKeys.UPDATE_REMARKS);
        // A null or empty list ends processing before any context write, so neither the payload
        // nor the action code is set.
        if (remarks == null || remarks.isEmpty()) {
            return;
        }
        ModifyRemarkRQ request = new ModifyRemarkRQ();
        request.setVersion("2.1.2");
        // The local wall-clock time goes through the JVM default zone, so the stamp is the current
        // instant.
        request.setTimeStamp(Date.from(LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()));
        // Converted remarks keep the order of the input list.
        request.setRemarkList(remarks.stream().map(ModifyRemarkRQBuilder::convertRemark2sws).collect(Collectors.toList()));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "ModifyRemarkLLSRQ");
    }

    private static ModifyRemarkRQ.Remark convertRemark2sws(Remark remark) {
        ModifyRemarkRQ.Remark result = new ModifyRemarkRQ.Remark();
        result.setCode(remark.getCode());
        if (remark.getText() != null) {
            // Every "@" becomes "//" and every "_" becomes ".UN.", so "A@B_C" is sent as
            // "A//B.UN.C". A null text leaves the text unset.
            String text = remark.getText().replaceAll("@", "//").replaceAll("_", ".UN.");
            result.setText(text);
        }
        // A null remark type is passed on to Type.convert as null rather than failing here.
        result.setType(ModifyRemarkRQ.Remark.Type.convert(Optional.ofNullable(remark.getType()).map(Enum::toString).orElse(null)));
        // The rph string is parsed as an integer. A null or non-numeric value throws, which aborts
        // the build for the whole list.
        result.setNumber(new BigInteger(remark.getRph()));
        return result;
    }
}
