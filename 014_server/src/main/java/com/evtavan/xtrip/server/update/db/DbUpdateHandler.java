/*
 * Contract for one kind of database update command: execute receives the command's XML element and
 * an open JDBC connection.
 */
package com.evtavan.xtrip.server.update.db;

import java.sql.Connection;

import org.w3c.dom.Element;

public interface DbUpdateHandler {

    void execute(Element command, Connection cnn) throws Exception;

}
