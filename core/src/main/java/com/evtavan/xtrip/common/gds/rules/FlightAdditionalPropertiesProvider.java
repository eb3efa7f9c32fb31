package com.evtavan.xtrip.common.gds.rules;

/**
 * Набор свойств перелёта GDS для правил (свойства читаются ограничениями по именам геттеров)
 */
public interface FlightAdditionalPropertiesProvider {
}
