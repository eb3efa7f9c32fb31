/*
 * Computes a grant, a deny or no decision for a principal, an operation and a resource by querying
 * stored ACL entries through AssetsStorage. getPermission walks up the resource chain, and on each
 * resource getResourcePermission consults the user's entries and then its groups' entries. One
 * list of denying groups is shared across the whole walk. Rules are evaluated by the rule-level
 * getPermission and the matches overloads, which read property values up the proxy's parent chain.
 */
package com.evtavan.xtrip.common.security.acl.helper;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceOperationPermission;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceProxy;
import com.evtavan.xtrip.common.security.acl.resource.AclResourcesEnvironment;
import com.evtavan.xtrip.common.security.acl.resource.StandardAclGroupResources;
import com.evtavan.xtrip.common.security.acl.resource.StandardAclResourceOperations;
import com.evtavan.xtrip.common.security.acl.resource.StandardAclResourcePropertyConditions;
import com.evtavan.xtrip.common.security.acl.rule.AclAction;
import com.evtavan.xtrip.common.security.acl.rule.AclPropertyRestriction;
import com.evtavan.xtrip.common.security.acl.rule.AclPropertyRestrictionGroup;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Permission of a principal for an operation on a resource by the stored ACL entries and the
 * property restrictions of their rules, checked against the proxy of the object.
 * <p>
 * The resource and then the resources enclosing it up to {@link StandardAclGroupResources#GROUP_ALL}
 * are checked. On each resource the entries of the user decide first, then those of each of its
 * groups and their parent groups; a group once denying is not asked again. A rule applies when
 * all its property restrictions hold for the proxy; a rule with restrictions does not apply
 * without a proxy. Null: nothing decides.
 */
public final class StandardAclPermissionsHelper {

	private StandardAclPermissionsHelper() {
	}

	public static AclResourceOperationPermission getPermission(AclResourceProxy proxy, String resourceId, String principalId, String operationId) {
		// A principal id that matches no stored user returns null.
		if (resourceId == null || principalId == null || operationId == null || findUser(principalId) == null) {
			return null;
		}
		List<String> deniedGroups = new ArrayList<>();
		// Each resource's parent comes from the environment, or is GROUP_ALL when none is known,
		// and the walk ends after GROUP_ALL. The first non-null decision wins, so a closer
		// resource overrides an enclosing one.
		for (String id = resourceId; id != null; id = getResourceParent(id)) {
			AclResourceOperationPermission permission = getResourcePermission(proxy, id, principalId, operationId, deniedGroups);
			if (permission != null) {
				return permission;
			}
		}
		return null;
	}

	private static String getResourceParent(String resourceId) {
		if (StandardAclGroupResources.GROUP_ALL.getId().equals(resourceId)) {
			return null;
		}
		AclResourcesEnvironment environment = AclResourcesEnvironment.get();
		// With no environment, every resource other than GROUP_ALL has GROUP_ALL as its parent.
		String result = environment != null ? environment.getResourceParent(resourceId) : null;
		return result != null ? result : StandardAclGroupResources.GROUP_ALL.getId();
	}

	private static AclResourceOperationPermission getResourcePermission(AclResourceProxy proxy, String resourceId, String principalId,
			String operationId, List<String> deniedGroups) {
		Collection<AclEntry> entries = findEntries(resourceId, principalId);
		// Any GRANT among the user's entries wins at once. DENY needs every entry to have decided,
		// so a single undecided entry sends the check on to the groups.
		if (!entries.isEmpty()) {
			boolean undefined = false;
			for (AclEntry entry : entries) {
				AclResourceOperationPermission permission = getPermission(proxy, entry.getRules(), operationId);
				if (permission == AclResourceOperationPermission.GRANT) {
					return permission;
				}
				undefined |= permission == null;
			}
			if (!undefined) {
				return AclResourceOperationPermission.DENY;
			}
		}
		boolean undefined = false;
		List<String> checkedGroups = new ArrayList<>();
		groups:
		for (String userGroupId : findUser(principalId).getGroupIds()) {
			for (AclGroup group = findGroup(userGroupId); group != null; group = findGroup(group.getParentId())) {
				// A group denied on this or an earlier resource, or already checked here through
				// another chain, ends the chain without marking it undecided.
				if (deniedGroups.contains(group.getId()) || checkedGroups.contains(group.getId())) {
					continue groups;
				}
				checkedGroups.add(group.getId());
				for (AclEntry entry : findEntries(resourceId, group.getId())) {
					AclResourceOperationPermission permission = getPermission(proxy, entry.getRules(), operationId);
					if (permission == AclResourceOperationPermission.GRANT) {
						return permission;
					}
					// Any non-null decision other than GRANT counts as a denial. The group joins
					// deniedGroups, which persists across resources, so it is skipped on enclosing
					// resources too.
					if (permission != null) {
						deniedGroups.add(group.getId());
						continue groups;
					}
				}
			}
			// Reached only when a chain runs out of parents without a decision.
			undefined = true;
		}
		// Returns DENY only when some group has denied (here or on an earlier resource) and no
		// chain was undecided. For example, if g1 denies and g2 has no entries, the result is null
		// and the walk moves on to the parent resource.
		return undefined || deniedGroups.isEmpty() ? null : AclResourceOperationPermission.DENY;
	}

	private static AclResourceOperationPermission getPermission(AclResourceProxy proxy, List<AclRule> rules, String operationId) {
		for (AclRule rule : rules) {
			for (AclAction action : rule.getActions()) {
				// An action matches the operation itself or the ALL operation. Only the first
				// matching action of a rule counts: if its restrictions fail, the next rule is
				// tried.
				if (operationId.equals(action.getOperationId()) || StandardAclResourceOperations.ALL.getId().equals(action.getOperationId())) {
					if (matches(proxy, rule.getPropertyRestrictionGroups())) {
						return action.getPermission();
					}
					break;
				}
			}
		}
		return null;
	}

	private static boolean matches(AclResourceProxy proxy, List<AclPropertyRestrictionGroup> groups) {
		if (groups.isEmpty()) {
			return true;
		}
		if (proxy == null) {
			return false;
		}
		// Every top-level restriction group must hold.
		for (AclPropertyRestrictionGroup group : groups) {
			if (!matches(proxy, group)) {
				return false;
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private static boolean matches(AclResourceProxy proxy, AclPropertyRestrictionGroup group) {
		// A group without a type imposes nothing.
		if (group.getType() == null) {
			return true;
		}
		switch (group.getType()) {
			case SIMPLE:
				AclPropertyRestriction restriction = (AclPropertyRestriction) group.getValue();
				StandardAclResourcePropertyConditions condition = StandardAclResourcePropertyConditions.find(restriction.getConditionId());
				// An unknown condition id does not restrict. Otherwise the property value is
				// looked up from the proxy and then through its parents.
				return condition == null || condition.match(getPropertyValue(proxy, restriction.getPropertyId()), restriction.getValue());
			case AND:
				return ((List<AclPropertyRestrictionGroup>) group.getValue()).stream().allMatch(item -> matches(proxy, item));
			case OR:
				return ((List<AclPropertyRestrictionGroup>) group.getValue()).stream().anyMatch(item -> matches(proxy, item));
			default:
				// Every other type negates: the group holds when none of its items hold.
				return ((List<AclPropertyRestrictionGroup>) group.getValue()).stream().noneMatch(item -> matches(proxy, item));
		}
	}

	/**
	 * The value of the property in the proxy or in the nearest proxy above it that has it.
	 */
	private static Object getPropertyValue(AclResourceProxy proxy, String propertyId) {
		// A key that is present with a null value stops the search and returns null, without
		// looking further up.
		for (AclResourceProxy item = proxy; item != null; item = item.getParent()) {
			if (item.getProperties().containsKey(propertyId)) {
				return item.getProperties().get(propertyId);
			}
		}
		return null;
	}

	private static AclUser findUser(String userId) {
		return AssetsStorage.get().find(AclUser.class, AclUser.Property.id.name(), userId);
	}

	private static AclGroup findGroup(String groupId) {
		return groupId == null ? null : AssetsStorage.get().find(AclGroup.class, AclGroup.Property.id.name(), groupId);
	}

	private static Collection<AclEntry> findEntries(String resourceId, String principalId) {
		// The limit is left at 0, which SearchQuery documents as no limit, so every entry for the
		// principal and resource is returned.
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(AclEntry.Property.principalId.name(), principalId));
		query.getCriteria().getCriterions().add(SearchCriterion.eq(AclEntry.Property.resourceId.name(), resourceId));
		return AssetsStorage.get().search(AclEntry.class, query).getData();
	}
}
