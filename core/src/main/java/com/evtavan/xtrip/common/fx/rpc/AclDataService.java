/*
 * Declares the remote calls behind the desktop client's access control. The client can load the
 * whole registry or a restricted one, save a change registry, update a user account, and ask
 * through three applyAcl overloads what it is granted. Every call takes the invocation context
 * first and may fail with a ServiceException.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.fx.security.acl.AclChangeRegistry;
import com.evtavan.xtrip.common.fx.security.acl.AclRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * The access control data of the desktop client: users, roles and their resources and permissions.
 */
public interface AclDataService {

    AclRegistry getFullAclRegistry(ServiceInvocationContext ctx) throws ServiceException;

    /**
     * Unlike getFullAclRegistry, this call also takes a change registry and a string pattern, so
     * the registry returned depends on both.
     */
    AclRegistry getRestrictedAclRegistry(ServiceInvocationContext ctx, AclChangeRegistry changeRegistry, String pattern) throws ServiceException;

    Serializable save(ServiceInvocationContext ctx, AclChangeRegistry registry) throws ServiceException;

    /**
     * The password arrives as a char array, which the caller can overwrite after the call, unlike
     * a String. The virgin flag is passed alongside it.
     */
    Serializable updateUserAccount(ServiceInvocationContext ctx, UserAccount account, char[] password, boolean virgin) throws ServiceException;

    /**
     * Takes a set of resource strings and returns a map of maps that ends in Boolean values, keyed
     * by strings at both levels.
     */
    Map<String, Map<String, Boolean>> applyAcl(ServiceInvocationContext ctx, Set<String> resources) throws ServiceException;

    /**
     * Takes AclQuery objects keyed by string and returns a set of strings. Each AclQuery is
     * granted only when every one of its entries is.
     */
    Set<String> applyAcl(ServiceInvocationContext context, Map<String, AclQuery> queries) throws ServiceException;

    /**
     * Asks about one entity, given by its class, its uid and an Integer version number.
     */
    Map<String, Boolean> applyAcl(ServiceInvocationContext context, Class<? extends BaseEntity> entityClass, String entityUid, Integer versionNumber) throws ServiceException;
}
