/*
 * Keeps the resource model in id-keyed maps: resources and their parent and child links,
 * properties, conditions, operations and the operations allowed per resource, value handlers,
 * proxy builders, and the handler chosen for each property and condition pair. Registration
 * methods fill the maps and getters read them. Every map is concurrent or synchronized, so
 * registration and lookup may run on different threads. Some lookups take two steps: a resource id
 * gives a builder id, and that id gives the builder through getProxyBuilder. Collection getters
 * return copies or empty lists, never the internal collections.
 */
package com.evtavan.xtrip.common.restriction.resource;

import com.evtavan.xtrip.common.Environment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of restriction resources with their tree, properties, conditions, operations, value
 * handlers and proxy builders; the published instance is used.
 */
public class RestrictionResourcesRegistry {

	private final Map<String, RestrictionResource> resources = new ConcurrentHashMap<>();
	/**
	 * Child resource id to parent resource id, filled only for resources registered with a parent.
	 */
	private final Map<String, String> resourceParents = new ConcurrentHashMap<>();
	/**
	 * Parent id to its children's ids in registration order, kept without duplicates by
	 * registerResource.
	 */
	private final Map<String, List<String>> resourceChildren = new ConcurrentHashMap<>();
	/**
	 * Resource id to the id of its proxy builder; the builder itself is stored in proxyBuilders.
	 */
	private final Map<String, String> resourceProxyBuilders = new ConcurrentHashMap<>();
	private final Map<String, RestrictionResourceProperty> properties = new ConcurrentHashMap<>();
	private final Map<String, RestrictionResourcePropertyCondition> conditions = new ConcurrentHashMap<>();
	private final Map<String, RestrictionResourceOperation> operations = new ConcurrentHashMap<>();
	/**
	 * Resource id to its operation ids; linked sets keep registration order and drop repeats.
	 */
	private final Map<String, Set<String>> resourceOperations = new ConcurrentHashMap<>();
	private final Map<String, RestrictionResourcePropertyValueHandler> valueHandlers = new ConcurrentHashMap<>();
	/**
	 * A linked map keeps dynamic handlers in registration order. Re-registering an id replaces the
	 * handler but keeps its first position.
	 */
	private final Map<String, RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers = Collections
			.synchronizedMap(new LinkedHashMap<>());
	private final Map<String, RestrictionResourceProxyBuilder> proxyBuilders = new ConcurrentHashMap<>();
	/**
	 * Keyed by property id, a newline, and condition id; for example, "p" and "c" give "p\nc".
	 */
	private final Map<String, String> propertyConditionValueHandlers = new ConcurrentHashMap<>();

	/**
	 * The instance published in Environment; registrations on any other instance are not seen
	 * through this call.
	 */
	public static RestrictionResourcesRegistry get() {
		return Environment.getPublished(RestrictionResourcesRegistry.class);
	}

	/**
	 * @param parentId id of the enclosing resource, null for a root
	 */
	public void registerResource(RestrictionResource resource, String parentId) {
		// A later resource with the same id replaces the earlier one.
		resources.put(resource.getId(), resource);
		if (parentId != null) {
			resourceParents.put(resource.getId(), parentId);
			// The child list is created on first use. The contains check keeps a resource
			// registered twice under one parent from being listed twice.
			List<String> children = resourceChildren.computeIfAbsent(parentId, k -> Collections.synchronizedList(new ArrayList<>()));
			if (!children.contains(resource.getId())) {
				children.add(resource.getId());
			}
		}
	}

	public void registerResourceProxyBuilder(String resourceId, RestrictionResourceProxyBuilder builder) {
		// Stores the builder under its own id and links the resource to that id, so one builder
		// may serve several resources.
		proxyBuilders.put(builder.getId(), builder);
		resourceProxyBuilders.put(resourceId, builder.getId());
	}

	public void registerProperty(RestrictionResourceProperty property) {
		properties.put(property.getId(), property);
	}

	public void registerCondition(RestrictionResourcePropertyCondition condition) {
		conditions.put(condition.getId(), condition);
	}

	public void registerOperation(RestrictionResourceOperation operation) {
		operations.put(operation.getId(), operation);
	}

	/**
	 * Names an operation that access to the resource is granted or denied for.
	 */
	public void registerResourceOperation(String resourceId, String operationId) {
		resourceOperations.computeIfAbsent(resourceId, k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(operationId);
	}

	public void registerValueHandler(RestrictionResourcePropertyValueHandler handler) {
		valueHandlers.put(handler.getId(), handler);
	}

	public void registerDynamicValueHandler(RestrictionResourcePropertyDynamicValueHandler handler) {
		dynamicValueHandlers.put(handler.getId(), handler);
	}

	/**
	 * Names the value handler applying the condition to the property.
	 */
	public void registerPropertyConditionValueHandler(String propertyId, String conditionId, String valueHandlerId) {
		// The newline separator keeps pairs apart; for example, "ab" with "c" and "a" with "bc"
		// give different keys.
		propertyConditionValueHandlers.put(propertyId + '\n' + conditionId, valueHandlerId);
	}

	public RestrictionResource getResource(String resourceId) {
		return resources.get(resourceId);
	}

	public String getResourceParent(String resourceId) {
		return resourceParents.get(resourceId);
	}

	public Collection<String> getResourceChildren(String resourceId) {
		List<String> children = resourceChildren.get(resourceId);
		// Returns a copy, so callers may change it freely and later registrations do not show up
		// in it; an unknown id gives an empty list.
		return children != null ? new ArrayList<>(children) : Collections.emptyList();
	}

	/**
	 * Ids of the operations registered for the resource, in registration order.
	 */
	public Collection<String> getResourceOperations(String resourceId) {
		Set<String> result = resourceOperations.get(resourceId);
		if (result == null) {
			return Collections.emptyList();
		}
		// The copy is taken while holding the set's lock, so a concurrent registration cannot
		// change the set while it is copied.
		synchronized (result) {
			return new ArrayList<>(result);
		}
	}

	public String getResourceProxyBuilder(String resourceId) {
		return resourceProxyBuilders.get(resourceId);
	}

	public RestrictionResourceProxyBuilder getProxyBuilder(String builderId) {
		return proxyBuilders.get(builderId);
	}

	public RestrictionResourceProperty getProperty(String propertyId) {
		return properties.get(propertyId);
	}

	public RestrictionResourcePropertyCondition getCondition(String conditionId) {
		return conditions.get(conditionId);
	}

	public RestrictionResourceOperation getOperation(String operationId) {
		return operations.get(operationId);
	}

	public RestrictionResourcePropertyValueHandler getValueHandler(String valueHandlerId) {
		return valueHandlers.get(valueHandlerId);
	}

	public Collection<RestrictionResourcePropertyDynamicValueHandler> getDynamicValueHandlers() {
		// Iterating the values view of a synchronized map requires holding the map's lock. The
		// copy keeps registration order.
		synchronized (dynamicValueHandlers) {
			return new ArrayList<>(dynamicValueHandlers.values());
		}
	}

	public String getPropertyConditionValueHandler(String propertyId, String conditionId) {
		// Builds the same key as registerPropertyConditionValueHandler; null when no handler was
		// named for the pair.
		return propertyConditionValueHandlers.get(propertyId + '\n' + conditionId);
	}
}
