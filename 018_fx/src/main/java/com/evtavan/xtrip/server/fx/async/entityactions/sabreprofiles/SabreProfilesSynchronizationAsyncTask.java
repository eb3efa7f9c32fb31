/*
 * Validates persons and sends them through SabreProfilesSynchronizationHelper as an asynchronous
 * task, returning the helper's list. Progress is set to zero with a synchronization message before
 * work starts. Explicitly selected persons go to the helper directly. Otherwise every PersonIndex
 * hit for the query supplies the references, with a second interruption check between the search
 * and the send.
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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SabreProfilesSynchronizationAsyncTask implements AsyncTask<SabreProfilesSynchProperties,List<Integer>>{

	@Override
	public List<Integer> execute(SabreProfilesSynchProperties params, TaskExecutionCallback callback) throws Exception {
		if (Thread.interrupted()) {
			callback.addMessages(new Message[]{Messages.getNotificationSynchronizationInterrupted()});
			throw new InterruptedException();
		}
		// Reported only after the first interruption check passes, so an interrupted task never
		// shows this progress.
		callback.setProgress((byte)0,Messages.getSynchronizationWithSabreProfile());

		try {
			// The selected-persons path skips both the search and the second interruption check; a
			// non-null empty list is sent as is.
			if (params.getSelectedPersons() != null) {
				return SabreProfilesSynchronizationHelper.validateAndSendPersons(params.getSelectedPersons(), params.getPccSettings(),new ArrayList<>());
			}
			List<EntityReference<Person>> perRefs = EntityStorage.get().search(PersonIndex.class, params.getQuery())
					.getData().stream().map(ind -> ind.getSource()).collect(Collectors.toList());
			if (Thread.interrupted()) {
				callback.addMessages(new Message[]{Messages.getNotificationSynchronizationInterrupted()});
				throw new InterruptedException();
			}
			return SabreProfilesSynchronizationHelper.validateAndSendPersons(perRefs, params.getPccSettings(),new ArrayList<>());
		} catch(Throwable t){
			throw new ServiceException(t.getMessage(), t);
		}
	}

}
