package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.BooleanUtils;

/**
 * Matches only when the retry flag set by FareLogixWsResponseParser is Boolean true; a missing
 * (null) or false flag does not match.
 */
public class FareLogixNeedRetryProvider extends BaseConditionProvider {

    @Override
    public boolean matches(MessageContext ctx) throws Exception {
        Boolean needRetry = (Boolean) ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_RETRY_INVOKE);
        return BooleanUtils.isTrue(needRetry);
    }
}
