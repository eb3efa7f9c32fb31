package com.evtavan.xtrip.common.meta.rest;

import com.evtavan.xtrip.common.meta.BaseClassType;

/**
 * Объект внешнего REST API
 */
public class RestEntityType extends BaseClassType {
}
