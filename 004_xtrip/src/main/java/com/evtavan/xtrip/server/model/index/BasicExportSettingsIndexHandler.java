/*
 * Indexes per-export settings into one record per call. Connection type, name, common settings and
 * export category are stored and aggregated, while the create-documents flag, the send-data flag
 * and the export period are only stored. Both handler lookups run only when a
 * ServerHandlersRegistry is published in the Environment. Without a registry the record still gets
 * its name, flags, common settings and period.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.export.BaseCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettingsWithCommonSettings;
import com.evtavan.xtrip.common.model.export.BasicExportSettingsIndex;
import com.evtavan.xtrip.common.model.export.BasicExportSettingsIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.export.ConnectionHandler;
import com.evtavan.xtrip.server.model.export.ExportHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;

import java.util.Collection;

public class BasicExportSettingsIndexHandler implements IndexHandler<BaseExportSettings, BasicExportSettingsIndex> {

    @Override
    public Class<? extends BaseIndexData<BaseExportSettings, BasicExportSettingsIndex>> getDataClass() {
        return BasicExportSettingsIndexData.class;
    }

    @Override
    public Class<BasicExportSettingsIndex> getIndexClass() {
        return BasicExportSettingsIndex.class;
    }

    @Override
    public Class<BaseExportSettings> getEntityType() {
        return BaseExportSettings.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void create(EntityContainer<BaseExportSettings> etc,
                       Collection<BaseIndexData<BaseExportSettings, BasicExportSettingsIndex>> indexes) {
        BasicExportSettingsIndexData indexData = new BasicExportSettingsIndexData();
        DataAggregator aggregator = new DataAggregator();
        BaseExportSettings entity = etc.getEntity();
        // Connection type needs both connection settings on the entity and a published registry.
        // The handler is chosen by the runtime class of the settings.
        if (entity.getConnectionSettings() != null && Environment.isPublished(ServerHandlersRegistry.class)) {
            ConnectionHandler<? extends BaseConnectionSettings, BaseCommonConnectionSettings> connectionHandler = Environment.getPublished(ServerHandlersRegistry.class)
                    .findConnectionHandlerBySettings(entity.getConnectionSettings().getClass());
            if (connectionHandler != null) {
                indexData.setConnectionType(connectionHandler.getConnectionType());
                aggregator.aggregate(connectionHandler.getConnectionType());
            }
        }
        indexData.setName(entity.getName());
        aggregator.aggregate(entity.getName());
        // These two flags are stored on the record but are not added to the aggregator.
        indexData.setCreateDocuments(entity.isCreateDocuments());
        indexData.setSendData(entity.isSendData());
        // Only settings of type BaseExportSettingsWithCommonSettings carry a common-settings
        // reference; for other types the field stays unset.
        if (entity instanceof BaseExportSettingsWithCommonSettings) {
            BaseExportSettingsWithCommonSettings advancedSettings = (BaseExportSettingsWithCommonSettings) entity;
            indexData.setCommonSettings(advancedSettings.getCommonSettings());
            aggregator.aggregate(advancedSettings.getCommonSettings());
        }
        // Checked separately from the connection block, so the export category is still looked up
        // when the entity has no connection settings.
        if (Environment.isPublished(ServerHandlersRegistry.class)) {
            ExportHandler<? extends BaseExportSettings> exportHandler = Environment.getPublished(ServerHandlersRegistry.class)
                    .findExportHandlerBySettings(entity.getClass());
            if (exportHandler != null) {
                indexData.setExportCategory(exportHandler.getExportCategory());
                aggregator.aggregate(exportHandler.getExportCategory());
            }
        }
        // Stored only; the export period is not added to the aggregator.
        indexData.setExportPeriod(entity.getExportPeriod());
        indexData.setAggregatedData(aggregator.toString());
        indexes.add(indexData);
    }

}
