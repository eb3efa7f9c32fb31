/*
 * Builds a Sirena add-remark request from the reservation and the remark found in the message
 * context, and stores it as the Sirena request. The booking locator and surname come from the
 * reservation, while the remark supplies the text and, optionally, its type. The request is sent
 * as neither secure nor privileged.
 */
package com.evtavan.xtrip.server.gds.sirena2000.addRemarks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.gds.GdsRemark;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddRemarkQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class AddRemarkQueryBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GdsRemark remark = (GdsRemark) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_REMARK);
        SirenaRequest<AddRemarkQuery> request = buildRequest(reservation, remark);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }

    private SirenaRequest<AddRemarkQuery> buildRequest(Reservation reservation, GdsRemark remark ) {
        SirenaRequest<AddRemarkQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(reservation, remark));
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private AddRemarkQuery buildQuery(Reservation reservation, GdsRemark remark) {
        AddRemarkQuery query = new AddRemarkQuery();
        // Both values are derived from the reservation through SirenaHelper, so the remark is
        // addressed to the booking that reservation refers to.
        query.setRegnum(SirenaHelper.getRecordLocator(reservation));
        query.setSurname(SirenaHelper.getSurname(reservation));
        // A null or blank type is left unset on the query, so only a real type is sent; the text
        // is copied whatever its value.
        if(!StringUtils.isBlank(remark.getType()))
            query.setType(remark.getType());
        query.setRemark(remark.getText());
        return query;
    }
}
