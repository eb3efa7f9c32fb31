package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;
import com.evtavan.xtrip.server.jaxws.WsResponse;

/**
 * Принимает WsResponse.
 * Распаковывает payload.
 * Кладет payload в ctx под ключом IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD.
 * 
 * @see WsResponse#getPayload()
 * 
 * @see IbusGdsSabreCoreContextKeys#SABRE_WS_RESPONSE_PAYLOAD
 * 
 */
public class SabreJaxWsResponseDecomposer extends BaseProcessor {

    /**
     * Takes the mandatory WsResponse, stores its payload under SABRE_WS_RESPONSE_PAYLOAD, then
     * clears the response key so only the unpacked payload remains in the context.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        WsResponse response = ctx.getMandatoryObject(IBusWsContextKeys.WS_RESPONSE);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD, response.getPayload());
        // удаляем ответ из CTX
        ctx.putObject(IBusWsContextKeys.WS_RESPONSE, null);
    }

}
