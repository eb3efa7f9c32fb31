/*
 * Collects the distinct sources of all indexes of the subclass's index type, then deals them into
 * batches round-robin, in first-seen order. For example, five references with a batch count of 2
 * give [r0, r2, r4] and [r1, r3]. With three references and a count of 5, the result is three
 * single-item batches. No references gives an empty collection.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class EntityReferencesBatchesTargetsProvider<E extends BaseEntity, I extends EntityIndex<E>> extends BaseTargetsProvider<List<EntityReference<E>>> {

    @Override
    public Collection<List<EntityReference<E>>> getTargets(MessageContext ctx) throws Exception {
        List<EntityReference<E>> references = new ArrayList<>();
        var query = new SearchQuery();
        List<I> indexes = EntityStorage.get().search(getIndexType(), query).getData();
        for (I index : indexes) {
            var reference = index.getSource();
            if (!references.contains(reference)) {
                references.add(reference);
            }
        }

        List<List<EntityReference<E>>> batches = new ArrayList<>();

        for (int i = 0; i < references.size(); i++) {
            int index = i % getBatchCount();
            // Indexes first come up in the order 0, 1, 2 and so on, so a new batch is added
            // exactly when the index equals the current size.
            if (batches.size() == index) {
                batches.add(new ArrayList<>());
            }
            batches.get(index).add(references.get(i));
        }

        return batches;
    }

    public abstract Class<I> getIndexType();

    public abstract int getBatchCount();
}
