/*
 * Decides a routing key saying whether the remark located by
 * GetReservationRemarkWithSegmentStartingDataHelper must be rolled back, by comparing the current
 * GetReservation response with the saved rollback snapshot.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rollback;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

public class EmulatorRollbackHasToModifyRemarkProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        GetReservationRSType modifiedResponse = (GetReservationRSType) ctx.getMandatoryObject(IBusGdsSabreContextKeys.GET_RESERVATION_RS);
        GetReservationRSType originalResponse = (GetReservationRSType) ctx.getMandatoryObject(IBusGdsSabreContextKeys.EMULATOR_ROLLBACK_DATA);

        // There are three cases: the snapshot has the remark, so the key is "true" only when the
        // text changed; the snapshot lacks it but the current response has it, so "true"; neither
        // has it, so "false".
        if (GetReservationRemarkWithSegmentStartingDataHelper.hasRemark(originalResponse)) {
            String originalText = GetReservationHelper.getRemarkText(
                    GetReservationRemarkWithSegmentStartingDataHelper.getRemark(originalResponse));
            String modifiedText = GetReservationHelper.getRemarkText(
                    GetReservationRemarkWithSegmentStartingDataHelper.getRemark(modifiedResponse)
            );
            // The text comparison is exact, so a change in case or whitespace alone still yields
            // "true".
            if (originalText.equals(modifiedText)) return Boolean.toString(false);
            else return Boolean.toString(true);
        } else if (GetReservationRemarkWithSegmentStartingDataHelper.hasRemark(modifiedResponse))
            return Boolean.toString(true);
        else return Boolean.toString(false);
    }
}
