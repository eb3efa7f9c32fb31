/*
 * Carries the input of a balance update task: a calculation date, an operation date and a list of
 * organization uids. It round-trips these through an XML element after the superclass has handled
 * its own fields.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Finance update balances task data.
 */
public class FinanceUpdateBalancesTaskData extends BaseIdentity {

    private static final long serialVersionUID = 1495376402584163865L;

    private Date calculationDate;
    private Date operationDate;
    /**
     * Never null: the list is created with the object, has no setter, and is filled through the
     * returned reference or by fromXML.
     */
    private final List<String> organizationUids = new ArrayList<>();

    public Date getCalculationDate() {
        return calculationDate;
    }

    public void setCalculationDate(Date value) {
        calculationDate = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public List<String> getOrganizationUids() {
        return organizationUids;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The two dates use separate element names, and fromXML reads the same names. Swapping
        // them on one side only would silently swap calculation and operation dates.
        XHelper.writeDate(elm, "calculationDate", calculationDate);
        XHelper.writeDate(elm, "operationDate", operationDate);
        XHelper.writeCollection(elm, "organizationUids", organizationUids);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        calculationDate = XHelper.readDate(elm, "calculationDate");
        operationDate = XHelper.readDate(elm, "operationDate");
        // Cleared before reading so repeated fromXML calls don't accumulate uids. When
        // readCollection returns null the list stays empty.
        organizationUids.clear();
        List<String> organizationUidsValue = XHelper.readCollection(elm, "organizationUids");
        if (organizationUidsValue != null) {
            organizationUids.addAll(organizationUidsValue);
        }
    }
}
