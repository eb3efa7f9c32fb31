/*
 * Builds the ModifyRemarkLLSRQ request that puts the remark back to its snapshot state. It takes
 * the remark from the response now in the Sabre response payload slot and addresses it by its RPH.
 * When the rollback snapshot also holds that remark, it copies the snapshot text back. The request
 * and its action code are then left in the context for the call that follows.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rollback;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;
import com.zendanix.webservices.sabrexml.ModifyRemarkRQ;

import java.math.BigInteger;

public class EmulatorRollbackModifyRemarkRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType modifiedResponse = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        GetReservationRSType originalResponse = (GetReservationRSType) ctx.getMandatoryObject(IBusGdsSabreContextKeys.EMULATOR_ROLLBACK_DATA);

        RemarkPNRB modifiedRemark = GetReservationRemarkWithSegmentStartingDataHelper.getRemark(modifiedResponse);
        ModifyRemarkRQ request = new ModifyRemarkRQ();
        request.setVersion("2.1.2");
        request.setReturnHostCommand(true);
        ModifyRemarkRQ.Remark remark = new ModifyRemarkRQ.Remark();
        // The RPH string is parsed as a decimal integer, so a non-numeric RPH throws
        // NumberFormatException.
        remark.setNumber(new BigInteger(modifiedRemark.getRPH()));
        // Without a snapshot remark, the request carries only the remark number, with no text and
        // no type.
        if (GetReservationRemarkWithSegmentStartingDataHelper.hasRemark(originalResponse)) {
            RemarkPNRB originalRemark = GetReservationRemarkWithSegmentStartingDataHelper.getRemark(originalResponse);
            // Only the first line of the snapshot remark is copied; any further lines are not
            // sent.
            remark.setText(originalRemark.getRemarkLines().getRemarkLineList().get(0).getText());
            remark.setType(ModifyRemarkRQ.Remark.Type.GENERAL);
        }
        request.getRemarkList().add(remark);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "ModifyRemarkLLSRQ");
    }
}
