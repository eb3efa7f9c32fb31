/*
 * Carries a reference to a universal product description together with a description object, both
 * null until set.
 */
package com.evtavan.xtrip.common.fx.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;

import java.io.Serializable;

/**
 * A description of universal products, with its reference.
 */
public class UniversalProductDescriptionData implements Serializable {

    private static final long serialVersionUID = 870167868616204402L;

    private EntityReference<UniversalProductDescription> reference;
    /**
     * Held apart from reference and set by its own setter, so nothing here checks that this object
     * is the one the reference points to.
     */
    private UniversalProductDescription data;

    public EntityReference<UniversalProductDescription> getReference() {
        return reference;
    }

    public void setReference(EntityReference<UniversalProductDescription> value) {
        reference = value;
    }

    public UniversalProductDescription getData() {
        return data;
    }

    public void setData(UniversalProductDescription value) {
        data = value;
    }
}
