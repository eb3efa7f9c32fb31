/*
 * Holds a named lock on an entity container while a message is processed. before finds the
 * container under "container-key" and takes the current thread's most recent logical session from
 * the LOGICAL_STORAGE_SESSIONS map, as filled by LogicalStorageSessionAdvice. It locks the
 * container's storage lock key in that session and parks the lock in the context; after takes the
 * lock back out and releases it. The session advice must therefore run its before first.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.SessionsHelper;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedList;
import java.util.Map;

/**Locks entity container by name while message is processed*/
public class LogicalSessionBasedEntityContainerLockAdvice extends BaseAdvice {

	/**
	 * Context key that carries the lock from before to after. It is built from the class name,
	 * which makes a clash with route-configured keys unlikely.
	 */
	private final static String NAMED_LOCK = LogicalSessionBasedEntityContainerLockAdvice.class.getName() + "_NAMED_LOCK";	
	private String containerKey;

	@Override
	public void configure(Map<String, String> parameters){
		this.containerKey = parameters.get("container-key");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void before(MessageContext context) throws Exception {
		EntityContainer<?> entityContainer = (EntityContainer<?>) context.getMandatoryObject(containerKey);
		 Map<Thread, LinkedList<LogicalSession>> logicalSessionsMap = (Map<Thread, LinkedList<LogicalSession>>) context.getMandatoryObject(IBusStandardContextKeys.LOGICAL_STORAGE_SESSIONS);
		 
		if(logicalSessionsMap.isEmpty()) 
			throw new Exception("sessions map is empty!");

		LinkedList<LogicalSession> logicalSessions = logicalSessionsMap.get(Thread.currentThread());
		
		if(logicalSessions.isEmpty()) 
			throw new Exception("sessions list is empty!");
		
		// The last list element is the session begun most recently on this thread, which is the
		// innermost one when messages nest.
		NamedLock namedLock = SessionsHelper.lock(logicalSessions.get(logicalSessions.size() - 1),
				LogicalEntityStorage
						.getLockKey(entityContainer));
		context.putObject(NAMED_LOCK, namedLock);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void after(MessageContext context) throws Exception {
		
		Map<Thread, LinkedList<LogicalSession>> logicalSessionsMap = (Map<Thread, LinkedList<LogicalSession>>) context.getMandatoryObject(IBusStandardContextKeys.LOGICAL_STORAGE_SESSIONS);
		 
		if(logicalSessionsMap.isEmpty()) 
			throw new Exception("sessions map is empty!");

		LinkedList<LogicalSession> logicalSessions = logicalSessionsMap.get(Thread.currentThread());
		
		if(logicalSessions.isEmpty()) 
			throw new Exception("sessions list is empty!");
		
		// The lock stored by before is taken back from the context, so before must have run on
		// this same context.
		NamedLock namedLock = (NamedLock)context.removeObject(NAMED_LOCK);

		SessionsHelper.unlock(namedLock);
	}

}
