/*
 * Rewrites the autocomplete pattern in place with the toString of the value returned by
 * IBusGdsHelper.getNewPattern. Because the parameters object in the context is changed, every
 * later step, including the request builders, sees the rewritten pattern.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.xtrip.common.hotels2.model.FindHotelsAutocompleteParameters;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetHotelsPatternLayoutSwitcher extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var request = (FindHotelsAutocompleteParameters) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AUTOCOMPLETE_PARAMS);
        var newPattern=IBusGdsHelper.getNewPattern(request.getPattern());
        request.setPattern(newPattern.toString());
    }
}
