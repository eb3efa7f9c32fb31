/*
 * When an exception passes through the flow, appends three context entries to its stack trace:
 * client, GDS account and flight. handleException returns false in every case. The sales context,
 * account and flight are read as optional values. The helper methods turn a missing sales context,
 * client or account into bracketed placeholders instead of failing.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.incidents.IncidentsHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class GdsStackTraceEnricherAdvice extends BaseAdvice {


    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        SalesContext salesContext = ctx.getObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        EntityContainer<BaseGdsAccount> gdsAccountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Flight gdsFlight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        // The three entries are added together in the order client, GdsAccount, Flight. The flight
        // may be null, and it is passed as-is to FlightHelper.toIdentifiableString.
        StackTraceElement[] stack =
                new StackTraceElement[]{
                        IncidentsHelper.getContextStackTraceElement("client", getClientInfo(salesContext)),
                        IncidentsHelper.getContextStackTraceElement("GdsAccount", gdsAccountToString(gdsAccountCtr)),
                        IncidentsHelper.getContextStackTraceElement("Flight", FlightHelper.toIdentifiableString(gdsFlight))};
        IncidentsHelper.addStackTraceElement(e, stack);
        return false;
    }

    private String gdsAccountToString(EntityContainer<BaseGdsAccount> gdsAccountCtr) {
        if (Objects.isNull(gdsAccountCtr)) {
            return "[null]";
        }
        // A non-null container is assumed to hold an entity, and only its name is shown.
        return gdsAccountCtr.getEntity().getName();
    }

    private String getClientInfo(SalesContext salesContext) {
        // Two placeholders separate a missing sales context from a sales context with no client.
        if (salesContext == null) return "[sales context is null]";
        if (salesContext.getClient() == null) return "[null]";
        // The result has the form caption, space, then the uid in parentheses. For example,
        // caption X and uid 42 give "X (42)".
        return salesContext.getClient().getCaption() + " (" + salesContext.getClient().getUid() + ")";
    }
}
