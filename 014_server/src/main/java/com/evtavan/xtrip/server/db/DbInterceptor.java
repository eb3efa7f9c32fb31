/*
 * Listener for entity load, delete and save events and for unit-of-work stages, from begin through
 * commit success, failure or cancel, with a numeric priority.
 */
package com.evtavan.xtrip.server.db;

public interface DbInterceptor {

	public double getPriority();

	public void afterLoad(Object entity, Object loadedState);

	public void afterDelete(Object entity);

	public void beforeSave(Object entity);

	public void afterBeginUnitOfWork();

	public void beforeCommit();

	public void commitFailed();

	public void commitSucceded();

	public void afterCancelUnitOfWork();

}
