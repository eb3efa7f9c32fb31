/*
 * Scheduled job that keeps a fixed set of rule entities in step with a remote synchronization
 * service, and does nothing unless technical fee collection is enabled in the application
 * configuration. The set is one model contract, one fee properties entity and one commission
 * properties entity. It first resolves each uid locally and sends the uid with its last-modified
 * date. Then it logs every message in the reply and stops if any of them is an error. Otherwise,
 * for each entity returned, it copies the received data onto the local entity with the same uid,
 * tags the version's data source with the operation id and saves it. Uids that do not resolve
 * locally are neither sent nor created.
 */
package com.evtavan.xtrip.server.model.synchronization.technicalFee;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.BaseCategorizedCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulesSynchronizationTask extends BaseScheduledTask {
    /**
     * The same id is sent as the request's operation id and written as the data source of every
     * entity this task saves.
     */
    private static final String OPERATION_ID = "rules-synchronization";
    /**
     * This is the user name sent with each synchronization request.
     */
    private static final String USER = "RulesSynchronizationTaskUser";
    @Override
    protected void doJob() throws Exception {
        // When the flag is off, the method returns before any entity is resolved or any request is
        // sent.
        if (!AppConfiguration.get().isCollectTechnicalFee()) {
            return;
        }
        // СПРАВОЧНИК МОДЕЛЕЙ ДОГОВОРОВ
        List<String> modelContractsUids = Arrays.asList("technical_fee_system_model_contract");

        // РАСЧЁТ ТАКСЫ ЗА ТЕХОБСЛУЖИВАНИЕ
        List<String> feeProperties = Arrays.asList("technical_fee_fee_properties");
        // РАСЧЁТ КОМИССИИ АГЕНТСТВА
        List<String> commissionProperties = Arrays.asList("agency_bonus_commission_properties");
        // формируем запрос
        RulesSynchronizationRequest request = new RulesSynchronizationRequest();
        // Only uids that resolve to a local container are put into the request. A missing entity
        // is silently left out.
        for (String uid : modelContractsUids) {
            EntityReference<ModelContract> modelContractRef = new EntityReference<>(uid, ModelContract.class, null);
            EntityContainer<ModelContract> modelContractCtr = EntityStorageHelper.resolve(modelContractRef);
            if (modelContractCtr != null) {
                request.getModelContracts().put(modelContractCtr.getUid(), modelContractCtr.getModified());
            }
        }
        // The fee and commission uids go through the same generic helper, and the class argument
        // selects which entity type is resolved.
        putLocalModificationDates(feeProperties, request.getFeeProperties(), FeeProperties.class);
        putLocalModificationDates(commissionProperties, request.getCommissionProperties(), CommissionProperties.class);
        // выполняем запрос
        SynchronizationResponse<RulesSynchronizationResponse> syncResponse = processRequest(request);
        // Every message is logged before the decision is made, so all errors in one reply appear
        // in the log, not just the first.
        boolean hasErrors = false;
        for (Message msg : syncResponse.getMessages()) {
            if (msg.getType() == MessageType.ERROR) {
                log.error("Request to licence server had error: " + msg.getMessage());
                hasErrors = true;
            } else {
                log.info("Request to licence server had message: " + msg.getMessage());
            }
        }
        // прекратить обработку, если в ответе содержатся ошибки
        if (hasErrors) {
            return;
        }
        // обновляем данные
        RulesSynchronizationResponse response = syncResponse.getData();
        // Received model contracts are matched to local ones by uid. Entries with no local match
        // are skipped rather than created.
        for (Map.Entry<String, ModelContract> entry : response.getModelContracts().entrySet()) {
            EntityReference<ModelContract> modelContractRef = new EntityReference<>(entry.getKey(), ModelContract.class, null);
            EntityContainer<ModelContract> modelContractCtr = EntityStorageHelper.resolve(modelContractRef);
            if (modelContractCtr != null) {
                ModelContract modelContract = modelContractCtr.getEntity();
                // The received object is copied into the existing local entity, so the container
                // keeps its identity while its data is replaced.
                modelContract.copyFrom((BaseEntity) entry.getValue(), false, new HashMap<>());
                // The data source is set before saving, so the stored version records that this
                // synchronization produced it.
                modelContractCtr.getVersionInfo().setDataSource(OPERATION_ID);
                EntityStorage.get().save(modelContractCtr, true);
            }
        }
        // The received fee and commission entries are applied through the same helper, and each
        // entry is resolved as the given concrete class.
        applyReceivedCommissionProperties(response.getFeeProperties(), FeeProperties.class);
        applyReceivedCommissionProperties(response.getCommissionProperties(), CommissionProperties.class);
    }

    /**
     * For each uid that resolves to an entity of the given class, the helper records the
     * container's uid and last-modified date in the request map. Unresolved uids add nothing.
     */
    private <T extends BaseCategorizedCommissionProperties> void putLocalModificationDates(List<String> commissionProperties , Map<String, Date> requestMap, Class<T> clazz) {
        for (String uid : commissionProperties) {
            EntityReference<T> commissionPropertiesRef = new EntityReference<>(uid, clazz, null);
            EntityContainer<T> commissionPropertiesCtr = EntityStorageHelper.resolve(commissionPropertiesRef);
            if (commissionPropertiesCtr != null) {
                requestMap.put(commissionPropertiesCtr.getUid(), commissionPropertiesCtr.getModified());
            }
        }
    }

    /**
     * For each received entry whose uid resolves locally as the given class, the helper copies the
     * data in, marks the data source with the operation id and saves. The first failing copy or
     * save throws and ends the task's run.
     */
    private <T extends BaseCategorizedCommissionProperties> void applyReceivedCommissionProperties(Map<String, BaseCategorizedCommissionProperties> responseMap, Class<T> clazz) throws Exception {
        for (Map.Entry<String, BaseCategorizedCommissionProperties> entry : responseMap.entrySet()) {
            EntityReference<T> commissionPropertiesRef = new EntityReference<>(entry.getKey(), clazz, null);
            EntityContainer<T> commissionPropertiesCtr = EntityStorageHelper.resolve(commissionPropertiesRef);
            if (commissionPropertiesCtr != null) {
                T commissionProperties = commissionPropertiesCtr.getEntity();
                commissionProperties.copyFrom(entry.getValue(), false, new HashMap<>());
                commissionPropertiesCtr.getVersionInfo().setDataSource(OPERATION_ID);
                EntityStorage.get().save(commissionPropertiesCtr, true);
            }
        }
    }

    /**
     * Wraps the payload in a SynchronizationRequest that carries this application's id, the
     * operation id and the task user. It then executes the request against the sync address.
     */
    private SynchronizationResponse<RulesSynchronizationResponse> processRequest(RulesSynchronizationRequest data) {
        SynchronizationRequest<RulesSynchronizationRequest> request = new SynchronizationRequest<>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId(OPERATION_ID);
        request.setUser(USER);
        ValueHolder<String> trace = new ValueHolder<>();
        return SynchronizationHelper.execute(request, Address.getSync(), trace);
    }
}
