/*
 * Lists the two Hibernate entity classes of the SSL session and lock storage, so they can be
 * handed over in one persisted-classes registration.
 */
package com.evtavan.xtrip.server.gds.sirena2000.storage;

import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SSLEntryAssetsPersistedClasses implements PersistedClasses {

    private final Collection<Class<?>> classes = new ArrayList<Class<?>>();
    
    public SSLEntryAssetsPersistedClasses() {
        this.classes.add(SSLEntryLockAssetData.class);
        this.classes.add(SSLSessionEntryAssetData.class);
    }
    
    
    /**
     * Returns a read-only view over the internal list, so callers cannot add or remove classes.
     */
    public Collection<Class<?>> getClasses() {
        return Collections.unmodifiableCollection(this.classes);
    }   


  
}
