/*
 * Default dictionary data provider, registered first by DictionaryStorage and used for types whose
 * metadata names no provider. It forwards load, loadAll, save, delete, deleteAll and getDeleted to
 * the standard dictionary storage, fetched from LogicalStorage on each call. Collection updates
 * are refused and reset types are always empty.
 */
package com.evtavan.xtrip.server.storage;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryDataProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class StandardDictionaryDataProvider implements DictionaryDataProvider {

	@Override
	public String getId() {
		// DictionaryStorage keeps this id as its fallback key; a provider registered later with
		// the same id would replace this one.
		return "db-data-provider";
	}

	@Override
	public Collection<? extends BaseDictionary> loadAll(final Date modifiedSince,
			final Class<? extends BaseDictionary> dictCls, final Set<String> ignoredTypes)
			throws Exception {
		// A null dictCls, as DictionaryStorage passes for full loads, is handed to the storage
		// unchanged.
		return LogicalStorage.get().getStandardDictionaryStorage().loadAll(modifiedSince, dictCls,
				ignoredTypes);
	}

	@Override
	public <D extends BaseDictionary> D load(final Class<D> cls, final String code) throws Exception {
		return LogicalStorage.get().getStandardDictionaryStorage().load(cls, code);
	}

	@Override
	public <D extends BaseDictionary> DictionaryUpdateResult<D> save(final D dict,
			final boolean ignoreInterceptors) throws Exception {
		return LogicalStorage.get().getStandardDictionaryStorage().save(dict, ignoreInterceptors);
	}

	@Override
	public <D extends BaseDictionary> DictionaryUpdateResult<D> delete(final D dict,
			final boolean ignoreInterceptors) throws Exception {
		return LogicalStorage.get().getStandardDictionaryStorage().delete(dict, ignoreInterceptors);
	}

	@Override
	public <D extends BaseDictionary> void deleteAll(final Class<D> cls)
			throws Exception {
		LogicalStorage.get().getStandardDictionaryStorage().deleteAll(cls);
	}

	@Override
	public Collection<? extends DictionaryReference<?>> getDeleted(final Date modifiedSince,
			final Class<? extends BaseDictionary> dictCls, final Set<String> ignoredTypes)
			throws Exception {
		return LogicalStorage.get().getStandardDictionaryStorage().getDeleted(modifiedSince, dictCls,
				ignoredTypes);
	}

	@Override
	public <D extends BaseDictionary> DictionaryUpdateResult<D> update(
			final Collection<D> dictionaries, final Class<D> cls,
			final boolean ignoreInterceptors) throws Exception {
		// Throws, so DictionaryStorage.update fails for any type routed to this provider.
		throw new UnsupportedOperationException("bulk update is not supported");
	}

	@Override
	public Collection<String> getResetTypes(final Date modifiedSince,
			final Class<? extends BaseDictionary> dictCls, final Set<String> ignoredTypes)
			throws Exception {
		// An empty set adds nothing when DictionaryStorage merges reset types from all providers.
		return Collections.emptySet();
	}

}
