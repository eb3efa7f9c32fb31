/*
 * Carries one export object's values: strings, a date, references held as ObjectReferenceExport,
 * four MoneyExport totals, three contracts and eight lists of child exports. Each scalar or object
 * member can be read or written through its typed accessor or by its field name through getValue
 * and setValue. Both methods compare the id with each name in turn and hand any unmatched id to
 * BaseEntityExport. The eight lists are final, created empty with the object and have only
 * getters, so callers fill them in place. getValue returns those same lists, while setValue has no
 * branch for them.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdditionalServiceProductExport extends BaseEntityExport {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String value){
        this.uid = value;
    }

    private ObjectReferenceExport category;

    public ObjectReferenceExport getCategory() {
        return category;
    }

    public void setCategory(ObjectReferenceExport value) {
        this.category = value;
    }


    private ObjectReferenceExport status;

    public ObjectReferenceExport getStatus() {
        return status;
    }

    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }


    private String ticketNumber;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        this.ticketNumber = value;
    }


    /**
     * The same Date object is stored and returned, so a caller that mutates the returned Date also
     * changes this export.
     */
    private Date issueDate;

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        this.issueDate = value;
    }


    private ObjectReferenceExport agency;

    public ObjectReferenceExport getAgency() {
        return agency;
    }

    public void setAgency(ObjectReferenceExport value) {
        this.agency = value;
    }


    private ObjectReferenceExport subagency;

    public ObjectReferenceExport getSubagency() {
        return subagency;
    }

    public void setSubagency(ObjectReferenceExport value) {
        this.subagency = value;
    }


    private ObjectReferenceExport salesPoint;

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }


    private ObjectReferenceExport agent;

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }


    private String pnr;

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value){
        this.pnr = value;
    }


    private ObjectReferenceExport gdsName;

    public ObjectReferenceExport getGdsName() {
        return gdsName;
    }

    public void setGdsName(ObjectReferenceExport value) {
        this.gdsName = value;
    }


    private ObjectReferenceExport ticketType;

    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }

    public void setTicketType(ObjectReferenceExport value) {
        this.ticketType = value;
    }


    private String paymentCode;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }


    private StatisticalDataExport statisticalData;

    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }


    /**
     * The four total MoneyExport fields are set on their own; nothing in this class derives them
     * from the CommissionExport lists declared further down.
     */
    private MoneyExport totalSubagencyCommissions;

    public MoneyExport getTotalSubagencyCommissions() {
        return totalSubagencyCommissions;
    }

    public void setTotalSubagencyCommissions(MoneyExport value) {
        this.totalSubagencyCommissions = value;
    }


    private MoneyExport totalClientCommissions;

    public MoneyExport getTotalClientCommissions() {
        return totalClientCommissions;
    }

    public void setTotalClientCommissions(MoneyExport value) {
        this.totalClientCommissions = value;
    }


    private MoneyExport totalSubagencyServiceFee;

    public MoneyExport getTotalSubagencyServiceFee() {
        return totalSubagencyServiceFee;
    }

    public void setTotalSubagencyServiceFee(MoneyExport value) {
        this.totalSubagencyServiceFee = value;
    }


    private MoneyExport totalClientServiceFee;

    public MoneyExport getTotalClientServiceFee() {
        return totalClientServiceFee;
    }

    public void setTotalClientServiceFee(MoneyExport value) {
        this.totalClientServiceFee = value;
    }


    private ContractExport clientContract;

    public ContractExport getClientContract() {
        return clientContract;
    }

    public void setClientContract(ContractExport value) {
        this.clientContract = value;
    }


    private ContractExport subagencyContract;

    public ContractExport getSubagencyContract() {
        return subagencyContract;
    }

    public void setSubagencyContract(ContractExport value) {
        this.subagencyContract = value;
    }


    private ContractExport technicalProviderContract;

    public ContractExport getTechnicalProviderContract() {
        return technicalProviderContract;
    }

    public void setTechnicalProviderContract(ContractExport value) {
        this.technicalProviderContract = value;
    }


    /**
     * Boxed Boolean, so modified has three states: null when never set, true or false. Unboxing
     * getModified() to boolean throws NullPointerException while it is null.
     */
    private Boolean modified;

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean value) {
        this.modified = value;
    }


    /**
     * Final and created with the object, so this getter never returns null; the contents are
     * changed through the returned reference, since there is no setter to replace the list.
     */
    private final List<StringItemExport> relatedProductUids = new ArrayList<>();
    public List<StringItemExport> getRelatedProductUids() {
        return relatedProductUids;
    }


    private final List<TravellerExport> travellers = new ArrayList<>();
    public List<TravellerExport> getTravellers() {
        return travellers;
    }


    private final List<AirProductSegmentExport> segments = new ArrayList<>();
    public List<AirProductSegmentExport> getSegments() {
        return segments;
    }


    private final List<FopExport> fops = new ArrayList<>();
    public List<FopExport> getFops() {
        return fops;
    }


    /**
     * Four lists share the CommissionExport element type, so getValue tells them apart only by
     * their id string, e.g. "clientServiceFee" versus "clientCommissions".
     */
    private final List<CommissionExport> subagencyCommissions = new ArrayList<>();
    public List<CommissionExport> getSubagencyCommissions() {
        return subagencyCommissions;
    }


    private final List<CommissionExport> clientCommissions = new ArrayList<>();
    public List<CommissionExport> getClientCommissions() {
        return clientCommissions;
    }


    private final List<CommissionExport> subagencyServiceFee = new ArrayList<>();
    public List<CommissionExport> getSubagencyServiceFee() {
        return subagencyServiceFee;
    }


    private final List<CommissionExport> clientServiceFee = new ArrayList<>();
    public List<CommissionExport> getClientServiceFee() {
        return clientServiceFee;
    }

    /**
     * Looks a member up by its exact, case-sensitive field name, so "Uid" or "uid " match nothing
     * here and go to the base class. A null id also falls through, because each test calls equals
     * on the literal. No two tests share a name, so the order of the tests does not change the
     * result.
     */
    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId)){
            return uid;
        }
        // Object members are returned as stored, not copied, so changes made to a returned
        // ObjectReferenceExport, MoneyExport or ContractExport show in this export.
        if ("category".equals(memberId)){
            return category;
        }
        if ("status".equals(memberId)){
            return status;
        }
        if ("ticketNumber".equals(memberId)){
            return ticketNumber;
        }
        if ("issueDate".equals(memberId)){
            return issueDate;
        }
        if ("agency".equals(memberId)){
            return agency;
        }
        if ("subagency".equals(memberId)){
            return subagency;
        }
        if ("salesPoint".equals(memberId)){
            return salesPoint;
        }
        if ("agent".equals(memberId)){
            return agent;
        }
        if ("pnr".equals(memberId)){
            return pnr;
        }
        if ("gdsName".equals(memberId)){
            return gdsName;
        }
        if ("ticketType".equals(memberId)){
            return ticketType;
        }
        if ("paymentCode".equals(memberId)){
            return paymentCode;
        }
        if ("statisticalData".equals(memberId)){
            return statisticalData;
        }
        if ("totalSubagencyCommissions".equals(memberId)){
            return totalSubagencyCommissions;
        }
        if ("totalClientCommissions".equals(memberId)){
            return totalClientCommissions;
        }
        if ("totalSubagencyServiceFee".equals(memberId)){
            return totalSubagencyServiceFee;
        }
        if ("totalClientServiceFee".equals(memberId)){
            return totalClientServiceFee;
        }
        if ("clientContract".equals(memberId)){
            return clientContract;
        }
        if ("subagencyContract".equals(memberId)){
            return subagencyContract;
        }
        if ("technicalProviderContract".equals(memberId)){
            return technicalProviderContract;
        }
        if ("modified".equals(memberId)){
            return modified;
        }
        // The list members come back as the live lists, so adding an element to the returned
        // object adds it to this export.
        if ("relatedProductUids".equals(memberId)){
            return relatedProductUids;
        }
        if ("travellers".equals(memberId)){
            return travellers;
        }
        if ("segments".equals(memberId)){
            return segments;
        }
        if ("fops".equals(memberId)){
            return fops;
        }
        if ("subagencyCommissions".equals(memberId)){
            return subagencyCommissions;
        }
        if ("clientCommissions".equals(memberId)){
            return clientCommissions;
        }
        if ("subagencyServiceFee".equals(memberId)){
            return subagencyServiceFee;
        }
        if ("clientServiceFee".equals(memberId)){
            return clientServiceFee;
        }
        // Any id not named above, including names declared by BaseEntityExport, is resolved by the
        // base class.
        return super.getValue(memberId);
    }

    /**
     * Assigns a member by name, casting value to the field's declared type. A value of another
     * type, e.g. a Long for "pnr", throws ClassCastException and leaves the field unchanged, while
     * null is assigned without error. Each branch returns at once, so the base class is never
     * asked to set an id already handled here.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)){
            this.uid = (String) value;
            return;
        }
        if ("category".equals(memberId)){
            this.category = (ObjectReferenceExport) value;
            return;
        }
        if ("status".equals(memberId)){
            this.status = (ObjectReferenceExport) value;
            return;
        }
        if ("ticketNumber".equals(memberId)){
            this.ticketNumber = (String) value;
            return;
        }
        if ("issueDate".equals(memberId)){
            // The Date is kept by reference, exactly as setIssueDate does.
            this.issueDate = (Date) value;
            return;
        }
        if ("agency".equals(memberId)){
            this.agency = (ObjectReferenceExport) value;
            return;
        }
        if ("subagency".equals(memberId)){
            this.subagency = (ObjectReferenceExport) value;
            return;
        }
        if ("salesPoint".equals(memberId)){
            this.salesPoint = (ObjectReferenceExport) value;
            return;
        }
        if ("agent".equals(memberId)){
            this.agent = (ObjectReferenceExport) value;
            return;
        }
        if ("pnr".equals(memberId)){
            this.pnr = (String) value;
            return;
        }
        if ("gdsName".equals(memberId)){
            this.gdsName = (ObjectReferenceExport) value;
            return;
        }
        if ("ticketType".equals(memberId)){
            this.ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("paymentCode".equals(memberId)){
            this.paymentCode = (String) value;
            return;
        }
        if ("statisticalData".equals(memberId)){
            // The cast checks only the type, so a StatisticalDataExport shared with another object
            // is shared after this assignment too.
            this.statisticalData = (StatisticalDataExport) value;
            return;
        }
        if ("totalSubagencyCommissions".equals(memberId)){
            this.totalSubagencyCommissions = (MoneyExport) value;
            return;
        }
        if ("totalClientCommissions".equals(memberId)){
            this.totalClientCommissions = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyServiceFee".equals(memberId)){
            this.totalSubagencyServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalClientServiceFee".equals(memberId)){
            this.totalClientServiceFee = (MoneyExport) value;
            return;
        }
        if ("clientContract".equals(memberId)){
            this.clientContract = (ContractExport) value;
            return;
        }
        if ("subagencyContract".equals(memberId)){
            this.subagencyContract = (ContractExport) value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)){
            this.technicalProviderContract = (ContractExport) value;
            return;
        }
        // A String such as "true" is not converted; only a Boolean or null gets past this cast.
        if ("modified".equals(memberId)){
            this.modified = (Boolean) value;
            return;
        }
        // No branch above matches the eight list names, so ids such as "travellers" or "fops"
        // reach the base class; those lists are filled through their getters instead.
        super.setValue(memberId, value);
    }
}
