/*
 * Supplies an integration bus step with its targets: the template ids found in the search info of
 * the synchronization request stored in the message context. The result has one id per template,
 * in template order, and duplicates are kept.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.SabreProfilesSearchTemplateInfo;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

import java.util.Collection;
import java.util.stream.Collectors;

/**
 * IBus component which provides template ids from request as list of targets to process by next components.
 */
public class SabreProfilesTemplatesIdProvider extends BaseTargetsProvider {

    @Override
    public Collection getTargets(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        // The request must carry search info with a template list; the stream is built straight
        // from them with no null handling.
        return synchRequest.getSearchInfo().getTemplates().stream().map(SabreProfilesSearchTemplateInfo::getTemplateId).collect(Collectors.toList());
    }
}
