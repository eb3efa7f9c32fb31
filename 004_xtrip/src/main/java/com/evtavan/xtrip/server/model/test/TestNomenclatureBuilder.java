/*
 * Builds a nomenclature that has only a code. create() saves it through the DictionaryStorage
 * singleton and returns a dictionary reference to it.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

public class TestNomenclatureBuilder {

	private final Nomenclature nomenclature = new Nomenclature();

	public TestNomenclatureBuilder(String code) {
		nomenclature.setCode(code);
	}

	@SuppressWarnings("unchecked")
	public DictionaryReference<Nomenclature> create() throws Exception {
		// The entry is saved before the reference is taken, and any save failure propagates as the
		// declared Exception.
		DictionaryStorage.get().save(nomenclature);
		// Only the raw DictionaryReference class is checked at runtime; the Nomenclature type
		// parameter is not.
		return (DictionaryReference<Nomenclature>) nomenclature.toReference();
	}
}
