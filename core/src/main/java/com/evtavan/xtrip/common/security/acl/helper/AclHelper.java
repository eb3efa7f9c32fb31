package com.evtavan.xtrip.common.security.acl.helper;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclResourceProxy;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceProxy;

import java.util.Map;

/**
 * Built-in principals: the root group of all users, the administrators group inside it, and the
 * system and admin users; they can not be deleted. Saving of principals and entries, proxies of
 * objects for permission checks.
 */
public final class AclHelper {

	/**
	 * Order matters: administators uses all.getId(), and user() uses administators.getId(). Moving
	 * a line up fails with a NullPointerException during class initialization. The null parent
	 * makes "all" the root.
	 */
	public static final AclGroup all = group("all", "Все пользователи", null);

	public static final AclGroup administators = group("administrators", "Администраторы", all.getId());

	public static final AclUser system = user("system", "Система");

	public static final AclUser admin = user("admin", "Администратор");

	private AclHelper() {
	}

	/**
	 * Compared by id, not by uid.
	 */
	public static boolean isSpecialGroup(AclGroup group) {
		return all.getId().equals(group.getId()) || administators.getId().equals(group.getId());
	}

	public static boolean isSpecialUser(AclUser user) {
		return system.getId().equals(user.getId()) || admin.getId().equals(user.getId());
	}

	/**
	 * A null argument is ignored.
	 */
	public static void saveUser(AclUser user) {
		if (user != null) {
			AssetsStorage.get().save(user);
		}
	}

	public static void saveGroup(AclGroup group) {
		if (group != null) {
			AssetsStorage.get().save(group);
		}
	}

	public static void saveEntry(AclEntry entry) {
		if (entry != null) {
			AssetsStorage.get().save(entry);
		}
	}

	/**
	 * Proxies of the object (an entity or its container) and of the objects it holds, by uid.
	 */
	public static Map<String, AclResourceProxy> buildProxies(Object object, String resourceId) {
		return ModelAclResourceProxy.buildProxies(object, resourceId);
	}

	/**
	 * The id of the resource of an object among the proxies of its holder: the object's uid and
	 * the resource's id.
	 */
	public static String createCompoundId(String uid, String resourceId) {
		// Uid "u1" with resource "res" gives "u1/res".
		return uid + "/" + resourceId;
	}

	private static AclGroup group(String id, String name, String parentId) {
		AclGroup result = new AclGroup();
		result.setId(id);
		result.setName(name);
		result.setParentId(parentId);
		return result;
	}

	private static AclUser user(String id, String name) {
		AclUser result = new AclUser();
		result.setId(id);
		result.setName(name);
		// Both built-in users belong to the administrators group.
		result.getGroupIds().add(administators.getId());
		return result;
	}
}
