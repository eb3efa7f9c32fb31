/*
 * Validates organizations and sends them through SabreProfilesSynchronizationHelper as an
 * asynchronous task, returning the helper's list. References come from the parameters or, when
 * those are null, from all OrganizationIndex hits for the search query.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.sabreprofiles;

import com.evtavan.xtrip.common.fx.async.SabreProfilesSynchronizeOrganizationListAsyncTaskParameters;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SabreProfilesSynchronizeOrganizationListAsyncTask implements
		AsyncTask<SabreProfilesSynchronizeOrganizationListAsyncTaskParameters, List<Integer>> {

	@Override
	public List<Integer> execute(SabreProfilesSynchronizeOrganizationListAsyncTaskParameters parameters,
			TaskExecutionCallback callback) throws Exception {
		
		// This is the only interruption check; when it hits, an export-interrupted message is
		// added before throwing. Nothing here wraps exceptions, so failures from the search or the
		// helper reach the caller as thrown.
		if (Thread.interrupted()) {
			callback.addMessages(new Message[]{Messages.getNotificationExportInterrupted()});
			throw new InterruptedException();
		}
		List<EntityReference<Organization>> orgRefs = parameters.getItemsReference();

		if (orgRefs == null) {
			orgRefs = EntityStorage.get()
					.search(OrganizationIndex.class, parameters.getSearchQuery()).getData()
					.stream().map(ind -> ind.getSource()).collect(Collectors.toList());
		}
		// A fresh empty list is passed as the helper's third argument on every run.
		return SabreProfilesSynchronizationHelper.validateAndSendOrganizations(orgRefs, parameters.getPccSettings(),new ArrayList<>());
	}

}
