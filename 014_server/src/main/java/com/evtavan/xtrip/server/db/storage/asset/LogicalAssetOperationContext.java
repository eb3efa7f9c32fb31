/*
 * Mutable per-operation scratch state that interceptors can read during a save or delete: the
 * stored asset, the incoming asset and a free-form parameter map. reset clears the old asset and
 * the parameters only, and leaves newAsset as it was.
 */
package com.evtavan.xtrip.server.db.storage.asset;

import com.evtavan.xtrip.common.model.BaseAsset;

import java.util.HashMap;
import java.util.Map;

public final class LogicalAssetOperationContext {

	private BaseAsset oldAsset = null;
	private BaseAsset newAsset = null;
	private final Map<String, Object> parameters = new HashMap<String, Object>();

	void reset() {
		oldAsset = null;
		parameters.clear();
	}

	void setOldAsset(BaseAsset value) {
		oldAsset = value;
	}

	public BaseAsset getOldAsset() {
		return oldAsset;
	}

	public void setNewAsset(BaseAsset value) {
		newAsset = value;
	}

	public BaseAsset getNewAsset() {
		return newAsset;
	}

	/**
	 * Returns the live map, so callers change it in place; delete puts OPERATION here in the
	 * global context.
	 */
	public Map<String, Object> getParameters() {
		return parameters;
	}
}
