/*
 * Builds a person profile update request from the synchronization request, the profile read
 * earlier, newly created filters and the IDs of existing filters that survive deletion. Existing
 * filters arrive as pairs whose first element is the filter ID. The IDs marked for deletion are
 * dropped before the request is built, so the helper receives only the IDs to keep. The request
 * and update action code then go into the context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.ProfileType;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRQ;

import java.util.List;
import java.util.stream.Collectors;

public class SabreOTAProfileUpdateRQPerson extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        ProfileType readProfileType = (ProfileType) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_READ_PROFILE);

        // Optional and may be null, unlike the existing and deletion filter lists, which are
        // mandatory.
        List<PNRBuilder> createdFilters = (List<PNRBuilder>) (ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED));
        List<MiscUtil.Pair<String, String>> existingFilters = (List<MiscUtil.Pair<String, String>>)ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_EXISTED);
        List<String> deletedFilters = (List<String>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_DELETE);

        List<String> filtersToRemain = getFiltersToRemain(existingFilters, deletedFilters);

        SabreOTAProfileUpdateRQ request = buildRequest(synchRequest, readProfileType, createdFilters, filtersToRemain);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileUpdateRQ");
    }

    private SabreOTAProfileUpdateRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest,
                                               ProfileType readProfileType, List<PNRBuilder> createdFilters,
                                               List<String> filtersToRemain) {
        SabreOTAProfileUpdateRQ request = SabreProfileServicesUtil.getUpdatePersonRequest(synchRequest, readProfileType, createdFilters, filtersToRemain);
        request.setVersion("2.0.0");
        return request;
    }

    /**
     * Keeps existing filter IDs in their order and drops any found in the deletion list. For
     * example, existing (A,x),(B,y),(C,z) with deleted [B] gives [A, C]. Duplicate IDs are kept.
     * Each ID is checked by scanning the deletion list, so the cost grows with both list sizes.
     */
    private List<String> getFiltersToRemain(List<MiscUtil.Pair<String, String>> existingFilters, List<String> deletedFilters) {
        return existingFilters.stream()
                .map(MiscUtil.Pair::getFirst)
                .filter(filterId -> !deletedFilters.contains(filterId))
                .collect(Collectors.toList());
    }
}
