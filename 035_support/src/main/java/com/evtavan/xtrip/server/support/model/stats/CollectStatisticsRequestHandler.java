/*
 * Tells a client whether statistics collection is turned on for its licence key. It looks the key
 * up in the licence card index and answers with the card's collect-statistics flag. A blank key,
 * or a key that matches no card, gets false, so the response is never left unset.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.statistics.CollectStatisticsRequest;
import com.evtavan.xtrip.common.model.statistics.CollectStatisticsResponse;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndex;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Date;

public class CollectStatisticsRequestHandler implements SynchronizationHandler<CollectStatisticsRequest, CollectStatisticsResponse> {
    @Override
    public String getOperationId() {
        // The request class's simple name is the operation id, so it must match the name of the
        // request type this handler accepts.
        return CollectStatisticsRequest.class.getSimpleName();
    }

    @Override
    public SynchronizationResponse<CollectStatisticsResponse> process(SynchronizationRequest<CollectStatisticsRequest> request) throws Exception {
        SynchronizationResponse<CollectStatisticsResponse> result = new SynchronizationResponse<>();
        result.setDate(new Date());
        CollectStatisticsResponse response = new CollectStatisticsResponse();
        String licenseKey = request.getData().getLicenseKey();
        // The default of false holds whenever the key is blank or not found. Only a found card
        // with the flag set turns it to true.
        response.setCollectStatistics(false);
        if (!TextUtil.isBlank(licenseKey)) {
            EntityContainer<MomLicenceCard> licenceCtr = EntityStorage.get().find(MomLicenceCardIndex.class, MomLicenceCardIndex.Property.licenceKey.name(), request.getData().getLicenseKey());
            // The null check covers keys with no registered card; a missing card gives false
            // rather than an error.
            response.setCollectStatistics(licenceCtr != null && licenceCtr.getEntity().isCollectStatistics());
        }
        // The response always carries data, even when no lookup was done.
        result.setData(response);
        return result;
	}
}
