/*
 * Builds one index row per export document. create first resolves the referenced export settings
 * through EntityStorage. From them it takes the connection type, found via the published
 * ServerHandlersRegistry, and, when the settings support them, the common settings. It then takes
 * the export category from the handler registered for the settings' type and copies dates, the
 * related object, description, status, re-export flag, file name, error category and export-after
 * from the document. Several of these values are also folded into an aggregated text, and the byte
 * lengths of all stored payloads are summed into a size before the row is added to the caller's
 * collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettingsWithCommonSettings;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndex;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.export.ConnectionHandler;
import com.evtavan.xtrip.server.model.export.ExportHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportDocumentIndexHandler implements IndexHandler<ExportDocument, ExportDocumentIndex> {
    /**
     * Used only to log a failure to resolve the settings in create; transient keeps it out of Java
     * serialization of the handler.
     */
    protected transient Logger log = LoggerFactory.getLogger(getClass());

    public Class<? extends BaseIndexData<ExportDocument, ExportDocumentIndex>> getDataClass() {
        return ExportDocumentIndexData.class;
    }

    public Class<ExportDocumentIndex> getIndexClass() {
        return ExportDocumentIndex.class;
    }

    public Class<ExportDocument> getEntityType() {
        return ExportDocument.class;
    }

    public void create(EntityContainer<ExportDocument> etc, Collection<BaseIndexData<ExportDocument, ExportDocumentIndex>> indexes) {
        ExportDocumentIndexData indexData = new ExportDocumentIndexData();
        DataAggregator aggregator = new DataAggregator();
        ExportDocument entity = etc.getEntity();
        // Declared outside the try so that a failed resolve simply leaves it null; it is read only
        // inside the try.
        EntityContainer<? extends BaseExportSettings> settingsCtr = null;
        // Any exception while resolving the settings or looking up the connection handler is
        // logged below and not rethrown. The row is still built, with connection type and common
        // settings possibly unset.
        try {
            settingsCtr = EntityStorage.get().resolve(entity.getExportSettings());
            if (settingsCtr != null) {
                // The connection handler is looked up by the runtime class of the connection
                // settings; missing settings or no matching handler means no connection type.
                if (settingsCtr.getEntity().getConnectionSettings() != null) {
                    ConnectionHandler<? extends BaseConnectionSettings, BaseCommonConnectionSettings> connectionHandler = Environment.<ServerHandlersRegistry>getPublished(ServerHandlersRegistry.class)
                            .findConnectionHandlerBySettings(settingsCtr.getEntity().getConnectionSettings().getClass());
                    if (connectionHandler != null) {
                        indexData.setConnectionType(connectionHandler.getConnectionType());
                        aggregator.aggregate(connectionHandler.getConnectionType());
                    }
                }
                // Only settings of the with-common-settings subtype carry common settings; other
                // settings leave that field unset.
                if(settingsCtr.getEntity() instanceof BaseExportSettingsWithCommonSettings) {
                    BaseExportSettingsWithCommonSettings advancedSettings = (BaseExportSettingsWithCommonSettings) settingsCtr.getEntity();
                    indexData.setCommonSettings(advancedSettings.getCommonSettings());
                    aggregator.aggregate(advancedSettings.getCommonSettings());
                }
            }
        } catch (Exception e) {
            log.error("unable to resolve reference " + entity.getExportSettings(), e);
        }
        // This lookup uses only the reference's type, so it does not depend on the resolve above
        // having succeeded.
        if (entity.getExportSettings() != null) {
            ExportHandler<? extends BaseExportSettings> handler = Environment.<ServerHandlersRegistry>getPublished(ServerHandlersRegistry.class)
                    .findExportHandlerBySettings(entity.getExportSettings().getType());
            if (handler != null) {
                indexData.setExportCategory(handler.getExportCategory());
                aggregator.aggregate(handler.getExportCategory());
            }
        }
        indexData.setCreateDate(entity.getCreateDate());
        aggregator.aggregate(entity.getCreateDate());
        indexData.setLastCommunicationDate(entity.getLastCommunicationDate());
        aggregator.aggregate(entity.getLastCommunicationDate());
        indexData.setExportSettings(entity.getExportSettings());
        // The related object is stored as a reference, or null when the document has none.
        EntityReference<BaseEntity> relatedObject = entity.getObject() != null ? entity.getObject().getReference() : null;
        indexData.setObject(relatedObject);
        aggregator.aggregate(relatedObject);
        // Description falls back to the related object's text form. For example, a null
        // description with a referenced object stores that reference's toString; it is null only
        // when both are missing.
        String description = entity.getDescription() != null ? entity.getDescription() :
                (relatedObject != null ? relatedObject.toString() : null);
        indexData.setDescription(description);
        String fileName = entity.getFileName() != null ? entity.getFileName() : null;
        indexData.setFileName(fileName);
        aggregator.aggregate(description);
        indexData.setStatus(entity.getStatus());
        aggregator.aggregate(entity.getStatus());
        indexData.setMayBeReExported(entity.isMayBeReExported());
        aggregator.aggregate(Boolean.valueOf(entity.isMayBeReExported()));
        // Size is the sum of the byte lengths of content, response and each referenced entity and
        // dictionary payload, skipping nulls. For example, 100 bytes of content, a 20-byte
        // response and two referenced entities of 5 bytes each give 130. A long keeps large totals
        // from overflowing the int range.
        long size = 0;
        if (entity.getContent() != null)
            size += entity.getContent().length;
        if (entity.getResponse() != null)
            size += entity.getResponse().length;
        for (EntityCompressedData item : entity.getReferencedEntities()) {
            if (item.getContent() != null)
                size += item.getContent().length;
        }
        for (DictionaryCompressedData item : entity.getReferencedDictionaries()) {
            if (item.getContent() != null)
                size += item.getContent().length;
        }
        indexData.setSize(size);
        // The aggregated text is fixed here. File name, size, export settings, error category and
        // export-after are not part of it.
        indexData.setAggregatedData(aggregator.toString());
        indexData.setErrorCategory(entity.getErrorCategory());
        indexData.setExportAfter(entity.getExportAfter());
        indexes.add(indexData);
    }
}
