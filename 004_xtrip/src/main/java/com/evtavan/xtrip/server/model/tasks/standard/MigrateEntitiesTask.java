/*
 * Sends entities to another server through the synchronization mechanism, targeting the URL from
 * the configuration. doJob first sends a check-only migration request and stops on any error
 * message returned. Otherwise it runs the base task's job. processContainer sends one container
 * per request and turns any error message in the response into an exception.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.MigrateEntitiesTaskConfiguration;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.migration.DataMigrationRequest;
import com.evtavan.xtrip.server.model.synchronization.migration.DataMigrationSynchronizationHandler;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

/**
 * Перенос сущностей на другой сервер через механизм синхронизации.
 */
public class MigrateEntitiesTask extends BaseEntityUpdateTask<MigrateEntitiesTaskConfiguration> {

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // предварительная проверка доступности удаленного сервера
        try {
            // A request with checkOnly set and no object attached probes the remote server before
            // any entity is sent.
            DataMigrationRequest data = new DataMigrationRequest();
            data.setCheckOnly(true);
            SynchronizationRequest<DataMigrationRequest> request = new SynchronizationRequest<DataMigrationRequest>();
            request.setData(data);
            request.setOperationId(DataMigrationSynchronizationHandler.OPERATION_ID);
            SynchronizationResponse<XSerializable> response = SynchronizationHelper.execute(request, config.getUrl(), null);
            // The first error message is forwarded as an event, and the job ends before any entity
            // is processed.
            for (Message msg : response.getMessages()) {
                if (msg.getType() == MessageType.ERROR) {
                    callback.addEvent(null, msg);
                    return;
                }
            }
        } catch (Exception e) {
            // An exception from the probe is only reported as an event; execution then still
            // continues to super.doJob.
            callback.addEvent(null, MessageHelper.createErrorMessage("не удалось связаться с сервером", e));
        }
        super.doJob(callback);
    }


    @Override
    protected <E extends BaseEntity> void processContainer(EntityContainer<E> ctr, LogicalEntityStorage storage, Object data) throws Exception {
        DataMigrationRequest rData = new DataMigrationRequest();
        rData.setObject(ctr);
        SynchronizationRequest<DataMigrationRequest> request = new SynchronizationRequest<DataMigrationRequest>();
        request.setData(rData);
        request.setOperationId(DataMigrationSynchronizationHandler.OPERATION_ID);
        SynchronizationResponse<XSerializable> response = SynchronizationHelper.execute(request, config.getUrl(), null);
        // Only messages of type ERROR count; messages of any other type let the container pass.
        boolean hasErrors = response.getMessages().stream().anyMatch(message -> message.getType() == MessageType.ERROR);
        if (hasErrors) {
            // The message names the container, so the end user sees which object failed.
            throw Xeption.forEndUser("не удалось обработать объект " + ctr, new Object[0]);
        }
    }

    @Override
    protected Class<MigrateEntitiesTaskConfiguration> getConfigurationClass() {
        return MigrateEntitiesTaskConfiguration.class;
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("Обслуживание: перенос данных в другой МОМ");
    }

}
