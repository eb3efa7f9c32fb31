package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Update geo location regions task configuration.
 */
public class UpdateGeoLocationRegionsTaskConfiguration extends BaseEntity {

    /**
     * Changing this breaks Java deserialization of instances serialized before.
     */
    private static final long serialVersionUID = -64123193009832437L;
}
