/*
 * Model of an agency branch: localized full and short names, a kpp value with its history, the
 * owning agency reference, communications, addresses, finance and payment document settings, and
 * metadata. toXML and fromXML move these to and from child elements of a DOM element, and each
 * first lets the base profile handle its own part; copyFrom hands cloning to XCloneModelHelper.
 * The list fields are final and their getters return the live lists, so callers change them in
 * place rather than replacing them.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.HistoricalValue;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Branch of an agency.
 */
public class Branch extends BaseProfile {

    private static final long serialVersionUID = 196175693071016548L;

    /**
     * Returned as-is by getMetadata, which overrides the base profile's accessor so the list kept
     * on the branch is the one callers see.
     */
    private final List<Metadata> metadata = new ArrayList<>();
    /**
     * Both names start as empty L10nString objects, and fromXML restores that default when the
     * element yields null, so they are null only if a setter passes null.
     */
    private L10nString fullName = new L10nString();
    private L10nString shortName = new L10nString();
    private String kpp;
    /**
     * Final, so the list identity never changes; fromXML clears and refills it instead of
     * assigning a new list, which keeps references obtained from getKppHistory valid.
     */
    private final List<HistoricalValue<String>> kppHistory = new ArrayList<>();
    private EntityReference<Organization> agency;
    private final List<Communication> communications = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private FinanceDocumentsProperties financeDocumentProperties;
    private PaymentDocumentsProperties paymentDocumentProperties;

    public Branch() {
        super();
    }

    public Branch(String uid) {
        super(uid);
    }

    @Override
    public List<Metadata> getMetadata() {
        return metadata;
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

    public List<HistoricalValue<String>> getKppHistory() {
        return kppHistory;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public List<Communication> getCommunications() {
        return communications;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public FinanceDocumentsProperties getFinanceDocumentProperties() {
        return financeDocumentProperties;
    }

    public void setFinanceDocumentProperties(FinanceDocumentsProperties value) {
        financeDocumentProperties = value;
    }

    public PaymentDocumentsProperties getPaymentDocumentProperties() {
        return paymentDocumentProperties;
    }

    public void setPaymentDocumentProperties(PaymentDocumentsProperties value) {
        paymentDocumentProperties = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes first, and fromXML reads in the same base-then-branch order; each
        // element name here must match the one read there, or that value is lost on a round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "fullName", fullName);
        XHelper.writeObject(elm, "shortName", shortName);
        XHelper.writeObject(elm, "kpp", kpp);
        XHelper.writeCollection(elm, "kppHistory", kppHistory);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeCollection(elm, "communications", communications);
        XHelper.writeCollection(elm, "addresses", addresses);
        XHelper.writeObject(elm, "financeDocumentProperties", financeDocumentProperties);
        XHelper.writeObject(elm, "paymentDocumentProperties", paymentDocumentProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        L10nString fullNameValue = XHelper.readObject(elm, "fullName");
        fullName = fullNameValue != null ? fullNameValue : new L10nString();
        L10nString shortNameValue = XHelper.readObject(elm, "shortName");
        shortName = shortNameValue != null ? shortNameValue : new L10nString();
        kpp = XHelper.readObject(elm, "kpp");
        // Clearing before addAll makes the list reflect only the XML; without it, entries from the
        // earlier state would stay and could be duplicated.
        kppHistory.clear();
        kppHistory.addAll(XHelper.<HistoricalValue<String>>readCollection(elm, "kppHistory"));
        agency = XHelper.readObject(elm, "agency");
        communications.clear();
        communications.addAll(XHelper.<Communication>readCollection(elm, "communications"));
        addresses.clear();
        addresses.addAll(XHelper.<Address>readCollection(elm, "addresses"));
        financeDocumentProperties = XHelper.readObject(elm, "financeDocumentProperties");
        paymentDocumentProperties = XHelper.readObject(elm, "paymentDocumentProperties");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // newUids and the uid map are passed straight through, so whether the copy gets fresh uids
        // and how they are recorded is decided by the helper.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
