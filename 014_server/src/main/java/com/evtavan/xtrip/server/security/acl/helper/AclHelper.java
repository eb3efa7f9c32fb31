/*
 * Stores ACL groups, users and entries in AssetsStorage and uses them to decide whether a
 * principal may perform an operation, and to narrow search queries. The permission path goes from
 * isGranted to getPermission, which climbs to a registered resource and then up its parents.
 * getPermission2 checks the user's own entries first and then each group chain, and the rule-level
 * getPermission matches actions and, when a proxy is given, record restrictions. The query path
 * goes from modifyQuery to getSearchQueryData and getSearchQueryData2, then builds per-entry
 * criteria and fields and merges them. The static flag FULL_ACCESS_TO_FX_ACL_EDITOR is read during
 * both paths and selects which restriction groups of a rule are used.
 */
package com.evtavan.xtrip.server.security.acl.helper;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.restriction.converter.RestrictionsConverter;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcePropertyDynamicValueHandler;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcesRegistry;
import com.evtavan.xtrip.common.search.FilterQuery;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.security.acl.resource.AclEntityResource;
import com.evtavan.xtrip.common.security.acl.resource.AclResource;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceOperationPermission;
import com.evtavan.xtrip.common.security.acl.resource.AclResourcesEnvironment;
import com.evtavan.xtrip.common.security.acl.resource.StandardAclResourceOperations;
import com.evtavan.xtrip.common.security.acl.rule.AclAction;
import com.evtavan.xtrip.common.security.acl.rule.AclFieldRestriction;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.evtavan.xtrip.common.security.acl.helper.AclHelper.admin;
import static com.evtavan.xtrip.common.security.acl.helper.AclHelper.administators;
import static com.evtavan.xtrip.common.security.acl.helper.AclHelper.all;
import static com.evtavan.xtrip.common.security.acl.helper.AclHelper.isSpecialGroup;
import static com.evtavan.xtrip.common.security.acl.helper.AclHelper.isSpecialUser;
import static com.evtavan.xtrip.common.security.acl.helper.AclHelper.system;

/**
 * Хэлпер для работы с ACL (группами, пользователями, разрешениями и пр.)
 */

public class AclHelper {

    private static final Logger log= LoggerFactory.getLogger(AclHelper.class);
    /**
     * Mutable global switch read at every rule evaluation: when true, rules' getRestrictionGroups
     * are used as they are; when false, getPropertyRestrictionGroups are converted through
     * RestrictionsConverter. Changing it at runtime affects all later permission checks and query
     * modifications.
     */
    public static boolean FULL_ACCESS_TO_FX_ACL_EDITOR=false;

    /**
     * Joins principal and resource ids into the key stored under ENTRY_COMPOUND_PROPERTY_NAME; for
     * principal "u1" and resource "trip" the key is "u1|trip".
     */
    public static final String ENTRY_COMPOUND_ID_SEPARATOR="|";
    public static final String ENTRY_COMPOUND_PROPERTY_NAME="compoundId";

    /**
     * Principal comes first, even though getEntry takes the resource id first; both must build the
     * key in this same order for lookups to match stored entries.
     */
    public static String createEntryCompoundId(String principalId, String resourceId){
        return principalId+ENTRY_COMPOUND_ID_SEPARATOR+resourceId;
    }

    /**
     * Seeds the special groups and users; each is saved only when a lookup by its id finds
     * nothing, so repeated calls do not overwrite or duplicate them.
     */
    public static void createAcl(){
        if(getGroup(all.getId())==null) saveGroup(all);
        if(getGroup(administators.getId())==null) saveGroup(administators);
        if(getUser(system.getId())==null) saveUser(system);
        if(getUser(admin.getId())==null) saveUser(admin);
    }

    public static Collection<AclGroup> getGroups(){
        return AssetsStorage.get().search(AclGroup.class,new SearchQuery()).getData();
    }

    /**
     * Root groups are those whose parentId equals null.
     */
    public static Collection<AclGroup> getRootGroups(){
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AclGroup.Property.parentId.name(),null));
        return AssetsStorage.get().search(AclGroup.class,query).getData();
    }

    /**
     * A null id short-circuits to null without querying storage; getGroupParent and
     * getGroupChildren rely on this for groups without a parent.
     */
    public static AclGroup getGroup(String groupId){
        if(groupId==null) return null;
        return AssetsStorage.get().find(AclGroup.class,AclGroup.Property.id.name(),groupId);
    }

    /**
     * Returns null both when the group is unknown and when it has no parent, because
     * getGroup(null) returns null.
     */
    public static AclGroup getGroupParent(String groupId){
        if(groupId==null) return null;
        AclGroup group=getGroup(groupId);
        if(group!=null) return getGroup(group.getParentId());
        return null;
    }

    /**
     * Only direct children are returned; deeper descendants are not followed.
     */
    public static Collection<AclGroup> getGroupChildren(String groupId){
        if(groupId==null) return Collections.emptyList();
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AclGroup.Property.parentId.name(),groupId));
        return AssetsStorage.get().search(AclGroup.class,query).getData();
    }

    /**
     * Membership is held on the user side as a list of group ids, so members are found with a
     * contains criterion on groupIds.
     */
    public static Collection<AclUser> getGroupUsers(String groupId){
        if(groupId==null) return Collections.emptyList();
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.contains(AclUser.Property.groupIds.name(),groupId));
        return AssetsStorage.get().search(AclUser.class,query).getData();
    }

    public static void saveGroup(AclGroup group){
        if(group==null) return;
        AssetsStorage.get().save(group);
    }

    /**
     * Special groups throw before anything changes. The order is: drop the group id from each
     * member's groupIds, detach child groups to root level instead of deleting them, delete the
     * group's own entries, and only then delete the group.
     */
    public static void deleteGroup(AclGroup group){
        if(group==null) return;
        if(isSpecialGroup(group)) throw new IllegalArgumentException(String.format("group %s can not be deleted",group.getId()));
        for(AclUser user:getGroupUsers(group.getId())){
            user.getGroupIds().remove(group.getId());
            saveUser(user);
        }
        for(AclGroup child:getGroupChildren(group.getId())){
            child.setParentId(null);
            saveGroup(child);
        }
        for(AclEntry entry:getEntries(group.getId())){
            deleteEntry(entry);
        }
        AssetsStorage.get().delete(group);
    }

    public static Collection<AclUser> getUsers(){
        return AssetsStorage.get().search(AclUser.class,new SearchQuery()).getData();
    }

    /**
     * Users with an empty groupIds list count as root users.
     */
    public static Collection<AclUser> getRootUsers(){
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.isEmpty(AclUser.Property.groupIds.name()));
        return AssetsStorage.get().search(AclUser.class,query).getData();
    }

    public static AclUser getUser(String userId){
        if(userId==null) return null;
        return AssetsStorage.get().find(AclUser.class,AclUser.Property.id.name(),userId);
    }

    /**
     * Throws Xeption.forAdmin for an unknown id, and also for a null id, since getUser(null)
     * returns null.
     */
    public static void checkAclUser(String userId) {
        AclUser user = getUser(userId);
        if (user == null){
            throw Xeption.forAdmin("AclUser is absent.");
        }
    }

    /**
     * Resolves the user's stored group ids one by one; ids with no stored group are skipped
     * silently. Returns an empty list for a null or unknown user.
     */
    public static Collection<AclGroup> getUserGroups(String userId){
        if(userId==null) return Collections.emptyList();
        AclUser user=getUser(userId);
        if(user!=null){
            List<AclGroup> groups=new ArrayList<>();
            for(String groupId:user.getGroupIds()){
                AclGroup group=getGroup(groupId);
                if(group!=null) groups.add(group);
            }
            return groups;
        }
        return Collections.emptyList();
    }

    public static void saveUser(AclUser user) {
        if (user == null) return;
        AssetsStorage.get().save(user);
    }

    /**
     * Special users throw before any change. Only the user's entries are removed first; group
     * membership needs no cleanup because it lives on the user itself.
     */
    public static void deleteUser(AclUser user){
        if(user==null) return;
        if(isSpecialUser(user)) throw new IllegalArgumentException(String.format("user %s can not be deleted",user.getId()));
        for(AclEntry entry:getEntries(user.getId())){
            deleteEntry(entry);
        }
        AssetsStorage.get().delete(user);
    }

    public static Collection<AclEntry> getEntries(){
        return AssetsStorage.get().search(AclEntry.class,new SearchQuery()).getData();
    }

    /**
     * Unlike the other lookups here, a null principal id yields null rather than an empty
     * collection.
     */
    public static  Collection<AclEntry> getEntries(String principalId){
        if(principalId==null) return null;
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AclEntry.Property.principalId.name(),principalId));
        return AssetsStorage.get().search(AclEntry.class,query).getData();
    }

    /**
     * Looks up a single entry through the compound key, principal first; for example,
     * getEntry("trip","u1") searches for "u1|trip".
     */
    public static AclEntry getEntry(String resourceId, String principalId) {
        if (resourceId == null || principalId == null)
            return null;
        return AssetsStorage.get().find(AclEntry.class, ENTRY_COMPOUND_PROPERTY_NAME, createEntryCompoundId(principalId, resourceId));
    }

    public static void saveEntry(AclEntry entry) {
        if (entry == null) return;
        AssetsStorage.get().save(entry);
    }

    public static void deleteEntry(AclEntry entry){
        if(entry==null) return;
        AssetsStorage.get().delete(entry);
    }

    /**
     * A proxy is built only when both the container and the entity id are given, and it is then
     * taken from the map by entityId. Otherwise the proxy stays null and rules are checked without
     * record-level matching.
     */
    public static boolean isGranted(EntityContainer<? extends BaseEntity> entityContainer,
                                    String entityId,
                                    String resourceId,
                                    String principalId,
                                    String operationId,
                                    Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {
        RestrictionResourceProxy proxy=null;
        if(entityContainer!=null && entityId!=null)
            proxy=RestrictionsHelper.buildProxies(entityContainer,resourceId).get(entityId);
        return isGranted(proxy,resourceId,principalId,operationId,dynamicValueHandlers);
    }

    /**
     * Проверяет доступ к проксированной сущности
     * @param proxy прокси сущности
     * @param resourceId код ресурса, по отношению к которому проверяется доступ
     * @param principalId код проверяемого пользователя
     * @param operationId код операции
     * @return false, если доступ явно запрещен
     */
    public static boolean isGranted(RestrictionResourceProxy proxy, String resourceId, String principalId, String operationId,
                                    Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {
        // Only an explicit DENY yields false; a null (undetermined) result counts as granted.
        AclResourceOperationPermission permission=getPermission(proxy,resourceId,principalId,operationId,dynamicValueHandlers);
        return permission!=AclResourceOperationPermission.DENY;
    }

    /**
     * Возвращает разрешение для операции
     * @param proxy прокси сущности
     * @param resourceId код ресурса, по отношению к которому проверяется доступ
     * @param principalId код проверяемого пользователя
     * @param operationId код операции
     */
    public static AclResourceOperationPermission getPermission(RestrictionResourceProxy proxy, String resourceId, String principalId, String operationId,
                                                               Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {

        if (log.isDebugEnabled()) {
            log.debug(String.format("checking %s permission of principal %s on resource %s using proxy %s",
                    operationId, principalId, resourceId, (proxy != null ? String.format("of resource %s", proxy.getResourceId()) : null)));
        }
        // A null result means "undetermined", which isGranted treats as access granted.
        if (resourceId == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("resource id is null, permission is null"));
            }
            return null;
        }

        if (principalId == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("user id is null, permission is null"));
            }
            return null;
        }

        if (operationId == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("operation id is null, permission is null"));
            }
            return null;
        }

        //если для ресурса не нашлось зарегистрированного wellknown ресурса, то поднимаемся по дереву метаданных
        if (RestrictionResourcesRegistry.get().getResource(resourceId) == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("resource %s is not registered, checking meta registry", resourceId));
            }
            //загружаем метаданные по resourceId
            resourceId = Optional.ofNullable(MetaRegistry.get().getEntities().get(resourceId)).map(item -> item.getExtendsId()).orElse(null);
            // The loop ends on the first registered ancestor or when the meta chain runs out; the
            // latter also covers an id unknown to MetaRegistry.
            while (resourceId != null) {
                if (log.isDebugEnabled()) {
                    log.debug(String.format("checking meta resource %s", resourceId));
                }
                if (RestrictionResourcesRegistry.get().getResource(resourceId) == null) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("meta resource %s is not registered", resourceId));
                    }
                    resourceId = Optional.ofNullable(MetaRegistry.get().getEntities().get(resourceId)).map(item -> item.getExtendsId()).orElse(null);
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("using super resource %s", resourceId));
                    }
                } else {
                    break;
                }
            }
            if (resourceId == null) {
                if (log.isDebugEnabled()) {
                    log.debug("resources is not registered, permission is null");
                }
                return null;
            }
        }

        // The principal must exist as an AclUser; group ids passed as principal give null here.
        if (getUser(principalId) == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("user %s is not registered, permission is null", principalId));
            }
            return null;
        }
        if (RestrictionResourcesRegistry.get().getOperation(operationId) == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("operation %s is not registered, permission is null", operationId));
            }
            return null;
        }
        AclResourceOperationPermission permission;
        String parentResourceId;
        if (log.isDebugEnabled()) {
            log.debug(String.format("checking resources"));
        }
        // Shared across all resource levels: a group that explicitly denied on a child resource is
        // skipped on every parent resource, so a parent-level grant through that same group cannot
        // override the child-level deny.
        List<String> deniedGroups = new ArrayList<>();
        parentResourceId = resourceId;
        // Walks from the resolved resource up through getResourceParent; the first level giving a
        // non-null permission decides, and running out of parents leaves the result null.
        while (parentResourceId != null) {
            //checking resource
            if (log.isDebugEnabled()) {
                log.debug(String.format("checking resource %s", parentResourceId));
            }
            // An unregistered parent aborts the whole check with null instead of skipping to the
            // next ancestor.
            if (RestrictionResourcesRegistry.get().getResource(parentResourceId) == null) {
                if (log.isDebugEnabled()) {
                    log.debug(String.format("resource %s is not registered, permission is null", parentResourceId));
                }
                return null;
            }
            // deniedGroups is passed in and filled by getPermission2, so what one level learns
            // carries over to the next iteration.
            permission = getPermission2(proxy, parentResourceId, principalId, operationId, deniedGroups, dynamicValueHandlers);
            if (permission != null) {
                if (log.isDebugEnabled()) {
                    log.debug(String.format("permission %s for resource %s found", permission.name(), parentResourceId));
                }
                return permission;
            }
            if (log.isDebugEnabled()) {
                log.debug(String.format("permission for resource %s not found", parentResourceId));
            }
            parentResourceId = RestrictionResourcesRegistry.get().getResourceParent(parentResourceId);
            if (log.isDebugEnabled()) {
                log.debug(String.format("using parent resource %s", parentResourceId));
            }
        }
        return null;
    }

    /**
     * Decides one resource level. The user's own entries come first: any GRANT wins at once, and
     * if every entry gave DENY the result is DENY. Otherwise the user's groups and their parent
     * chains are checked.
     */
    private static AclResourceOperationPermission getPermission2(RestrictionResourceProxy proxy, String resourceId, String principalId, String operationId,
                                                                 List<String> deniedGroups,
                                                                 Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {
        List<AclEntry> entries;
        AclResourceOperationPermission permission;
        AclGroup group;
        List<String> checkedGroups;
        String groupId;
        if (log.isDebugEnabled()) {
            log.debug(String.format("checking principals"));
            log.debug(String.format("checking user"));
            log.debug(String.format("checking user %s", principalId));
        }
        // Set when some entry or group chain left the answer open; it decides at the end between
        // DENY and null.
        boolean undefinedPermission = false;
        if (log.isDebugEnabled()) {
            log.debug(String.format("searching entries for resource %s and user %s", resourceId, principalId));
        }
        // AclEntryProvider supplies the entries; this method relies only on the list being
        // non-null.
        entries = AclEntryProvider.get().getUserEntries(resourceId, principalId);
        if (entries.size() > 0) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("entries for resource %s and user %s found", resourceId, principalId));
            }
            // A DENY from one entry does not stop the loop, so a later entry can still return
            // GRANT.
            for (AclEntry entry : entries) {
                permission = getPermission(proxy, entry.getRules(), resourceId, principalId, operationId, dynamicValueHandlers);
                if (permission != null) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("permission %s for user %s found", permission.name(), principalId));
                    }
                    if (permission == AclResourceOperationPermission.GRANT) {
                        return permission;
                    }
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("permission for user %s not found", principalId));
                    }
                    undefinedPermission = true;
                }
            }
            // Reached only when entries exist, none granted and none was undetermined, so the
            // user's own entries deny outright and groups are not consulted.
            if (!undefinedPermission) {
                return AclResourceOperationPermission.DENY;
            }
        } else {
            if (log.isDebugEnabled()) {
                log.debug(String.format("entries for resource %s and user %s not found", resourceId, principalId));
            }
        }


        if (log.isDebugEnabled()) {
            log.debug(String.format("checking groups"));
        }
        checkedGroups = new ArrayList<>();
        // Stays true only if the user's entries were undetermined and the user has no groups. For
        // a user with no entries and no groups it becomes false, so the method returns DENY. For a
        // user whose entries all returned null and who has no groups, it stays true and the result
        // is null.
        undefinedPermission = undefinedPermission && getUserGroups(principalId).isEmpty();
        // The label lets the inner loop abandon a whole parent chain and move to the next group of
        // the user.
        groups:
        for (AclGroup currentGroup : getUserGroups(principalId)) {
            group = currentGroup;
            while (group != null) {
                groupId = group.getId();
                if (log.isDebugEnabled()) {
                    log.debug(String.format("checking group %s", groupId));
                }
                // Hitting a denied group, from this level or from an earlier resource level, ends
                // this chain without marking it undetermined.
                if (deniedGroups.contains(groupId)) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("group %s was already denied, skipping group", groupId));
                    }
                    continue groups;
                }
                // A group already visited through another chain, for example a shared ancestor,
                // ends this chain too; its outcome was already counted.
                if (checkedGroups.contains(groupId)) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("group %s was already checked, skipping group", groupId));
                    }
                    continue groups;
                }
                checkedGroups.add(groupId);
                if (log.isDebugEnabled()) {
                    log.debug(String.format("searching entries for resource %s and group %s", resourceId, groupId));
                }
                // Group entries are fetched with the principal id as well as the group id.
                entries = AclEntryProvider.get().getGroupEntries(resourceId, principalId, groupId);
                if (entries.size() > 0) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("entries for resource %s and group %s found", resourceId, groupId));
                    }
                    // The first entry with a non-null permission decides for this group: GRANT
                    // returns at once, and DENY records the group and stops the chain, so its
                    // parents are not consulted. Entries returning null move on to the next entry.
                    for (AclEntry entry : entries) {
                        permission = getPermission(proxy, entry.getRules(), resourceId, principalId, operationId, dynamicValueHandlers);
                        if (permission != null) {
                            if (log.isDebugEnabled()) {
                                log.debug(String.format("permission %s for group %s found", permission.name(), groupId));
                            }
                            if (permission == AclResourceOperationPermission.GRANT) {
                                return permission;
                            }
                            deniedGroups.add(groupId);
                            continue groups;
                        } else {
                            if (log.isDebugEnabled()) {
                                log.debug(String.format("permission for group %s not found", groupId));
                            }
                        }
                    }
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("entries for resource %s and group %s not found", resourceId, groupId));
                    }
                }
                // Only when the group has no decisive entry does the search climb to its parent
                // group.
                group = getGroupParent(groupId);
                if (log.isDebugEnabled()) {
                    log.debug(String.format("using parent group %s", group != null ? group.getId() : null));
                }
            }
            // Reached only when a chain ran out of parents without any decision, so this chain
            // leaves the answer open.
            undefinedPermission = true;
        }
        // Example: a user in groups A and B, where A denies and B's chain ends undecided, gets
        // null. If both A and B deny, the user gets DENY.
        if (!undefinedPermission) {
            return AclResourceOperationPermission.DENY;
        } else {
            return null;
        }
    }

    /**
     * Rules and their actions are scanned in order. The first action whose operation equals
     * operationId or the ALL operation id decides, unless a proxy fails its restriction match.
     * Returns null when no action matches.
     */
    private static AclResourceOperationPermission getPermission(RestrictionResourceProxy proxy, List<AclRule> rules, String resourceId, String principalId, String operationId,
                                                                Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug(String.format("checking rules"));
        }
        for (AclRule rule : rules) {
            for (AclAction action : rule.getActions()) {
                if (action.getOperationId().equals(operationId) ||
                        action.getOperationId().equals(StandardAclResourceOperations.ALL.getId())) {
                    AclResourceOperationPermission permission = action.getPermission();
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("permission %s for operation %s found", permission.name(), operationId));
                    }
                    //если есть прокси ресурса, то проверяем ограничения на соответствие ему
                    if (proxy != null) {
                        if (log.isDebugEnabled()) {
                            log.debug(String.format("checking property restriction groups"));
                        }
                        // Restriction groups come from the flag-selected source and are matched
                        // against the proxied record and principal; a null match means no
                        // restrictions applied, and the action's permission stands.
                        Boolean match = RestrictionsHelper.getMatch(
                                proxy,
                                FULL_ACCESS_TO_FX_ACL_EDITOR ? rule.getRestrictionGroups() : RestrictionsConverter.toRestrictionGroups(rule.getPropertyRestrictionGroups()),
                                principalId,
                                dynamicValueHandlers);
                        if (match != null) {
                            if (match == false) {
                                if (log.isDebugEnabled()) {
                                    log.debug(String.format("property restriction groups are not matched"));
                                }
                                // The break leaves only this rule's action loop, so the remaining
                                // actions of the rule are skipped and the next rule is tried.
                                break;
                            }
                            if (log.isDebugEnabled()) {
                                log.debug(String.format("property restriction groups are matched"));
                            }
                        }
                        //если ограничения не определены, то пользователь имеет возможность изменять сущность
                        // и проверки на уровне записи не нужны
                    }
                    //иначе если есть ограничения на поля ресурса, которые определяют конкретную сущность, то разрешения не определено
                    //проверки ACL игнорируются вышестоящим кодом
                    else if (rule.getPropertyRestrictionGroups().size() > 0) {
                        // Without a proxy, a rule limited to particular records of an entity
                        // resource cannot be judged here, so null (undetermined) is returned. For
                        // other resource kinds, or for rules without property restriction groups,
                        // the permission is returned.
                        AclResource resource = AclResourcesEnvironment.get().getResource(resourceId);
                        if (resource != null && resource instanceof AclEntityResource) {
                            return null;
                        }
                    }
                    return permission;
                }
            }
        }
        return null;
    }

    /**
     * Модифицирует поисковый запрос в соответствии с правилами безопасности
     */
    public static SearchQuery modifyQuery(SearchQuery query, String resourceId, String principalId,
                                          Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {
        // The passed query is changed in place and the same object is returned; if there is no
        // query data the query is left unchanged.
        if (log.isDebugEnabled()) {
            log.debug("modify query of user " + principalId + " original query " + query);
        }
        SearchQueryData searchQueryData = getSearchQueryData(resourceId, principalId, dynamicValueHandlers);
        if (searchQueryData != null) {
            if (searchQueryData.getCriterion() != null) {
                // The ACL criterion is added next to the caller's existing criteria rather than
                // replacing them.
                query.getCriteria().getCriterions().add(searchQueryData.getCriterion());
            }

            for (String field : searchQueryData.getFields()) {
                //field содержит имя свойства вида objects.items.property
                //необходимо извлечь из него
                field = field.substring(field.lastIndexOf(".") + 1);
                query.getPreferredProperties().remove(field);
                // An explicit iterator is used so that filters can be removed while looping
                // without a ConcurrentModificationException.
                Iterator<FilterQuery> it = query.getFilters().iterator();
                while (it.hasNext()) {
                    FilterQuery filter = it.next();
                    // Any filter on a restricted field is dropped, along with removing the field
                    // from preferred properties.
                    if (filter.getProperty().equals(field)) {
                        it.remove();
                    }
                }
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("modify query of user " + principalId + " modified query " + query);
        }
        return query;
    }

    /**
     * Возвращает SearchCriterion и список свойств для поискового запроса
     */
    public static SearchQueryData getSearchQueryData(String resourceId,
                                                     String principalId,
                                                     Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {
        // Unlike getPermission, this neither climbs the meta registry nor walks parent resources:
        // only the given resource is used, and it must itself be registered.
        if (log.isDebugEnabled()) {
            log.debug(String.format("retrieving criterions for principal %s on resource %s", principalId, resourceId));
        }
        if (resourceId == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("resource id is null, returning null"));
            }
            return null;
        }
        if (principalId == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("user id is null, returning null"));
            }
            return null;
        }
        // An unregistered resource or an unknown user gives null, which modifyQuery treats as "no
        // restriction".
        if (RestrictionResourcesRegistry.get().getResource(resourceId) == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("resource %s is not registered, returning null", resourceId));
            }
            return null;
        }
        if (getUser(principalId) == null) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("user %s is not registered, returning null", principalId));
            }
            return null;
        }
        String parentResourceId;
        SearchQueryData searchQueryData;
        if (log.isDebugEnabled()) {
            log.debug(String.format("checking resource %s", resourceId));
        }
        parentResourceId = resourceId;
        // Only the requested resource is checked; parentResourceId is never advanced to a parent.
        searchQueryData = getSearchQueryData2(parentResourceId, principalId, dynamicValueHandlers);
        if (searchQueryData != null) {
            return searchQueryData;
        }
        return null;
    }

    /**
     * If the user has any direct entries, only those are merged and groups are ignored. Otherwise
     * each of the user's groups contributes the entries of the nearest group in its chain (itself
     * or an ancestor) that has any, and all contributions are merged together. Returns null when
     * nothing is found.
     */
    private static SearchQueryData getSearchQueryData2(String resourceId, String principalId,
                                                       Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug(String.format("checking principals"));
            log.debug(String.format("checking user"));
            log.debug(String.format("checking user %s", principalId));
        }
        List<SearchQueryData> searchQueryDatas = new ArrayList<>();

        if (log.isDebugEnabled()) {
            log.debug(String.format("searching entries for resource %s and user %s", resourceId, principalId));
        }
        // Every direct entry is turned into query data, with no early exit as in the permission
        // path.
        List<AclEntry> entries = AclEntryProvider.get().getUserEntries(resourceId, principalId);
        if (entries.size() > 0) {
            if (log.isDebugEnabled()) {
                log.debug(String.format("entries for resource %s and user %s found", resourceId, principalId));
            }
            for (AclEntry entry : entries) {
                SearchQueryData searchQueryData = getSearchQueryData(entry.getRules(), principalId, dynamicValueHandlers);
                searchQueryDatas.add(searchQueryData);
            }
            return mergeSearchQueryData(searchQueryDatas);
        } else {
            if (log.isDebugEnabled()) {
                log.debug(String.format("entries for resource %s and user %s not found", resourceId, principalId));
            }
        }

        if (log.isDebugEnabled()) {
            log.debug(String.format("checking groups"));
        }
        boolean found = false;
        List<String> checkedGroups = new ArrayList<>();
        // Unlike getPermission2, group chains here have no deny tracking; any group with entries
        // contributes its restrictions.
        for (AclGroup group2 : getUserGroups(principalId)) {
            AclGroup group = group2;
            while (group != null) {
                String groupId = group.getId();
                if (log.isDebugEnabled()) {
                    log.debug(String.format("checking group %s", groupId));
                }
                if (checkedGroups.contains(groupId)) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("group %s was already checked, skipping group", groupId));
                    }
                    // An already visited group stops only this chain; its entries, or those of its
                    // ancestors, were handled by the earlier chain.
                    break;
                }
                checkedGroups.add(groupId);
                if (log.isDebugEnabled()) {
                    log.debug(String.format("searching entries for resource %s and group %s", resourceId, groupId));
                }
                entries = AclEntryProvider.get().getGroupEntries(resourceId, principalId, groupId);
                if (entries.size() > 0) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("entries for resource %s and group %s found", resourceId, groupId));
                    }
                    for (AclEntry entry : entries) {
                        SearchQueryData searchQueryData = getSearchQueryData(entry.getRules(), principalId, dynamicValueHandlers);
                        searchQueryDatas.add(searchQueryData);
                    }
                    // The chain stops at the first group with entries, so parents of that group
                    // add nothing from this chain.
                    found=true;
                    break;
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("entries for resource %s and group %s not found", resourceId, groupId));
                    }
                }
                group = getGroupParent(groupId);
                if (log.isDebugEnabled()) {
                    log.debug(String.format("using parent group %s", group != null ? group.getId() : null));
                }
            }
        }
        // Without any matching group entries the result is null, and modifyQuery then leaves the
        // query untouched.
        if(found){
            return mergeSearchQueryData(searchQueryDatas);
        }
        return null;
    }

    /**
     * Builds one entry's query data: criteria from all its rules are combined with AND, and
     * restricted field ids are collected once each. For example, rules restricting [price] and
     * [price, cost] give fields [price, cost].
     */
    private static SearchQueryData getSearchQueryData(List<AclRule> rules, String principalId,
                                                      Collection<RestrictionResourcePropertyDynamicValueHandler> dynamicValueHandlers) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug(String.format("checking rules"));
        }
        List<SearchCriterion> criterions = new ArrayList<>();
        List<String> fields = new ArrayList<>();

        for (AclRule rule : rules) {
            // The restriction source follows the same flag as rule matching, so both paths read
            // the same restriction groups.
            criterions.addAll(RestrictionsHelper.getCriterions(
                    FULL_ACCESS_TO_FX_ACL_EDITOR ? rule.getRestrictionGroups() : RestrictionsConverter.toRestrictionGroups(rule.getPropertyRestrictionGroups()),
                    principalId, dynamicValueHandlers));
            for (AclFieldRestriction fieldRestriction : rule.getFieldRestrictions()) {
                if (!fields.contains(fieldRestriction.getFieldId())) {
                    fields.add(fieldRestriction.getFieldId());
                }
            }
        }
        SearchQueryData queryData = new SearchQueryData();
        queryData.setCriterion(
                SearchCriterion.and(criterions.toArray(new SearchCriterion[criterions.size()])));
        queryData.getFields().addAll(fields);
        return queryData;
    }

    /**
     * Производит объединение множества SearchQueryData в единую SearchQueryData для поискового запроса
     */
    private static SearchQueryData mergeSearchQueryData(List<SearchQueryData> searchQueryDatas) {
        // Criteria are combined with OR across entries, so a record passes if any entry's
        // conditions admit it. Fields are intersected, so a field stays hidden only if every entry
        // restricts it; for example, entries hiding [price, cost] and [price] yield [price].
        List<SearchCriterion> criterions = new ArrayList<>();
        List<List<String>> fields = new ArrayList<>();
        for (SearchQueryData searchQueryData : searchQueryDatas) {
            criterions.add(searchQueryData.getCriterion());
            fields.add(searchQueryData.getFields());
        }
        //Производим объединение Criterion в OR-группу
        SearchQueryData searchQueryData = new SearchQueryData();
        // A single criterion is used as it is; with an empty input list the criterion stays null
        // and the field list stays empty.
        if (criterions.size() > 0) {
            if (criterions.size() == 1) {
                searchQueryData.setCriterion(criterions.get(0));
            } else {
                searchQueryData.setCriterion(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
            }
        }
        //Производим пересечение групп полей
        searchQueryData.getFields().clear();
        if (fields.size() > 0) {
            searchQueryData.getFields().addAll(fields.get(0));
            // The first entry's fields seed the set, and each later list narrows it with
            // retainAll.
            for (int i = 1; i < fields.size(); i++) {
                searchQueryData.getFields().retainAll(fields.get(i));
            }
        }
        return searchQueryData;
    }

    /**
     * Класс данных, хранящий критерий и список отображаемых свойств
     */
    public static class SearchQueryData {

        /**
         * Criterion that modifyQuery adds to the search; it may be null when nothing was merged.
         */
        private SearchCriterion criterion;

        /**
         * The list is final and handed out by reference, so callers fill and read it through
         * getFields rather than a setter.
         */
        private final List<String> fields = new ArrayList<>();

        public void setCriterion(SearchCriterion criterion) {
            this.criterion = criterion;
        }

        public SearchCriterion getCriterion() {
            return criterion;
        }

        public List<String> getFields() {
            return fields;
        }
    }
}
