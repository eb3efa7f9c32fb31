package com.evtavan.xtrip.common.fx.security.acl;

import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The access control data the desktop client's ACL editor shows: groups and users by their ids, in
 * the order added, and the entries of their permissions.
 */
public class AclRegistry implements Serializable {

    private static final long serialVersionUID = -4303178262960585166L;

    private final Map<String, AclGroup> groups = new LinkedHashMap<>();
    private final Map<String, AclUser> users = new LinkedHashMap<>();
    private final List<AclEntry> entries = new ArrayList<>();

    public void addGroup(AclGroup group) {
        // A group whose id is already present replaces the stored one but keeps its original place
        // in the order. The same holds for users below.
        groups.put(group.getId(), group);
    }

    public void addUser(AclUser user) {
        users.put(user.getId(), user);
    }

    public void addEntry(AclEntry entry) {
        // Entries are not checked for duplicates, so adding the same entry twice lists it twice.
        entries.add(entry);
    }

    public Map<String, AclGroup> getGroups() {
        return groups;
    }

    public Map<String, AclUser> getUsers() {
        return users;
    }

    public List<AclEntry> getEntries() {
        return entries;
    }

    /**
     * The entries of the principal (a group or a user).
     */
    public Collection<AclEntry> getEntries(String principalId) {
        // principalId must not be null; entries whose principal id is null never match. Each call
        // scans all entries and returns a new list.
        return entries.stream().filter(item -> principalId.equals(item.getPrincipalId())).collect(Collectors.toList());
    }
}
