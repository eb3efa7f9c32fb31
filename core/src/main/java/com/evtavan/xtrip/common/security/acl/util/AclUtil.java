/*
 * Builds plain-text trees of the ACL. One tree shows the registered resources, taken from the
 * published resources environment; the other shows the groups and their users, loaded in full from
 * asset storage. Each tree starts from its roots and recurses through appendResource or
 * appendGroup. At every node these scan the whole collection to find the children, and each level
 * is indented four more spaces.
 */
package com.evtavan.xtrip.common.security.acl.util;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.security.acl.resource.AclResource;
import com.evtavan.xtrip.common.security.acl.resource.AclResourcesEnvironment;

import java.util.Collection;
import java.util.Objects;

/**
 * Text trees of the ACL for logs: resources by enclosing resource, groups by parent group with
 * their users.
 */
public final class AclUtil {

	private AclUtil() {
	}

	/**
	 * @param withEntries list under each resource the principals having entries for it
	 */
	public static String toResourcesTreeString(boolean withEntries) {
		StringBuilder sb = new StringBuilder();
		AclResourcesEnvironment environment = AclResourcesEnvironment.get();
		// Without a published environment the result is an empty string.
		if (environment != null) {
			// Entries are loaded only when asked for. A null collection tells appendResource to
			// print no principal lines.
			Collection<AclEntry> entries = withEntries ? AssetsStorage.get().search(AclEntry.class, new SearchQuery()).getData() : null;
			for (AclResource resource : environment.getResources()) {
				// Only resources registered without a parent start a tree, so a resource whose
				// parent id names no registered resource is never printed.
				if (environment.getResourceParent(resource.getId()) == null) {
					appendResource(sb, environment, resource, entries, "");
				}
			}
		}
		return sb.toString();
	}

	public static String toPrincipalsTreeString() {
		StringBuilder sb = new StringBuilder();
		Collection<AclGroup> groups = AssetsStorage.get().search(AclGroup.class, new SearchQuery()).getData();
		Collection<AclUser> users = AssetsStorage.get().search(AclUser.class, new SearchQuery()).getData();
		for (AclGroup group : groups) {
			if (group.getParentId() == null) {
				appendGroup(sb, group, groups, users, "");
			}
		}
		// Users in no group are listed last, at top level. A user whose group ids name no stored
		// group appears nowhere, and a user in two groups appears under both.
		for (AclUser user : users) {
			if (user.getGroupIds().isEmpty()) {
				sb.append(user.getId()).append(" (").append(user.getName()).append(")\n");
			}
		}
		return sb.toString();
	}

	private static void appendResource(StringBuilder sb, AclResourcesEnvironment environment, AclResource resource, Collection<AclEntry> entries, String indent) {
		sb.append(indent).append(resource.getId()).append('\n');
		if (entries != null) {
			for (AclEntry entry : entries) {
				if (resource.getId().equals(entry.getResourceId())) {
					// Principal lines keep the resource's indent and carry a "  * " mark. For
					// example, an entry of principal admins on resource all prints "all" and then
					// "  * admins".
					sb.append(indent).append("  * ").append(entry.getPrincipalId()).append('\n');
				}
			}
		}
		for (AclResource child : environment.getResources()) {
			if (resource.getId().equals(environment.getResourceParent(child.getId()))) {
				appendResource(sb, environment, child, entries, indent + "    ");
			}
		}
	}

	private static void appendGroup(StringBuilder sb, AclGroup group, Collection<AclGroup> groups, Collection<AclUser> users, String indent) {
		// A group prints as "[id] name", and its users print one level deeper as "id (name)".
		sb.append(indent).append('[').append(group.getId()).append("] ").append(group.getName()).append('\n');
		for (AclUser user : users) {
			if (user.getGroupIds().contains(group.getId())) {
				sb.append(indent).append("    ").append(user.getId()).append(" (").append(user.getName()).append(")\n");
			}
		}
		for (AclGroup child : groups) {
			if (Objects.equals(group.getId(), child.getParentId())) {
				appendGroup(sb, child, groups, users, indent + "    ");
			}
		}
	}
}
