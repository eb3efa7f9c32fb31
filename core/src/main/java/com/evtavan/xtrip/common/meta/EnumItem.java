package com.evtavan.xtrip.common.meta;

/**
 * Элемент перечисления
 */
public class EnumItem extends BaseMetaElement {
}
