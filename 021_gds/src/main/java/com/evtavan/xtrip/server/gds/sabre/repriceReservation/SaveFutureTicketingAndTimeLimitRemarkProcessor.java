/*
 * Takes two items from a Sabre GetReservation response in the context and stores them under
 * context keys for later steps. The first is the passenger reservation's single future-ticketing
 * entry. The second is the first interface remark whose first line starts with "IBE AUTO CANCEL/",
 * which is the prefix that UpdateTimeLimitRemarkBuilder writes. That builder reads
 * TIME_LIMIT_REMARK to decide between updating this remark and creating a new one. Each key is
 * cleared before it is filled, so values from an earlier pass do not survive.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.FutureTicketingPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.RemarkLinePNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.TicketingInfoPNRB;

public class SaveFutureTicketingAndTimeLimitRemarkProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        TicketingInfoPNRB ticketingInfo = response.getReservation().getReservationChoiceGroup()
                .getPassengerReservation().getTicketingInfo();

        // Clearing comes first so that the hasObject check below sees only entries from this
        // response.
        ctx.removeObject(IBusGdsSabreContextKeys.FUTURE_TICKETING);
        if (ticketingInfo != null && ticketingInfo.getFutureTicketingList() != null){
            for (FutureTicketingPNRB ft : ticketingInfo.getFutureTicketingList()) {
                if (ft != null) {
                    // A second non-null entry means the response holds more than one
                    // future-ticketing line. It is reported as an incident, the key is left empty,
                    // and the early return also skips the time-limit step, so TIME_LIMIT_REMARK
                    // keeps whatever it held before.
                    if (ctx.hasObject(IBusGdsSabreContextKeys.FUTURE_TICKETING)) {
                        IncidentsLog.reportStackTrace("conflicting FUTURE_TICKETING for " +
                                response.getReservation().getBookingDetails().getRecordLocator());
                        ctx.removeObject(IBusGdsSabreContextKeys.FUTURE_TICKETING);
                        return;
                    }
                    ctx.putObject(IBusGdsSabreContextKeys.FUTURE_TICKETING, ft);
                }
            }
        }
        // If the remarks or the remark list is null, the key stays absent; otherwise putObject is
        // called even when nothing matched, with a null value.
        ctx.removeObject(IBusGdsSabreContextKeys.TIME_LIMIT_REMARK);
        if (response.getReservation().getRemarks() != null &&
                response.getReservation().getRemarks().getRemarkList() != null) {
            // The filters run in this order so that each one guards the next: the lines, the line
            // list, a non-empty list and a non-null first-line text are all checked before
            // startsWith reads that text.
            RemarkPNRB remark = response.getReservation().getRemarks().getRemarkList()
                    .stream()
                    .filter(r -> r.getType() == RemarkTypePNRB.INTERFACE)
                    .filter(r -> r.getRemarkLines() != null)
                    .filter(r -> r.getRemarkLines().getRemarkLineList() != null)
                    .filter(r -> !r.getRemarkLines().getRemarkLineList().isEmpty())
                    .filter(r -> r.getRemarkLines().getRemarkLineList().get(0).getText() != null)
                    .filter(r -> r.getRemarkLines().getRemarkLineList().get(0).getText().startsWith("IBE AUTO CANCEL/"))
                    .findFirst().orElse(null);
            ctx.putObject(IBusGdsSabreContextKeys.TIME_LIMIT_REMARK, remark);
        }
    }

}
