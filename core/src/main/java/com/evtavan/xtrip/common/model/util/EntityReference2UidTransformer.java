package com.evtavan.xtrip.common.model.util;

import com.evtavan.xtrip.common.model.EntityReference;

import java.util.function.Function;

/**
 * Maps an entity reference to the uid of the entity.
 */
public class EntityReference2UidTransformer implements Function<EntityReference<?>, String> {

    @Override
    public String apply(EntityReference<?> ref) {
        // A null reference maps to null instead of throwing.
        return ref == null ? null : ref.getUid();
    }
}
