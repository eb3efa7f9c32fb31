/*
 * Collects a profile's finance document configuration: how document numbers are generated (type,
 * period and serial), the bank account, settings per document type, four lists of billing item
 * split parameters, a set of enabled document types, and the custom settings per type. Scalar
 * members have setters, while each collection is final and is edited through its getter. toXML
 * writes the base identity first and then each member under its field name. fromXML reads them
 * back in the same order, clearing each collection before refilling it. Nothing in the class links
 * the entries of these collections to one another, for example by document type.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.system.NumberGenerationType;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberSerial;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Finance document settings of a profile.
 */
public class FinanceDocumentsProperties extends BaseIdentity {

    private static final long serialVersionUID = 30249514976240407L;

    /**
     * Both number settings use the enum helpers, with the enum class supplied on read. bankAccount
     * and numberSerial go through the generic object helpers.
     */
    private NumberGenerationType numberGenerationType;
    private ConsecutiveNumberPeriod numberPeriod;
    /**
     * Stays null unless it is set or read; fromXML assigns readObject's result without a fallback.
     */
    private BankAccount bankAccount;
    private ConsecutiveNumberSerial numberSerial;
    private final List<FinanceDocumentSettings> financeDocumentsSettings = new ArrayList<>();
    /**
     * The four split lists share one element type and are stored independently under their own
     * element names. Nothing stops the same value from appearing in several of them, or twice in
     * one.
     */
    private final List<BillingItemsSplitParameterType> productsSplitTypes = new ArrayList<>();
    private final List<BillingItemsSplitParameterType> feesSplitTypes = new ArrayList<>();
    private final List<BillingItemsSplitParameterType> discountsSplitTypes = new ArrayList<>();
    private final List<BillingItemsSplitParameterType> penaltiesSplitTypes = new ArrayList<>();
    /**
     * This is a LinkedHashSet, so adding a type that is already present is ignored. Iteration, and
     * therefore the written order, follows first insertion.
     */
    private final Set<FinanceDocumentType> finDocTypeSet = new LinkedHashSet<>();
    private final List<FinanceDocumentCustomSettings> finDocCustomSettings = new ArrayList<>();

    public FinanceDocumentsProperties() {
        super();
    }

    public FinanceDocumentsProperties(String uid) {
        super(uid);
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount value) {
        bankAccount = value;
    }

    public ConsecutiveNumberSerial getNumberSerial() {
        return numberSerial;
    }

    public void setNumberSerial(ConsecutiveNumberSerial value) {
        numberSerial = value;
    }

    /**
     * The getters hand out the live collections and there are no setters for them, so callers
     * change contents in place. fromXML clears each collection before addAll, which keeps a reused
     * object from accumulating earlier entries.
     */
    public List<FinanceDocumentSettings> getFinanceDocumentsSettings() {
        return financeDocumentsSettings;
    }

    public List<BillingItemsSplitParameterType> getProductsSplitTypes() {
        return productsSplitTypes;
    }

    public List<BillingItemsSplitParameterType> getFeesSplitTypes() {
        return feesSplitTypes;
    }

    public List<BillingItemsSplitParameterType> getDiscountsSplitTypes() {
        return discountsSplitTypes;
    }

    public List<BillingItemsSplitParameterType> getPenaltiesSplitTypes() {
        return penaltiesSplitTypes;
    }

    public NumberGenerationType getNumberGenerationType() {
        return numberGenerationType;
    }

    public void setNumberGenerationType(NumberGenerationType value) {
        numberGenerationType = value;
    }

    public ConsecutiveNumberPeriod getNumberPeriod() {
        return numberPeriod;
    }

    public void setNumberPeriod(ConsecutiveNumberPeriod value) {
        numberPeriod = value;
    }

    public Set<FinanceDocumentType> getFinDocTypeSet() {
        return finDocTypeSet;
    }

    public List<FinanceDocumentCustomSettings> getFinDocCustomSettings() {
        return finDocCustomSettings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "numberGenerationType", numberGenerationType);
        XHelper.writeEnum(elm, "numberPeriod", numberPeriod);
        XHelper.writeObject(elm, "bankAccount", bankAccount);
        XHelper.writeObject(elm, "numberSerial", numberSerial);
        XHelper.writeCollection(elm, "financeDocumentsSettings", financeDocumentsSettings);
        XHelper.writeCollection(elm, "productsSplitTypes", productsSplitTypes);
        XHelper.writeCollection(elm, "feesSplitTypes", feesSplitTypes);
        XHelper.writeCollection(elm, "discountsSplitTypes", discountsSplitTypes);
        XHelper.writeCollection(elm, "penaltiesSplitTypes", penaltiesSplitTypes);
        XHelper.writeCollection(elm, "finDocTypeSet", finDocTypeSet);
        XHelper.writeCollection(elm, "finDocCustomSettings", finDocCustomSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        numberGenerationType = XHelper.readEnum(elm, "numberGenerationType", NumberGenerationType.class);
        numberPeriod = XHelper.readEnum(elm, "numberPeriod", ConsecutiveNumberPeriod.class);
        bankAccount = XHelper.readObject(elm, "bankAccount");
        numberSerial = XHelper.readObject(elm, "numberSerial");
        financeDocumentsSettings.clear();
        financeDocumentsSettings.addAll(XHelper.<FinanceDocumentSettings>readCollection(elm, "financeDocumentsSettings"));
        productsSplitTypes.clear();
        productsSplitTypes.addAll(XHelper.<BillingItemsSplitParameterType>readCollection(elm, "productsSplitTypes"));
        feesSplitTypes.clear();
        feesSplitTypes.addAll(XHelper.<BillingItemsSplitParameterType>readCollection(elm, "feesSplitTypes"));
        discountsSplitTypes.clear();
        discountsSplitTypes.addAll(XHelper.<BillingItemsSplitParameterType>readCollection(elm, "discountsSplitTypes"));
        penaltiesSplitTypes.clear();
        penaltiesSplitTypes.addAll(XHelper.<BillingItemsSplitParameterType>readCollection(elm, "penaltiesSplitTypes"));
        finDocTypeSet.clear();
        // Duplicate types read for the set collapse here, so the stored set can hold fewer entries
        // than the collection in the XML.
        finDocTypeSet.addAll(XHelper.<FinanceDocumentType>readCollection(elm, "finDocTypeSet"));
        finDocCustomSettings.clear();
        finDocCustomSettings.addAll(XHelper.<FinanceDocumentCustomSettings>readCollection(elm, "finDocCustomSettings"));
    }
}
