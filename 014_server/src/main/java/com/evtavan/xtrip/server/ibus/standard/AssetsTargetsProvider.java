/*
 * Supplies as targets every stored asset of the type a subclass names, using a search query with
 * no criteria set.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public abstract class AssetsTargetsProvider<A extends BaseAsset> extends BaseTargetsProvider<A> {

    @Override
    public Collection<A> getTargets(MessageContext ctx) throws Exception {
        SearchQuery query = new SearchQuery();
        // Only the data of the search result is returned; the query is built fresh on each call.
        return AssetsStorage.get().search(getType(), query).getData();
    }

    /**
     * Subclasses name the asset class to search.
     */
    public abstract Class<A> getType();
}
