/*
 * Starts the list of filters to create with all PNR builder settings from the synchronization
 * request. It stores that list in the context under the filters-for-create key, where the renaming
 * step reads it and changes it.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

import java.util.ArrayList;
import java.util.List;

public class SabreProfilesOrganizationSetDefaultFiltersToCreate extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest req = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        // A new list is built, so adding or removing entries later leaves the request's own list
        // alone. The settings objects themselves are shared, so renaming one also renames it
        // inside the request.
        List<PNRBuilderSettings> settings = new ArrayList<>();
        settings.addAll(req.getPnrBuildersSettings());
        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_CREATE, settings);
    }
}
