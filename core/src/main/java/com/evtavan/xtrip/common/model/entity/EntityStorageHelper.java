/*
 * Tracks entity containers in an EntityStorageContext and reports which of them changed. resolve
 * first looks up the reference's uid in the context and asks EntityStorage only on a miss,
 * registering the loaded container with an XML snapshot of its entity. createContainer registers a
 * container with no snapshot, and deleteContainer either flags an entry or drops it.
 * getChangedContainers and getDeletedContainers read the entries back, finding changes by
 * comparing each snapshot with a fresh toXml of the current entity. The nested-object lookups
 * share one reflective depth-first walk that records the chain of model objects leading to a
 * match.
 */
package com.evtavan.xtrip.common.model.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Work with entity containers inside an EntityStorageContext: resolving references once per
 * context, creating and deleting containers, finding objects nested in entities and telling which
 * containers were changed since they entered the context.
 */
public final class EntityStorageHelper {

    private EntityStorageHelper() {
    }

    /**
     * A container together with one object nested in its entity.
     */
    public static class NestedEntity<E extends BaseEntity, T extends BaseIdentity> extends MiscUtil.Pair<EntityContainer<E>, T> {

        private static final long serialVersionUID = 1L;

        public NestedEntity(EntityContainer<E> container, T nestedEntity) {
            super(container, nestedEntity);
        }

        public NestedEntityReference<E, T> toReference() {
            // The pair's first and second become the reference's container and nested object.
            return new NestedEntityReference<>(getFirst(), getSecond());
        }
    }

    public static EntityStorageContext createContext() {
        return new EntityStorageContext();
    }

    /**
     * New context already holding container.
     */
    public static EntityStorageContext createContext(EntityContainer<?> container) {
        EntityStorageContext result = new EntityStorageContext();
        // registerContainer ignores null, so createContext(null) gives an empty context.
        registerContainer(container, result);
        return result;
    }

    /**
     * Puts a container into the context as unchanged; a container with the same uid already there
     * is replaced.
     */
    public static void registerContainer(EntityContainer<?> container, EntityStorageContext context) {
        if (container == null) {
            return;
        }
        // The snapshot is taken now, so edits made before registration count as unchanged.
        // Re-registering a uid resets its deleted flag, and a created entry stops counting as
        // created because its snapshot becomes non-null.
        context.getEntries().put(container.getUid(), new EntityStorageContext.Entry(container, toXml(container.getEntity())));
    }

    /**
     * Container of the reference from the context, loaded and registered when not there yet.
     */
    @SuppressWarnings("unchecked")
    public static <E extends BaseEntity> EntityContainer<E> resolve(EntityReference<E> ref, EntityStorageContext context) {
        if (ref == null) {
            return null;
        }
        // A hit costs no storage call. A deleted entry yields null instead of a reload, so a
        // deleted container stays gone for the rest of the context.
        EntityStorageContext.Entry entry = context.getEntries().get(ref.getUid());
        if (entry != null) {
            return entry.deleted ? null : (EntityContainer<E>) entry.container;
        }
        EntityContainer<E> result = EntityStorage.get().resolve(ref);
        // When storage returns null nothing is registered, so a later resolve of the same uid asks
        // storage again.
        registerContainer(result, context);
        return result;
    }

    /**
     * Goes straight to storage; nothing is cached or tracked.
     */
    public static <E extends BaseEntity> EntityContainer<E> resolve(EntityReference<E> ref) {
        return EntityStorage.get().resolve(ref);
    }

    public static <E extends BaseEntity, T extends BaseIdentity> T resolve(NestedEntityReference<E, T> ref, EntityStorageContext context) {
        NestedEntity<E, T> result = resolveDetailed(ref, context);
        // Null when the reference, its container or the nested object is missing.
        return result == null ? null : result.getSecond();
    }

    public static <E extends BaseEntity, T extends BaseIdentity> T resolve(NestedEntityReference<E, T> ref) {
        // The throwaway context means the loaded container is tracked nowhere afterwards.
        return resolve(ref, createContext());
    }

    /**
     * The nested objects of the references that resolve, in their order.
     */
    public static <E extends BaseEntity, T extends BaseIdentity> List<T> resolve(List<NestedEntityReference<E, T>> refs, EntityStorageContext context) {
        List<T> result = new ArrayList<>();
        // All items share one context, so several references into the same entity load it once.
        // Example: three refs, two into entity A and one to a missing object, load A once and
        // return the two found objects.
        for (NestedEntityReference<E, T> item : refs) {
            T value = resolve(item, context);
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * The container and the nested object of the reference; null when either is missing.
     */
    public static <E extends BaseEntity, T extends BaseIdentity> NestedEntity<E, T> resolveDetailed(NestedEntityReference<E, T> ref, EntityStorageContext context) {
        if (ref == null) {
            return null;
        }
        EntityContainer<E> container = resolve(ref.getEntityReference(), context);
        if (container == null) {
            return null;
        }
        // The lookup walks the container's current entity, so objects added in this context are
        // found too.
        T nested = findNestedEntity(container.getEntity(), ref);
        return nested == null ? null : new NestedEntity<>(container, nested);
    }

    public static <E extends BaseEntity, T extends BaseIdentity> NestedEntity<E, T> resolveDetailed(NestedEntityReference<E, T> ref) {
        return resolveDetailed(ref, createContext());
    }

    public static <E extends BaseEntity> EntityContainer<E> getContainer(EntityStorageContext context, EntityReference<E> ref) {
        return resolve(ref, context);
    }

    public static <E extends BaseEntity, T extends BaseIdentity> EntityContainer<E> getContainer(EntityStorageContext context, NestedEntityReference<E, T> ref) {
        // Only the enclosing container is resolved; the nested part of the reference is not
        // checked.
        return ref == null ? null : resolve(ref.getEntityReference(), context);
    }

    /**
     * New container of a new entity of cls, registered in the context as created; a null uid
     * gives a fresh one.
     */
    public static <E extends BaseEntity> EntityContainer<E> createContainer(Class<E> cls, String uid, EntityStorageContext context) {
        EntityContainer<E> result = uid == null ? new EntityContainer<>(cls) : new EntityContainer<>(cls, uid);
        // A null snapshot marks the entry as created: getChangedContainers always lists it, and
        // deleteContainer drops it instead of flagging it. An entry with the same uid is replaced.
        context.getEntries().put(result.getUid(), new EntityStorageContext.Entry(result, null));
        return result;
    }

    public static <E extends BaseEntity> EntityContainer<E> createContainer(E entity, EntityStorageContext context) {
        EntityContainer<E> result = EntityContainer.create(entity);
        context.getEntries().put(result.getUid(), new EntityStorageContext.Entry(result, null));
        return result;
    }

    /**
     * Marks the container as to be deleted; a container created in this context is just dropped.
     */
    public static void deleteContainer(EntityContainer<?> container, EntityStorageContext context) {
        // container must be non-null because its uid is read right away.
        EntityStorageContext.Entry entry = context.getEntries().get(container.getUid());
        if (entry == null) {
            // A container the context has never seen is registered first, with its current state,
            // so that its deletion can be recorded.
            entry = new EntityStorageContext.Entry(container, toXml(container.getEntity()));
            context.getEntries().put(container.getUid(), entry);
        }
        // Created here means nothing is stored to delete, so the entry is removed and the
        // container appears in neither result list.
        if (entry.snapshot == null) {
            context.getEntries().remove(container.getUid());
            return;
        }
        // The entry is kept so that resolve returns null for this uid and getDeletedContainers
        // lists it.
        entry.deleted = true;
    }

    /**
     * Removes the container from the context: it is neither saved nor deleted by it.
     */
    public static void forget(EntityContainer<?> container, EntityStorageContext context) {
        if (container != null) {
            // Once forgotten, a later resolve of the uid reloads the container from storage and
            // takes a new snapshot.
            context.getEntries().remove(container.getUid());
        }
    }

    public static void forget(EntityReference<?> ref, EntityStorageContext context) {
        if (ref != null) {
            context.getEntries().remove(ref.getUid());
        }
    }

    /**
     * Containers created in the context or whose entity differs from the state it had when it
     * entered the context, in the order they entered it.
     */
    public static List<EntityContainer<?>> getChangedContainers(EntityStorageContext context) {
        List<EntityContainer<?>> result = new ArrayList<>();
        for (EntityStorageContext.Entry entry : context.getEntries().values()) {
            // Every non-created entry is serialized again on each call. Example: a field changed
            // after resolve gives different XML, so the container is listed; a change that was
            // reverted gives equal XML, so it is not. Deleted entries are skipped even if they
            // were modified.
            if (!entry.deleted && (entry.snapshot == null || !entry.snapshot.equals(toXml(entry.container.getEntity())))) {
                result.add(entry.container);
            }
        }
        return result;
    }

    /**
     * Same entry order as the context map: order of first entry, kept by LinkedHashMap when a uid
     * is put again.
     */
    public static List<EntityContainer<?>> getDeletedContainers(EntityStorageContext context) {
        List<EntityContainer<?>> result = new ArrayList<>();
        for (EntityStorageContext.Entry entry : context.getEntries().values()) {
            if (entry.deleted) {
                result.add(entry.container);
            }
        }
        return result;
    }

    public static boolean isEmpty(EntityContainer<?> container) {
        // Null-safe: a missing container and a container without an entity both count as empty.
        return container == null || container.getEntity() == null;
    }

    public static boolean nonEmpty(EntityContainer<?> container) {
        return !isEmpty(container);
    }

    public static boolean isEmpty(SearchResult<?> result) {
        return result == null || result.getData().isEmpty();
    }

    public static boolean nonEmpty(SearchResult<?> result) {
        return !isEmpty(result);
    }

    /**
     * True when both entities have the same XML form.
     */
    public static boolean isEqualsWithAllProperties(BaseEntity first, BaseEntity second) {
        if (first == null || second == null) {
            // Two nulls are equal; exactly one null is not.
            return first == second;
        }
        // Comparing classes first keeps entities of different classes unequal even when their XML
        // is the same.
        return first.getClass() == second.getClass() && toXml(first).equals(toXml(second));
    }

    /**
     * The object of the reference's nested type and uid inside entity, or null.
     */
    public static <T extends BaseIdentity> T findNestedEntity(BaseEntity entity, NestedEntityReference<?, T> ref) {
        // A fresh identity set for each call, so nothing is skipped because an earlier search
        // already visited it.
        return ref == null ? null : findNestedEntity(entity, ref.getNestedEntityUid(), ref.getNestedEntityType(), Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    /**
     * The object of class type (any model object when null) and uid nestedUid inside entity, or
     * null; visited collects the objects already looked through.
     */
    @SuppressWarnings("unchecked")
    public static <T> T findNestedEntity(BaseEntity entity, String nestedUid, Class<T> type, Set<Object> visited) {
        if (entity == null || nestedUid == null) {
            return null;
        }
        // With no type given, any BaseIdentity carrying the uid matches.
        Class<?> cls = type != null ? type : BaseIdentity.class;
        LinkedList<Object> path = new LinkedList<>();
        boolean found = walk(entity, obj -> cls.isInstance(obj) && nestedUid.equals(((BaseIdentity) obj).getUid()), path, visited);
        // walk leaves the path ending at the matched object.
        return found ? (T) path.getLast() : null;
    }

    /**
     * The nearest object of class cls containing nested among the containers of the context; with
     * cls EntityContainer the container holding it.
     */
    @SuppressWarnings("unchecked")
    public static <P> P findParentEntity(Object nested, Class<?> cls, EntityStorageContext context) {
        // Entries are tried in context order. The first entity that contains nested decides, and
        // when it holds no ancestor of cls the result is null without trying the other entries.
        for (EntityStorageContext.Entry entry : context.getEntries().values()) {
            // Matching is by identity, not equals.
            List<Object> path = findPath(entry.container.getEntity(), obj -> obj == nested);
            if (path == null) {
                continue;
            }
            if (EntityContainer.class.isAssignableFrom(cls)) {
                return (P) entry.container;
            }
            // Starting at size minus 2 skips nested itself, and going backwards finds the nearest
            // ancestor. Example: for path [a, b, nested] with only a an instance of cls, i=1 fails
            // on b and i=0 returns a.
            for (int i = path.size() - 2; i >= 0; i--) {
                if (cls.isInstance(path.get(i))) {
                    return (P) path.get(i);
                }
            }
            return null;
        }
        return null;
    }

    private interface Matcher {
        boolean matches(Object obj);
    }

    private static List<Object> findPath(Object root, Matcher matcher) {
        LinkedList<Object> path = new LinkedList<>();
        // Null means no match; otherwise the path holds only the BaseIdentity objects on the way
        // down.
        return walk(root, matcher, path, Collections.newSetFromMap(new IdentityHashMap<>())) ? path : null;
    }

    private static boolean walk(Object obj, Matcher matcher, LinkedList<Object> path, Set<Object> visited) {
        // The identity set stops cycles, and an object reachable by two routes is walked only the
        // first time.
        if (obj == null || !visited.add(obj)) {
            return false;
        }
        // Collections, map values (keys are not searched) and object arrays are looked through:
        // their elements are walked, but they never enter the path.
        if (obj instanceof Collection) {
            for (Object item : (Collection<?>) obj) {
                if (walk(item, matcher, path, visited)) {
                    return true;
                }
            }
            return false;
        }
        if (obj instanceof Map) {
            for (Object item : ((Map<?, ?>) obj).values()) {
                if (walk(item, matcher, path, visited)) {
                    return true;
                }
            }
            return false;
        }
        // Primitive arrays cannot hold model objects and are skipped.
        if (obj.getClass().isArray() && !obj.getClass().getComponentType().isPrimitive()) {
            for (int i = 0; i < Array.getLength(obj); i++) {
                if (walk(Array.get(obj, i), matcher, path, visited)) {
                    return true;
                }
            }
            return false;
        }
        // Any other object is a leaf: its fields are not searched, so a model object held only
        // inside such an object is never found.
        if (!(obj instanceof BaseIdentity)) {
            return false;
        }
        // The object is pushed before matching, so a match leaves itself last on the path.
        path.addLast(obj);
        if (matcher.matches(obj)) {
            return true;
        }
        // Declared fields of every superclass below Object are searched as well.
        for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    // setAccessible can throw an unchecked exception for module-protected fields;
                    // the catch below treats such fields as unreadable.
                    field.setAccessible(true);
                    if (walk(field.get(obj), matcher, path, visited)) {
                        return true;
                    }
                } catch (RuntimeException | IllegalAccessException e) {
                    // fields that cannot be read hold no model objects
                }
            }
        }
        // The object is popped on failure, so the path only ever holds the chain to a match.
        path.removeLast();
        return false;
    }

    static String toXml(BaseEntity entity) {
        if (entity == null) {
            // A null entity yields an empty string instead of an exception, so snapshots of empty
            // containers compare like any other.
            return "";
        }
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            // toXML writes into this wrapping element, giving every entity the same document root.
            Element root = doc.createElement("entity");
            doc.appendChild(root);
            entity.toXML(root);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Leaving out the declaration keeps the string down to the entity content.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            // Each serialization failure surfaces as an unchecked IllegalStateException to every
            // caller that compares snapshots.
            throw new IllegalStateException("unable to serialize entity " + entity.getClass().getName(), e);
        }
    }
}
