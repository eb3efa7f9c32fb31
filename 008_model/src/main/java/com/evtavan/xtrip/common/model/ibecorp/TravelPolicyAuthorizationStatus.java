package com.evtavan.xtrip.common.model.ibecorp;

/**
 * State of the travel policy authorization of a product.
 */
public enum TravelPolicyAuthorizationStatus {
}
