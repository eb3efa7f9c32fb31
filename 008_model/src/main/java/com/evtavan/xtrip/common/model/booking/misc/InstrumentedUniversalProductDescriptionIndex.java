/*
 * Subclass of UniversalProductDescriptionIndex whose getName reports each read to
 * IndexUsageHandler, under the base class name and the key "name", before returning the inherited
 * value.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

public class InstrumentedUniversalProductDescriptionIndex extends UniversalProductDescriptionIndex {

    private static final long serialVersionUID = -1096224487060671575L;

    public InstrumentedUniversalProductDescriptionIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescriptionIndex", "name");
        return super.getName();
    }
}
