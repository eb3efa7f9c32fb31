/*
 * Indexes export-settings entities into one record per call. The record holds the name, the
 * retention period in hours and, when an export handler matches the entity's class, the export
 * category. All three are also fed to the aggregator in that order.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.export.BaseCommonExportSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.BasicCommonExportSettingsIndex;
import com.evtavan.xtrip.common.model.export.BasicCommonExportSettingsIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.export.ExportHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;

import java.util.Collection;

public class BasicCommonExportSettingsIndexHandler implements IndexHandler<BaseCommonExportSettings, BasicCommonExportSettingsIndex> {


    @Override
    public Class<? extends BaseIndexData<BaseCommonExportSettings, BasicCommonExportSettingsIndex>> getDataClass() {
        return BasicCommonExportSettingsIndexData.class;
    }

    @Override
    public Class<BasicCommonExportSettingsIndex> getIndexClass() {
        return BasicCommonExportSettingsIndex.class;
    }

    @Override
    public Class<BaseCommonExportSettings> getEntityType() {
        return BaseCommonExportSettings.class;
    }

    @Override
    public void create(EntityContainer<BaseCommonExportSettings> etc,
                       Collection<BaseIndexData<BaseCommonExportSettings, BasicCommonExportSettingsIndex>> indexes) {
        BasicCommonExportSettingsIndexData indexData = new BasicCommonExportSettingsIndexData();
        DataAggregator aggregator = new DataAggregator();
        BaseCommonExportSettings entity = etc.getEntity();
        indexData.setName(entity.getName());
        aggregator.aggregate(entity.getName());
        // The retention period is both stored and aggregated, so it becomes part of the aggregated
        // text.
        indexData.setRetentionPeriodInHours(entity.getRetentionPeriodInHours());
        aggregator.aggregate(entity.getRetentionPeriodInHours());

        // The handler is found by the entity's runtime class through the published registry. When
        // none is found, the category is left unset and is not aggregated.
        ExportHandler<BaseExportSettings> exportHandler = Environment.getPublished(ServerHandlersRegistry.class)
                .findExportHandlerByCommonSettings(entity.getClass());
        if (exportHandler != null) {
            indexData.setExportCategory(exportHandler.getExportCategory());
            aggregator.aggregate(exportHandler.getExportCategory());
        }
        // Taken after the last aggregate call so that the text includes the category when one
        // exists.
        indexData.setAggregatedData(aggregator.toString());
        indexes.add(indexData);
    }

}
