/*
 * Looks up access-control entries for a resource through AclHelper.getEntry, once keyed by a user
 * id and once by a group id. Each result is wrapped as a list of at most one entry, which is empty
 * when nothing is stored.
 */
package com.evtavan.xtrip.server.security.acl.handler;

import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.server.security.acl.helper.AclEntryProvider;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.util.Collections;
import java.util.List;

public class StandardAclEntryProvider extends AclEntryProvider {
    
    public List<AclEntry> getUserEntries(String resourceId, String userId) throws Exception {
        AclEntry entry = AclHelper.getEntry(resourceId, userId);
        return entry != null ? Collections.singletonList(entry) : Collections.<AclEntry>emptyList();
    }

    /**
     * The userId argument is not used; only groupId selects the entry.
     */
    public List<AclEntry> getGroupEntries(String resourceId, String userId, String groupId) throws Exception {
        AclEntry entry = AclHelper.getEntry(resourceId,groupId);
        return entry != null ? Collections.singletonList(entry) : Collections.<AclEntry>emptyList();
    }

}
