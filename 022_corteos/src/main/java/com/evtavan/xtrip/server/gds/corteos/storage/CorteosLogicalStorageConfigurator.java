/*
 * Adds the Corteos validation and person-deletion entity interceptors to the logical storage
 * registry when the registry is configured.
 */
package com.evtavan.xtrip.server.gds.corteos.storage;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;

public class CorteosLogicalStorageConfigurator implements LogicalStorageConfigurator {
  @Override
  public void configure(LogicalStorageRegistry registry) {
    registry.registerEntityInterceptor(new CorteosValidationInterceptor());
    registry.registerEntityInterceptor(new CorteosPersonInterceptor());
  }
}
