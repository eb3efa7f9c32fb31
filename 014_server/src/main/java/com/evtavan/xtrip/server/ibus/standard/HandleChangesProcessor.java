/*
 * Collects the containers that the current entity storage context changed and deleted, converts
 * each one to a reference, and publishes the result as a ChangeData under CHANGED_DATA for later
 * steps.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.stream.Collectors;

public class HandleChangesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		ChangeData data = new ChangeData();
		// Clearing the fresh lists ensures the result holds only this storage context's changes,
		// whatever a new ChangeData starts with.
		data.getChanged().clear();
		data.getChanged().addAll(EntityStorageHelper.getChangedContainers(storageContext).stream().map(item -> item.toReference()).collect(Collectors.toList()));
		data.getDeleted().clear();
		data.getDeleted().addAll(EntityStorageHelper.getDeletedContainers(storageContext).stream().map(item -> item.toReference()).collect(Collectors.toList()));
		
		context.putObject(IBusStandardContextKeys.CHANGED_DATA, data);

	}

}
