/*
 * Answers a rules-synchronization request by returning the model contracts, fee properties and
 * commission properties that changed on the server after the dates the client sent. process checks
 * the requested model contracts itself and hands both property maps to the generic
 * getCommissionProperties, which applies the same resolve-and-compare test. All results go into
 * one RulesSynchronizationResponse wrapped in a SynchronizationResponse.
 */
package com.evtavan.xtrip.server.support.technicalFee;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.BaseCategorizedCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.technicalFee.RulesSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.technicalFee.RulesSynchronizationResponse;

import java.util.Date;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Handler for 'rules-synchronization' request
 * 
 */
public class RulesSynchronizationHandler implements SynchronizationHandler<RulesSynchronizationRequest,RulesSynchronizationResponse> {

	private static final String OPERATION_ID = "rules-synchronization";

	@Override
	public SynchronizationResponse<RulesSynchronizationResponse> process(SynchronizationRequest<RulesSynchronizationRequest> request) {
		SynchronizationResponse<RulesSynchronizationResponse> syncResponse = new SynchronizationResponse<RulesSynchronizationResponse>();
		RulesSynchronizationResponse response = new RulesSynchronizationResponse();
		for(Entry<String, Date> entry:request.getData().getModelContracts().entrySet()) {
			EntityReference<ModelContract> modelContractRef = new EntityReference<ModelContract>(entry.getKey(), ModelContract.class, null);
			EntityContainer<ModelContract> modelContractCtr = EntityStorageHelper.resolve(modelContractRef);
			// An entry is returned only if its uid resolves and the client's date compares lower
			// than the stored modified date. For example, a client date of 10:00 against a stored
			// 11:00 is returned, while equal dates are not. Unknown uids are skipped without
			// error.
			if (modelContractCtr!=null&&MiscUtil.compare(entry.getValue(),modelContractCtr.getModified())<0){
				response.getModelContracts().put(modelContractCtr.getUid(), modelContractCtr.getEntity());
			}
		}

		getCommissionProperties(request.getData().getFeeProperties(),response.getFeeProperties(), FeeProperties.class);
		getCommissionProperties(request.getData().getCommissionProperties(),response.getCommissionProperties(), CommissionProperties.class);

		syncResponse.setData(response);
		return syncResponse;
	}

	/**
	 * Fills responseMap with entities of type clazz using the same rule as for model contracts.
	 * Keys are the resolved container's uid, so an existing entry with the same uid is
	 * overwritten.
	 */
	private <T extends BaseCategorizedCommissionProperties> void getCommissionProperties(Map<String, Date> requestMap,
			Map<String,	BaseCategorizedCommissionProperties> responseMap, Class<T> clazz) {
		for(Entry<String, Date> entry:requestMap.entrySet()) {
			EntityReference<T> commissionPropertiesRef = new EntityReference<T>(entry.getKey(), clazz, null);
			EntityContainer<T> commissionPropertiesCtr = EntityStorageHelper.resolve(commissionPropertiesRef);
			if (commissionPropertiesCtr!=null&&MiscUtil.compare(entry.getValue(),commissionPropertiesCtr.getModified())<0){
				responseMap.put(commissionPropertiesCtr.getUid(), commissionPropertiesCtr.getEntity());
			}
		}
	}

	/**
	 * Returns the fixed operation identifier under which this handler answers requests.
	 */
	@Override
	public String getOperationId() {
		return OPERATION_ID;
	}
}
