/*
 * Abstract base of contract appendices holding an appendix number, an issue date and a validity
 * period from startDate to endDate. All of these move through XML by the generic object helpers,
 * after the identity data. Subclasses extend toXML and fromXML by calling these first.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Appendix to a contract.
 */
public abstract class BaseContractAppendix extends BaseIdentity {

    private static final long serialVersionUID = 251919999825100277L;

    private String number;
    private Date issueDate;
    /**
     * Nothing here ties startDate to endDate; the setters accept any pair, including null.
     */
    private Date startDate;
    private Date endDate;

    protected BaseContractAppendix() {
        super();
    }

    protected BaseContractAppendix(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Dates go through writeObject here, not a date-specific helper. fromXML reads them back
        // with readObject under the same names, so both sides use the same helper pair.
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        issueDate = XHelper.readObject(elm, "issueDate");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
    }
}
