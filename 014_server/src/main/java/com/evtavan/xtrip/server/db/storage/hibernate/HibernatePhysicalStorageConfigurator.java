/*
 * Callback that lets an implementation add entries to a HibernatePhysicalStorageRegistry.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

public interface HibernatePhysicalStorageConfigurator {
    void configure(HibernatePhysicalStorageRegistry registry);
}
