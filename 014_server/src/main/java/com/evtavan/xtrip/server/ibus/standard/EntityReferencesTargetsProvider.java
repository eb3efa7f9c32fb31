/*
 * Returns the distinct entity references behind the indexes of the subclass's index type. Order
 * follows the search results, through a LinkedHashSet. The query asks for the "uid" property and
 * passes getLimit() as its limit.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class EntityReferencesTargetsProvider<E extends BaseEntity, I extends EntityIndex<E>> extends BaseTargetsProvider<EntityReference<E>> {

	@Override
	public Collection<EntityReference<E>> getTargets(MessageContext ctx) throws Exception {
		Set<EntityReference<E>> references = new LinkedHashSet<>();
		var query = new SearchQuery();
		query.getPreferredProperties().add("uid");
		query.setLimit(getLimit());
		List<I> indexes = EntityStorage.get().search(getIndexType(), query).getData();
		for (I index : indexes) {
			var reference = index.getSource();
			if (!references.contains(reference)) {
				references.add(reference);
			}
		}
		return references;
	}

	/**
	 * Subclasses override this to send a different limit with the query; the base class always
	 * passes 0.
	 */
	public int getLimit() {
		return 0;
	}

	public abstract Class<I> getIndexType();
}
