/*
 * Base for storage queries: it holds one criteria object, created with the query and never
 * replaced.
 */
package com.evtavan.xtrip.common.search;

import java.io.Serializable;

/**
 * Запрос к хранилищу
 */
public abstract class StorageQuery implements Serializable {

	private static final long serialVersionUID = 1L;

	private final SearchCriteria criteria = new SearchCriteria();

	public SearchCriteria getCriteria() {
		return criteria;
	}
}
