/*
 * Registers the workspace row with the Hibernate physical storage. configure adds FxWorkspaceData
 * to the persisted classes and names it as the data class of the FxWorkspace asset, so both
 * registrations point at the same row class.
 */
package com.evtavan.xtrip.server.fx.assets;

import com.evtavan.xtrip.common.fx.assets.FxWorkspace;
import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;

import java.util.Collection;
import java.util.Collections;

/**
 * The rows the desktop client's plug-in stores: the workspaces of its users, as assets.
 */
public class FxHibernateStorageConfigurator implements HibernatePhysicalStorageConfigurator {

    @Override
    public void configure(HibernatePhysicalStorageRegistry registry) {
        // An anonymous PersistedClasses whose list holds only the workspace row class; the
        // singleton list cannot be changed afterwards.
        registry.registerPersistedClasses(new PersistedClasses() {
            @Override
            public Collection<Class<?>> getClasses() {
                return Collections.singletonList(FxWorkspaceData.class);
            }
        });
        registry.registerAssetDataClass(FxWorkspace.class, FxWorkspaceData.class);
    }
}
