/*
 * Deletes persons through SabreProfilesSynchronizationHelper as an asynchronous task, following
 * the same steps as the organization deletion task. Selected person references are used when
 * present; otherwise the sources of all PersonIndex hits for the query are used. An interrupted
 * thread stops the task before the search and after it, each time after adding a
 * synchronization-interrupted message to the callback.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.sabreprofiles;

import com.evtavan.xtrip.common.fx.async.SabreProfilesSynchProperties;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationHelper;

import java.util.List;
import java.util.stream.Collectors;

public class SabreProfilesDeletePersonsAsyncTask implements
		AsyncTask<SabreProfilesSynchProperties, List<Integer>> {

	@Override
	public List<Integer> execute(SabreProfilesSynchProperties parameters, TaskExecutionCallback callback)
			throws Exception {
		// Runs before the try block, so this InterruptedException is not wrapped; the check also
		// clears the flag.
		if (Thread.interrupted()) {
			callback.addMessages(new Message[]{Messages.getNotificationSynchronizationInterrupted()});
			throw new InterruptedException();
		}
		try {
			List<EntityReference<Person>> persons = parameters.getSelectedPersons();
			if (persons == null) {
				persons = EntityStorage.get()
						.search(PersonIndex.class, parameters.getQuery()).getData().stream()
						.map(PersonIndex::getSource).collect(Collectors.toList());
				// Thrown inside the try, so the caller sees it wrapped as a ServiceException.
				if (Thread.interrupted()) {
					callback.addMessages(new Message[]{Messages.getNotificationSynchronizationInterrupted()});
					throw new InterruptedException();
				}
			}
			return SabreProfilesSynchronizationHelper.deletePersons(persons, parameters.getPccSettings());
		} catch (Throwable t) {
			throw new ServiceException(t.getMessage(), t);
		}
	}

}
