/*
 * Wraps every property getter of DictUpdateItemIndex. Each read is first reported to the
 * IndexUsageHandler under the base class name and the property name, and is then answered
 * unchanged by the base getter.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * DictUpdateItemIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedDictUpdateItemIndex extends DictUpdateItemIndex {

    private static final long serialVersionUID = 3469965794109227672L;

    public InstrumentedDictUpdateItemIndex(String uid) {
        super(uid);
    }

    @Override
    public com.evtavan.xtrip.common.l10n.model.L10nString getDictName() {
        // The base class name is reported, not this subclass, so reads are recorded against
        // DictUpdateItemIndex itself; a getter added to the base class goes unreported unless it
        // is also overridden here.
        IndexUsageHandler.get().statRetrieving(DictUpdateItemIndex.class.getName(), "dictName");
        return super.getDictName();
    }

    @Override
    public String getCode() {
        IndexUsageHandler.get().statRetrieving(DictUpdateItemIndex.class.getName(), "code");
        return super.getCode();
    }

    @Override
    public DictUpdateField getField() {
        IndexUsageHandler.get().statRetrieving(DictUpdateItemIndex.class.getName(), "field");
        return super.getField();
    }

    @Override
    public String getOldValue() {
        IndexUsageHandler.get().statRetrieving(DictUpdateItemIndex.class.getName(), "oldValue");
        return super.getOldValue();
    }

    @Override
    public String getNewValue() {
        IndexUsageHandler.get().statRetrieving(DictUpdateItemIndex.class.getName(), "newValue");
        return super.getNewValue();
    }

    @Override
    public boolean isUpdated() {
        IndexUsageHandler.get().statRetrieving(DictUpdateItemIndex.class.getName(), "updated");
        return super.isUpdated();
    }
}
