/*
 * Reference to a railway carrier by code; getType supplies RailwayCarrier.class, so generic code
 * over DictionaryReference can tell which dictionary the code belongs to.
 */
package com.evtavan.xtrip.common.model.dict.railway;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Reference to a RailwayCarrier by its code.
 */
public class RailwayCarrierReference extends DictionaryReference<RailwayCarrier> {

    private static final long serialVersionUID = 254743669060154068L;

    public RailwayCarrierReference() {
    }

    public RailwayCarrierReference(String code) {
        super(code);
    }

    @Override
    public Class<RailwayCarrier> getType() {
        return RailwayCarrier.class;
    }
}
