package com.evtavan.xtrip.common.security.acl.resource;

/**
 * Registers resources in the ACL resources environment; connected through the extension point
 * "AclResourcesEnvironmentConfigurator" of plug-in com.evtavan.xtrip.common.
 */
public interface AclResourcesEnvironmentConfigurator {

	void configure(AclResourcesEnvironment environment) throws Exception;
}
