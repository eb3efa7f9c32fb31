package com.evtavan.xtrip.common.meta.rest;

import com.evtavan.xtrip.common.meta.BaseMetaElement;

/**
 * Элемент перечисления внешнего REST API
 */
public class RestEnumItem extends BaseMetaElement {
}
