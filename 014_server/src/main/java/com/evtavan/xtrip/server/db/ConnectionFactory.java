/*
 * Supplies new JDBC connections; an implementation may throw any exception.
 */
package com.evtavan.xtrip.server.db;

import java.sql.Connection;

public interface ConnectionFactory {
	
	public Connection createConnection() throws Exception;

}
