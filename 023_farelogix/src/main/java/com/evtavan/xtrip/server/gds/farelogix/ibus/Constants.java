/*
 * Declares string key constants, each prefixed "farelogix-", for a source, fare code, equipment
 * name, fare type and a fare-detail price class with its code and name.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

public interface Constants {

    String FARELOGIX_SOURCE = "farelogix-source";

    String FARELOGIX_FARE_CODE = "farelogix-fare-code";

    String FARELOGIX_EQUIPMENT_NAME = "farelogix-equipment-name";

    String FARELOGIX_FARE_TYPE = "farelogix-fare-type";

    String FARELOGIX_FARE_DETAIL_PRICE_CLASS = "farelogix-fareDetail-priceClass";

    String FARELOGIX_FARE_DETAIL_PRICE_CLASS_CODE = "farelogix-fareDetail-priceClass-code";

    String FARELOGIX_FARE_DETAIL_PRICE_CLASS_NAME = "farelogix-fareDetail-priceClass-name";

}
