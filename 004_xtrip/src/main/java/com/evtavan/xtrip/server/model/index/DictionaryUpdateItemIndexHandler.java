/*
 * Produces a single dictionary-update index record for each DictUpdateItem, copying its code,
 * field, old and new values and updated flag. It also builds a localized dictionary name from the
 * metadata registry for a fixed set of locales. A null container or entity yields no record. The
 * get*Class methods name the data, index and entity classes.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.DictUpdateItem;
import com.evtavan.xtrip.common.model.dict.DictUpdateItemIndex;
import com.evtavan.xtrip.common.model.dict.DictUpdateItemIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.Locale;

public class DictionaryUpdateItemIndexHandler implements IndexHandler<DictUpdateItem, DictUpdateItemIndex> {

    /**
     * These are the only locales for which the dictionary display name is stored, so a locale not
     * listed here has no name in the index.
     */
    private static final Locale[] locales = {LocaleHelper.RU_LOCALE, LocaleHelper.EN_LOCALE, LocaleHelper.getLocale("UK"), LocaleHelper.getLocale("BG")};

    @Override
    public void create(EntityContainer<DictUpdateItem> etc, Collection<BaseIndexData<DictUpdateItem, DictUpdateItemIndex>> indexes) {
        if (etc != null && etc.getEntity() != null) {
            DictUpdateItem item = etc.getEntity();
            DictUpdateItemIndexData index = new DictUpdateItemIndexData();
            index.setCode(item.getCode());
            L10nString name = new L10nString();
            for (Locale loc : locales) {
                // The dictionary metadata is looked up by the item's dictionary class name once
                // per locale. Each pass puts that locale's display name into the L10nString, and a
                // repeated locale would overwrite its entry.
                name.getValues().put(loc, MetaRegistry.get().getDictionaries().get(item.getDictClassName()).getDisplayName(loc));
            }
            index.setDictName(name);
            index.setField(item.getField());
            index.setOldValue(item.getOldValue());
            index.setNewValue(item.getNewValue());
            index.setUpdated(item.isUpdated());
            indexes.add(index);
        }
    }

    @Override
    public Class<? extends BaseIndexData<DictUpdateItem, DictUpdateItemIndex>> getDataClass() {
        return DictUpdateItemIndexData.class;
    }

    @Override
    public Class<DictUpdateItemIndex> getIndexClass() {
        return DictUpdateItemIndex.class;
    }

    @Override
    public Class<DictUpdateItem> getEntityType() {
        return DictUpdateItem.class;
    }
}
