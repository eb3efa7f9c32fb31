/*
 * Reads the response to a filter-create call and turns it into context state: a status string, a
 * warning when the create failed, and a PNRBuilder entry when the service returns a real filter
 * ID. Messages go first into local lists through SabreProfileServicesUtil.getMessagesFromResponse.
 * Those local lists decide both the status and the failure warning. The new entry takes its type
 * from the same create settings the request builder used.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRS;

import java.util.ArrayList;
import java.util.List;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterCreateRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileCreateRS response = (SabreOTAProfileCreateRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> errors = ctx.getMandatoryObject(PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = ctx.getMandatoryObject(PROFILE_SYNC_RESPONSE_WARNINGS);
        SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(PROFILE_SYNC_REQUEST);
        List<Message> localErrors = new ArrayList<>();
        List<Message> localWarnings = new ArrayList<>();
        // Fresh local lists make the status reflect only this response, not messages that earlier
        // calls left in the context lists.
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
                SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo(synchRequest));
        if (!localErrors.isEmpty()) {
            // A failed create is reported as a warning that carries the filter name and only the
            // first local error text. The name falls back to an empty string when the choice, the
            // filter or its name is absent.
            String filterName = response.getChoice() != null && response.getChoice().getFilter() != null
                    && response.getChoice().getFilter().getFilterName() != null ? response.getChoice().getFilter().getFilterName() : "";
            warnings.add(MessageHelper.createWarningMessage(Messages.SabreProfiles_failedToCreateFilter,
                    filterName, localErrors.get(0).getMessage()));
        }
        // Errors win over warnings. One error and two warnings give "ERROR", no errors and one
        // warning give "WARNING", and neither gives "OK".
        ctx.putObject(PROFILE_SYNC_RESPONSE_STATUS, localErrors.size() > 0
                ? "ERROR" : localWarnings.size() > 0
                ? "WARNING" : "OK");
        PNRBuilderSettings settings = ctx.getMandatoryObject(PROFILE_SYNC_FILTER_SETTINGS_FOR_CREATE);
        // "*" as filter ID means no filter was actually created
        if (response.getChoice() != null && response.getChoice().getFilter() != null
                && !"*".equals(response.getChoice().getFilter().getFilterID())) {
            List<PNRBuilder> filters = (List<PNRBuilder>) ctx.getObject(PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name());
            // The list is created on first use and stored back under the same key, so later calls
            // append to one shared list.
            if (filters == null) {
                filters = new ArrayList<>();
                ctx.putObject(PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name(), filters);
            }
            PNRBuilder filter = new PNRBuilder();
            // The unique ID combines the request's PCC with the filter ID returned by the service.
            ProfileSynchronizationUtil.setSabreProfilesUniqueID(filter, synchRequest.getPcc(),
                    response.getChoice().getFilter().getFilterID());
            filter.setName(response.getChoice().getFilter().getFilterName());
            filter.setType(settings.getType());
            filters.add(filter);
        }
    }

}
