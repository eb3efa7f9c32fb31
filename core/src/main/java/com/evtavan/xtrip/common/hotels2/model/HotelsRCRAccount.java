package com.evtavan.xtrip.common.hotels2.model;

/**
 * Account with the RCR provider.
 */
public class HotelsRCRAccount extends BaseHotelsProviderAccount {
}
