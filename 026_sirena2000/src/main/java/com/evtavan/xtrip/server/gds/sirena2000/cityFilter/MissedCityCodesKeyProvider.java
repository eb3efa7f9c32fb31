/*
 * Routes the message on whether a missed-city-codes report should be mailed. The key is "true"
 * only when an "emailTo" value is present in the context and the MISSED_CITY_CODES map is
 * non-empty; otherwise it is "false".
 */
package com.evtavan.xtrip.server.gds.sirena2000.cityFilter;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Set;

public class MissedCityCodesKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        Map<String, Set<String>> accMap = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.MISSED_CITY_CODES);
        String emailTo = (String) ctx.getObject("emailTo");
        return emailTo != null && accMap.size() != 0? "true": "false";
    }
}
