/*
 * Describes a contract between organizations in the supplier, vendor and customer roles. It
 * carries dates, type settings, flags, hotel and transfer providers, bank accounts and lists of
 * customer entries, model-contract links, direct contracts, appendices, exchange-rate conditions
 * and form-of-payment settings. toXML writes each member under its field name after the base
 * class, and fromXML reads the same names back in the same order. Lists are final and refilled in
 * place, and a missing paymentConditions becomes an empty object, so those getters return non-null
 * after construction or fromXML. copyFrom delegates to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Contract between contractors of a sales chain.
 */
public class Contract extends BaseContract {

    private static final long serialVersionUID = 14106279234612209L;

    private String name;
    private String number;
    private String notes;
    /**
     * Boxed Double, so it may be null, unlike the primitive flags that follow, which default to
     * false.
     */
    private Double priority;
    /**
     * Primitive flags: an absent element reads back as false through the default passed to
     * readBoolean.
     */
    private boolean disabled;
    private boolean typicalContract;
    private boolean defaultContract;
    private boolean newModel;
    /**
     * contractType, agreementType and vendorContractType are independent; nothing in this class
     * ties one to another.
     */
    private ContractType contractType;
    private AgreementType agreementType;
    private VendorContractType vendorContractType;
    /**
     * Three separate Organization references for the supplier, vendor and customer roles; each may
     * be null and is written as an object element.
     */
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> vendor;
    private EntityReference<Organization> customer;
    private HotelProvider provider;
    /**
     * provider holds a HotelProvider and transferProvider holds a TransferProvider; no constructor
     * sets either, so both start null.
     */
    private TransferProvider transferProvider;
    /**
     * issueDate, startDate and endDate are java.util.Date values written as objects; no ordering
     * between them is checked here.
     */
    private Date issueDate;
    private Date startDate;
    private Date endDate;
    private String tourCode;
    private String paymentCurrency;
    private boolean useSeparateBSPContract;
    /**
     * The XML element name is the literal vATExemption, kept apart from the field name, so
     * renaming the field alone leaves the XML unchanged.
     */
    private boolean vATExemption;
    /**
     * Collection fields are final: fromXML clears and refills them instead of replacing them, so a
     * list obtained from a getter before reading still shows the contents that were read.
     */
    private final List<ContractCustomerInfo> customers = new ArrayList<>();
    private final List<Contract2ModelContract> modelContracts = new ArrayList<>();
    private BankAccount bankAccount;
    private BankAccount clientBankAccount;
    private final List<TchDirectContract> tchDirectContracts = new ArrayList<>();
    private final List<BaseContractAppendix> appendices = new ArrayList<>();
    /**
     * Not final, unlike the lists: fromXML replaces this object, so a reference taken earlier goes
     * stale after reading.
     */
    private PaymentConditions paymentConditions = new PaymentConditions();
    private final List<ExchangeRateCondition> exchangeRateConditions = new ArrayList<>();
    private final List<FopPaymentInfo> fopSettings = new ArrayList<>();

    /**
     * Leaves all references null, flags false, lists empty and paymentConditions as a new empty
     * object.
     */
    public Contract() {
        super();
    }

    /**
     * Passes the given uid to the base class; other members start as in the no-argument
     * constructor.
     */
    public Contract(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    /**
     * May return null when no priority was set.
     */
    public Double getPriority() {
        return priority;
    }

    public void setPriority(Double value) {
        priority = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public boolean isTypicalContract() {
        return typicalContract;
    }

    public void setTypicalContract(boolean value) {
        typicalContract = value;
    }

    public boolean isDefaultContract() {
        return defaultContract;
    }

    public void setDefaultContract(boolean value) {
        defaultContract = value;
    }

    public boolean isNewModel() {
        return newModel;
    }

    public void setNewModel(boolean value) {
        newModel = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public AgreementType getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(AgreementType value) {
        agreementType = value;
    }

    public VendorContractType getVendorContractType() {
        return vendorContractType;
    }

    public void setVendorContractType(VendorContractType value) {
        vendorContractType = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getVendor() {
        return vendor;
    }

    public void setVendor(EntityReference<Organization> value) {
        vendor = value;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
    }

    public HotelProvider getProvider() {
        return provider;
    }

    public void setProvider(HotelProvider value) {
        provider = value;
    }

    public TransferProvider getTransferProvider() {
        return transferProvider;
    }

    public void setTransferProvider(TransferProvider value) {
        transferProvider = value;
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

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String value) {
        tourCode = value;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String value) {
        paymentCurrency = value;
    }

    public boolean isUseSeparateBSPContract() {
        return useSeparateBSPContract;
    }

    public void setUseSeparateBSPContract(boolean value) {
        useSeparateBSPContract = value;
    }

    public boolean isVATExemption() {
        return vATExemption;
    }

    public void setVATExemption(boolean value) {
        vATExemption = value;
    }

    /**
     * The list getters return the live final lists and have no setters, so entries are added or
     * removed through the returned list itself.
     */
    public List<ContractCustomerInfo> getCustomers() {
        return customers;
    }

    public List<Contract2ModelContract> getModelContracts() {
        return modelContracts;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount value) {
        bankAccount = value;
    }

    public BankAccount getClientBankAccount() {
        return clientBankAccount;
    }

    public void setClientBankAccount(BankAccount value) {
        clientBankAccount = value;
    }

    public List<TchDirectContract> getTchDirectContracts() {
        return tchDirectContracts;
    }

    public List<BaseContractAppendix> getAppendices() {
        return appendices;
    }

    public PaymentConditions getPaymentConditions() {
        return paymentConditions;
    }

    public List<ExchangeRateCondition> getExchangeRateConditions() {
        return exchangeRateConditions;
    }

    public List<FopPaymentInfo> getFopSettings() {
        return fopSettings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base fields are written first; each element name here must match the name fromXML reads,
        // or the value is lost on a round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "priority", priority);
        // Booleans go through writeBoolean, paired on the reading side with readBoolean and a
        // false default.
        XHelper.writeBoolean(elm, "disabled", disabled);
        XHelper.writeBoolean(elm, "typicalContract", typicalContract);
        XHelper.writeBoolean(elm, "defaultContract", defaultContract);
        XHelper.writeBoolean(elm, "newModel", newModel);
        XHelper.writeObject(elm, "contractType", contractType);
        XHelper.writeObject(elm, "agreementType", agreementType);
        XHelper.writeObject(elm, "vendorContractType", vendorContractType);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "vendor", vendor);
        XHelper.writeObject(elm, "customer", customer);
        XHelper.writeObject(elm, "provider", provider);
        XHelper.writeObject(elm, "transferProvider", transferProvider);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "tourCode", tourCode);
        XHelper.writeObject(elm, "paymentCurrency", paymentCurrency);
        XHelper.writeBoolean(elm, "useSeparateBSPContract", useSeparateBSPContract);
        XHelper.writeBoolean(elm, "vATExemption", vATExemption);
        // Lists go through writeCollection under their field names, matched by readCollection in
        // fromXML.
        XHelper.writeCollection(elm, "customers", customers);
        XHelper.writeCollection(elm, "modelContracts", modelContracts);
        XHelper.writeObject(elm, "bankAccount", bankAccount);
        XHelper.writeObject(elm, "clientBankAccount", clientBankAccount);
        XHelper.writeCollection(elm, "tchDirectContracts", tchDirectContracts);
        XHelper.writeCollection(elm, "appendices", appendices);
        // paymentConditions is written as one object element; fromXML substitutes a new empty
        // object when it comes back null.
        XHelper.writeObject(elm, "paymentConditions", paymentConditions);
        XHelper.writeCollection(elm, "exchangeRateConditions", exchangeRateConditions);
        XHelper.writeCollection(elm, "fopSettings", fopSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reading fills the base-class fields before this class's members, mirroring toXML.
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        number = XHelper.readObject(elm, "number");
        notes = XHelper.readObject(elm, "notes");
        priority = XHelper.readObject(elm, "priority");
        // A missing flag element reads as false, matching the value of a new Contract.
        disabled = XHelper.readBoolean(elm, "disabled", false);
        typicalContract = XHelper.readBoolean(elm, "typicalContract", false);
        defaultContract = XHelper.readBoolean(elm, "defaultContract", false);
        newModel = XHelper.readBoolean(elm, "newModel", false);
        contractType = XHelper.readObject(elm, "contractType");
        agreementType = XHelper.readObject(elm, "agreementType");
        vendorContractType = XHelper.readObject(elm, "vendorContractType");
        supplier = XHelper.readObject(elm, "supplier");
        vendor = XHelper.readObject(elm, "vendor");
        customer = XHelper.readObject(elm, "customer");
        provider = XHelper.readObject(elm, "provider");
        transferProvider = XHelper.readObject(elm, "transferProvider");
        issueDate = XHelper.readObject(elm, "issueDate");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        tourCode = XHelper.readObject(elm, "tourCode");
        paymentCurrency = XHelper.readObject(elm, "paymentCurrency");
        useSeparateBSPContract = XHelper.readBoolean(elm, "useSeparateBSPContract", false);
        vATExemption = XHelper.readBoolean(elm, "vATExemption", false);
        // Clearing before addAll makes reading into an existing Contract replace the previous
        // entries rather than append to them; a Contract holding two customers that reads an
        // element with one ends with one.
        customers.clear();
        customers.addAll(XHelper.<ContractCustomerInfo>readCollection(elm, "customers"));
        modelContracts.clear();
        modelContracts.addAll(XHelper.<Contract2ModelContract>readCollection(elm, "modelContracts"));
        bankAccount = XHelper.readObject(elm, "bankAccount");
        clientBankAccount = XHelper.readObject(elm, "clientBankAccount");
        tchDirectContracts.clear();
        // The result is checked before addAll, since Collection.addAll throws NullPointerException
        // on a null argument; a null result leaves the list empty after the clear above.
        List<TchDirectContract> tchDirectContractsValue = XHelper.readCollection(elm, "tchDirectContracts");
        if (tchDirectContractsValue != null) {
            tchDirectContracts.addAll(tchDirectContractsValue);
        }
        appendices.clear();
        appendices.addAll(XHelper.<BaseContractAppendix>readCollection(elm, "appendices"));
        // A missing element is replaced by a fresh PaymentConditions, which keeps the getter
        // non-null after reading.
        PaymentConditions paymentConditionsValue = XHelper.readObject(elm, "paymentConditions");
        paymentConditions = paymentConditionsValue != null ? paymentConditionsValue : new PaymentConditions();
        exchangeRateConditions.clear();
        exchangeRateConditions.addAll(XHelper.<ExchangeRateCondition>readCollection(elm, "exchangeRateConditions"));
        fopSettings.clear();
        fopSettings.addAll(XHelper.<FopPaymentInfo>readCollection(elm, "fopSettings"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Delegates the whole copy to XCloneModelHelper with this object as the target, passing
        // newUids and the uids map unchanged.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
