/*
 * Builds REST documentation entries from two metadata registries, the REST one and the model one,
 * either of which may be unpublished. getMetaType resolves an id to a type. getDocType turns that
 * type into a RestDocType with one row per member, and getPropertyFormat renders each member's
 * type as a localized word, an anchor link to another documented type or a plain name. Texts pass
 * through the locale manager when it is published and fall back to the key itself otherwise.
 */
package com.evtavan.xtrip.common.rest;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gen.GenUtil;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.meta.BaseClassType;
import com.evtavan.xtrip.common.meta.BaseMetaElement;
import com.evtavan.xtrip.common.meta.BaseType;
import com.evtavan.xtrip.common.meta.EntityCollection;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.meta.Property;
import com.evtavan.xtrip.common.meta.rest.RestEntityType;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;
import com.evtavan.xtrip.common.rest.l10n.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Types of the REST documentation built from the metadata of the REST objects and of the model.
 */
public final class RestDocsHelper {

    private RestDocsHelper() {
    }

    /**
     * Type of the REST objects or of the model with the id; null if there is none.
     */
    public static BaseType getMetaType(String id) {
        if (id == null) {
            return null;
        }
        // The REST registry is searched first, so an id that names both a REST type and a model
        // type resolves to the REST one.
        if (Environment.isPublished(RestMetaRegistry.class)) {
            RestMetaRegistry rest = RestMetaRegistry.get();
            if (rest.getEntities().containsKey(id)) {
                return rest.getEntities().get(id);
            }
            if (rest.getEnums().containsKey(id)) {
                return rest.getEnums().get(id);
            }
        }
        if (Environment.isPublished(MetaRegistry.class)) {
            MetaRegistry registry = MetaRegistry.get();
            if (registry.getEntities().containsKey(id)) {
                return registry.getEntities().get(id);
            }
            if (registry.getDictionaries().containsKey(id)) {
                return registry.getDictionaries().get(id);
            }
            // The last lookup returns its result as is, which is null when the id is in none of
            // the model maps.
            return registry.getEnums().get(id);
        }
        return null;
    }

    /**
     * Localized description of the type, its display name if it has none.
     */
    public static String getDescription(BaseType metaType, Locale locale) {
        if (metaType == null) {
            return null;
        }
        // Only a description is treated as a localization key; the display-name fallback is used
        // as getDisplayName returns it for the locale.
        return metaType.getDescription() != null ? getString(metaType.getDescription(), locale) : metaType.getDisplayName(locale);
    }

    /**
     * Link to the description of the type in the documentation.
     */
    public static String getLink(String typeId) {
        // The full type id is the anchor, the same id getDocType stores, while the visible text is
        // GenUtil's simple class name of that id.
        return "<a href=\"#" + typeId + "\">" + GenUtil.getSimpleClassName(typeId) + "</a>";
    }

    /**
     * Type of a member holding values of the type, as shown in the documentation.
     */
    public static String getPropertyFormat(String typeId, Locale locale) {
        // Needed because a switch on a null String throws NullPointerException.
        if (typeId == null) {
            return null;
        }
        switch (typeId) {
            case "java.lang.String":
            case "String":
                return getString(Messages.REST_DOCS_STRING, locale);
            case "java.lang.Boolean":
            case "boolean":
                return getString("REST_DOCS_BOOLEAN", locale);
            // Any other id becomes a link only when getMetaType finds it, so ids unknown to both
            // registries are shown as plain names without a link.
            default:
                return getMetaType(typeId) != null ? getLink(typeId) : GenUtil.getSimpleClassName(typeId);
        }
    }

    /**
     * Documentation of the type with its members (items of an enumeration) except the excluded ones;
     * null if the type is unknown.
     */
    public static RestDocType getDocType(String typeId, Collection<String> excludedItems, Locale locale) {
        BaseType metaType = getMetaType(typeId);
        if (metaType == null) {
            return null;
        }
        RestDocType result = new RestDocType();
        result.setId(typeId);
        result.setName(GenUtil.getSimpleClassName(typeId));
        result.setDocumentation(getDescription(metaType, locale));
        result.setDeprecated(isDeprecated(metaType));
        result.setEnum(metaType instanceof EnumType || metaType instanceof RestEnumType);
        Collection<? extends BaseMetaElement> members;
        // Enumerations list their items; any other type getMetaType returns must be a
        // BaseClassType, or the cast below fails.
        if (metaType instanceof EnumType) {
            members = ((EnumType) metaType).getItems().values();
        } else if (metaType instanceof RestEnumType) {
            members = ((RestEnumType) metaType).getItems().values();
        } else {
            // Properties come first, then collections, each in the order their merged maps give,
            // and the rows follow that order.
            List<BaseMetaElement> elements = new ArrayList<>(getAllProperties((BaseClassType) metaType).values());
            elements.addAll(getAllCollections((BaseClassType) metaType).values());
            members = elements;
        }
        for (BaseMetaElement member : members) {
            // Exclusion is by member id, and a null collection excludes nothing.
            if (excludedItems != null && excludedItems.contains(member.getId())) {
                continue;
            }
            RestDocTypeItem item = new RestDocTypeItem();
            item.setName(member.getId());
            item.setDeprecated(isDeprecated(member));
            // Uses the same fallback as getDescription, applied to the member instead of the type.
            item.setDocumentation(member.getDescription() != null ? getString(member.getDescription(), locale) : member.getDisplayName(locale));
            if (member instanceof Property) {
                item.setTypeName(getPropertyFormat(((Property) member).getType(), locale));
                // Boolean.parseBoolean gives false for a missing parameter or any text other than
                // "true" in any case, so those properties show "0/1".
                item.setRequired(Boolean.parseBoolean(member.getParameters().get("required")) ? "1" : "0/1");
            } else if (member instanceof EntityCollection) {
                item.setTypeName(getPropertyFormat(((EntityCollection) member).getElementType(), locale));
                item.setRequired("0/n");
            }
            // Members that are neither properties nor collections, such as enum items, are added
            // with a null type name and a null required value.
            result.getItems().add(item);
        }
        return result;
    }

    /**
     * Model types are delegated to MetaRegistryHelper. For a REST type the hierarchy is merged
     * root first, so a property redeclared in a subtype replaces the inherited one under the same
     * key but keeps the position the ancestor first gave it in the LinkedHashMap.
     */
    private static Map<String, Property> getAllProperties(BaseClassType type) {
        if (!(type instanceof RestEntityType)) {
            return MetaRegistryHelper.getAllProperties(type);
        }
        Map<String, Property> result = new LinkedHashMap<>();
        for (RestEntityType t : getRestHierarchy((RestEntityType) type)) {
            result.putAll(t.getProperties());
        }
        return result;
    }

    /**
     * Merges collections the same way getAllProperties merges properties, with the same override
     * and ordering behaviour.
     */
    private static Map<String, EntityCollection> getAllCollections(BaseClassType type) {
        if (!(type instanceof RestEntityType)) {
            return MetaRegistryHelper.getAllCollections(type);
        }
        Map<String, EntityCollection> result = new LinkedHashMap<>();
        for (RestEntityType t : getRestHierarchy((RestEntityType) type)) {
            result.putAll(t.getCollections());
        }
        return result;
    }

    /**
     * Types from the root of the hierarchy to the type
     */
    private static List<RestEntityType> getRestHierarchy(RestEntityType type) {
        List<RestEntityType> result = new ArrayList<>();
        // Walks up through extendsId in the REST registry and inserts each type at the front, so
        // with C extends B extends A the result is [A, B, C]. The contains check ends the walk on
        // a cycle, and a parent id missing from the registry yields null and ends it too.
        for (RestEntityType t = type; t != null && !result.contains(t); t = t.getExtendsId() == null ? null : RestMetaRegistry.get().getEntities().get(t.getExtendsId())) {
            result.add(0, t);
        }
        return result;
    }

    private static boolean isDeprecated(BaseMetaElement element) {
        // A missing parameter parses as false, so an element counts as deprecated only when its
        // "deprecated" parameter is "true" in any case.
        return Boolean.parseBoolean(element.getParameters().get("deprecated"));
    }

    private static String getString(String key, Locale locale) {
        // Without a published locale manager the key itself is returned, so the documentation then
        // shows raw keys and description texts as they are stored.
        return Environment.isPublished(LocaleManager.class) ? LocaleManager.get().getL10nResourceManager().getString(key, locale) : key;
    }
}
