/*
 * Builds, from export metadata, a tree of every element an export root entity can produce, and
 * generates an XSD for a root entity from a client's element settings. getDataTree creates a node
 * named "root" and calls toWrapper, which recurses through properties and collections, attaching a
 * fresh ElementExportSettings named after each element together with that element's documentation.
 * Entity-typed properties and each possible element of a collection are expanded further. filter
 * prunes the "financeDocuments" collection of ShipmentExport when the root is
 * FinanceDocumentExport, and the "shipments" collection of FinanceDocumentExport when the root is
 * ShipmentExport.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.model.export.TreeDataWrapper;
import com.evtavan.xtrip.common.fx.rpc.ExportSettingsService;
import com.evtavan.xtrip.common.meta.export.ExportedCollectionType;
import com.evtavan.xtrip.common.meta.export.ExportedElementDataType;
import com.evtavan.xtrip.common.meta.export.ExportedEntityType;
import com.evtavan.xtrip.common.meta.export.ExportedObjectsMetadataHelper;
import com.evtavan.xtrip.common.meta.export.ExportedPropertyType;
import com.evtavan.xtrip.common.meta.export.ExportedRootEntityType;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceDocumentExport;
import com.evtavan.xtrip.common.model.export.finance.v2.ShipmentExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.Map;

/**
 * Implementation of {@link com.evtavan.xtrip.common.fx.rpc.ExportSettingsService} interface.
 */
public class ExportSettingsServiceImpl extends BaseSecureServiceImpl implements ExportSettingsService {

    @Override
    public TreeDataWrapper getDataTree(ServiceInvocationContext ctx, String entityId) throws ServiceException {
        DebugUtil.setThreadName("ExportSettingsServiceImpl-getDataTree");
        try {
            checkContext(ctx);
            try {
                TreeDataWrapper rootWrap = new TreeDataWrapper();
                ElementExportSettings root = new ElementExportSettings();
                // The cast requires entityId to name a root entity type; any other id throws
                // ClassCastException, which is caught and wrapped below.
                ExportedRootEntityType entityType = (ExportedRootEntityType) ExportedObjectsMetadataHelper.getEntityType(entityId);
                root.setName("root");
                rootWrap.setSettings(root);
                rootWrap.setDoc(ExportedObjectsMetadataHelper.getDocumentation(entityType, null));

                // Both flags are computed once from the root id and passed unchanged down the
                // whole recursion, so filter knows which root started the walk even at nested
                // levels.
                boolean isFinanceDocumentExport =
                        entityId.equals(FinanceDocumentExport.class.getName());
                boolean isShipmentExport =
                        entityId.equals(ShipmentExport.class.getName());

                toWrapper(rootWrap, entityType, isFinanceDocumentExport, isShipmentExport);
                return rootWrap;

            } catch (Throwable t) {
                log.error("failed load finance data for person", t);
                throw new ServiceException("failed load finance data for person", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public String generateXsdSchema(ServiceInvocationContext ctx, ElementExportSettings settings, String entityId) throws ServiceException {
        DebugUtil.setThreadName("ExportSettingsServiceImpl-generateXsdSchema");
        try {
            checkContext(ctx);
            try {
                // The client's settings are passed through unchanged, together with the root
                // entity type resolved from entityId, and the generated schema is returned as a
                // string.
                return MetadataBasedExportObjectsXmlHelper.generateXsd(
                        (ExportedRootEntityType) ExportedObjectsMetadataHelper.getEntityType(entityId), settings);
            } catch (Throwable t) {
                log.error("failed to generate xsd schema", t);
                throw new ServiceException("failed to generate xsd schema", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    private void toWrapper(TreeDataWrapper wrapper, ExportedEntityType type, boolean isFinanceDocumentExport, boolean isShipmentExport) {
        // All properties are added before any collection, so each node's children list properties
        // first. Properties are never filtered.
        for (ExportedPropertyType item : ExportedObjectsMetadataHelper.getAllProperties(type).values()) {
            TreeDataWrapper wrapChild = new TreeDataWrapper();
            ElementExportSettings child = new ElementExportSettings();
            child.setName(item.getId());
            wrapChild.setDoc(ExportedObjectsMetadataHelper.getDocumentation(item, type));
            wrapChild.setSettings(child);
            wrapper.getChildren().add(wrapChild);
            // Only ENTITY-typed properties get children; properties of other data types stay
            // leaves.
            if (item.getType() == ExportedElementDataType.ENTITY) {
                toWrapper(wrapChild, ExportedObjectsMetadataHelper.getEntityType(item.getEntityId()), isFinanceDocumentExport, isShipmentExport);
            }
        }
        for (ExportedCollectionType item : ExportedObjectsMetadataHelper.getAllCollections(type).values()) {
            // A collection that filter rejects gets no node at all, so nothing beneath it appears
            // in the tree either.
            if (filter(type, item, isFinanceDocumentExport, isShipmentExport)) {
                continue;
            }

            TreeDataWrapper wrapChild = new TreeDataWrapper();
            ElementExportSettings child = new ElementExportSettings();
            child.setName(item.getId());
            wrapChild.setDoc(ExportedObjectsMetadataHelper.getDocumentation(item, type));
            wrapChild.setSettings(child);
            wrapper.getChildren().add(wrapChild);
            // Each possible element of the collection gets its own child node, named by the map
            // key and expanded from the entity type named by the map value. For example, two
            // entries give two children under the collection node, each with its own subtree.
            for (Map.Entry<String, String> collElm : ExportedObjectsMetadataHelper.getAllPossibleElements(item).entrySet()) {
                ExportedEntityType entityType = ExportedObjectsMetadataHelper.getEntityType(collElm.getValue());
                TreeDataWrapper wrap = new TreeDataWrapper();
                ElementExportSettings collElmWrapper = new ElementExportSettings();
                wrap.setDoc(ExportedObjectsMetadataHelper.getDocumentation(entityType, null));
                collElmWrapper.setName(collElm.getKey());
                wrap.setSettings(collElmWrapper);
                wrapChild.getChildren().add(wrap);
                toWrapper(wrap, entityType, isFinanceDocumentExport, isShipmentExport);
            }
        }
    }


    /**
     * Returns true to skip a collection. For example, with FinanceDocumentExport as root, reaching
     * the ShipmentExport type drops its "financeDocuments" collection while keeping its other
     * collections. Any other root keeps every collection.
     */
    private boolean filter(ExportedEntityType type, ExportedCollectionType item, boolean isFinanceDocumentExport, boolean isShipmentExport) {

        if (isFinanceDocumentExport
                && type.getId().equals(ShipmentExport.class.getName())
                && item.getId().equals("financeDocuments")) {
            return true;
        }

        if (isShipmentExport
                && type.getId().equals(FinanceDocumentExport.class.getName())
                && item.getId().equals("shipments")) {
            return true;
        }

        return false;
    }
}
