/*
 * Models one delivery product on top of BaseProduct. It holds scalar details such as dates,
 * status, address, contacts and courier, plus lists of items, client forms of payment, validation
 * messages, commissions and contract relations. Scalars have a getter and a setter each, while
 * every list is a final field with only a getter, so callers change it in place. toXML writes the
 * inherited state and then every field under a child named like the field. fromXML reads the same
 * names back in the same order, clearing and refilling each list. previousProduct and nextProduct
 * hold whole Delivery objects rather than references.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class Delivery extends BaseProduct {

    private static final long serialVersionUID = -426436769080317765L;
    /**
     * Primitive flags (this and the two below) default to false and cannot be null; fromXML reads
     * them with readBoolean rather than readObject.
     */
    private boolean contractRulesApplied;
    private boolean checked;
    private boolean completed;
    /**
     * Stored and returned as the same Date object, with no copy made by the getter or setter, so
     * changing a returned Date changes this delivery.
     */
    private Date issueDate;
    private DeliveryStatus status;
    /**
     * EntityReference fields point at profile records; each is written and read whole through
     * XHelper under its own name.
     */
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> agency;
    /**
     * A free-text name kept next to the addressee reference; the setters are independent and
     * neither value is derived from the other here.
     */
    private String addresseeName;
    private EntityReference<Organization> addressee;
    /**
     * Final and created once; fromXML clears and refills this same list, so a reference a caller
     * got from getDeliveryItems stays valid and shows the new contents.
     */
    private final List<DeliveryItem> deliveryItems = new ArrayList<>();
    /**
     * startDate and endDate are set independently; nothing here checks that one comes before the
     * other.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Wrapper Booleans, unlike the primitive flags above, so they can be null; isUrgent and
     * isWithDocuments return them as Boolean, and using the result directly in a condition throws
     * NullPointerException when it is null.
     */
    private Boolean urgent;
    private Boolean withDocuments;
    private String additionalInfo;
    private String systemNumber;
    private String address;
    /**
     * DictionaryReference rather than EntityReference: these two point at dictionary entries, not
     * at profile entities.
     */
    private DictionaryReference<MetroStation> metroStation;
    private DictionaryReference<DeliveryRegion> deliveryRegion;
    private String contactPersonName;
    private EntityReference<Person> contactPerson;
    private String contactPhone;
    private EntityReference<Person> courier;
    private String comments;
    /**
     * Client forms of payment, validation messages, commissions and contract relations are final
     * lists like deliveryItems and follow the same clear-and-refill rule in fromXML.
     */
    private final List<GeneralProductFop> clientFops = new ArrayList<>();
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * Whole Delivery objects, not references, linking this delivery to the ones before and after
     * it; the setters do not update the other side's link.
     */
    private Delivery previousProduct;
    private final List<GeneralProductCommission> commissions = new ArrayList<>();
    private Delivery nextProduct;
    private EntityReference<Branch> branch;
    private TicketType ticketType;
    private StatisticalData statisticalData;
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public DeliveryStatus getStatus() {
        return status;
    }

    public void setStatus(DeliveryStatus value) {
        status = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public void setAddresseeName(String value) {
        addresseeName = value;
    }

    public EntityReference<Organization> getAddressee() {
        return addressee;
    }

    public void setAddressee(EntityReference<Organization> value) {
        addressee = value;
    }

    /**
     * Returns the live list, not a copy; add or remove items on it directly, since there is no
     * setter.
     */
    public List<DeliveryItem> getDeliveryItems() {
        return deliveryItems;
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

    /**
     * Reads like a boolean test but returns the nullable wrapper; use
     * Boolean.TRUE.equals(isUrgent()) where null must count as false.
     */
    public Boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(Boolean value) {
        urgent = value;
    }

    public Boolean isWithDocuments() {
        return withDocuments;
    }

    public void setWithDocuments(Boolean value) {
        withDocuments = value;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String value) {
        additionalInfo = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public DictionaryReference<MetroStation> getMetroStation() {
        return metroStation;
    }

    public void setMetroStation(DictionaryReference<MetroStation> value) {
        metroStation = value;
    }

    public DictionaryReference<DeliveryRegion> getDeliveryRegion() {
        return deliveryRegion;
    }

    public void setDeliveryRegion(DictionaryReference<DeliveryRegion> value) {
        deliveryRegion = value;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String value) {
        contactPersonName = value;
    }

    public EntityReference<Person> getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(EntityReference<Person> value) {
        contactPerson = value;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String value) {
        contactPhone = value;
    }

    public EntityReference<Person> getCourier() {
        return courier;
    }

    public void setCourier(EntityReference<Person> value) {
        courier = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    /**
     * Live list, as with every list getter in this class.
     */
    public List<GeneralProductFop> getClientFops() {
        return clientFops;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public Delivery getPreviousProduct() {
        return previousProduct;
    }

    /**
     * Sets only this side of the link; the given delivery's nextProduct is left as it was.
     */
    public void setPreviousProduct(Delivery value) {
        previousProduct = value;
    }

    public List<GeneralProductCommission> getCommissions() {
        return commissions;
    }

    public Delivery getNextProduct() {
        return nextProduct;
    }

    /**
     * Likewise sets only this side; the given delivery's previousProduct is unchanged.
     */
    public void setNextProduct(Delivery value) {
        nextProduct = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Inherited state is written first and fromXML also reads it first; the child names
        // written here must match the names fromXML reads.
        super.toXML(elm);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "addresseeName", addresseeName);
        XHelper.writeObject(elm, "addressee", addressee);
        // The whole list is handed to writeObject; an empty list is still passed, not skipped.
        XHelper.writeObject(elm, "deliveryItems", deliveryItems);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "urgent", urgent);
        XHelper.writeObject(elm, "withDocuments", withDocuments);
        XHelper.writeObject(elm, "additionalInfo", additionalInfo);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "address", address);
        XHelper.writeObject(elm, "metroStation", metroStation);
        XHelper.writeObject(elm, "deliveryRegion", deliveryRegion);
        XHelper.writeObject(elm, "contactPersonName", contactPersonName);
        XHelper.writeObject(elm, "contactPerson", contactPerson);
        XHelper.writeObject(elm, "contactPhone", contactPhone);
        XHelper.writeObject(elm, "courier", courier);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "clientFops", clientFops);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        // The linked deliveries are passed as full Delivery objects, the same type as this one.
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "commissions", commissions);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Restores inherited state before the fields of this class, mirroring toXML.
        super.fromXML(elm);
        // readBoolean is used for the three primitive flags, which cannot take null.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        checked = XHelper.readBoolean(elm, "checked", false);
        completed = XHelper.readBoolean(elm, "completed", false);
        issueDate = XHelper.readObject(elm, "issueDate");
        status = XHelper.readObject(elm, "status");
        agent = XHelper.readObject(elm, "agent");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        agency = XHelper.readObject(elm, "agency");
        addresseeName = XHelper.readObject(elm, "addresseeName");
        addressee = XHelper.readObject(elm, "addressee");
        // Clearing first drops items from an earlier read or added by a caller. For example, a
        // list holding 3 items, read from XML that yields null, ends with 0 items, not 3 and not
        // null.
        deliveryItems.clear();
        // At this assignment the compiler checks only that the value read is a List; its element
        // types are not checked here.
        List<DeliveryItem> deliveryItemsValue = XHelper.readObject(elm, "deliveryItems");
        // Skipping addAll on null keeps the final list empty instead of failing, since
        // ArrayList.addAll(null) throws NullPointerException.
        if (deliveryItemsValue != null)
            deliveryItems.addAll(deliveryItemsValue);
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        // Wrapper fields are read through readObject, so these Boolean fields keep null as a
        // possible value.
        urgent = XHelper.readObject(elm, "urgent");
        withDocuments = XHelper.readObject(elm, "withDocuments");
        additionalInfo = XHelper.readObject(elm, "additionalInfo");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        address = XHelper.readObject(elm, "address");
        metroStation = XHelper.readObject(elm, "metroStation");
        deliveryRegion = XHelper.readObject(elm, "deliveryRegion");
        contactPersonName = XHelper.readObject(elm, "contactPersonName");
        contactPerson = XHelper.readObject(elm, "contactPerson");
        contactPhone = XHelper.readObject(elm, "contactPhone");
        courier = XHelper.readObject(elm, "courier");
        comments = XHelper.readObject(elm, "comments");
        // The same clear, read and add-if-non-null sequence as for deliveryItems, repeated for
        // each list field.
        clientFops.clear();
        List<GeneralProductFop> clientFopsValue = XHelper.readObject(elm, "clientFops");
        if (clientFopsValue != null)
            clientFops.addAll(clientFopsValue);
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        // Read back as full Delivery objects, matching how toXML wrote them.
        previousProduct = XHelper.readObject(elm, "previousProduct");
        commissions.clear();
        List<GeneralProductCommission> commissionsValue = XHelper.readObject(elm, "commissions");
        if (commissionsValue != null)
            commissions.addAll(commissionsValue);
        nextProduct = XHelper.readObject(elm, "nextProduct");
        branch = XHelper.readObject(elm, "branch");
        ticketType = XHelper.readObject(elm, "ticketType");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        // Last list restored; the order of reads follows the order of writes in toXML.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
