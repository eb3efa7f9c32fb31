package com.evtavan.xtrip.common.security.acl.resource;

/**
 * Resource standing for an entity type; rules restricting its properties apply per entity.
 */
public interface AclEntityResource extends AclResource {
}
