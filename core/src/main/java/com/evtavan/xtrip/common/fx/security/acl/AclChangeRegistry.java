/*
 * Serializable record of unsaved ACL editor changes: one change per group id, one per user id, and
 * one per principal and resource pair for entries. Each change pairs an ADD, EDIT or DELETE type
 * with data of the matching kind. Group and user maps are exposed live for callers to put into.
 * Entry changes go through AclEntryChanges, whose read methods hand back new lists.
 */
package com.evtavan.xtrip.common.fx.security.acl;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The changes the desktop client's ACL editor made and has not saved yet: of groups and users by
 * their ids, and of entries by their principal and resource.
 */
public class AclChangeRegistry implements Serializable {

    private static final long serialVersionUID = 2950183562227744012L;

    /**
     * Only the constant names are declared here; the meaning of each for saving lies with the
     * callers.
     */
    public enum AclChangeType {
        ADD,
        EDIT,
        DELETE
    }

    /**
     * A change of a kind with its data.
     */
    public static class AclChange<P, D> implements Serializable {

        private static final long serialVersionUID = -7170389958651283546L;

        private final AclChangeType type;
        /**
         * Either AclGroupData, AclUserData or AclEntryData, as the registry's field types fix.
         */
        private final D data;

        public AclChange(AclChangeType type, D data) {
            this.type = type;
            this.data = data;
        }

        public AclChangeType getType() {
            return type;
        }

        public D getData() {
            return data;
        }
    }

    /**
     * A group as changed.
     */
    public static class AclGroupData implements Serializable {

        private static final long serialVersionUID = -6127394707812993012L;

        private final AclGroup principal;

        public AclGroupData(AclGroup principal) {
            this.principal = principal;
        }

        public AclGroup getPrincipal() {
            return principal;
        }
    }

    /**
     * A user as changed: its principal, its account and password (blank where unchanged), its
     * profile, and which of the three changed.
     */
    public static class AclUserData implements Serializable {

        private static final long serialVersionUID = 3526101617700251493L;

        /**
         * Plain mutable fields with setters, unlike the other data classes here, so an editor can
         * fill them in step by step.
         */
        private AclUser principal;
        private UserAccount account;
        private String password;
        private EntityReference<Person> profile;
        /**
         * The three flags start false and are set only by callers; nothing in this class ties them
         * to the fields they name.
         */
        private boolean userChanged;
        private boolean accountChanged;
        private boolean profileChanged;

        public AclUser getPrincipal() {
            return principal;
        }

        public void setPrincipal(AclUser value) {
            principal = value;
        }

        public UserAccount getAccount() {
            return account;
        }

        public void setAccount(UserAccount value) {
            account = value;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String value) {
            password = value;
        }

        public EntityReference<Person> getProfile() {
            return profile;
        }

        public void setProfile(EntityReference<Person> value) {
            profile = value;
        }

        public boolean isUserChanged() {
            return userChanged;
        }

        public void setUserChanged(boolean value) {
            userChanged = value;
        }

        public boolean isAccountChanged() {
            return accountChanged;
        }

        public void setAccountChanged(boolean value) {
            accountChanged = value;
        }

        public boolean isProfileChanged() {
            return profileChanged;
        }

        public void setProfileChanged(boolean value) {
            profileChanged = value;
        }
    }

    /**
     * An entry as changed.
     */
    public static class AclEntryData implements Serializable {

        private static final long serialVersionUID = 8423675493069120361L;

        private final AclEntry entry;

        public AclEntryData(AclEntry entry) {
            this.entry = entry;
        }

        public AclEntry getEntry() {
            return entry;
        }
    }

    /**
     * A change of an entry.
     */
    public static class AclEntryChange extends AclChange<AclEntry, AclEntryData> {

        private static final long serialVersionUID = 5264406939208062850L;

        /**
         * Fixes the data type to AclEntryData, so the entry map holds only entry changes.
         */
        public AclEntryChange(AclChangeType type, AclEntryData data) {
            super(type, data);
        }
    }

    /**
     * The changes of entries by their principal, then their resource.
     */
    public static class AclEntryChanges implements Serializable {

        private static final long serialVersionUID = -8920812270049716346L;

        /**
         * Two-level LinkedHashMap, with principal id as the outer key and resource id as the inner
         * key; both levels keep insertion order.
         */
        private final Map<String, Map<String, AclEntryChange>> changes = new LinkedHashMap<>();

        public void put(String principalId, String resourceId, AclEntryChange change) {
            // computeIfAbsent creates the inner map on the first change for a principal. A second
            // put for the same principal and resource replaces the earlier change, so an ADD
            // followed by an EDIT of one entry leaves only the EDIT.
            changes.computeIfAbsent(principalId, key -> new LinkedHashMap<>()).put(resourceId, change);
        }

        public AclEntryChange get(String principalId, String resourceId) {
            // get creates nothing, so looking up an unknown principal leaves the registry
            // unchanged.
            Map<String, AclEntryChange> byResource = changes.get(principalId);
            // Null when either the principal or the resource has no recorded change.
            return byResource == null ? null : byResource.get(resourceId);
        }

        /**
         * The changes of the entries of the principal.
         */
        public Collection<AclEntryChange> getKey1Values(String principalId) {
            // Read only; no inner map is created for an unknown principal.
            Map<String, AclEntryChange> byResource = changes.get(principalId);
            // Never null: the result is an empty list for an unknown principal, or otherwise a
            // copy, so changing it does not touch the registry.
            return byResource == null ? new ArrayList<>() : new ArrayList<>(byResource.values());
        }

        public Collection<AclEntryChange> values() {
            // Flattens every inner map into one new list, principal by principal in insertion
            // order, then resource by resource. For example, changes put for (p1,r1), (p2,r1) and
            // (p1,r2) come back as (p1,r1), (p1,r2), (p2,r1).
            return changes.values().stream().flatMap(item -> item.values().stream()).collect(Collectors.toList());
        }
    }

    /**
     * Keyed by group id. A later put under the same id replaces the earlier change, so any merging
     * of an ADD and an EDIT is left to the caller.
     */
    private final Map<String, AclChange<AclGroup, AclGroupData>> groups = new LinkedHashMap<>();
    private final Map<String, AclChange<AclUser, AclUserData>> users = new LinkedHashMap<>();
    /**
     * Final and created once, so every caller of getEntries shares this one collection.
     */
    private final AclEntryChanges entries = new AclEntryChanges();

    /**
     * Returns the live map; callers record group changes by putting into it.
     */
    public Map<String, AclChange<AclGroup, AclGroupData>> getGroups() {
        return groups;
    }

    public Map<String, AclChange<AclUser, AclUserData>> getUsers() {
        return users;
    }

    public AclEntryChanges getEntries() {
        return entries;
    }
}
