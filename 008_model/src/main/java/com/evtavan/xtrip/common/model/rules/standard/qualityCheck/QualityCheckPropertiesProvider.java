package com.evtavan.xtrip.common.model.rules.standard.qualityCheck;

/**
 * Набор свойств объекта правил контроля качества бронирований
 */
public interface QualityCheckPropertiesProvider {
}
