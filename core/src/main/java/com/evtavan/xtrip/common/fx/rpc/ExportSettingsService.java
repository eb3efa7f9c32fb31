/*
 * Declares two remote calls keyed by an entity id: one returns a data tree, the other returns an
 * XSD schema as a string, built from element export settings.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.fx.model.export.TreeDataWrapper;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

/**
 * The export settings of the desktop client.
 */
public interface ExportSettingsService {

    TreeDataWrapper getDataTree(ServiceInvocationContext ctx, String entityId) throws ServiceException;

    String generateXsdSchema(ServiceInvocationContext ctx, ElementExportSettings settings, String entityId) throws ServiceException;
}
