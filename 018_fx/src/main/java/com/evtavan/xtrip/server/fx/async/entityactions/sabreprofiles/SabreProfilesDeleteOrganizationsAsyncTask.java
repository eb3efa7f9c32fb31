/*
 * Deletes organizations through SabreProfilesSynchronizationHelper as an asynchronous task and
 * returns the helper's list unchanged. The targets are the explicit references in the parameters
 * or, when those are null, the sources of every OrganizationIndex hit for the parameters' search
 * query. Interruption is checked before any work and again after that search.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.sabreprofiles;

import com.evtavan.xtrip.common.fx.async.SabreProfilesSynchronizeOrganizationListAsyncTaskParameters;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationHelper;

import java.util.List;
import java.util.stream.Collectors;

public class SabreProfilesDeleteOrganizationsAsyncTask implements
		AsyncTask<SabreProfilesSynchronizeOrganizationListAsyncTaskParameters, List<Integer>> {

	@Override
	public List<Integer> execute(SabreProfilesSynchronizeOrganizationListAsyncTaskParameters parameters,
			TaskExecutionCallback callback) throws Exception {
		// Thread.interrupted() also clears the interrupt flag. This check sits outside the try, so
		// its InterruptedException reaches the caller unwrapped.
		if (Thread.interrupted()) {
			callback.addMessages(new Message[]{Messages.getNotificationSynchronizationInterrupted()});
			throw new InterruptedException();
		}
		try {
			List<EntityReference<Organization>> organizations = parameters.getItemsReference();
			// Only null selects query mode; an empty list goes straight to the helper.
			if (organizations == null) {
				organizations = EntityStorage.get()
						.search(OrganizationIndex.class, parameters.getSearchQuery()).getData().stream()
						.map(OrganizationIndex::getSource).collect(Collectors.toList());
				if (Thread.interrupted()) {
					callback.addMessages(new Message[]{Messages.getNotificationSynchronizationInterrupted()});
					throw new InterruptedException();
				}
			}
			return SabreProfilesSynchronizationHelper.deleteOrganizations(organizations, parameters.getPccSettings());
		} catch (Throwable t) {
			throw new ServiceException(t.getMessage(), t);
		}
	}

}
