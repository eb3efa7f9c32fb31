/*
 * Returns the routing key "true" only when the autocomplete pattern is not blank and longer than
 * two characters, and "false" otherwise.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.xtrip.common.hotels2.model.FindHotelsAutocompleteParameters;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class IsEnoughPatternProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        var params=(FindHotelsAutocompleteParameters)ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AUTOCOMPLETE_PARAMS);
        // Length counts every character, whitespace included: "ab" gives false, while " ab" is
        // non-blank with length 3 and gives true.
        var enough=StringUtils.isNotBlank(params.getPattern())&&params.getPattern().length()>2;
        return String.valueOf(enough);
    }
}
