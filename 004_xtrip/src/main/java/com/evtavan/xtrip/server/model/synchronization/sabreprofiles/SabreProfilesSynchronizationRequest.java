/*
 * Holds one profile synchronization request and converts it to and from an XML element through the
 * XSerializable contract. toXML writes each field as a named child element using XHelper, and
 * fromXML reads the same names back in a different order. Callers set the scalar and object fields
 * through setters. The list fields are final and have no setters, so callers fill them by adding
 * to the lists the getters return. The nested TransactionFeeGeneralRemark is the item type of the
 * transaction-fee list and has its own toXML and fromXML pair.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.ISuiteCostCodesSyncSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSearchInfo;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class SabreProfilesSynchronizationRequest implements XSerializable {

    private SabreProfilesSynchronizationRequestType requestType;
    private String agencyCode;
    private String salesPointCode;
    private String pcc;
    private String password;
    private Organization organization;
    private Person person;
    private boolean readCards;
    private boolean loadProfilesEnabled;

    /**
     * Each list is created here and is final, so it is never null. The getters return these same
     * instances rather than copies, so items added through a getter are the items toXML writes.
     */
    private final List<SabreProfilesAssociatedProfileData> associatedProfiles = new ArrayList<>();
    private final List<SabreProfilesPersonInCharge> personsInCharge = new ArrayList<>();
    private final List<SabreProfilesPersonKeyContact> keyContacts = new ArrayList<>();
    private final List<SabreProfilesDiscountData> discountsData = new ArrayList<>();

    private final List<String> accountManagerRemarks = new ArrayList<>();
    /**
     * Although deprecated, this list is still written and read alongside udidRemarkValues, so both
     * forms appear in the XML.
     */
    @Deprecated
    private final List<String> udidRemarks = new ArrayList<>();
    private final List<UdidRemark> udidRemarkValues = new ArrayList<>();
    private final List<CostCodeInfo> udidValues = new ArrayList<>();
    private final List<String> paymentsRemarks = new ArrayList<>();
    private final List<PNRBuilderSettings> pnrBuildersSettings = new ArrayList<>();
    private final List<TransactionFeeGeneralRemark> transactionFeesForGeneralInfoSection = new ArrayList<>();

    /**
     * Unlike the lists, the two maps are not final. Their setters and fromXML replace the whole
     * map, so a map taken earlier from a getter may no longer be the one that is serialized.
     */
    private Map<String, List<String>> remarksMap = new HashMap<>();
    private Map<String, List<String>> contractRemarksMap = new HashMap<>();

    private SabreProfilesSearchInfo searchInfo;

    private PCIDSSServerExchangeSettings cirSettings;
    private SabreProfilesDictionaryData dictionaryData;

    /**
     * A typed reference to an organization, written and read as one object like the settings
     * fields above.
     */
    private EntityReference<Organization> cirTokenAgencyRef;

    private final List<ISuiteCostCodesSyncSettings> iSuiteCostCodesSettings = new ArrayList<>();

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeEnum(elm, "requestType", requestType);
        XHelper.writeString(elm, "agencyCode", agencyCode);
        XHelper.writeString(elm, "salesPointCode", salesPointCode);
        XHelper.writeString(elm, "pcc", pcc);
        XHelper.writeString(elm, "password", password);
        XHelper.writeObject(elm, "organization", organization);
        // Person is the only object field checked for null before writing. Every other object is
        // handed to XHelper as it is.
        if (this.person != null) {
            XHelper.writeObject(elm, "person", person);
        }
        XHelper.writeBoolean(elm, "readCards", readCards);
        XHelper.writeBoolean(elm, "loadProfilesEnabled", loadProfilesEnabled);

        // Each item is written in its own wrapper, such as "personsInCharge", holding the item
        // element, such as "personInCharge"; fromXML reads the items below these wrappers. Both
        // names belong to the XML format, so renaming either one breaks reading.
        XHelper.writeElements(elm, "personsInCharge", personsInCharge);
        XHelper.writeElements(elm, "keyContacts", keyContacts);

        XHelper.writeElements(elm, "associatedProfiles", associatedProfiles);
        XHelper.writeElements(elm, "discountsData", discountsData);

        // Plain value lists go through writeCollection with one name each. The typed item lists
        // above use writeElements with paired wrapper and item names.
        XHelper.writeCollection(elm, "accountManagerRemarks", accountManagerRemarks);

        XHelper.writeCollection(elm, "udidRemarks", udidRemarks);

        XHelper.writeCollection(elm, "udidRemarkValues", udidRemarkValues);
        XHelper.writeCollection(elm, "udidValues", udidValues);

        XHelper.writeCollection(elm, "paymentsRemarks", paymentsRemarks);


        // Each map is written under its own name, and fromXML reads it back with readMap under the
        // same name.
        XHelper.writeMap(elm, "remarksMap", remarksMap);
        XHelper.writeMap(elm, "contractRemarksMap", contractRemarksMap);

        // Builder settings are nested by hand under one wrapper element, and the wrapper is left
        // out when the list is empty. fromXML reads the "pnrBuildersSettingsItem" children of that
        // wrapper.
        if (!pnrBuildersSettings.isEmpty()) {
            Element elmForBuilders = elm.getOwnerDocument().createElement("pnrBuildersSettings");
            for (PNRBuilderSettings set : pnrBuildersSettings) {
                XHelper.writeObject(elmForBuilders, "pnrBuildersSettingsItem", set);
            }
            elm.appendChild(elmForBuilders);
        }

        // Each TransactionFeeGeneralRemark puts its values under a transactionFee element, which
        // is the item name that fromXML selects below this wrapper.
        XHelper.writeElements(elm, "transactionFeesForGeneralInfoSection", transactionFeesForGeneralInfoSection);

        XHelper.writeObject(elm, "searchInfo", searchInfo);
        XHelper.writeObject(elm, "cirSettings", cirSettings);
        XHelper.writeObject(elm, "dictionaryData", dictionaryData);

        XHelper.writeObject(elm, "cirTokenAgencyRef", cirTokenAgencyRef);
        XHelper.writeCollection(elm, "iSuiteCostCodesSettings", iSuiteCostCodesSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {

        // The scalars are read before the enum and objects. This order differs from toXML, and the
        // two methods are linked only by the element names.
        agencyCode = XHelper.readString(elm, "agencyCode");
        salesPointCode = XHelper.readString(elm, "salesPointCode");
        pcc = XHelper.readString(elm, "pcc");
        password = XHelper.readString(elm, "password");

        requestType = XHelper.readEnum(elm, "requestType", SabreProfilesSynchronizationRequestType.class);
        organization = XHelper.readObject(elm, "organization");
        person = XHelper.readObject(elm, "person");
        readCards = XHelper.readBoolean(elm, "readCards", false);
        loadProfilesEnabled = XHelper.readBoolean(elm, "loadProfilesEnabled", false);

        // The element paths here are wrapper/item pairs that must match the names toXML gives to
        // writeElements and its items.
        XHelper.addListElements(elm, "personsInCharge/personInCharge", personsInCharge, SabreProfilesPersonInCharge.class);
        XHelper.addListElements(elm, "keyContacts/keyContact", keyContacts, SabreProfilesPersonKeyContact.class);

        XHelper.addListElements(elm, "discountsData/discountData", discountsData, SabreProfilesDiscountData.class);
        XHelper.addListElements(elm, "associatedProfiles/associatedProfile", associatedProfiles, SabreProfilesAssociatedProfileData.class);


        // Only String entries are kept, and any other object in the read collection is dropped
        // without notice. The list is not cleared first, so read entries are added after any it
        // already holds.
        Collection<Object> collection = XHelper.readCollection(elm, "accountManagerRemarks");

        for (Object s : collection) {
            if (s instanceof String) {
                accountManagerRemarks.add((String) s);
            }
        }

        // The deprecated remark list gets the same String-only filter and is also added to without
        // clearing.
        Collection<Object> collectionUdidRemarks = XHelper.readCollection(elm, "udidRemarks");

        for (Object s : collectionUdidRemarks) {
            if (s instanceof String) {
                udidRemarks.add((String) s);
            }
        }

        // These typed collections are cleared and then refilled with every read entry, without
        // filtering. Reading twice into one instance therefore replaces their contents rather than
        // adding to them.
        udidRemarkValues.clear();
        udidRemarkValues.addAll(XHelper.readCollection(elm, "udidRemarkValues"));
        udidValues.clear();
        udidValues.addAll(XHelper.readCollection(elm, "udidValues"));

        Collection<Object> collectionPaymentsRemarks = XHelper.readCollection(elm, "paymentsRemarks");

        for (Object s : collectionPaymentsRemarks) {
            if (s instanceof String) {
                paymentsRemarks.add((String) s);
            }
        }

        // Both maps are replaced by the objects readMap returns, not merged into the current maps.
        remarksMap = XHelper.readMap(elm, "remarksMap");
        contractRemarksMap = XHelper.readMap(elm, "contractRemarksMap");
        // The path repeats the wrapper and item names that toXML writes by hand for the builder
        // settings.
        XHelper.addListElements(elm, "pnrBuildersSettings/pnrBuildersSettingsItem", pnrBuildersSettings, PNRBuilderSettings.class);
        XHelper.addListElements(elm, "transactionFeesForGeneralInfoSection/transactionFee", transactionFeesForGeneralInfoSection, TransactionFeeGeneralRemark.class);
        searchInfo = XHelper.readObject(elm, "searchInfo");
        cirSettings = XHelper.readObject(elm, "cirSettings");
        dictionaryData = XHelper.readObject(elm, "dictionaryData");
        cirTokenAgencyRef = XHelper.readObject(elm, "cirTokenAgencyRef");
        // Like udidRemarkValues, this list is cleared before being refilled, so it holds only what
        // this element carries.
        iSuiteCostCodesSettings.clear();
        iSuiteCostCodesSettings.addAll(XHelper.readCollection(elm, "iSuiteCostCodesSettings"));


    }

    public SabreProfilesSynchronizationRequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(SabreProfilesSynchronizationRequestType requestType) {
        this.requestType = requestType;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getSalesPointCode() {
        return salesPointCode;
    }

    public void setSalesPointCode(String salesPointCode) {
        this.salesPointCode = salesPointCode;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization org) {
        this.organization = org;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person per) {
        this.person = per;
    }

    public boolean isReadCards() {
        return readCards;
    }

    public void setReadCards(boolean readCards) {
        this.readCards = readCards;
    }

    public boolean isLoadProfilesEnabled() {
        return loadProfilesEnabled;
    }

    public void setLoadProfilesEnabled(boolean loadProfilesEnabled) {
        this.loadProfilesEnabled = loadProfilesEnabled;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String pcc) {
        this.pcc = pcc;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the live list, not a copy. Changing it changes what toXML writes.
     */
    public List<SabreProfilesPersonKeyContact> getKeyContacts() {
        return keyContacts;
    }

    public List<SabreProfilesPersonInCharge> getPersonsInCharge() {
        return personsInCharge;
    }

    public List<String> getAccountManagerRemarks() {
        return accountManagerRemarks;
    }

    @Deprecated
    public List<String> getUdidRemarks() {
        return udidRemarks;
    }

    public List<UdidRemark> getUdidRemarkValues() {
        return udidRemarkValues;
    }

    public List<CostCodeInfo> getUdidValues() {
        return udidValues;
    }

    public Map<String, List<String>> getRemarksMap() {
        return remarksMap;
    }

    /**
     * Stores the given map itself, so later changes the caller makes to that map show up when the
     * request is serialized.
     */
    public void setRemarksMap(Map<String, List<String>> value) {
        this.remarksMap = value;
    }

    public Map<String, List<String>>  getContractRemarksMap() {
        return contractRemarksMap;
    }

    public void setContractRemarksMap(Map<String, List<String>> contractRemarksMap) {
        this.contractRemarksMap = contractRemarksMap;
    }

    public List<SabreProfilesDiscountData> getDiscountsData() {
        return discountsData;
    }

    public List<String> getPaymentsRemarks() {
        return paymentsRemarks;
    }

    public List<SabreProfilesAssociatedProfileData> getAssociatedProfiles() {
        return associatedProfiles;
    }

    public List<PNRBuilderSettings> getPnrBuildersSettings() {
        return pnrBuildersSettings;
    }

    public List<TransactionFeeGeneralRemark> getTransactionFeesForGeneralInfoSection() {
        return transactionFeesForGeneralInfoSection;
    }

    public SabreProfilesSearchInfo getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(SabreProfilesSearchInfo searchInfo) {
        this.searchInfo = searchInfo;
    }

    public PCIDSSServerExchangeSettings getCirSettings() {
        return cirSettings;
    }

    /**
     * Unlike the other setters, this one returns this so calls can be chained.
     */
    public SabreProfilesSynchronizationRequest setCirSettings(PCIDSSServerExchangeSettings cirSettings) {
        this.cirSettings = cirSettings;
        return this;
    }

    public SabreProfilesDictionaryData getDictionaryData() {
        return dictionaryData;
    }

    public void setDictionaryData(SabreProfilesDictionaryData dictionaryData) {
        this.dictionaryData = dictionaryData;
    }

    public EntityReference<Organization> getCirTokenAgencyRef() {
        return cirTokenAgencyRef;
    }

    public void setCirTokenAgencyRef(EntityReference<Organization> cirTokenAgencyRef) {
        this.cirTokenAgencyRef = cirTokenAgencyRef;
    }

    public List<ISuiteCostCodesSyncSettings> getISuiteCostCodesSettings() {
        return iSuiteCostCodesSettings;
    }

    /**
     * One transaction-fee remark made of a target and its text. toXML prefixes both names with
     * transactionFee/, but fromXML reads the bare names from the element it receives, which the
     * request selects with the path transactionFeesForGeneralInfoSection/transactionFee. Changing
     * ROOT_SLASH without changing that path stops the values from being read back.
     */
    public static class TransactionFeeGeneralRemark implements XSerializable {

        private static final String ROOT_SLASH = "transactionFee" + "/";
        private String target;
        private String remark;

        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeString(elm, ROOT_SLASH + "target", target);
            XHelper.writeString(elm, ROOT_SLASH + "remark", remark);
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            target = XHelper.readString(elm, "target");
            remark = XHelper.readString(elm, "remark");
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}
