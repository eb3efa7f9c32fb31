/*
 * Holds one PNR builder's settings as plain fields: descriptive strings, unique ids of an
 * associated organization and agency, three association flags, a set of need flags and the
 * udidRemarks string list. Callers fill it through the setters or through fromXML, and persist it
 * with toXML, which writes each field as a child of the given element under a name equal to the
 * field name. Both XML methods call the BaseIdentity version first, so base identity data is
 * handled before these fields. The udidRemarks list is created once and never replaced, so callers
 * edit it in place through its getter.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Settings of a PNR builder (profile filter) in Sabre Profiles: what it moves into the PNR and whom it
 * is associated with.
 */
public class PNRBuilderSettings extends BaseIdentity {

    /**
     * Fixed serialization version; Java rejects a serialized stream whose version differs, so
     * change it only when the serialized shape changes incompatibly.
     */
    private static final long serialVersionUID = 379779168964642051L;

    private String name;
    private String description;
    private String type;
    private String applicableTo;
    /**
     * The unique id strings are stored independently of the associateWith flags below, and nothing
     * in this class keeps the two in step.
     */
    private String associatedOrgUniqueID;
    private String associatedAgencyUniqueID;
    /**
     * Any combination of the three association flags can be set, including none or all, because
     * each setter writes only its own field.
     */
    private boolean associateWithAgency;
    private boolean associateWithOrganization;
    private boolean associateWithRetailClient;
    /**
     * Need flags, all false after construction; each has its own getter, setter and XML child, so
     * adding one means touching the field, both accessors, toXML and fromXML.
     */
    private boolean needAddresses;
    private boolean needAllRemarks;
    private boolean needCID;
    private boolean needCreditCards;
    private boolean needDK;
    private boolean needDOCS;
    private boolean needDeliveryAddresses;
    private boolean needEmails;
    private boolean needFrequentFlyer;
    /**
     * The three remark flags are independent booleans; this class does not stop needNoRemarks and
     * needAllRemarks from both being true, so consumers decide how such a combination is read.
     */
    private boolean needNoRemarks;
    private boolean needOnlyAlwaysMoveRemarks;
    private boolean needPayers;
    private boolean needPhones;
    private boolean needTravelerName;
    /**
     * Final and created with the object, so getUdidRemarks never returns null; there is no setter.
     */
    private final List<String> udidRemarks = new ArrayList<>();

    /**
     * Leaves every string null, every flag false and udidRemarks empty; identity setup is left to
     * BaseIdentity.
     */
    public PNRBuilderSettings() {
        super();
    }

    /**
     * Passes uid straight to BaseIdentity; the other fields start as in the no-argument
     * constructor.
     */
    public PNRBuilderSettings(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getApplicableTo() {
        return applicableTo;
    }

    public void setApplicableTo(String value) {
        applicableTo = value;
    }

    public String getAssociatedOrgUniqueID() {
        return associatedOrgUniqueID;
    }

    public void setAssociatedOrgUniqueID(String value) {
        associatedOrgUniqueID = value;
    }

    public String getAssociatedAgencyUniqueID() {
        return associatedAgencyUniqueID;
    }

    public void setAssociatedAgencyUniqueID(String value) {
        associatedAgencyUniqueID = value;
    }

    public boolean isAssociateWithAgency() {
        return associateWithAgency;
    }

    public void setAssociateWithAgency(boolean value) {
        associateWithAgency = value;
    }

    public boolean isAssociateWithOrganization() {
        return associateWithOrganization;
    }

    public void setAssociateWithOrganization(boolean value) {
        associateWithOrganization = value;
    }

    public boolean isAssociateWithRetailClient() {
        return associateWithRetailClient;
    }

    public void setAssociateWithRetailClient(boolean value) {
        associateWithRetailClient = value;
    }

    public boolean isNeedAddresses() {
        return needAddresses;
    }

    public void setNeedAddresses(boolean value) {
        needAddresses = value;
    }

    public boolean isNeedAllRemarks() {
        return needAllRemarks;
    }

    public void setNeedAllRemarks(boolean value) {
        needAllRemarks = value;
    }

    public boolean isNeedCID() {
        return needCID;
    }

    public void setNeedCID(boolean value) {
        needCID = value;
    }

    public boolean isNeedCreditCards() {
        return needCreditCards;
    }

    public void setNeedCreditCards(boolean value) {
        needCreditCards = value;
    }

    public boolean isNeedDK() {
        return needDK;
    }

    public void setNeedDK(boolean value) {
        needDK = value;
    }

    public boolean isNeedDOCS() {
        return needDOCS;
    }

    public void setNeedDOCS(boolean value) {
        needDOCS = value;
    }

    public boolean isNeedDeliveryAddresses() {
        return needDeliveryAddresses;
    }

    public void setNeedDeliveryAddresses(boolean value) {
        needDeliveryAddresses = value;
    }

    public boolean isNeedEmails() {
        return needEmails;
    }

    public void setNeedEmails(boolean value) {
        needEmails = value;
    }

    public boolean isNeedFrequentFlyer() {
        return needFrequentFlyer;
    }

    public void setNeedFrequentFlyer(boolean value) {
        needFrequentFlyer = value;
    }

    public boolean isNeedNoRemarks() {
        return needNoRemarks;
    }

    public void setNeedNoRemarks(boolean value) {
        needNoRemarks = value;
    }

    public boolean isNeedOnlyAlwaysMoveRemarks() {
        return needOnlyAlwaysMoveRemarks;
    }

    public void setNeedOnlyAlwaysMoveRemarks(boolean value) {
        needOnlyAlwaysMoveRemarks = value;
    }

    public boolean isNeedPayers() {
        return needPayers;
    }

    public void setNeedPayers(boolean value) {
        needPayers = value;
    }

    public boolean isNeedPhones() {
        return needPhones;
    }

    public void setNeedPhones(boolean value) {
        needPhones = value;
    }

    public boolean isNeedTravelerName() {
        return needTravelerName;
    }

    public void setNeedTravelerName(boolean value) {
        needTravelerName = value;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes what toXML writes
     * next.
     */
    public List<String> getUdidRemarks() {
        return udidRemarks;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base data goes first and fromXML reads in the same order, so a new field belongs in both
        // methods under the same child name.
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "description", description);
        XHelper.writeString(elm, "type", type);
        XHelper.writeString(elm, "applicableTo", applicableTo);
        XHelper.writeString(elm, "associatedOrgUniqueID", associatedOrgUniqueID);
        XHelper.writeString(elm, "associatedAgencyUniqueID", associatedAgencyUniqueID);
        // Flags go through writeBoolean and come back through readBoolean; changing the writer or
        // reader on only one side breaks the round trip for that flag.
        XHelper.writeBoolean(elm, "associateWithAgency", associateWithAgency);
        XHelper.writeBoolean(elm, "associateWithOrganization", associateWithOrganization);
        XHelper.writeBoolean(elm, "associateWithRetailClient", associateWithRetailClient);
        XHelper.writeBoolean(elm, "needAddresses", needAddresses);
        XHelper.writeBoolean(elm, "needAllRemarks", needAllRemarks);
        XHelper.writeBoolean(elm, "needCID", needCID);
        XHelper.writeBoolean(elm, "needCreditCards", needCreditCards);
        XHelper.writeBoolean(elm, "needDK", needDK);
        XHelper.writeBoolean(elm, "needDOCS", needDOCS);
        XHelper.writeBoolean(elm, "needDeliveryAddresses", needDeliveryAddresses);
        XHelper.writeBoolean(elm, "needEmails", needEmails);
        XHelper.writeBoolean(elm, "needFrequentFlyer", needFrequentFlyer);
        XHelper.writeBoolean(elm, "needNoRemarks", needNoRemarks);
        XHelper.writeBoolean(elm, "needOnlyAlwaysMoveRemarks", needOnlyAlwaysMoveRemarks);
        XHelper.writeBoolean(elm, "needPayers", needPayers);
        XHelper.writeBoolean(elm, "needPhones", needPhones);
        XHelper.writeBoolean(elm, "needTravelerName", needTravelerName);
        XHelper.writeCollection(elm, "udidRemarks", udidRemarks);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each string is read from the child name used in toXML, so the name literals in the two
        // methods must stay identical; renaming one on only one side stops them from matching.
        name = XHelper.readString(elm, "name");
        description = XHelper.readString(elm, "description");
        type = XHelper.readString(elm, "type");
        applicableTo = XHelper.readString(elm, "applicableTo");
        associatedOrgUniqueID = XHelper.readString(elm, "associatedOrgUniqueID");
        associatedAgencyUniqueID = XHelper.readString(elm, "associatedAgencyUniqueID");
        // Each flag read passes false as its default, the same value the field holds after
        // construction.
        associateWithAgency = XHelper.readBoolean(elm, "associateWithAgency", false);
        associateWithOrganization = XHelper.readBoolean(elm, "associateWithOrganization", false);
        associateWithRetailClient = XHelper.readBoolean(elm, "associateWithRetailClient", false);
        needAddresses = XHelper.readBoolean(elm, "needAddresses", false);
        needAllRemarks = XHelper.readBoolean(elm, "needAllRemarks", false);
        needCID = XHelper.readBoolean(elm, "needCID", false);
        needCreditCards = XHelper.readBoolean(elm, "needCreditCards", false);
        needDK = XHelper.readBoolean(elm, "needDK", false);
        needDOCS = XHelper.readBoolean(elm, "needDOCS", false);
        needDeliveryAddresses = XHelper.readBoolean(elm, "needDeliveryAddresses", false);
        needEmails = XHelper.readBoolean(elm, "needEmails", false);
        needFrequentFlyer = XHelper.readBoolean(elm, "needFrequentFlyer", false);
        needNoRemarks = XHelper.readBoolean(elm, "needNoRemarks", false);
        needOnlyAlwaysMoveRemarks = XHelper.readBoolean(elm, "needOnlyAlwaysMoveRemarks", false);
        needPayers = XHelper.readBoolean(elm, "needPayers", false);
        needPhones = XHelper.readBoolean(elm, "needPhones", false);
        needTravelerName = XHelper.readBoolean(elm, "needTravelerName", false);
        // Clearing before addAll makes fromXML replace the list contents instead of appending to
        // what an earlier call or a caller left there; the list object itself stays the same, so
        // references obtained from getUdidRemarks see the reloaded entries.
        udidRemarks.clear();
        udidRemarks.addAll(XHelper.<String>readCollection(elm, "udidRemarks"));
    }
}
