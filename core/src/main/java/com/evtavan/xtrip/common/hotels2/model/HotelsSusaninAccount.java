package com.evtavan.xtrip.common.hotels2.model;

/**
 * Account with the Susanin provider.
 */
public class HotelsSusaninAccount extends BaseHotelsProviderAccount {
}
