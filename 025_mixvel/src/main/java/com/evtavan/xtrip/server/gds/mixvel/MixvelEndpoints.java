/*
 * Relative paths of the MixVel API operations, one constant per operation. A request builder puts
 * one of them into the context under MIXVEL_ENDPOINT, as the order retrieve builder does.
 */
package com.evtavan.xtrip.server.gds.mixvel;

public interface MixvelEndpoints {

    String ACCOUNTS_LOGIN = "/api/Accounts/login";

    String ORDER_AIR_SHOPPING = "/api/Order/airshopping";

    String ORDER_OFFER_PRICE = "/api/Order/OfferPrice";

    String ORDER_CREATE = "/api/Order/create";

    String ORDER_RULES = "/api/Order/OrderRules";

    String ORDER_RETRIEVE = "/api/Order/retrieve";

    String ORDER_RESHOP = "/api/Order/Reshop";

    String ORDER_CHANGE = "/api/Order/change";

    String ORDER_CANCEL = "/api/Order/cancel";

    String ORDER_AIRLINE_PROFILE = "/api/Order/airlineprofile";
}
