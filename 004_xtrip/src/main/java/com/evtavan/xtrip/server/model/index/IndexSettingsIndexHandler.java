/*
 * Builds one search record for each index-settings entity. The index type is found by the entity's
 * uid, and its display name in every supported locale goes into a localized name. That name and
 * the entity's used flag are stored, and only the name feeds the aggregated search text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleData;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.index.settings.IndexSettings;
import com.evtavan.xtrip.common.model.system.index.settings.IndexSettingsIndex;
import com.evtavan.xtrip.common.model.system.index.settings.IndexSettingsIndexData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class IndexSettingsIndexHandler implements IndexHandler<IndexSettings, IndexSettingsIndex> {

    public IndexSettingsIndexHandler() {
    }

    @Override
    public Class<? extends BaseIndexData<IndexSettings, IndexSettingsIndex>> getDataClass() {
        return IndexSettingsIndexData.class;
    }

    @Override
    public Class<IndexSettingsIndex> getIndexClass() {
        return IndexSettingsIndex.class;
    }

    @Override
    public Class<IndexSettings> getEntityType() {
        return IndexSettings.class;
    }

    @Override
    public void create(EntityContainer<IndexSettings> etc, Collection<BaseIndexData<IndexSettings, IndexSettingsIndex>> indexes) {
        MetaRegistry.get().getIndexes().get(etc.getUid());
        IndexSettingsIndexData data = new IndexSettingsIndexData();
        L10nString indexName = new L10nString();
        // The uid must map to an index type, since getDisplayName is called on the result without
        // a null check.
        IndexType indexType = SystemHelper.getIndexType(etc.getUid());
        // Locales whose display name is blank are skipped, so the localized name holds only
        // non-blank translations.
        for (LocaleData loc : LocaleManager.get().getSupportedLocales()) {
            String displayName = indexType.getDisplayName(loc.getLocale());
            if (!TextUtil.isBlank(displayName)) {
                L10nStringHelper.setValue(indexName, displayName, loc.getLocale());
            }
        }
        data.setIndexName(indexName);
        DataAggregator aggregator = new DataAggregator();
        IndexSettings entity = etc.getEntity();
        // The used flag is stored on the record but kept out of the aggregated text.
        data.setUsed(entity.isUsed());
        aggregator.aggregate(indexName);
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
