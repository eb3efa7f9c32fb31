package com.evtavan.xtrip.common.security.acl.resource;

import com.evtavan.xtrip.common.Environment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resources known to the ACL, by id; the published instance is used.
 */
public class AclResourcesEnvironment {

	private final Map<String, AclResource> resources = new ConcurrentHashMap<>();

	public static AclResourcesEnvironment get() {
		return Environment.getPublished(AclResourcesEnvironment.class);
	}

	public void registerResource(AclResource resource) {
		resources.put(resource.getId(), resource);
	}

	public AclResource getResource(String resourceId) {
		return resources.get(resourceId);
	}
}
