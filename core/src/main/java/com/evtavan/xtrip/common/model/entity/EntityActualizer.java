/*
 * Walks an entity graph and refreshes the caption of every EntityReference and
 * NestedEntityReference it reaches, changing those references in place. Each reference is sent to
 * the published EntityStorage with one shared parameters object, and the reference takes the
 * caption of the returned reference. The walk goes through collections, map values, object arrays
 * and the declared fields of BaseIdentity objects, including inherited ones. An identity set stops
 * it from visiting any object twice.
 */
package com.evtavan.xtrip.common.model.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Refreshes the captions of entity references to the current captions of the entities they
 * point to, in place.
 */
public class EntityActualizer {

    /**
     * One object is used for every actualize call of this instance, so changes made through the
     * getter before actualizing apply to all references.
     */
    private final EntityStorageActualizeParameters parameters = new EntityStorageActualizeParameters();

    protected EntityActualizer() {
    }

    public static EntityActualizer newInstance() {
        return new EntityActualizer();
    }

    public EntityStorageActualizeParameters getEntityStorageActualizeParameters() {
        return parameters;
    }

    public void actualize(EntityReference<?> ref) {
        if (ref == null) {
            return;
        }
        // A null result leaves the old caption in place, as the storage gives null for an entity
        // that is gone.
        EntityReference<?> actual = EntityStorage.get().actualize(ref, parameters);
        if (actual != null) {
            ref.setCaption(actual.getCaption());
        }
    }

    public void actualize(NestedEntityReference<?, ?> ref) {
        if (ref == null) {
            return;
        }
        NestedEntityReference<?, ?> actual = EntityStorage.get().actualize(ref, parameters);
        if (actual != null) {
            ref.setCaption(actual.getCaption());
        }
    }

    /**
     * Actualizes every reference held by the entity and the objects nested in it.
     */
    public void actualize(BaseEntity entity) {
        // Identity rather than equals decides what is visited, so two equal but distinct reference
        // objects are each updated, and cycles end.
        walk(entity, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private void walk(Object obj, Set<Object> visited) {
        // add returns false for an object already seen, which ends the branch.
        if (obj == null || !visited.add(obj)) {
            return;
        }
        if (obj instanceof EntityReference) {
            actualize((EntityReference<?>) obj);
        } else if (obj instanceof NestedEntityReference) {
            actualize((NestedEntityReference<?, ?>) obj);
        } else if (obj instanceof Collection) {
            for (Object item : (Collection<?>) obj) {
                walk(item, visited);
            }
        } else if (obj instanceof Map) {
            // Only the values are walked; references used as map keys are left unchanged.
            for (Object item : ((Map<?, ?>) obj).values()) {
                walk(item, visited);
            }
        } else if (obj.getClass().isArray() && !obj.getClass().getComponentType().isPrimitive()) {
            // Primitive arrays are excluded above, as they can hold no references.
            for (int i = 0; i < Array.getLength(obj); i++) {
                walk(Array.get(obj, i), visited);
            }
        } else if (obj instanceof BaseIdentity) {
            // Climbs the class chain so fields declared in superclasses are walked too, stopping
            // before Object.
            for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    // Static fields belong to the class rather than this object, and primitive
                    // fields cannot hold references.
                    if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                        continue;
                    }
                    try {
                        // Needed to read private fields; a refusal lands in the catch below and
                        // the field is skipped.
                        field.setAccessible(true);
                        walk(field.get(obj), visited);
                    } catch (RuntimeException | IllegalAccessException e) {
                        // fields that cannot be read hold no references
                    }
                }
            }
        }
    }
}
