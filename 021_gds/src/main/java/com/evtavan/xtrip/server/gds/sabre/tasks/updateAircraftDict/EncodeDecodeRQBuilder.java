/*
 * Builds the Sabre EncodeDecode request that decodes the IATA equipment code of the aircraft held
 * in the message context. It stores that request, with its service action name, back in the
 * context for a later step, so the aircraft must be placed there first.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.updateAircraftDict;

import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.EncodeDecodeRQ;

public class EncodeDecodeRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Aircraft aircraft = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIRCRAFT);
        EncodeDecodeRQ request = buildRequest(DictHelper.getCodeVariant(aircraft, CodeSystem.IATA));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EncodeDecodeLLSRQ");
    }

    private EncodeDecodeRQ buildRequest(String code) {
        EncodeDecodeRQ request = new EncodeDecodeRQ();
        request.setVersion("2.0.0");
        request.setDecodeEquipment(code);
        // The flag is sent as the string "true", because concatenating the boolean with an empty
        // string turns it into text.
        request.setReturnHostCommand(true + "");
        return request;
    }
}
