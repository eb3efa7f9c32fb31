/*
 * The same getter walk as the DictionaryData3 loader, but for the model's DictionaryData. The item
 * must be that type, or the cast throws ClassCastException.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.server.db.storage.model.DictionaryData;

public class DictionaryDataPropertyLoader extends PropertyLoader {

	@Override
	public void loadProperties(Object item) {
		DictionaryData data = (DictionaryData)item;
		data.getCode();
		data.getCreated();
		data.getData();
		data.getDictionaryId();
		data.getModified();
		data.getUid();
	}

}
