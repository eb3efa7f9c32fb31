/*
 * Database-specific hooks: cleanup, maintenance and disposal using a connection factory and
 * connection info, plus a hook that maps SQL text to a processed form.
 */
package com.evtavan.xtrip.server.db;

public interface DbAdapter {
	
	public void cleanup(ConnectionFactory factory, ConnectionInfo info) throws Exception;

	public void maintain(ConnectionFactory factory, ConnectionInfo info) throws Exception;

	public void dispose(ConnectionFactory factory, ConnectionInfo info) throws Exception;

	String preprocessSQL(String sql);

}
