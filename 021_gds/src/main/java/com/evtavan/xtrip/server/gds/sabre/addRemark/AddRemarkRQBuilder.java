/*
 * Turns the remark list from the context into one add-remark request stamped with the current
 * time, and stores it with its action code as the request payload. When the list is missing or
 * empty, the method returns early and leaves the context unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre.addRemark;

import com.evtavan.xtrip.common.model.redapp.sws.Remark;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreWebserviceVersions;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.AddRemarkRQ;

import java.sql.Date;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Creates AddRemarkRQ object from List<Remark> in context.
 */
public class AddRemarkRQBuilder extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) {
        List<Remark> remarks = (List<Remark>) ctx.getObject(IBusGdsSabreContextKeys.REMARKS);
        if (remarks == null || remarks.isEmpty()) {
            return;
        }
        AddRemarkRQ request = new AddRemarkRQ();
        request.setVersion(SabreWebserviceVersions.ADD_REMARK);
        // The timestamp is the local wall-clock time, converted to an instant through the system
        // default zone.
        request.setTimeStamp(Date.from(LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()));

        request.setRemarkList(remarks.stream()
                .map(AddRemarkRQBuilder::convertRemark2sws)
                .collect(Collectors.toList()));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "AddRemarkLLSRQ");
    }

    private static AddRemarkRQ.Remark convertRemark2sws(Remark remark) {
        var result = new AddRemarkRQ.Remark();
        result.setCode(remark.getCode());
        // Each "@" becomes "//" and each "_" becomes ".UN.", so "A_B@C" turns into "A.UN.B//C". A
        // null text throws here.
        String text = remark.getText().replaceAll("@", "//").replaceAll("_", ".UN.");
        result.setText(text);
        // A null type is passed to the enum's convert method as null rather than turned into a
        // string.
        result.setType(AddRemarkRQ.Remark.Type.convert(Optional.ofNullable(remark.getType()).map(Enum::toString).orElse(null)));
        return result;
    }
}
