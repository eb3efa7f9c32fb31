/*
 * Builds a SearchQuery that holds every given criterion, runs it in the entity storage for the
 * index class and returns the index rows found. hasEntity asks for at most one row and checks
 * whether any came back. A StorageException is wrapped in an IllegalStateException, so callers
 * need no checked handling.
 */
package com.evtavan.xtrip.common.helper;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.Arrays;
import java.util.List;

/**
 * Short forms of entity index searches by criteria joined with "and"; storage failures are
 * reported as unchecked exceptions.
 */
public final class SearchHelper {

    private SearchHelper() {
    }

    public static <E extends BaseEntity, I extends EntityIndex<E>> List<I> searchEntity(Class<I> indexClass, SearchCriterion... criterions) {
        return search(indexClass, 0, criterions);
    }

    public static <E extends BaseEntity, I extends EntityIndex<E>> boolean hasEntity(Class<I> indexClass, SearchCriterion... criterions) {
        return !search(indexClass, 1, criterions).isEmpty();
    }

    private static <E extends BaseEntity, I extends EntityIndex<E>> List<I> search(Class<I> indexClass, int limit, SearchCriterion... criterions) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().addAll(Arrays.asList(criterions));
        // A limit of 0, as searchEntity passes, leaves the query's own limit unchanged.
        if (limit > 0)
            query.setLimit(limit);
        try {
            return EntityStorage.get().search(indexClass, query).getData();
        } catch (StorageException e) {
            throw new IllegalStateException(e);
        }
    }
}
