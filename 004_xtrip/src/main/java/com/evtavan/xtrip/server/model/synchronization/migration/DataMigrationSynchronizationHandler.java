/*
 * Serves the DATA_MIGRATION operation by saving an entity container sent inside a
 * DataMigrationRequest. A checkOnly request is answered at once with a success message and touches
 * no storage. Otherwise the storage user is set, the container is tagged as coming from the
 * migration task, its revision is cleared through LogicalEntityStorage and it is saved with
 * interceptors ignored. Any failure, including a payload that is not an entity container, is
 * caught and reported as an error message in the response instead of being thrown.
 */
package com.evtavan.xtrip.server.model.synchronization.migration;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

public class DataMigrationSynchronizationHandler implements SynchronizationHandler<DataMigrationRequest,DataMigrationResponse>{

	public static String OPERATION_ID="DATA_MIGRATION";
	@Override
	public String getOperationId() {
		return OPERATION_ID;
	}
	@Override
	public SynchronizationResponse<DataMigrationResponse> process(
			SynchronizationRequest<DataMigrationRequest> request)
			throws Exception {
		SynchronizationResponse<DataMigrationResponse> result=new SynchronizationResponse<DataMigrationResponse>();
		try{
			if(request.getData().isCheckOnly()){
				result.getMessages().add(MessageHelper.createMessage("запрос обработан"));
				return result;
			}
			LogicalStorage.get().setUser("sync-user");
			DataMigrationResponse response=new DataMigrationResponse();
			@SuppressWarnings("unchecked")
			EntityContainer<BaseEntity> ctr=(EntityContainer<BaseEntity>)request.getData().getObject();
			ctr.getVersionInfo().setDataSource("data-migration-task");
			LogicalEntityStorage.clearRevision(ctr);
			EntityStorage.get().save(ctr, true,new EntityStorageSaveParameters().ignoreInterceptors(true));
			result.getMessages().add(MessageHelper.createMessage("запрос обработан"));
		}catch(Exception ex){
			// Failures never propagate from process; the caller learns of them only through this
			// message list.
			result.getMessages().add(MessageHelper.createExceptonMessage("не удалось обработать запрос", ex));
		}
		return result;
	}

}
