/*
 * Pairs a pooled resource with its PoolManager.Info for maintenance listings.
 */
package com.evtavan.xtrip.server.pool;

import com.evtavan.xtrip.common.util.Identity;

import java.io.Serializable;

public interface ResourcePoolInfo<R extends Identity & Serializable> {

	PoolManager.Info getInfo();
	
	R getResource();
	
}
