/*
 * Contract for objects that serialize themselves into a bundle for the key-value driver.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;

public interface KeyValueBundleWrapper {

	KeyValueBundle wrap() throws Exception;

}
