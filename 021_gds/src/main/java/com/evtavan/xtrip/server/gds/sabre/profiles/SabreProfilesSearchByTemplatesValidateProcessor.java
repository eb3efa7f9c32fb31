/*
 * Validates a search-by-templates request before it is used. Search info must exist, the template
 * and profile PCC lists must pass CollectionUtil.requireNonEmpty, and no template ID or PCC may be
 * blank. The first failed check throws and ends the step, and nothing is written to the context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.SabreProfilesSearchTemplateInfo;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

import java.util.Objects;

public class SabreProfilesSearchByTemplatesValidateProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest =
                ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        // This check runs first because every later check dereferences the search info.
        Objects.requireNonNull(synchRequest.getSearchInfo(), "Search info objects is null");
        CollectionUtil.requireNonEmpty(synchRequest.getSearchInfo().getTemplates(), "Templates are absent");
        CollectionUtil.requireNonEmpty(synchRequest.getSearchInfo().getProfilesPcc(), "Profiles pcc are absent");
        // findAny with ifPresent throws on the first blank template ID it meets; the exception
        // thrown inside the lambda leaves process as an IllegalArgumentException.
        synchRequest
                .getSearchInfo()
                .getTemplates()
                .stream()
                .map(SabreProfilesSearchTemplateInfo::getTemplateId)
                .filter(TextUtil::isBlank)
                .findAny()
                .ifPresent(t -> {
                    throw new IllegalArgumentException("Template id is blank");
                });
        // The same check for PCCs runs only after every template ID has passed, so a request with
        // both problems reports the template problem.
        synchRequest.getSearchInfo()
                .getProfilesPcc()
                .stream()
                .filter(TextUtil::isBlank)
                .findAny()
                .ifPresent(t -> {
                    throw new IllegalArgumentException("Profile pcc is blank");
                });
    }
}
