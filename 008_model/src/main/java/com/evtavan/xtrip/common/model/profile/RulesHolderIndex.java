/*
 * Search index entry for a rules holder that carries only its name. Property has one constant,
 * spelled like that field.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of RulesHolder.
 */
public class RulesHolderIndex extends EntityIndex<RulesHolder> {

    private static final long serialVersionUID = -257260900006541592L;

    public enum Property {
        name
    }

    private String name;

    /**
     * The only constructor, so each entry is created with a uid.
     */
    public RulesHolderIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
