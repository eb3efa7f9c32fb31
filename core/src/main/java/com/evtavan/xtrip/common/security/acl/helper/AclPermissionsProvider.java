package com.evtavan.xtrip.common.security.acl.helper;

/**
 * Source of ACL permission decisions published at start; the class may be replaced through the
 * system property "acl-permissions-provider.className".
 */
public interface AclPermissionsProvider {
}
