/*
 * Lists the four exchange-document index-data entity classes for the persistence layer through the
 * PersistedClasses contract. The constructor fills the list once, and getClasses hands out a
 * read-only view of it.
 */
package com.evtavan.xtrip.common.railway.parsers.storage;

import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocumentIndexData;
import com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocumentIndexData;
import com.evtavan.xtrip.common.railway.parsers.SPGDExchangeDocumentIndexData;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocumentIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ModelPersistedClasses implements PersistedClasses {

	/**
	 * Filled only by the constructor; nothing in this class changes it afterwards.
	 */
	private final Collection<Class<?>> classes  = new ArrayList<>();
	
	public ModelPersistedClasses(){
		//SPGD
		classes.add(SPGDExchangeDocumentIndexData.class);
		classes.add(SPGDArchiveExchangeDocumentIndexData.class);
		//Express
		classes.add(ExpressExchangeDocumentIndexData.class);
		//UFS
		classes.add(UFSExchangeDocumentIndexData.class);
	}

	@Override
	public Collection<Class<?>> getClasses() {
		// Callers get an unmodifiable view, so their attempts to add or remove classes fail
		// instead of changing the registered set.
		return Collections.unmodifiableCollection(classes);
	}
	
}
