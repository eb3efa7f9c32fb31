/*
 * Holds, as a serializable value, what an export is asked for: an entity index type with a search
 * query, lists of uids and entity references, and column settings. The three lists are final and
 * start empty, and their getters hand out the list itself, so callers fill them in place; only the
 * index type and query have setters.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the desktop client exports from a list: the index of its entities and the query, or the
 * rows picked (their uids or references), and the columns.
 */
public class ExportProperties implements Serializable {

    private static final long serialVersionUID = 365321278408616188L;

    /**
     * The bound names EntityIndex raw, hence the rawtypes suppression here and on both accessors.
     */
    @SuppressWarnings("rawtypes")
    private Class<? extends EntityIndex> entityIndexType;
    private SearchQuery query;
    private final List<String> uids = new ArrayList<>();
    private final List<EntityReference<?>> referenceList = new ArrayList<>();
    private final List<ColumnSettings> columnProperties = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public Class<? extends EntityIndex> getEntityIndexType() {
        return entityIndexType;
    }

    @SuppressWarnings("rawtypes")
    public void setEntityIndexType(Class<? extends EntityIndex> value) {
        entityIndexType = value;
    }

    public SearchQuery getQuery() {
        return query;
    }

    public void setQuery(SearchQuery value) {
        query = value;
    }

    public List<String> getUids() {
        return uids;
    }

    public List<EntityReference<?>> getReferenceList() {
        return referenceList;
    }

    public List<ColumnSettings> getColumnProperties() {
        return columnProperties;
    }
}
