package com.evtavan.xtrip.common.security.acl.helper;

/**
 * Default permissions provider, deciding by the stored ACL entries.
 */
public class StandardAclPermissionsProvider implements AclPermissionsProvider {
}
