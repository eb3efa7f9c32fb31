package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * A synchronization of the places with the hotel aggregator.
 */
public class GeoLocationsSynchronizationTaskConfiguration extends BaseEntity {
}
