/*
 * A function that maps an entity reference to its caption.
 */
package com.evtavan.xtrip.common.model.util;

import com.evtavan.xtrip.common.model.EntityReference;

import java.util.function.Function;

/**
 * Maps an entity reference to its caption.
 */
public class EntityReference2CaptionTransformer implements Function<EntityReference<?>, String> {

    @Override
    public String apply(EntityReference<?> ref) {
        // A null reference maps to null instead of throwing.
        return ref == null ? null : ref.getCaption();
    }
}
