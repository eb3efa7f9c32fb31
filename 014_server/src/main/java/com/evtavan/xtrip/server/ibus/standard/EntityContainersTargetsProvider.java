/*
 * Produces the route targets as containers. It searches all indexes of the subclass's index type
 * with an empty query and resolves each index's source to its container. Null resolutions are
 * skipped, and duplicates are removed by equals, keeping the order of first appearance.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class EntityContainersTargetsProvider<E extends BaseEntity, I extends EntityIndex<E>> extends BaseTargetsProvider<EntityContainer<E>> {

    @Override
    public Collection<EntityContainer<E>> getTargets(MessageContext ctx) throws Exception {
        List<EntityContainer<E>> containers = new ArrayList<>();
        var query = new SearchQuery();
        List<I> indexes = EntityStorage.get().search(getIndexType(), query).getData();
        for (I index : indexes) {
            var container = EntityStorage.get().resolve(index.getSource());
            // Several indexes can point at the same container, which is why the list is checked
            // before each add.
            if ((container != null) && (!containers.contains(container))) {
                containers.add(container);
            }
        }
        return containers;
    }

    public abstract Class<I> getIndexType();
}
