/*
 * Serves access-control data over RPC: it builds registries of ACL groups, users and entries from
 * asset storage, saves a batch of pending ACL changes, and checks permissions for the calling
 * user. The two registry builders merge stored data with an AclChangeRegistry, so pending ADD and
 * EDIT records replace their stored copies and items with any other pending change drop out. save
 * applies group, user and entry changes in that order and hands account updates to
 * updateUserAccount, whose auth token it passes back. The three applyAcl overloads answer
 * permission questions through AclHelper.isGranted or AclUtil.getPermissions. Every method checks
 * the invocation context and renames the thread for the call, restoring the name in a finally
 * block.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.AclDataService;
import com.evtavan.xtrip.common.fx.rpc.AclQuery;
import com.evtavan.xtrip.common.fx.security.acl.AclChangeRegistry;
import com.evtavan.xtrip.common.fx.security.acl.AclRegistry;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcesRegistry;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.util.AuthUtil;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.fx.AclUtil;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * checkContext and log are not declared here, so they come from BaseSecureServiceImpl.
 */
public class AclDataServiceImpl extends BaseSecureServiceImpl implements AclDataService {

    @Override
    public AclRegistry getFullAclRegistry(ServiceInvocationContext ctx) throws ServiceException {
        // The thread is renamed for diagnostics, and the outer finally restores the name whether
        // the call returns or throws.
        DebugUtil.setThreadName("AclServiceImpl-getFullAclRegistry");
        try {
            // The context check sits outside the inner catch, so a failed check reaches the caller
            // as thrown and is not wrapped as a registry failure.
            checkContext(ctx);
            try {
                AclRegistry result = new AclRegistry();
                // A SearchQuery with no criteria is used, so every stored group, user and entry is
                // loaded, in that order.
                for (AclGroup group : AssetsStorage.get().search(AclGroup.class, new SearchQuery()).getData()) {
                    result.addGroup(group);
                }
                for (AclUser user : AssetsStorage.get().search(AclUser.class, new SearchQuery()).getData()) {
                    result.addUser(user);
                }
                for (AclEntry entry : AssetsStorage.get().search(AclEntry.class, new SearchQuery()).getData()) {
                    result.addEntry(entry);
                }
                return result;
            } catch (Throwable t) {
                log.error("failed creating full acl registry", t);
                throw new ServiceException("failed creating full acl registry", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }


    @Override
    public AclRegistry getRestrictedAclRegistry(ServiceInvocationContext ctx, AclChangeRegistry changeRegistry, String pattern) throws ServiceException {
        DebugUtil.setThreadName("AclServiceImpl-getRestrictedAclRegistry");
        try {
            checkContext(ctx);
            try {
                AclRegistry result = new AclRegistry();

                // A stored group is dropped if changeRegistry holds any change under its id, and
                // only ADD and EDIT changes add their principal back. Example: stored A and B,
                // with B edited, C added and A deleted, gives the edited B and C.
                Collection<AclGroup> groups = Stream.concat(
                        AclHelper.getGroups().stream().filter(item -> changeRegistry.getGroups().get(item.getId()) == null),
                        changeRegistry.getGroups().values().stream().filter(item -> item.getType() == AclChangeRegistry.AclChangeType.ADD
                                || item.getType() == AclChangeRegistry.AclChangeType.EDIT)
                                .map(item -> item.getData().getPrincipal())
                ).collect(Collectors.toList());
                for (AclGroup group : groups) {
                    result.addGroup(group);

                    // Entry changes are keyed by principal id and resource id. A stored entry with
                    // any pending change is dropped, and the ADD or EDIT changes filed under this
                    // group's id as first key supply their entries.
                    List<AclEntry> entries = Stream.concat(
                            AclHelper.getEntries(group.getId()).stream().filter(item -> changeRegistry.getEntries().get(item.getPrincipalId(), item.getResourceId()) == null),
                            changeRegistry.getEntries().getKey1Values(group.getId()).stream().filter(item -> item.getType() == AclChangeRegistry.AclChangeType.ADD
                                    || item.getType() == AclChangeRegistry.AclChangeType.EDIT).map(item -> item.getData().getEntry())
                    ).collect(Collectors.toList());

                    for (AclEntry entry : entries) {
                        result.addEntry(entry);
                    }
                }

                // With a null or empty pattern, no users or user entries are added, so the result
                // holds only groups and their entries.
                if (pattern != null && pattern.length() > 0) {
                    // The pattern "*" loads all users with no criteria. Any other pattern becomes
                    // a case-insensitive match on id, name or description, so "ann" is sent as
                    // "%ann%".
                    boolean all = pattern.equals("*");
                    SearchQuery query = new SearchQuery();
                    if (!all) {
                        query.getCriteria().getCriterions().add(SearchCriterion.or(
                                SearchCriterion.ilike(AclUser.Property.id.name(), String.format("%%%s%%", pattern)),
                                SearchCriterion.ilike(AclUser.Property.name.name(), String.format("%%%s%%", pattern)),
                                SearchCriterion.ilike(AclUser.Property.description.name(), String.format("%%%s%%", pattern))));

                    }
                    // Pending users are not in storage, so the pattern is applied to them locally
                    // with TextUtil.isLike on the same three fields. Because a stored user with a
                    // pending change is always dropped, an edited user shows up only when its
                    // edited form matches.
                    List<AclUser> users = Stream.concat(
                            AssetsStorage.get().search(AclUser.class, query).getData().stream().filter(item -> changeRegistry.getUsers().get(item.getId()) == null),
                            changeRegistry.getUsers().values().stream().filter(item -> item.getType() == AclChangeRegistry.AclChangeType.ADD
                                    || item.getType() == AclChangeRegistry.AclChangeType.EDIT)
                                    .map(item -> item.getData().getPrincipal())
                                    .filter(item -> TextUtil.isLike(item.getId(), pattern, true, false)
                                            || TextUtil.isLike(item.getName(), pattern, true, false)
                                            || TextUtil.isLike(item.getDescription(), pattern, true, false)))
                            .collect(Collectors.toList());
                    for (AclUser user : users) {
                        result.addUser(user);

                        // The same merge as for group entries, keyed by the user's id.
                        List<AclEntry> entries = Stream.concat(
                                AclHelper.getEntries(user.getId()).stream().filter(item -> changeRegistry.getEntries().get(item.getPrincipalId(), item.getResourceId()) == null),
                                changeRegistry.getEntries().getKey1Values(user.getId()).stream().filter(item -> item.getType() == AclChangeRegistry.AclChangeType.ADD
                                        || item.getType() == AclChangeRegistry.AclChangeType.EDIT).map(item -> item.getData().getEntry())
                        ).collect(Collectors.toList());

                        for (AclEntry entry : entries) {
                            result.addEntry(entry);
                        }
                    }
                }

                return result;
            } catch (Throwable t) {
                log.error("failed creating restricted acl registry", t);
                throw new ServiceException("failed creating restricted acl registry", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }


    /**
     * Changes are applied one at a time straight to storage: groups first, then users, then
     * entries. The return value is the auth token from updateUserAccount, or null.
     */
    @Override
    public Serializable save(ServiceInvocationContext ctx, AclChangeRegistry registry) throws ServiceException {
        DebugUtil.setThreadName("AclServiceImpl-save");
        try {
            try {
                // Holds the last non-null token from updateUserAccount. That method returns a
                // token only when the saved account belongs to the storage's current user and a
                // password was given.
                Serializable auth = null;
                checkContext(ctx);
                for (AclChangeRegistry.AclChange<AclGroup, AclChangeRegistry.AclGroupData> change : registry.getGroups().values()) {
                    AclChangeRegistry.AclChangeType type = change.getType();
                    AclChangeRegistry.AclGroupData data = change.getData();
                    // ADD and EDIT are both handled by save, DELETE removes the principal, and any
                    // other change type is ignored.
                    if (type == AclChangeRegistry.AclChangeType.ADD || type == AclChangeRegistry.AclChangeType.EDIT) {
                        AssetsStorage.get().save(data.getPrincipal());
                    } else if (type == AclChangeRegistry.AclChangeType.DELETE) {
                        AssetsStorage.get().delete(data.getPrincipal());
                    }
                }

                for (AclChangeRegistry.AclChange<AclUser, AclChangeRegistry.AclUserData> change : registry.getUsers().values()) {
                    AclChangeRegistry.AclChangeType type = change.getType();
                    AclChangeRegistry.AclUserData data = change.getData();
                    if (type == AclChangeRegistry.AclChangeType.ADD || type == AclChangeRegistry.AclChangeType.EDIT) {
                        // The three flags let an edit write only the user principal, the account
                        // or the profile link that actually changed.
                        if (data.isUserChanged()) {
                            AssetsStorage.get().save(data.getPrincipal());
                        }
                        if (data.isAccountChanged()) {
                            // A blank password is passed as null, which keeps the stored password
                            // on EDIT. On ADD the virgin flag is true, so a null password makes
                            // updateUserAccount throw and the whole save fails.
                            Serializable sa = updateUserAccount(ctx, data.getAccount(), !TextUtil.isBlank(data.getPassword(), false) ? data.getPassword().toCharArray() : null, type == AclChangeRegistry.AclChangeType.ADD);
                            if (sa != null) {
                                auth = sa;
                            }
                        }

                        if (data.isProfileChanged()) {
                            //Если добавили нового и уже был старый профиль с прежним loginName, то устанавливаем loginName = null

                            EntityContainer<Person> oldPersonContainer = EntityStorage.get().find(PersonIndex.class,
                                    PersonIndex.Property.loginName.name(),
                                    data.getAccount().getLoginName());

                            // The person found here may be the same one as the chosen profile. In
                            // that case the later save writes the login name back onto the
                            // resolved profile.
                            if (oldPersonContainer != null) {
                                oldPersonContainer.getEntity().setLoginName(null);
                                // Both person saves carry the same data source and version notes,
                                // which mark them as ACL edits in the version history.
                                oldPersonContainer.getVersionInfo().setDataSource("fx-editor");
                                oldPersonContainer.getVersionInfo().setVersionNotes("save acl");

                                EntityStorage.get().save(oldPersonContainer, true);
                            }

                            // If resolve returns null, only the clearing step has run, and no
                            // person keeps this login name.
                            EntityContainer<Person> newPersonContainer = EntityStorage.get().resolve(data.getProfile());
                            if (newPersonContainer != null) {
                                newPersonContainer.getEntity().setLoginName(data.getAccount().getLoginName());
                                newPersonContainer.getVersionInfo().setDataSource("fx-editor");
                                newPersonContainer.getVersionInfo().setVersionNotes("save acl");

                                EntityStorage.get().save(newPersonContainer, true);
                            }

                        }
                    } else if (type == AclChangeRegistry.AclChangeType.DELETE) {
                        // Deleting a user removes both the principal and its account asset. Person
                        // records that carry the login name are not changed.
                        AssetsStorage.get().delete(data.getPrincipal());
                        AssetsStorage.get().delete(data.getAccount());
                    }
                }

                // Entries are handled after all group and user changes, with the same ADD/EDIT
                // save and DELETE removal rules.
                for (AclChangeRegistry.AclEntryChange change : registry.getEntries().values()) {
                    AclChangeRegistry.AclChangeType type = change.getType();
                    AclChangeRegistry.AclEntryData data = change.getData();
                    if (type == AclChangeRegistry.AclChangeType.ADD || type == AclChangeRegistry.AclChangeType.EDIT) {
                        AssetsStorage.get().save(data.getEntry());
                    } else if (type == AclChangeRegistry.AclChangeType.DELETE) {
                        AssetsStorage.get().delete(data.getEntry());
                    }
                }

                return auth;
            } catch (Throwable t) {
                log.error("failed saving ACL", t);
                throw new ServiceException("failed saving ACL", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * virgin marks a new account, which must pass the checks below. For an existing account the
     * checks are skipped and only the password handling applies.
     */
    @Override
    public Serializable updateUserAccount(ServiceInvocationContext ctx, UserAccount account, char[] password, boolean virgin) throws ServiceException {
        DebugUtil.setThreadName("AclServiceImpl-updateUserAccount");
        try {
            Serializable auth = null;
            checkContext(ctx);
            if (virgin) {
                if (TextUtil.isBlank(account.getLoginName())) {
                    throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_loginNotDefine));
                }

                // The login name must be one or more ASCII letters, digits or the listed
                // punctuation marks. For example "agent_01" passes, while "agent 01" fails because
                // of the space.
                if (!account.getLoginName().matches("[0-9a-zA-Z\\_\\-\\~\\!\\#\\$\\%\\^\\&\\*\\(\\)\\{\\}\\[\\]\\+\\=\\;\\:\\<\\>\\?\\/\\@\\.\\,\\|]+")) {
                    throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_accountNameCanContain), true);
                }

                if (TextUtil.isBlank(account.getFullName())) {
                    throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_accountNameNotDefine), true);
                }
                if (password == null) {
                    throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_passwordShouldBeNotEmpty), true);
                }
            }

            // A null password leaves the account's password as it is and no token is built.
            // Otherwise the password is set on the account and a token is built from the login
            // name and the raw characters.
            if (password != null) {
                try {
                    account.setPassword(password);
                    auth = AuthUtil.buildAuthToken(account.getLoginName(), password);
                } catch (Throwable t) {
                    log.error(String.format("failed setting password for account %s", account.getLoginName()), t);
                    throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantChangePassword,
                            account.getLoginName()), t);
                }
            }
            // The account is saved whether or not the password changed.
            AssetsStorage.get().save(account);
            // The token is returned only when the account's login equals the user the
            // LogicalStorage session runs as. For any other account the result is null.
            return LogicalStorage.get().getUser().equals(account.getLoginName()) ? auth : null;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }


    /**
     * Each requested resource is expanded with its descendants from the restriction registry. Each
     * resulting resource is mapped to every operation it supports, with a granted flag for the
     * calling user, for example {"r": {"read": true, "write": false}}.
     */
    @Override
    public Map<String, Map<String, Boolean>> applyAcl(ServiceInvocationContext ctx, Set<String> resources)
            throws ServiceException {
        DebugUtil.setThreadName("AclServiceImpl-applyAcl");
        try {
            checkContext(ctx);
            // isGranted is called with a null proxy, so only resource-level rights are checked.
            // uncheckCall allows the call inside the lambda. This overload has no inner catch, so
            // failures reach the caller without being wrapped.
            return CollectionUtil.flatTreeStream(resources, item ->
                    RestrictionResourcesRegistry.get().getResourceChildren(item))
                    .collect(Collectors.toMap(resource -> resource,
                            resource -> RestrictionResourcesRegistry.get().getResourceOperations(resource)
                                    .stream()
                                    .collect(Collectors.toMap(operation -> operation,
                                            operation -> MiscUtil.uncheckCall(() -> AclHelper.isGranted(null, resource,
                                                    ctx.getUser(), operation,
                                                    Collections.emptyList()))))));
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Returns the keys of the queries whose entries are all granted for the calling user. A query
     * with no entries counts as granted.
     */
    @Override
    public Set<String> applyAcl(ServiceInvocationContext context, Map<String, AclQuery> queries)
            throws ServiceException {
        DebugUtil.setThreadName("AclServiceImpl-applyACL");
        try {
            checkContext(context);
            try {
                Set<String> result = new HashSet<>();
                // uids maps a reference uid to the uid of the entity it resolves to. proxies maps
                // entity and nested-entity uids to the restriction proxies built for them. Both
                // caches last for this call only.
                Map<String, String> uids = new HashMap<>();
                Map<String, RestrictionResourceProxy> proxies = new HashMap<>();
                for (Map.Entry<String, AclQuery> entry : queries.entrySet()) {
                    String key = entry.getKey();
                    AclQuery query = entry.getValue();
                    boolean granted = true;
                    for (AclQuery.AclQueryEntry queryEntry : query.getEntries()) {
                        RestrictionResourceProxy proxy = null;
                        NestedEntityReference<?, ?> reference = queryEntry.getReference();
                        if (reference != null) {
                            // Each referenced entity is resolved once and its proxies built once.
                            // If resolve returns null nothing is cached, so a later entry with the
                            // same uid tries again.
                            if (uids.get(reference.getUid()) == null) {
                                EntityContainer<?> container = EntityStorage.get().resolve(reference);
                                if (container != null) {
                                    uids.put(reference.getUid(), container.getEntity().getUid());
                                    proxies.putAll(RestrictionsHelper.buildProxies(container,
                                            queryEntry.getRootResourceId()));
                                }
                            }
                            // The nested entity's uid takes precedence over the resolved
                            // container's uid. When no proxy is found, null is passed and the
                            // check falls back to the resource level.
                            proxy = proxies.get(reference.getNestedEntityUid() != null ?
                                    reference.getNestedEntityUid() : uids.get(reference.getUid()));
                        }
                        if (!AclHelper.isGranted(proxy, queryEntry.getResourceId(), context.getUser(),
                                queryEntry.getOperationId(), Collections.emptyList())) {
                            granted = false;
                            // The first denied entry rejects the whole query and skips its
                            // remaining entries.
                            break;
                        }
                    }
                    if (granted) {
                        result.add(key);
                    }
                }
                return result;
            } catch (Throwable t) {
                log.error("failed applying ACL", t);
                throw new ServiceException("failed applying ACL", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Loads the given version of the entity and asks AclUtil for the calling user's permission map
     * on it.
     */
    @Override
    public Map<String, Boolean> applyAcl(ServiceInvocationContext context, Class<? extends BaseEntity> entityClass,
                                         String entityUid, Integer versionNumber) throws ServiceException {
        DebugUtil.setThreadName("AclServiceImpl-applyACL");
        try {
            checkContext(context);
            try {
                EntityContainer<? extends BaseEntity> container = EntityStorage.get().load(entityClass, entityUid, versionNumber);
                return AclUtil.getPermissions(container, entityClass, context.getUser());
                
            } catch (Throwable t) {
                log.error("failed applying ACL", t);
                throw new ServiceException("failed applying ACL", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }    }
}
