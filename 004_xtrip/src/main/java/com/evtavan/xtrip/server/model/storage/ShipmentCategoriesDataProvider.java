/*
 * Serves ShipmentCategory entries preloaded from files bound to the ShipmentCategoriesFile point
 * of plugin com.evtavan.xtrip.server.model, and sends other codes to the standard provider.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.model.dict.ShipmentCategory;

public class ShipmentCategoriesDataProvider extends BaseDictionaryWithPredefinedValuesDataProvider<ShipmentCategory> {


    public String getId() {
        return "shipment-categories-data-provider";
    }

    @Override
    protected Class<ShipmentCategory> getDictClass() {
        return ShipmentCategory.class;
    }

    @Override
    protected String getExtensionPointId() {
        return "com.evtavan.xtrip.server.model.ShipmentCategoriesFile";
    }
}
