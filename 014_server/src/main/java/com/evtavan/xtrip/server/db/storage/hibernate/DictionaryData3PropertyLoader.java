/*
 * Calls every getter of a DictionaryData3 and discards the results; on a Hibernate proxy, such
 * calls initialize its state.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

public class DictionaryData3PropertyLoader extends PropertyLoader {

	@Override
	public void loadProperties(Object item) {
		DictionaryData3 data = (DictionaryData3)item;
		data.getCode();
		data.getCreated();
		data.getData();
		data.getDictionaryId();
		data.getModified();
		data.getUid();
	}

}
