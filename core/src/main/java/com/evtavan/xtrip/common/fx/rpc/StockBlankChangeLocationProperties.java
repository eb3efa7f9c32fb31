/*
 * Carries the stock blanks to move and the profile they go to. The reference list is final, starts
 * empty and is filled in place through getReferences, while the location is set.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A move of stock blanks to another location (a profile).
 */
public class StockBlankChangeLocationProperties implements Serializable {

    private static final long serialVersionUID = 650910272211668075L;

    private final List<EntityReference<StockBlank>> references = new ArrayList<>();
    /**
     * Null until setLocation; the wildcard lets a reference to any BaseProfile subtype be stored.
     */
    private EntityReference<? extends BaseProfile> location;

    public List<EntityReference<StockBlank>> getReferences() {
        return references;
    }

    public EntityReference<? extends BaseProfile> getLocation() {
        return location;
    }

    public void setLocation(EntityReference<? extends BaseProfile> value) {
        location = value;
    }
}
