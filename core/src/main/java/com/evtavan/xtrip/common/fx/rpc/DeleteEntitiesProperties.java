package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.io.Serializable;

/**
 * What the desktop client deletes from a list: every entity that the query finds in the index, on
 * behalf of the user (whose own locks do not keep an entity).
 */
public class DeleteEntitiesProperties<E extends BaseEntity, I extends EntityIndex<E>> implements Serializable {

    private static final long serialVersionUID = 4406290337164563210L;

    private Class<I> entityIndexType;
    private SearchQuery query;
    private String user;

    public Class<I> getEntityIndexType() {
        return entityIndexType;
    }

    public void setEntityIndexType(Class<I> value) {
        entityIndexType = value;
    }

    public SearchQuery getQuery() {
        return query;
    }

    public void setQuery(SearchQuery value) {
        query = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        user = value;
    }
}
