/*
 * Puts Boolean.TRUE into the context under the read-cards key when the request's read-cards option
 * is set. When the option is off nothing is written, so the key is left as it was, possibly
 * absent.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

public class SabreProfilesSetReadCardsFlagProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest =
                ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        if (synchRequest.isReadCards()) {
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_READ_CARDS, Boolean.TRUE);
        }
    }
}
