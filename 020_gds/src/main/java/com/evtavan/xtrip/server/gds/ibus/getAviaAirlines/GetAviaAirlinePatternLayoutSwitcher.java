/*
 * Replaces the pattern of the pending airline request with the text built by
 * IBusGdsHelper.getNewPattern, mutating the request in place. Only steps that read the pattern
 * afterwards, such as the airline search, see the new value.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaAirlines;

import com.evtavan.xtrip.common.gds.model.GetAirlinesRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetAviaAirlinePatternLayoutSwitcher extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetAirlinesRequest request = ctx.getMandatoryObject(IBusGdsContextKeys.GET_AIRLINES_REQUEST);
        StringBuilder stringBuilder = IBusGdsHelper.getNewPattern(request.getPattern());
        request.setPattern(stringBuilder.toString());
    }

}
