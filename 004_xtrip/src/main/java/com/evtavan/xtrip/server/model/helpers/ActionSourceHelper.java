/*
 * Gives access to a published ActionSourceHelper instance and reads the action source stored in a
 * message context. In test environments get looks the instance up on every call; otherwise the
 * holder class looks it up once, on first use.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.system.ActionSource;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ActionSourceHelper {
    public static ActionSourceHelper get(){
        return (Environment.isTest())
                ?Environment.getPublished(ActionSourceHelper.class)
                :Holder.INSTANCE;
    }

    /**
     * Loaded only when get first runs outside tests, so the lookup happens lazily and then stays
     * fixed.
     */
    private static class Holder{
        public static final ActionSourceHelper INSTANCE=
                Environment.getPublished(ActionSourceHelper.class);
    }

    /**
     * Casts whatever is stored under the ACTION_SOURCE key; a value of another type raises
     * ClassCastException.
     */
    public static ActionSource determineActionSource(MessageContext messageContext) {
        return (ActionSource) messageContext.getObject(IBusStandardContextKeys.ACTION_SOURCE);
    }

    public boolean isSite(ActionSource actionSource) {
        return false;
    }

}
