/*
 * Index entry for a UniversalProductDescription that holds only its name; the single Property
 * constant names that field.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.EntityIndex;

public class UniversalProductDescriptionIndex extends EntityIndex<UniversalProductDescription> {

    private static final long serialVersionUID = 1313698324464243748L;

    public enum Property {
        name
    }
    private String name;

    public UniversalProductDescriptionIndex() {
    }

    /**
     * Passes uid to the EntityIndex constructor; the no-argument constructor calls the no-argument
     * EntityIndex constructor implicitly.
     */
    public UniversalProductDescriptionIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
