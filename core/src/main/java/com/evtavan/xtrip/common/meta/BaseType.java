package com.evtavan.xtrip.common.meta;

/**
 * Тип модели; идентификатор - имя класса
 */
public abstract class BaseType extends BaseMetaElement {
}
