/*
 * Holds one agency memo: the organizations, sales point and person it concerns, its system number,
 * its AgencyMemoType, four dates and a list of AgencyMemoItem lines. The scalar fields have plain
 * getters and setters. The item list is final and handed out live, so callers edit it in place.
 * toXML and fromXML move every field through XHelper under a fixed key, each calling the
 * BaseEntity version first. copyFrom fills this memo from another one after letting the base class
 * deal with identifiers.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class AgencyMemo extends BaseEntity {

    private static final long serialVersionUID = -1005162587274781525L;
    /**
     * The six party fields hold EntityReference values rather than Organization, SalesPoint or
     * Person objects.
     */
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    private String systemNumber;
    private AgencyMemoType type;
    private Date issueDate;
    private Date acceptDate;
    private Date sourceReportDate;
    private Date targetReportDate;
    /**
     * Created with the object and final, so it is never null; fromXML and copyFrom clear and
     * refill this same instance instead of swapping it, which keeps any list a caller got from
     * getItems in step.
     */
    private final List<AgencyMemoItem> items = new ArrayList<>();


    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public AgencyMemoType getType() {
        return type;
    }

    public void setType(AgencyMemoType value) {
        type = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(Date value) {
        acceptDate = value;
    }

    public Date getSourceReportDate() {
        return sourceReportDate;
    }

    public void setSourceReportDate(Date value) {
        sourceReportDate = value;
    }

    public Date getTargetReportDate() {
        return targetReportDate;
    }

    public void setTargetReportDate(Date value) {
        targetReportDate = value;
    }

    /**
     * Returns the live list, not a copy; adding or removing here changes what toXML writes and
     * what copyFrom carries to another memo.
     */
    public List<AgencyMemoItem> getItems() {
        return items;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base entity writes its own state first; each key below must match the one read in
        // fromXML, since a key renamed on only one side drops that field on the round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "acceptDate", acceptDate);
        XHelper.writeObject(elm, "sourceReportDate", sourceReportDate);
        XHelper.writeObject(elm, "targetReportDate", targetReportDate);
        XHelper.writeObject(elm, "items", items);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each scalar field is overwritten with whatever readObject returns, so values set before
        // the call do not survive the read.
        blankOwner = XHelper.readObject(elm, "blankOwner");
        supplier = XHelper.readObject(elm, "supplier");
        agency = XHelper.readObject(elm, "agency");
        subagency = XHelper.readObject(elm, "subagency");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        agent = XHelper.readObject(elm, "agent");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        type = XHelper.readObject(elm, "type");
        issueDate = XHelper.readObject(elm, "issueDate");
        acceptDate = XHelper.readObject(elm, "acceptDate");
        sourceReportDate = XHelper.readObject(elm, "sourceReportDate");
        targetReportDate = XHelper.readObject(elm, "targetReportDate");
        // Clearing first makes a repeated read replace the items instead of appending to those
        // already held; if the read yields null, the list is left empty.
        items.clear();
        List<AgencyMemoItem> itemsValue = XHelper.readObject(elm, "items");
        if (itemsValue != null)
            items.addAll(itemsValue);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Only the base class receives newUids and uids; the memo's own fields below are copied
        // unchanged.
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException if source is any other BaseEntity type, so callers
        // must pass an AgencyMemo.
        AgencyMemo src = (AgencyMemo) source;
        // References, including the mutable Date objects, are shared with the source rather than
        // copied, so changing one of them in place affects both memos.
        blankOwner = src.blankOwner;
        supplier = src.supplier;
        agency = src.agency;
        subagency = src.subagency;
        salesPoint = src.salesPoint;
        agent = src.agent;
        systemNumber = src.systemNumber;
        type = src.type;
        issueDate = src.issueDate;
        acceptDate = src.acceptDate;
        sourceReportDate = src.sourceReportDate;
        targetReportDate = src.targetReportDate;
        items.clear();
        // The same AgencyMemoItem objects now sit in both lists; only the list objects themselves
        // are separate.
        items.addAll(src.items);
    }
}
