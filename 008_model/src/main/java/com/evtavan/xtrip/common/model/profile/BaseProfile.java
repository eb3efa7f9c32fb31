/*
 * Abstract base of person and organization profiles. It holds a code, a disabled flag, a preferred
 * locale, notes, cards, bank accounts, external system codes, finance restrictions, and a large
 * group of Sabre profile settings, messages and extra lines. Subclasses supply the metadata list
 * through getMetadata, which this class writes and reads along with its own fields. toXML writes
 * every field under an element named like the field, and fromXML reads them back in the same
 * order, clearing each final list before refilling it. Finance restrictions are non-null after a
 * read because of a fallback to a new instance.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Profile of a person or an organization: the common part of its cards, bank accounts and Sabre Profiles data.
 */
public abstract class BaseProfile extends BaseEntity {

    private static final long serialVersionUID = 115160058838061692L;

    private String code;
    private boolean disabled;
    private Locale preferredLocale;
    private String notes;
    /**
     * All lists below are final and handed out directly by their getters. Callers edit them in
     * place, and fromXML refills them instead of swapping in new lists.
     */
    private final List<Card> cards = new ArrayList<>();
    private CwtOrganizationData cwtProfileData;
    /**
     * Starts as an empty FinanceRestrictions, so a new profile returns a usable object; the setter
     * still accepts null.
     */
    private FinanceRestrictions financeRestrictions = new FinanceRestrictions();
    private String sabreProfileCTP;
    private final List<BankAccount> bankAccounts = new ArrayList<>();
    private final List<ExternalSystemCode> externalCodes = new ArrayList<>();
    private final List<ExternalSystemCodeV2> externalCodesV2 = new ArrayList<>();
    private final List<PNRBuilderSettings> pnrBuildersSettings = new ArrayList<>();
    private final List<PNRBuilder> pnrBuildersFromSabreProfile = new ArrayList<>();
    /**
     * Messages use the system Message type and are stored and read like the other Sabre lists.
     */
    private final List<Message> sabreProfilesMessages = new ArrayList<>();
    private final List<SabreProfilesUniqueIDSettings> sabreProfilesUniqueIDs = new ArrayList<>();
    private final List<SabreProfilesPccSettings> sabreProfilesPccSettings = new ArrayList<>();
    private final List<SabreProfileLine> sabreAdditionalProfileLines = new ArrayList<>();
    private final List<SabreProfileCommand2Osi> sabreAdditionalCommand2Lines = new ArrayList<>();
    private final List<SabreProfileCommand4SSR> sabreAdditionalCommand4Lines = new ArrayList<>();
    private final List<String> sabreFreeTextRemarks = new ArrayList<>();

    protected BaseProfile() {
        super();
    }

    protected BaseProfile(String uid) {
        super(uid);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(Locale value) {
        preferredLocale = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public List<Card> getCards() {
        return cards;
    }

    public CwtOrganizationData getCwtProfileData() {
        return cwtProfileData;
    }

    public void setCwtProfileData(CwtOrganizationData value) {
        cwtProfileData = value;
    }

    public FinanceRestrictions getFinanceRestrictions() {
        return financeRestrictions;
    }

    public void setFinanceRestrictions(FinanceRestrictions value) {
        financeRestrictions = value;
    }

    public String getSabreProfileCTP() {
        return sabreProfileCTP;
    }

    public void setSabreProfileCTP(String value) {
        sabreProfileCTP = value;
    }

    /**
     * Each subclass returns its own live metadata list. fromXML clears it and adds elements to it,
     * so the returned list must be modifiable and must accept Metadata items.
     */
    public abstract List<? extends Metadata> getMetadata();

    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    public List<ExternalSystemCode> getExternalCodes() {
        return externalCodes;
    }

    public List<ExternalSystemCodeV2> getExternalCodesV2() {
        return externalCodesV2;
    }

    public List<PNRBuilderSettings> getPnrBuildersSettings() {
        return pnrBuildersSettings;
    }

    public List<PNRBuilder> getPnrBuildersFromSabreProfile() {
        return pnrBuildersFromSabreProfile;
    }

    public List<Message> getSabreProfilesMessages() {
        return sabreProfilesMessages;
    }

    public List<SabreProfilesUniqueIDSettings> getSabreProfilesUniqueIDs() {
        return sabreProfilesUniqueIDs;
    }

    public List<SabreProfilesPccSettings> getSabreProfilesPccSettings() {
        return sabreProfilesPccSettings;
    }

    public List<SabreProfileLine> getSabreAdditionalProfileLines() {
        return sabreAdditionalProfileLines;
    }

    public List<SabreProfileCommand2Osi> getSabreAdditionalCommand2Lines() {
        return sabreAdditionalCommand2Lines;
    }

    public List<SabreProfileCommand4SSR> getSabreAdditionalCommand4Lines() {
        return sabreAdditionalCommand4Lines;
    }

    public List<String> getSabreFreeTextRemarks() {
        return sabreFreeTextRemarks;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The superclass data comes first. The element names here pair one to one with the reads
        // in fromXML, so a rename must be made on both sides.
        XHelper.writeObject(elm, "code", code);
        // The flag is a primitive and is always written; fromXML passes false as the default to
        // readBoolean.
        XHelper.writeBoolean(elm, "disabled", disabled);
        XHelper.writeObject(elm, "preferredLocale", preferredLocale);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeCollection(elm, "cards", cards);
        XHelper.writeObject(elm, "cwtProfileData", cwtProfileData);
        XHelper.writeObject(elm, "financeRestrictions", financeRestrictions);
        XHelper.writeObject(elm, "sabreProfileCTP", sabreProfileCTP);
        // Metadata comes from the subclass through getMetadata and is written under "metadata",
        // between the Sabre CTP value and the bank accounts; fromXML reads it at the same
        // position.
        XHelper.writeCollection(elm, "metadata", getMetadata());
        XHelper.writeCollection(elm, "bankAccounts", bankAccounts);
        XHelper.writeCollection(elm, "externalCodes", externalCodes);
        XHelper.writeCollection(elm, "externalCodesV2", externalCodesV2);
        XHelper.writeCollection(elm, "pnrBuildersSettings", pnrBuildersSettings);
        XHelper.writeCollection(elm, "pnrBuildersFromSabreProfile", pnrBuildersFromSabreProfile);
        XHelper.writeCollection(elm, "sabreProfilesMessages", sabreProfilesMessages);
        XHelper.writeCollection(elm, "sabreProfilesUniqueIDs", sabreProfilesUniqueIDs);
        XHelper.writeCollection(elm, "sabreProfilesPccSettings", sabreProfilesPccSettings);
        XHelper.writeCollection(elm, "sabreAdditionalProfileLines", sabreAdditionalProfileLines);
        XHelper.writeCollection(elm, "sabreAdditionalCommand2Lines", sabreAdditionalCommand2Lines);
        XHelper.writeCollection(elm, "sabreAdditionalCommand4Lines", sabreAdditionalCommand4Lines);
        XHelper.writeCollection(elm, "sabreFreeTextRemarks", sabreFreeTextRemarks);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        disabled = XHelper.readBoolean(elm, "disabled", false);
        preferredLocale = XHelper.readObject(elm, "preferredLocale");
        notes = XHelper.readObject(elm, "notes");
        // Each list is cleared before addAll so that reading into a reused object replaces its
        // contents. For example, a profile holding two cards that reads an element with one card
        // ends with one card, not three.
        cards.clear();
        cards.addAll(XHelper.<Card>readCollection(elm, "cards"));
        // cwtProfileData has no fallback, unlike financeRestrictions below, so it can be null
        // after a read.
        cwtProfileData = XHelper.readObject(elm, "cwtProfileData");
        // The read value is kept in a local first so that a null result can be replaced by a fresh
        // FinanceRestrictions, which keeps getFinanceRestrictions non-null after every read.
        FinanceRestrictions financeRestrictionsValue = XHelper.readObject(elm, "financeRestrictions");
        financeRestrictions = financeRestrictionsValue != null ? financeRestrictionsValue : new FinanceRestrictions();
        sabreProfileCTP = XHelper.readObject(elm, "sabreProfileCTP");
        // getMetadata is typed as a list of some Metadata subtype, which does not permit addAll,
        // so the next line casts it to List<Metadata>. The cast is unchecked, and the subclass
        // list receives whatever Metadata objects the XML holds.
        getMetadata().clear();
        ((List<Metadata>) getMetadata()).addAll(XHelper.<Metadata>readCollection(elm, "metadata"));
        bankAccounts.clear();
        bankAccounts.addAll(XHelper.<BankAccount>readCollection(elm, "bankAccounts"));
        externalCodes.clear();
        externalCodes.addAll(XHelper.<ExternalSystemCode>readCollection(elm, "externalCodes"));
        externalCodesV2.clear();
        externalCodesV2.addAll(XHelper.<ExternalSystemCodeV2>readCollection(elm, "externalCodesV2"));
        pnrBuildersSettings.clear();
        pnrBuildersSettings.addAll(XHelper.<PNRBuilderSettings>readCollection(elm, "pnrBuildersSettings"));
        pnrBuildersFromSabreProfile.clear();
        pnrBuildersFromSabreProfile.addAll(XHelper.<PNRBuilder>readCollection(elm, "pnrBuildersFromSabreProfile"));
        sabreProfilesMessages.clear();
        sabreProfilesMessages.addAll(XHelper.<Message>readCollection(elm, "sabreProfilesMessages"));
        sabreProfilesUniqueIDs.clear();
        sabreProfilesUniqueIDs.addAll(XHelper.<SabreProfilesUniqueIDSettings>readCollection(elm, "sabreProfilesUniqueIDs"));
        sabreProfilesPccSettings.clear();
        sabreProfilesPccSettings.addAll(XHelper.<SabreProfilesPccSettings>readCollection(elm, "sabreProfilesPccSettings"));
        sabreAdditionalProfileLines.clear();
        sabreAdditionalProfileLines.addAll(XHelper.<SabreProfileLine>readCollection(elm, "sabreAdditionalProfileLines"));
        sabreAdditionalCommand2Lines.clear();
        sabreAdditionalCommand2Lines.addAll(XHelper.<SabreProfileCommand2Osi>readCollection(elm, "sabreAdditionalCommand2Lines"));
        sabreAdditionalCommand4Lines.clear();
        sabreAdditionalCommand4Lines.addAll(XHelper.<SabreProfileCommand4SSR>readCollection(elm, "sabreAdditionalCommand4Lines"));
        // Free-text remarks are plain strings, read as a collection of String under the same
        // element name they are written with.
        sabreFreeTextRemarks.clear();
        sabreFreeTextRemarks.addAll(XHelper.<String>readCollection(elm, "sabreFreeTextRemarks"));
    }
}
