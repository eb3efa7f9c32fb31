/*
 * Routing key provider that turns the optional skip-ignore-transaction flag into "true" or
 * "false".
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsSkipIgnoreTransactionProvider extends BaseRoutingKeyProvider{
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Boolean skipIgnore = (Boolean) ctx.getObject(IBusGdsSabreContextKeys.SKIP_IGNORE_TRANSACTION);
        // A missing flag counts as false, so only Boolean.TRUE yields "true"; the null check also
        // prevents a NullPointerException when unboxing.
        return Boolean.toString((skipIgnore != null) && (skipIgnore));
    }
}
