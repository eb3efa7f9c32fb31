package com.evtavan.xtrip.common.meta.export;

/**
 * Объект, с которого начинается экспорт
 */
public class ExportedRootEntityType extends ExportedEntityType {
}
