/*
 * Reports whether free text search is restricted by reading the RESTRICTED_FREE_TEXT_SEARCH
 * preference, passing false as the default value.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.db.storage.common.FreeTextSearchRestrictionProvider;

public class ModelFreeTextSearchRestrictionProvider implements FreeTextSearchRestrictionProvider {
    @Override
    public boolean isRestrictedFreeTextSearch() {
        return DictHelper.getPreferenceValue(PreferenceKey.RESTRICTED_FREE_TEXT_SEARCH, false);
    }
}
