/*
 * Holds one asset together with a free-form context map, and copy fills another instance with this
 * one's state. The class is Serializable, and copy sends the asset through
 * MiscUtil.deepCloneSerialization, so the asset itself must be serializable for copy to succeed.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This is container of physical state of asset
 */
public class PhysicalAssetData<A extends BaseAsset>
        implements Serializable {

    private static final long serialVersionUID = -586745299423808476L;

    public enum Properties {

        uid,
        asset,
    }

    private A asset;

    /**
     * Clears the clone's context before copying so keys it held earlier do not survive; the
     * context values themselves are copied by reference, not cloned.
     */
    public void copy(PhysicalAssetData<A> clone) throws Exception {
        clone.asset = MiscUtil.deepCloneSerialization(this.asset);
        clone.context.clear();
        clone.context.putAll(this.context);
    }

    /**
     * User-specific arbitrary parameters
     */
    private final Map<String, Object> context = new HashMap<>();

    public Map<String, Object> getContext() {
        return context;
    }

    public A getAsset() {
        return asset;
    }

    public void setAsset(A asset) {
        this.asset = asset;
    }

}
