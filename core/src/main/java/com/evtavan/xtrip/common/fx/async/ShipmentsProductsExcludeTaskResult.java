/*
 * Reports an exclusion of products from shipments back as a Serializable value: ChangeData, which
 * is null until set, and a final list of finance document references that starts empty and is
 * filled in place.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.ChangeData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The objects an exclusion of products from shipments changed, and the finance documents it made.
 */
public class ShipmentsProductsExcludeTaskResult implements Serializable {

    private static final long serialVersionUID = 33125242994684504L;

    private ChangeData changeData;
    /**
     * The getter returns this list itself, so entries added through it are what the result
     * carries.
     */
    private final List<EntityReference<FinanceDocument>> documents = new ArrayList<>();

    public ChangeData getChangeData() {
        return changeData;
    }

    public void setChangeData(ChangeData value) {
        changeData = value;
    }

    public List<EntityReference<FinanceDocument>> getDocuments() {
        return documents;
    }
}
