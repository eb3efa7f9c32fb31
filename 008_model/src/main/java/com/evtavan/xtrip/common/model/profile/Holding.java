/*
 * Holds one holding profile: flags, localized full and short names, registration and tax codes, a
 * legal form link, VAT data with history lists, and lists of communications, addresses and
 * metadata. toXML writes each field under its own name after the base profile. fromXML reads them
 * back under the same names, replacing each list's content rather than appending to it. copyFrom
 * hands the whole job to XCloneModelHelper.copy, passing the caller's flag and uid map unchanged.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.HistoricalValue;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Holding: the group of organizations of one owner.
 */
public class Holding extends BaseProfile {

    private static final long serialVersionUID = -531715946195506290L;

    private boolean active;
    private boolean foreign;
    /**
     * Starts as an empty L10nString, and fromXML puts a fresh empty one in place when the element
     * is missing. After construction or a read both names are therefore not null, though the
     * setters accept null.
     */
    private L10nString fullName = new L10nString();
    private L10nString shortName = new L10nString();
    private String kpp;
    private String registrationId;
    private boolean simpleTaxed;
    private DictionaryReference<LegalForm> legalForm;
    private String okpoCode;
    private String vatLicenseNumber;
    /**
     * A boxed Boolean, unlike the other flags, so null can stand for a status that was never set.
     * It is written with writeObject rather than writeBoolean and is read back without a default.
     */
    private Boolean vatPayer;
    /**
     * The two history lists sit beside the current values vatLicenseNumber and vatPayer. Nothing
     * in this class adds to them when a current value is set.
     */
    private final List<HistoricalValue<String>> vatLicenseNumberHistory = new ArrayList<>();
    private final List<HistoricalValue<Boolean>> vatPayerHistory = new ArrayList<>();
    /**
     * All five lists are final. Getters hand out the live list, and fromXML clears and refills the
     * same instances, so references held by callers see the new content.
     */
    private final List<Communication> communications = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Metadata> metadata = new ArrayList<>();

    public Holding() {
        super();
    }

    public Holding(String uid) {
        super(uid);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public boolean isForeign() {
        return foreign;
    }

    public void setForeign(boolean value) {
        foreign = value;
    }

    public L10nString getFullName() {
        return fullName;
    }

    public void setFullName(L10nString value) {
        fullName = value;
    }

    public L10nString getShortName() {
        return shortName;
    }

    public void setShortName(L10nString value) {
        shortName = value;
    }

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String value) {
        kpp = value;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    public boolean isSimpleTaxed() {
        return simpleTaxed;
    }

    public void setSimpleTaxed(boolean value) {
        simpleTaxed = value;
    }

    public DictionaryReference<LegalForm> getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(DictionaryReference<LegalForm> value) {
        legalForm = value;
    }

    public String getOkpoCode() {
        return okpoCode;
    }

    public void setOkpoCode(String value) {
        okpoCode = value;
    }

    public String getVatLicenseNumber() {
        return vatLicenseNumber;
    }

    public void setVatLicenseNumber(String value) {
        vatLicenseNumber = value;
    }

    public List<Communication> getCommunications() {
        return communications;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Metadata> getMetadata() {
        return metadata;
    }

    public void setVatPayer(Boolean value) {
        vatPayer = value;
    }

    public List<HistoricalValue<String>> getVatLicenseNumberHistory() {
        return vatLicenseNumberHistory;
    }

    public List<HistoricalValue<Boolean>> getVatPayerHistory() {
        return vatPayerHistory;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeBoolean(elm, "foreign", foreign);
        XHelper.writeObject(elm, "fullName", fullName);
        XHelper.writeObject(elm, "shortName", shortName);
        XHelper.writeObject(elm, "kpp", kpp);
        XHelper.writeObject(elm, "registrationId", registrationId);
        XHelper.writeBoolean(elm, "simpleTaxed", simpleTaxed);
        XHelper.writeObject(elm, "legalForm", legalForm);
        XHelper.writeObject(elm, "okpoCode", okpoCode);
        XHelper.writeObject(elm, "vatLicenseNumber", vatLicenseNumber);
        XHelper.writeCollection(elm, "communications", communications);
        XHelper.writeCollection(elm, "addresses", addresses);
        XHelper.writeCollection(elm, "metadata", metadata);
        // vatPayer and the two history lists are written after the other collections. fromXML uses
        // the same names, so renaming one side alone loses the value on the next read.
        XHelper.writeObject(elm, "vatPayer", vatPayer);
        XHelper.writeCollection(elm, "vatLicenseNumberHistory", vatLicenseNumberHistory);
        XHelper.writeCollection(elm, "vatPayerHistory", vatPayerHistory);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // A missing flag reads as false through the default argument, which matches a new object's
        // value.
        active = XHelper.readBoolean(elm, "active", false);
        foreign = XHelper.readBoolean(elm, "foreign", false);
        // Read into a local first so a missing name can be replaced with an empty L10nString
        // instead of leaving null.
        L10nString fullNameValue = XHelper.readObject(elm, "fullName");
        fullName = fullNameValue != null ? fullNameValue : new L10nString();
        L10nString shortNameValue = XHelper.readObject(elm, "shortName");
        shortName = shortNameValue != null ? shortNameValue : new L10nString();
        kpp = XHelper.readObject(elm, "kpp");
        registrationId = XHelper.readObject(elm, "registrationId");
        simpleTaxed = XHelper.readBoolean(elm, "simpleTaxed", false);
        legalForm = XHelper.readObject(elm, "legalForm");
        okpoCode = XHelper.readObject(elm, "okpoCode");
        vatLicenseNumber = XHelper.readObject(elm, "vatLicenseNumber");
        // Clearing before addAll matters: without it, a second fromXML on the same object would
        // add the read items to the old ones.
        communications.clear();
        communications.addAll(XHelper.<Communication>readCollection(elm, "communications"));
        addresses.clear();
        addresses.addAll(XHelper.<Address>readCollection(elm, "addresses"));
        metadata.clear();
        metadata.addAll(XHelper.<Metadata>readCollection(elm, "metadata"));
        vatPayer = XHelper.readObject(elm, "vatPayer");
        vatLicenseNumberHistory.clear();
        vatLicenseNumberHistory.addAll(XHelper.<HistoricalValue<String>>readCollection(elm, "vatLicenseNumberHistory"));
        vatPayerHistory.clear();
        vatPayerHistory.addAll(XHelper.<HistoricalValue<Boolean>>readCollection(elm, "vatPayerHistory"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
