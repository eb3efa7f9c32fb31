/*
 * Catalogue of remote operations: each constant fixes the HTTP method, a path suffix, and the
 * class a response body is decoded into. All twelve constants use the three-argument constructor,
 * so each has a response class; the two-argument constructor alone would leave it null. Values are
 * read only through the getters.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.evtavan.xtrip.common.model.system.RequestMethod;

public enum IwayNgOperation {
    Login(RequestMethod.POST, "/auth/login", LoginRS.class),
    GetTransferPriceList(RequestMethod.GET, "/prices", GetTransferPriceListRS.class),
    GetRentPriceList(RequestMethod.GET, "/prices/rent", GetRentPriceListRS.class),
    GetTransportNodes(RequestMethod.GET, "/transport-nodes", GetTransportNodesRS.class),
    CreateOrder(RequestMethod.POST, "/orders", CreateOrderRS.class),
    CheckTime(RequestMethod.POST, "/orders/check-time", CheckTimeRS.class),
    CheckLocation(RequestMethod.POST, "/places/check-location-from-places", CheckLocationRS.class),
    ApproveOrder(RequestMethod.POST, "/orders/approve", ApproveOrderRS.class),
    GetOrderList(RequestMethod.GET, "/orders/trips", GetOrderListRS.class),
    CancelTrip(RequestMethod.POST, "/orders/trips/cancel", CancelTripRS.class),
    FindPlaces(RequestMethod.GET, "/places/find", FindPlacesRS.class),
    GetPlaceInfo(RequestMethod.GET, "/places", GetPlaceInfoRS.class),
    ;

    private final RequestMethod requestMethod;
    private final String urlSuffix;

    /**
     * Not final, unlike the other two fields, because the two-argument constructor never sets it;
     * it is a raw Class, so callers get no compile-time type for the decoded object.
     */
    private Class responseClass;

    IwayNgOperation(RequestMethod requestMethod, String urlSuffix) {
        this.requestMethod = requestMethod;
        this.urlSuffix = urlSuffix;
    }

    IwayNgOperation(RequestMethod requestMethod, String urlSuffix, Class responseClass) {
        this(requestMethod, urlSuffix);
        this.responseClass = responseClass;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public Class getResponseClass() {
        return responseClass;
    }
}
