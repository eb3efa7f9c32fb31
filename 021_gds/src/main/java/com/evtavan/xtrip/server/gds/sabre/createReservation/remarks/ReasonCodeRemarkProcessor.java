/*
 * Matches the reason codes chosen for a corporate booking against the client's own list and
 * records each match in the statistical data. Unless disabled, it also appends a numbered invoice
 * remark to the Sabre request. The RK counter is read from the booking parameters, advanced once
 * per remark and written back, so later steps continue the numbering in sequence.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.server.gds.corp.StatHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;
import java.util.Map;

/**
 * Adds a remark for reason code in *RK* format.
 * Records chosen reason codes in the statistical data.
 */

final public class ReasonCodeRemarkProcessor extends BaseProcessor {

    private boolean noGdsRemarks;
    private boolean optional;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        // Boolean.parseBoolean yields false for an absent value or for anything other than "true"
        // in any letter case, so both switches default to off.
        noGdsRemarks=Boolean.parseBoolean(parameters.get("no_gds_remarks"));
        optional=Boolean.parseBoolean(parameters.get("optional"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorporateBookingParameters params = StatHelper.getCorporateBookingParameters(ctx, optional);
        // With no corporate parameters the step ends without touching statistics, remarks or the
        // counter.
        if (params == null) {
            return;
        }
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        StatisticalData statData = StatHelper.getStatisticalData(ctx);
        Organization client = EntityStorage.get().resolve(salesContext.getClient()).getEntity();
        List<ReasonCode> availableReasonCodes = client.getReasonCodes();
        int rkCounter = params.getRkCounter();
        for (ReasonCode chosenReasonCode : params.getReasonCodes()) {
            for (ReasonCode reasonCode : availableReasonCodes) {
                // Chosen codes missing from the client's list are ignored, and an available code
                // listed twice would be recorded twice. Example: counter 3 with matches A and B
                // gives X*RK3*AFS*AFS.OR.RSN.CODE*A* and X*RK4*AFS*AFS.OR.RSN.CODE*B*, and 5 is
                // stored back.
                if (chosenReasonCode.equals(reasonCode)) {
                    statData.getReasonCodes().add(reasonCode);
                    if (!noGdsRemarks){
                        PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
                        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(createInvoiceRemark("X*RK", rkCounter++, "*AFS*AFS.OR.RSN.CODE*", chosenReasonCode.getName(), "*"));
                    }
                }
            }
        }
        // When noGdsRemarks is set the counter is never incremented, so the stored value stays as
        // it was read.
        params.setRkCounter(rkCounter);
    }

    private static PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark createInvoiceRemark(Object ... objects) {
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE);
        StringBuilder sb = new StringBuilder(64);
        for (Object object : objects) {
            sb.append(object.toString());
        }
        remark.setText(sb.toString());
        return remark;
    }
}
