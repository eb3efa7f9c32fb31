package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * A synchronization of the countries with the hotel aggregator.
 */
public class CountriesSynchronizationTaskConfiguration extends BaseEntity {
}
