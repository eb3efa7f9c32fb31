/*
 * Carries the stock blanks to change and the date, usage status and validator they are given. The
 * reference list is final, starts empty and is filled in place through getReferences; the three
 * other values are null until set.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.common.model.stockcontrol.UsageStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A change of the usage status and validator of stock blanks, as of a date.
 */
public class StockBlankChangeStatusProperties implements Serializable {

    /**
     * Fixed so that serialized instances stay readable; changing it makes earlier serialized data
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 237253601068492360L;

    private final List<EntityReference<StockBlank>> references = new ArrayList<>();
    /**
     * Date is mutable and stored as given, so a caller changing its object later changes it here
     * too.
     */
    private Date date;
    private UsageStatus usageStatus;
    private String validator;

    public List<EntityReference<StockBlank>> getReferences() {
        return references;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public UsageStatus getUsageStatus() {
        return usageStatus;
    }

    public void setUsageStatus(UsageStatus value) {
        usageStatus = value;
    }

    public String getValidator() {
        return validator;
    }

    public void setValidator(String value) {
        validator = value;
    }
}
