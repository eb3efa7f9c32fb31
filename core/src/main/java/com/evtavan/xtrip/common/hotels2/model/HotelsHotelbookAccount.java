package com.evtavan.xtrip.common.hotels2.model;

/**
 * Account with the Hotelbook provider.
 */
public class HotelsHotelbookAccount extends BaseHotelsProviderAccount {
}
