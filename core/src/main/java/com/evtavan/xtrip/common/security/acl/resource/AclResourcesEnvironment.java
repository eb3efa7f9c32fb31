package com.evtavan.xtrip.common.security.acl.resource;

import com.evtavan.xtrip.common.Environment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resources known to the ACL, by id, with the resources enclosing them; the published instance
 * is used.
 */
public class AclResourcesEnvironment {

	/**
	 * Concurrent maps let registration and lookups run on different threads.
	 */
	private final Map<String, AclResource> resources = new ConcurrentHashMap<>();
	private final Map<String, String> resourceParents = new ConcurrentHashMap<>();

	public static AclResourcesEnvironment get() {
		return Environment.getPublished(AclResourcesEnvironment.class);
	}

	public void registerResource(AclResource resource) {
		// A resource whose id is already registered replaces the earlier one, and its parent link
		// stays.
		resources.put(resource.getId(), resource);
	}

	/**
	 * @param parentId id of the enclosing resource, null for a root
	 */
	public void registerResource(AclResource resource, String parentId) {
		registerResource(resource);
		// Roots get no entry, so getResourceParent returns null for them; registering again with a
		// null parent keeps an older parent.
		if (parentId != null) {
			resourceParents.put(resource.getId(), parentId);
		}
	}

	public AclResource getResource(String resourceId) {
		return resources.get(resourceId);
	}

	public String getResourceParent(String resourceId) {
		return resourceParents.get(resourceId);
	}

	public Collection<AclResource> getResources() {
		// A snapshot copy, so callers can iterate while registration goes on.
		return new ArrayList<>(resources.values());
	}
}
