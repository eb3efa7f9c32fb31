/*
 * Keeps five id-keyed maps of formatting metadata and answers lookups by id, plus reverse lookups
 * by object or property id. The shared instance comes from get(), which builds one on first use,
 * lets each connected configurator fill it through the add methods, and publishes it in the
 * Environment, so later calls return that instance. Reverse lookups scan a whole map in
 * registration order.
 */
package com.evtavan.xtrip.common.format.object;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.JpfUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The objects, properties, binders, proxy builders and property handlers known to formatting.
 * The published registry is made on first use from the connected configurators.
 */
public class FormatObjectsRegistry {

    private static final Logger log = LoggerFactory.getLogger(FormatObjectsRegistry.class);

    /**
     * Each map is keyed by the element's own id and, being a LinkedHashMap, keeps registration
     * order, which the reverse lookups below rely on.
     */
    private final Map<String, FormatObject> objects = new LinkedHashMap<>();
    private final Map<String, FormatObjectProperty> properties = new LinkedHashMap<>();
    private final Map<String, FormatObjectBinder> binders = new LinkedHashMap<>();
    private final Map<String, FormatObjectProxyBuilder> proxyBuilders = new LinkedHashMap<>();
    private final Map<String, FormatObjectPropertyHandler> handlers = new LinkedHashMap<>();

    /**
     * Synchronized on the class so that two first callers cannot each build and publish a
     * registry. A configurator that fails to load or throws is logged and skipped, and the
     * registry is still published with whatever the others added.
     */
    public static synchronized FormatObjectsRegistry get() {
        FormatObjectsRegistry result = Environment.getPublished(FormatObjectsRegistry.class);
        if (result == null) {
            result = new FormatObjectsRegistry();
            for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.common", "FormatObjectsRegistryConfigurator"))
                try {
                    ((FormatObjectsRegistryConfigurator) JpfUtil.getClass(ext).getDeclaredConstructor().newInstance()).configure(result);
                } catch (Exception e) {
                    log.error("failed configuring format objects from " + ext, e);
                }
            Environment.publish(FormatObjectsRegistry.class, result);
        }
        return result;
    }

    /**
     * A second element with the same id replaces the first but keeps the first one's place in the
     * order; the same holds for every add method.
     */
    public void addObject(FormatObject object) {
        objects.put(object.getId(), object);
    }

    public void addProperty(FormatObjectProperty property) {
        properties.put(property.getId(), property);
    }

    public void addBinder(FormatObjectBinder binder) {
        binders.put(binder.getId(), binder);
    }

    public void addProxyBuilder(FormatObjectProxyBuilder builder) {
        proxyBuilders.put(builder.getId(), builder);
    }

    public void addHandler(FormatObjectPropertyHandler handler) {
        handlers.put(handler.getId(), handler);
    }

    public FormatObject getObject(String id) {
        return objects.get(id);
    }

    public FormatObjectProperty getProperty(String id) {
        return properties.get(id);
    }

    public FormatObjectBinder getBinder(String id) {
        return binders.get(id);
    }

    public FormatObjectProxyBuilder getProxyBuilder(String id) {
        return proxyBuilders.get(id);
    }

    public FormatObjectPropertyHandler getHandler(String id) {
        return handlers.get(id);
    }

    /**
     * Returns null both for an unknown object id and for a known object whose proxy builder id is
     * null.
     */
    public String getObjectProxyBuilder(String objectId) {
        FormatObject object = objects.get(objectId);
        return object == null ? null : object.getProxyBuilderId();
    }

    /**
     * Ids of the binders leading from the object, in registration order.
     */
    public Collection<String> getObjectBinders(String objectId) {
        // Linear scan over all binders: the list is empty when none match, and a null objectId
        // throws NullPointerException.
        List<String> result = new ArrayList<>();
        for (FormatObjectBinder binder : binders.values())
            if (objectId.equals(binder.getObjectId()))
                result.add(binder.getId());
        return result;
    }

    public Collection<String> getObjectProperties(String objectId) {
        List<String> result = new ArrayList<>();
        for (FormatObjectProperty property : properties.values())
            if (objectId.equals(property.getObjectId()))
                result.add(property.getId());
        return result;
    }

    /**
     * The id of the first handler registered for the property.
     */
    public String getPropertyHandler(String propertyId) {
        // With handlers h1 then h2 both naming property p, the scan returns the id of h1; it
        // returns null when no handler names the property.
        for (FormatObjectPropertyHandler handler : handlers.values())
            if (propertyId.equals(handler.getPropertyId()))
                return handler.getId();
        return null;
    }
}
