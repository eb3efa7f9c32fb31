/*
 * Builds a ModifyRemarkLLSRQ request that rewrites the existing segment-start remark of a
 * reservation. process reads the GetReservation response and finds that remark through the helper.
 * It passes the remark's current text and the booking parameters to the subclass's modifyLeg. It
 * then puts the resulting request and its service action code into the context for a later sending
 * step. Subclasses supply only the change to the text.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;
import com.zendanix.webservices.sabrexml.ModifyRemarkRQ;

/**
 * Подготавливает {@link IbusGdsSabreCoreContextKeys#SABRE_WS_REQUEST_PAYLOAD}, {@link IbusGdsSabreCoreContextKeys#SABRE_WS_SERVICE_ACTION_CODE}, для модификации информации местахождении пассажиров на сегментах,
 * на основе информации из {@link IbusGdsSabreCoreContextKeys#SABRE_WS_RESPONSE_PAYLOAD}(информация хранитсяв ремарке с началом сегмента)
 */
public abstract class BaseModifyLegInRemarkWithSegmentStartingDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        // Read with getObject rather than getMandatoryObject, so it may be null; it is handed to
        // modifyLeg unchanged, and each subclass must cope with that.
        AirBookRQParameters parameters = ctx.getObject(IBusGdsSabreContextKeys.AIR_BOOK_RQ_PARAMETERS);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The result is used without a null check, so the response must already contain the
        // segment-start remark.
        RemarkPNRB oldRemark = GetReservationRemarkWithSegmentStartingDataHelper.getRemark(response);
        ModifyRemarkRQ request = new ModifyRemarkRQ();
        request.setVersion("2.1.2");
        request.setReturnHostCommand(Boolean.TRUE);
        ModifyRemarkRQ.Remark remark = new ModifyRemarkRQ.Remark();
        // The new remark carries the old remark's index, so the request targets that same remark
        // instead of adding another.
        remark.setNumber(oldRemark.getIndex());
        remark.setText(modifyLeg(GetReservationHelper.getRemarkText(oldRemark), parameters));
        remark.setType(ModifyRemarkRQ.Remark.Type.GENERAL);
        request.getRemarkList().add(remark);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "ModifyRemarkLLSRQ");
    }

    /**
     * Returns the full replacement text for the remark, given its current text; the result is sent
     * as is.
     */
    protected abstract String modifyLeg(String remark, AirBookRQParameters parameters);
}
