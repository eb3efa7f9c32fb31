/*
 * Resolves the published AclEntryProvider and declares the two lookups a provider must answer.
 * Outside tests, the nested Holder class fetches the instance once, on the first call to get, and
 * then reuses it. Under test, each call fetches again, so a provider published later is picked up.
 */
package com.evtavan.xtrip.server.security.acl.helper;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;

import java.util.List;

public abstract class AclEntryProvider {
    
    private static class Holder {
        public static final AclEntryProvider INSTANCE =  Environment.getPublished(AclEntryProvider.class);
    }

    public static AclEntryProvider get(){
        if (!Environment.isTest())
            return Holder.INSTANCE;
        else
        	return Environment.getPublished(AclEntryProvider.class);
    }
    
    public abstract List<AclEntry> getUserEntries(String resourceId, String userId) throws Exception; 

    public abstract List<AclEntry> getGroupEntries(String resourceId, String userId, String groupId) throws Exception;
       
}
