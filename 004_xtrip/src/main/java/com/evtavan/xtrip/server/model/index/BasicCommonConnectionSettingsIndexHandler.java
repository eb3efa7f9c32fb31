/*
 * Indexes connection-settings entities into one record per call. The record holds the entity's
 * name and, when a connection handler exists for the entity type, the connection type. Both values
 * are also fed to an aggregator, whose text becomes the record's aggregated data.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.export.BaseCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.BaseConnectionSettings;
import com.evtavan.xtrip.common.model.export.BasicCommonConnectionSettingsIndex;
import com.evtavan.xtrip.common.model.export.BasicCommonConnectionSettingsIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.export.ConnectionHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasicCommonConnectionSettingsIndexHandler implements IndexHandler<BaseCommonConnectionSettings, BasicCommonConnectionSettingsIndex> {

    protected transient Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BaseCommonConnectionSettings, BasicCommonConnectionSettingsIndex>> getDataClass() {
        return BasicCommonConnectionSettingsIndexData.class;
    }

    @Override
    public Class<BasicCommonConnectionSettingsIndex> getIndexClass() {
        return BasicCommonConnectionSettingsIndex.class;
    }

    @Override
    public Class<BaseCommonConnectionSettings> getEntityType() {
        return BaseCommonConnectionSettings.class;
    }

    @Override
    public void create(EntityContainer<BaseCommonConnectionSettings> etc,
                       Collection<BaseIndexData<BaseCommonConnectionSettings, BasicCommonConnectionSettingsIndex>> indexes) {
        BasicCommonConnectionSettingsIndexData indexData = new BasicCommonConnectionSettingsIndexData();
        DataAggregator aggregator = new DataAggregator();
        BaseCommonConnectionSettings entity = etc.getEntity();

        // The handler is looked up by the container's entity type through the published handler
        // registry. A missing handler only leaves the connection type unset and out of the
        // aggregated text.
        ConnectionHandler<BaseConnectionSettings, BaseCommonConnectionSettings> handler = Environment.getPublished(ServerHandlersRegistry.class)
                .findConnectionHandlerByCommonSettings(etc.getEntityType());
        if (handler != null) {
            indexData.setConnectionType(handler.getConnectionType());
            aggregator.aggregate(handler.getConnectionType());
        }
        // The name is always stored and aggregated after the connection type, so the aggregated
        // text lists the type first when there is one.
        indexData.setName(entity.getName());
        aggregator.aggregate(entity.getName());

        // Read only after every aggregate call; the finished record is then added to indexes.
        indexData.setAggregatedData(aggregator.toString());
        indexes.add(indexData);
    }

}
