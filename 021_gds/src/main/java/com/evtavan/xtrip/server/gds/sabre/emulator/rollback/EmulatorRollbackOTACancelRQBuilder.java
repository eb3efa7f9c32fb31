/*
 * Builds an OTA_CancelLLSRQ request that cancels the air segments added since the rollback
 * snapshot was taken. It lists the air sequence numbers of the current response and of the
 * snapshot, then removes the snapshot's numbers. It folds the remaining numbers into ranges and
 * stores the request with its action code in the context for the call that follows.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rollback;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.sabrexml.OTACancelRQ;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

public class EmulatorRollbackOTACancelRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType modifiedResponse = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        GetReservationRSType originalResponse = (GetReservationRSType) ctx.getMandatoryObject(IBusGdsSabreContextKeys.EMULATOR_ROLLBACK_DATA);
        List<Short> modifiedSeg = GetReservationHelper.getAirs(modifiedResponse)
                .stream().map(AirType::getSequence).collect(Collectors.toList());

        List<Short> originalSeg = GetReservationHelper.getAirs(originalResponse)
                .stream().map(AirType::getSequence).collect(Collectors.toList());
        // List removeAll drops every occurrence of each snapshot number and keeps the remaining
        // numbers in their order.
        modifiedSeg.removeAll(originalSeg);
        OTACancelRQ request = new OTACancelRQ();
        request.setVersion("2.0.3");
        request.setReturnHostCommand(true);
        OTACancelRQ.Segment seg=new OTACancelRQ.Segment();
        // The difference must not be empty: with no added segments, get(0) throws
        // IndexOutOfBoundsException.
        seg.setNumber(new BigInteger(String.valueOf(modifiedSeg.get(0))));
        // Cancels each run of consecutive added numbers as one range, e.g. added 3,4,6 gives 3 to 4
        // and 6; snapshot segments between runs are kept.
        for (int i = 1; i < modifiedSeg.size(); i++) {
            // A range grows only when a number is exactly one above the one before it, so numbers
            // that are not in ascending order each start a new range.
            if (modifiedSeg.get(i) == modifiedSeg.get(i - 1) + 1) {
                seg.setEndNumber(new BigInteger(String.valueOf(modifiedSeg.get(i))));
            } else {
                request.getSegmentList().add(seg);
                seg=new OTACancelRQ.Segment();
                seg.setNumber(new BigInteger(String.valueOf(modifiedSeg.get(i))));
            }
        }
        // The last open range is added here, so a single added number such as 7 yields one segment
        // with no end number.
        request.getSegmentList().add(seg);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_CancelLLSRQ");
    }
}
