/*
 * Serves CommissionCategory entries preloaded from files bound to the CommissionCategoriesFile
 * point of plugin com.evtavan.xtrip.server.model, and sends other codes to the standard provider.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.model.dict.CommissionCategory;

public class CommissionCategoriesDataProvider extends BaseDictionaryWithPredefinedValuesDataProvider<CommissionCategory> {


    public String getId() {
        return "commission-categories-data-provider";
    }

    @Override
    protected Class<CommissionCategory> getDictClass() {
        return CommissionCategory.class;
    }

    @Override
    protected String getExtensionPointId() {
        return "com.evtavan.xtrip.server.model.CommissionCategoriesFile";
    }
}
