/*
 * Fills in the external system name of cost code categories from their short name, and does so
 * only when Sabre profile synchronization settings exist with both their active and load-active
 * flags on. Each category comes from DictionaryCache, and each changed one is written back on its
 * own through DictionaryStorage.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class CostCodeCategoriesUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        // This runs before the settings check, so it happens even when the handler returns early.
        new ManagerPublisher().publish();
        SabreProfilesConnectionSettings sabreProfilesConnectionSettings = ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        if (sabreProfilesConnectionSettings == null || !sabreProfilesConnectionSettings.isActive()
                || !sabreProfilesConnectionSettings.isLoadActive()) {
            return;
        }
        DictionaryStorage dictionaryStorage=DictionaryStorage.get();
        for (CostCodeCategory costCodeCategory : DictionaryCache.get().getAll(CostCodeCategory.class).values()) {
            // A copy happens only when the short name has text and the external name is blank. For
            // example, short name "HR" with an empty external name gets "HR", while an external
            // name that is already filled in is left as it is.
            if(!TextUtil.isBlank(costCodeCategory.getShortName())&&!TextUtil.nonBlank(costCodeCategory.getExternalSystemName())){
                costCodeCategory.setExternalSystemName(costCodeCategory.getShortName());
                // Marks this handler as the record's origin before the save.
                costCodeCategory.setDataSource("CostCodeCategoriesUpdateHandler");
                dictionaryStorage.save(costCodeCategory);
            }
        }
    }
}
