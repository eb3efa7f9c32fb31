/*
 * A reversible storage step: execute applies a change and restore undoes it.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

public interface KeyValueOperation {

    void execute() throws Exception;

    void restore() throws Exception;
}
