package com.evtavan.xtrip.common.gen.model;

import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Collections;
import java.util.List;

/**
 * Model types in generated code. A reference to an entity nested in another one has the type
 * "com.evtavan.xtrip.common.model.NestedEntityReference&lt;EntityClass, NestedEntityClass&gt;".
 */
public final class ModelCodeGenHelper {

    private static final String NESTED_PREFIX = "com.evtavan.xtrip.common.model.NestedEntityReference<";

    private ModelCodeGenHelper() {
    }

    public static boolean isNestedEntityReferenceType(String type) {
        // Both ends are checked, so a type such as "...NestedEntityReference<A, B>[]" does not
        // match.
        return type != null && type.startsWith(NESTED_PREFIX) && type.endsWith(">");
    }

    /**
     * The entity class and the nested entity class of a nested reference type.
     */
    public static MiscUtil.Pair<String, String> getNestedEntityReferenceTypes(String type) {
        if (!isNestedEntityReferenceType(type))
            throw new IllegalArgumentException("not a nested entity reference type: " + type);
        // Strips the prefix and the closing '>' and splits at the comma:
        // "...NestedEntityReference<a.E, a.N>" gives ("a.E", "a.N").
        String[] parts = type.substring(NESTED_PREFIX.length(), type.length() - 1).split(",");
        return new MiscUtil.Pair<>(parts[0].trim(), parts[1].trim());
    }

    /**
     * Renamers of the entity, for a nested reference those of its entity class.
     */
    public static List<String> getEntityRenamersClassNames(MetaRegistry registry, String type) {
        // For a nested reference only the outer entity class is looked up, not the nested one.
        String entityType = isNestedEntityReferenceType(type) ? getNestedEntityReferenceTypes(type).getFirst() : type;
        EntityType entity = registry.getEntities().get(entityType);
        // A type that is not a registered entity gives an empty list rather than an error.
        return entity == null ? Collections.emptyList() : entity.getEntityRenamers();
    }
}
