/*
 * Points to an ancillary fee description by its code and reports AncillaryFeeDescription as its
 * target type.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Reference to an AncillaryFeeDescription by its code.
 */
public class AncillaryFeeDescriptionReference extends DictionaryReference<AncillaryFeeDescription> {

    private static final long serialVersionUID = 6317426504411871953L;

    public AncillaryFeeDescriptionReference() {
    }

    public AncillaryFeeDescriptionReference(String code) {
        super(code);
    }

    @Override
    public Class<AncillaryFeeDescription> getType() {
        // Returns the class named by the generic parameter, which erasure hides at run time.
        return AncillaryFeeDescription.class;
    }
}
