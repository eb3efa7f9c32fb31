/*
 * Dictionary data provider that forwards loading, saving, deleting, collection updates and
 * reset-type queries to the bulk dictionary storage, fetched from LogicalStorage on each call.
 * DictionaryStorage routes single-item calls here when a dictionary type's metadata names this
 * provider's id. Its full-load, deleted and reset-type queries are merged with those of every
 * other registered provider.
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

public class BulkUpdateDictionaryDataProvider implements DictionaryDataProvider {

	@Override
	public String getId() {
		// DictionaryStorage registers the provider under this id, and dictionary type metadata
		// must name it to route writes here.
		return "bulk-update-data-provider";
	}

	@Override
	public Collection<? extends BaseDictionary> loadAll(final Date modifiedSince,
			final Class<? extends BaseDictionary> dictCls, final Set<String> ignoredTypes)
			throws Exception {
		return LogicalStorage.get().getBulkDictionaryStorage().loadAll(modifiedSince, dictCls,
				ignoredTypes);
	}

	@Override
	public <D extends BaseDictionary> D load(final Class<D> cls, final String code) throws Exception {
		return LogicalStorage.get().getBulkDictionaryStorage().load(cls, code);
	}

	@Override
	public <D extends BaseDictionary> DictionaryUpdateResult<D> save(final D dict,
			final boolean ignoreInterceptors) throws Exception {
		return LogicalStorage.get().getBulkDictionaryStorage().save(dict, ignoreInterceptors);
	}

	@Override
	public <D extends BaseDictionary> DictionaryUpdateResult<D> delete(final D dict,
			final boolean ignoreInterceptors) throws Exception {
		return LogicalStorage.get().getBulkDictionaryStorage().delete(dict, ignoreInterceptors);
	}

	/**
	 * Returns no references, so DictionaryStorage.getDeleted merges nothing from this provider.
	 */
	@Override
	public Collection<? extends DictionaryReference<?>> getDeleted(final Date modifiedSince,
			final Class<? extends BaseDictionary> dictCls, final Set<String> ignoredTypes)
			throws Exception {
		// STUB
		return Collections.emptyList();
	}

	@Override
	public <D extends BaseDictionary> DictionaryUpdateResult<D> update(
			final Collection<D> dictionaries, final Class<D> cls,
			final boolean ignoreInterceptors) throws Exception {
		// Unlike the standard provider, this one accepts a whole collection in one update.
		return LogicalStorage.get().getBulkDictionaryStorage().update(dictionaries, cls,
				ignoreInterceptors);
	}

	@Override
	public Collection<String> getResetTypes(final Date modifiedSince,
			final Class<? extends BaseDictionary> dictCls, final Set<String> ignoredTypes)
			throws Exception {
		return LogicalStorage.get().getBulkDictionaryStorage().getResetTypes(modifiedSince, dictCls,
				ignoredTypes);
	}


}
