/*
 * Wraps message processing in a logical storage unit of work. before begins a session and pushes
 * it onto a per-thread list in the LOGICAL_STORAGE_SESSIONS map, creating the map and the list on
 * first use. handleException only records a failure flag. after pops the thread's latest session
 * and cancels it if the flag was set, otherwise ends it. Nested messages on one thread thus stack
 * and unwind sessions in last-in, first-out order.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Put new logical session to IBusStandardContextKeys.LOGICAL_STORAGE_SESSIONS context map.
 * Session Id key of map is current thread
 */
public class LogicalStorageSessionAdvice extends BaseAdvice {

	private static final String LOGICAL_STORAGE_EXCEPTION_FLAG_KEY = "LOGICAL_STORAGE_EXCEPTION_FLAG_KEY";
	
	@Override
	public void before(MessageContext ctx) throws Exception {
		Map<Thread, LinkedList<LogicalSession>> sessions = ctx.getObject(IBusStandardContextKeys.LOGICAL_STORAGE_SESSIONS);
		if(sessions == null){
			// A ConcurrentHashMap keyed by thread lets different threads keep separate session
			// lists in one context object.
			sessions = new ConcurrentHashMap<>();
			ctx.putObject(IBusStandardContextKeys.LOGICAL_STORAGE_SESSIONS, sessions);
		}
		LinkedList<LogicalSession> list = sessions.get(Thread.currentThread());
		if(list == null){
			list = new LinkedList<>();
			sessions.put(Thread.currentThread(), list);
		}
		LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
		list.add(ls);
	}

	@Override
	public boolean handleException(Throwable e, MessageContext ctx)
			throws Exception {
		ctx.putObject(LOGICAL_STORAGE_EXCEPTION_FLAG_KEY, Boolean.TRUE);
		// Returns false, so this advice never claims the exception; it only marks the unit of work
		// for cancellation in after.
		return false;
	}

	@Override
	public void after(MessageContext ctx) throws Exception {
		Map<Thread, LinkedList<LogicalSession>> sessions = ctx.getObject(IBusStandardContextKeys.LOGICAL_STORAGE_SESSIONS);
		if(Boolean.TRUE.equals(ctx.removeObject(LOGICAL_STORAGE_EXCEPTION_FLAG_KEY))){
			LogicalStorage.get().cancelUnitOfWork(sessions.get(Thread.currentThread()).removeLast());
		}else{
			LogicalStorage.get().endUnitOfWork(sessions.get(Thread.currentThread()).removeLast(), true);
		}
	}

}
