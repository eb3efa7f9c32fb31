/*
 * Works as a loop counter for routing. Each call decrements ITERATION_COUNT and returns "true"
 * once it reaches zero, otherwise "false".
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsAddProfileDataProvider extends BaseRoutingKeyProvider{
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Integer iterationCount=ctx.getMandatoryObject(IBusMidofficeContextKeys.ITERATION_COUNT);
        // With a count of 3, the calls return "false" (storing 2), then "false" (storing 1), then
        // "true".
        int count=iterationCount-1;
        if (count==0)
            return String.valueOf(true);
        ctx.putObject(IBusMidofficeContextKeys.ITERATION_COUNT,count);
        return String.valueOf(false);
    }
}
