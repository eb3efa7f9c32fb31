/*
 * Chooses the route branch after a profile search or restore. The routing key is "true" when the
 * search yielded a non-blank first unique id or the restore reported success, and "false"
 * otherwise.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * IBus component that routes by whether a profile was found by search or restored.
 */
public class SabreProfilesWasAnythingFoundKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        String uniqueIDFromSearch = (String) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_SEARCH_FIRST_UNIQUE_ID);
        Boolean restoreSuccess = (Boolean) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESTORE_RESPONSE_SUCCESS);
        // Boolean.TRUE.equals counts a missing restore flag as not restored.
        boolean wasRestored = Boolean.TRUE.equals(restoreSuccess);

        // For example, a blank id with no restore flag gives "false", while a blank id with a
        // restore flag of true gives "true".
        return TextUtil.isBlank(uniqueIDFromSearch) && !wasRestored ? Boolean.FALSE.toString() : Boolean.TRUE.toString();
    }
}
