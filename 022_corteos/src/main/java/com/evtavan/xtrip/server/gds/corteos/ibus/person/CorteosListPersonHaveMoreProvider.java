/*
 * Loop condition for paging the person list: it matches while HAVE_MORE, set by the offset step,
 * is true, and a null value fails the unboxing cast.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosListPersonHaveMoreProvider  extends BaseConditionProvider {
    @Override
    public boolean matches(MessageContext ctx) throws Exception {
        return (boolean) ctx.getMandatoryObject(IbusCorteosContextKeys.HAVE_MORE);
    }
}
