/*
 * Ties one customer organization to a tripartite contract with its own number, issue date and
 * validity period. toXML writes the base identity and then the customer, the three dates and the
 * number through writeObject. fromXML reads each one back by the same name and in the same order,
 * and assigns it with no fallback value.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Customer of a tripartite contract and the period it applies.
 */
public class TripartiteContractCustomerInfo extends BaseIdentity {

    private static final long serialVersionUID = 209700987055762126L;

    private EntityReference<Organization> customer;
    /**
     * Three separate dates for issue, start and end; no ordering between them is checked here, and
     * any of them may be null.
     */
    private Date issueDate;
    private Date startDate;
    private Date endDate;
    /**
     * Each customer entry carries its own number, separate from the other customers of the same
     * contract.
     */
    private String number;

    public TripartiteContractCustomerInfo() {
        super();
    }

    public TripartiteContractCustomerInfo(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "customer", customer);
        // The dates are written with writeObject, unlike TchDirectContract's writeDate, so fromXML
        // reads them with readObject to stay paired.
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "number", number);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        customer = XHelper.readObject(elm, "customer");
        issueDate = XHelper.readObject(elm, "issueDate");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        number = XHelper.readObject(elm, "number");
    }
}
