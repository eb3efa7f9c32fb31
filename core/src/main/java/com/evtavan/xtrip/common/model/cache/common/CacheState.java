/*
 * Holds the moment up to which cache data was last brought up to date. The field is volatile, so a
 * value set on the updater's timer thread is seen by threads that read it.
 */
package com.evtavan.xtrip.common.model.cache.common;

import java.util.Date;

/**
 * Состояние кэша: момент последней актуализации данных
 */
public class CacheState {

	private volatile Date lastUpdated;

	public Date getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(Date lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
