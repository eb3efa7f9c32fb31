/*
 * Gives the product label for BSP commission audit messages: its system number, or its uid when
 * that is blank.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.xtrip.common.model.booking.air.Product;

import org.apache.commons.lang.StringUtils;

class BspCommissionHelper {
    static String getProductNumberOrUid(Product product) {
        return StringUtils.isBlank(product.getSystemNumber()) ? product.getUid() : product.getSystemNumber();
    }
}
