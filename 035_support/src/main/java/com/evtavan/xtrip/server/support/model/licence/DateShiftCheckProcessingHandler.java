/*
 * Records date-shift statistics sent by a client. process copies the request's IP address, app id
 * and each name-to-count entry into a new ExchangeData entity of type DATE_SHIFT_STATS, stamped
 * with the current time, then saves it through EntityStorage. The container comes from
 * createEntityContainer, which marks creator, modifier and data source as the licence server and
 * gives the version info a freshly generated UID. The reply carries the text "ok" once the save
 * returns; exceptions from the save propagate to the caller.
 */
package com.evtavan.xtrip.server.support.model.licence;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.support.model.stats.ExchangeData;
import com.evtavan.xtrip.common.support.model.stats.ExchangeDataItem;
import com.evtavan.xtrip.common.support.model.stats.ExchangeDataType;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.model.licence.DataExchangeResponse;
import com.evtavan.xtrip.server.model.licence.DateShiftExchangeRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Date;
import java.util.Map;

public class DateShiftCheckProcessingHandler implements SynchronizationHandler<DateShiftExchangeRequest, DataExchangeResponse> {

    /**
     * User name written as creator and modifier, on both the container and its version info, by
     * createEntityContainer.
     */
    public static String LICENCE_SERVER = "licence-server";
    /**
     * Gets handler operation id.
     *
     * @return operation id
     */
    @Override
    public String getOperationId() {
        return "exchange-date-shift-check";
    }

    /**
     * Processes request.
     *
     * @param request request
     * @return response
     */
    @Override
    public SynchronizationResponse<DataExchangeResponse> process(SynchronizationRequest<DateShiftExchangeRequest> request) throws Exception {

        SynchronizationResponse<DataExchangeResponse> response = new SynchronizationResponse<>();

        DateShiftExchangeRequest requestData = request.getData();
        DataExchangeResponse data = new DataExchangeResponse();

        EntityContainer<ExchangeData> contentCtr = createEntityContainer(ExchangeData.class);
        ExchangeData content = contentCtr.getEntity();
        content.setIpAddress(requestData.getIpAddress());
        content.setAppId(requestData.getAppId());
        content.setDate(new Date());
        content.setType(ExchangeDataType.DATE_SHIFT_STATS);

        // Each map entry becomes one item whose value is the count as decimal text, so an entry
        // with count 3 gives an item with value "3"; a null count throws here and nothing is
        // saved.
        for(Map.Entry<String, Integer> entry : requestData.getContent().entrySet()){
            ExchangeDataItem item = new ExchangeDataItem();
            item.setId(entry.getKey());
            item.setValue(entry.getValue().toString());
            content.getData().add(item);
        }

        /* save exchange data into data base */
        EntityStorage.get().save(contentCtr, true);

        // The same fixed reply text is returned for every request that gets this far, whatever the
        // map held.
        data.setResponse("ok");
        response.setData(data);
        return response;
    }

    public static final <T extends BaseEntity> EntityContainer<T> createEntityContainer(Class<T> entityClass) {

        // The container is built for the given entity class; every audit field set below uses the
        // same user, so records made here are all attributed alike.
        EntityContainer<T> entityContainer = new EntityContainer<>(entityClass);

        String user = LICENCE_SERVER;
        entityContainer.setCreatedBy(user);
        entityContainer.setModifiedBy(user);

        VersionInfo versionInfo = entityContainer.getVersionInfo();

        // Each container built here gets its own generated UID for its version info, taken as a
        // string.
        String versionInfoUid = UUIDGenerator.generate(false).toString();
        versionInfo.setUid(versionInfoUid);

        versionInfo.setCreatedBy(user);
        versionInfo.setModifiedBy(user);

        String dataSource = "licence-server";
        versionInfo.setDataSource(dataSource);

        return entityContainer;
    }
}
