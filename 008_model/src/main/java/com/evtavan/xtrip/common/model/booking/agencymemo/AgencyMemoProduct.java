/*
 * Carries the state of one agency memo product on top of BaseProduct and maps it to and from an
 * XML element via XHelper. Besides dates, flags and organization references, it holds six final
 * lists, among them entries, item groups and fops, which have getters only and are edited in
 * place. It also holds nested references to a contract and to two other AgencyMemoProduct objects
 * inside booking files. toXML writes the base part and then each field under its own name, ending
 * with status. fromXML reads the base part and then the same names back, clearing each list before
 * refilling it.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class AgencyMemoProduct extends BaseProduct {

    private static final long serialVersionUID = -2083051931192906522L;
    /**
     * Three independent Organization references stored under separate element names; setting one
     * has no effect on the others.
     */
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> agency;
    /**
     * Plain string with no format check in this class; it is written and read as is.
     */
    private String airlineCode;
    private String systemNumber;
    /**
     * Memo type as an AgencyMemoProductType value, serialized under the element name type.
     */
    private AgencyMemoProductType type;
    /**
     * Each of the four dates is independent and may be null; this class never compares them or
     * keeps them in order.
     */
    private Date issueDate;
    private Date acceptDate;
    private Date sourceReportDate;
    private Date targetReportDate;
    /**
     * Boxed so it can be null as well as true or false; the primitive flags below default to false
     * on read instead.
     */
    private Boolean checked;
    private boolean completed;
    /**
     * Primitive, so it starts false, and fromXML reads it with a fallback of false.
     */
    private boolean includeToReport;
    /**
     * Final lists are never reassigned; fromXML clears and refills them, so references from the
     * getters stay tied to this object.
     */
    private final List<AgencyMemoProductEntry> entries = new ArrayList<>();
    private String comments;
    private final List<AgencyMemoProductItemGroup> itemGroups = new ArrayList<>();
    private final List<AgencyMemoProductRelatedProductGroup> relatedProductGroups = new ArrayList<>();
    /**
     * Points to another AgencyMemoProduct nested inside a BookingFile; customerAgencyMemo has the
     * same type, and setting either one updates neither the other nor the memo it points to.
     */
    private NestedEntityReference<BookingFile,AgencyMemoProduct> supplierAgencyMemo;
    /**
     * Nested reference with Contract as the outer type and ContractCustomerInfo as the inner one.
     */
    private NestedEntityReference<Contract,ContractCustomerInfo> contract;
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    private TicketType ticketType;
    private StatisticalData statisticalData;
    private NestedEntityReference<BookingFile,AgencyMemoProduct> customerAgencyMemo;
    /**
     * Currency as a plain string; nothing here checks its format or relates it to the fops.
     */
    private String paymentCurrency;
    private final List<Fop> fops = new ArrayList<>();
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();
    /**
     * Declared last, and toXML and fromXML also handle it last.
     */
    private ProductStatus status;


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

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        airlineCode = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public AgencyMemoProductType getType() {
        return type;
    }

    public void setType(AgencyMemoProductType value) {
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
     * Returns the boxed value; unboxing it in a condition throws NullPointerException when it is
     * null.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public boolean isIncludeToReport() {
        return includeToReport;
    }

    public void setIncludeToReport(boolean value) {
        includeToReport = value;
    }

    /**
     * Live list with no setter; add and remove entries through this reference.
     */
    public List<AgencyMemoProductEntry> getEntries() {
        return entries;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public List<AgencyMemoProductItemGroup> getItemGroups() {
        return itemGroups;
    }

    public List<AgencyMemoProductRelatedProductGroup> getRelatedProductGroups() {
        return relatedProductGroups;
    }

    /**
     * Returns the stored reference as is; no lookup of the memo behind it happens here.
     */
    public NestedEntityReference<BookingFile,AgencyMemoProduct> getSupplierAgencyMemo() {
        return supplierAgencyMemo;
    }

    public void setSupplierAgencyMemo(NestedEntityReference<BookingFile,AgencyMemoProduct> value) {
        supplierAgencyMemo = value;
    }

    public NestedEntityReference<Contract,ContractCustomerInfo> getContract() {
        return contract;
    }

    public void setContract(NestedEntityReference<Contract,ContractCustomerInfo> value) {
        contract = value;
    }

    /**
     * Live list of validation messages; the class only stores them and produces none itself.
     */
    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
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

    /**
     * Same nested type as supplierAgencyMemo; the two are stored and serialized separately.
     */
    public NestedEntityReference<BookingFile,AgencyMemoProduct> getCustomerAgencyMemo() {
        return customerAgencyMemo;
    }

    public void setCustomerAgencyMemo(NestedEntityReference<BookingFile,AgencyMemoProduct> value) {
        customerAgencyMemo = value;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String value) {
        paymentCurrency = value;
    }

    /**
     * Live list; there is no setter, so changes go through this reference.
     */
    public List<Fop> getFops() {
        return fops;
    }

    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "airlineCode", airlineCode);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "acceptDate", acceptDate);
        XHelper.writeObject(elm, "sourceReportDate", sourceReportDate);
        XHelper.writeObject(elm, "targetReportDate", targetReportDate);
        XHelper.writeObject(elm, "checked", checked);
        // Checked above is passed as a Boolean that may be null, while these two are always true
        // or false.
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "includeToReport", includeToReport);
        XHelper.writeObject(elm, "entries", entries);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "itemGroups", itemGroups);
        XHelper.writeObject(elm, "relatedProductGroups", relatedProductGroups);
        XHelper.writeObject(elm, "supplierAgencyMemo", supplierAgencyMemo);
        XHelper.writeObject(elm, "contract", contract);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "customerAgencyMemo", customerAgencyMemo);
        XHelper.writeObject(elm, "paymentCurrency", paymentCurrency);
        XHelper.writeObject(elm, "fops", fops);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
        // Status goes last here, unlike AdditionalServiceProduct, which writes it first.
        XHelper.writeObject(elm, "status", status);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Base part first, matching the order in toXML.
        super.fromXML(elm);
        blankOwner = XHelper.readObject(elm, "blankOwner");
        supplier = XHelper.readObject(elm, "supplier");
        agency = XHelper.readObject(elm, "agency");
        airlineCode = XHelper.readObject(elm, "airlineCode");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        type = XHelper.readObject(elm, "type");
        issueDate = XHelper.readObject(elm, "issueDate");
        acceptDate = XHelper.readObject(elm, "acceptDate");
        sourceReportDate = XHelper.readObject(elm, "sourceReportDate");
        targetReportDate = XHelper.readObject(elm, "targetReportDate");
        // Read as an object so it can come back null; the next two use readBoolean with a false
        // fallback.
        checked = XHelper.readObject(elm, "checked");
        completed = XHelper.readBoolean(elm, "completed", false);
        includeToReport = XHelper.readBoolean(elm, "includeToReport", false);
        // Cleared before reading so nothing from an earlier load remains; a null result leaves the
        // list empty and the final field unchanged.
        entries.clear();
        List<AgencyMemoProductEntry> entriesValue = XHelper.readObject(elm, "entries");
        if (entriesValue != null)
            entries.addAll(entriesValue);
        comments = XHelper.readObject(elm, "comments");
        itemGroups.clear();
        List<AgencyMemoProductItemGroup> itemGroupsValue = XHelper.readObject(elm, "itemGroups");
        if (itemGroupsValue != null)
            itemGroups.addAll(itemGroupsValue);
        // Related product groups are refilled from the element, replacing whatever this instance
        // held.
        relatedProductGroups.clear();
        List<AgencyMemoProductRelatedProductGroup> relatedProductGroupsValue = XHelper.readObject(elm, "relatedProductGroups");
        if (relatedProductGroupsValue != null)
            relatedProductGroups.addAll(relatedProductGroupsValue);
        // The nested memo references and the contract are read as whole objects; nothing here
        // resolves them.
        supplierAgencyMemo = XHelper.readObject(elm, "supplierAgencyMemo");
        contract = XHelper.readObject(elm, "contract");
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        ticketType = XHelper.readObject(elm, "ticketType");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        customerAgencyMemo = XHelper.readObject(elm, "customerAgencyMemo");
        paymentCurrency = XHelper.readObject(elm, "paymentCurrency");
        // Fops follow the same clear-then-add pattern; a null read leaves them empty.
        fops.clear();
        List<Fop> fopsValue = XHelper.readObject(elm, "fops");
        if (fopsValue != null)
            fops.addAll(fopsValue);
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
        // Read last, mirroring its position in toXML.
        status = XHelper.readObject(elm, "status");
    }
}
