/*
 * Lists each TA NDC call together with the path suffix that TaNdcHttpRequestBuilder appends to the
 * account address and the response class that TaNdcHttpResponseDecomposer unmarshals the body
 * into.
 */
package com.evtavan.xtrip.server.gds.tandc;

import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShoppingRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareRulesRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferPriceRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCancelRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceListRS;

public enum TaNdcOperation {

    /**
     * Suffixes have no leading slash because they are joined to the address by plain
     * concatenation.
     */
    AIR_SHOPPING("Shopping/AirShopping", AirShoppingRS.class),
    OFFER_PRICE("Shopping/OfferPrice", OfferPriceRS.class),
    SERVICE_LIST("Shopping/ServiceList", ServiceListRS.class),
    FARE_RULES("Shopping/FareRules", FareRulesRS.class),
    /**
     * Order create, ticket issue, retrieve and change all answer with OrderViewRS, so the
     * decomposer handles them in one branch.
     */
    ORDER_CREATE("OMBookingAndServicing/OrderCreate", OrderViewRS.class),
    AIR_DOC_ISSUE("OMPaymentAndTicketing/AirDocIssue", OrderViewRS.class),
    ORDER_CANCEL("OMBookingAndServicing/OrderCancel", OrderCancelRS.class),
    ORDER_RESHOP("OMBookingAndServicing/OrderReshop", OrderReshopRS.class),
    ORDER_RETRIEVE("OMBookingAndServicing/OrderRetrieve", OrderViewRS.class),
    ORDER_CHANGE("OMBookingAndServicing/OrderChange", OrderViewRS.class);

    private final String urlSuffix;
    private final Class<?> responseClass;

    TaNdcOperation(String urlSuffix, Class<?> responseClass) {
        this.urlSuffix = urlSuffix;
        this.responseClass = responseClass;
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }
}
