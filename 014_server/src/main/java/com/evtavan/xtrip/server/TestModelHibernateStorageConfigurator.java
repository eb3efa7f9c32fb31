/*
 * Registers the test model with Hibernate physical storage. TestAsset is mapped to TestAssetData
 * as its persistence class. Both the shared model persisted classes and the test-only list from
 * TestModelPersistedClasses are then added to the same registry.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.test.model.TestAsset;
import com.evtavan.xtrip.common.test.model.storage.ModelPersistedClasses;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.test.model.TestAssetData;

public class TestModelHibernateStorageConfigurator implements HibernatePhysicalStorageConfigurator {

    public void configure(HibernatePhysicalStorageRegistry registry) {
        registry.registerAssetDataClass(TestAsset.class, TestAssetData.class);
        registry.registerPersistedClasses(new ModelPersistedClasses());
        registry.registerPersistedClasses(new TestModelPersistedClasses());
    }
}
