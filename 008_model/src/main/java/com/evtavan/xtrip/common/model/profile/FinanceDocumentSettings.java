/*
 * Describes how one finance document type of a profile is produced: which template and number
 * patterns to use, a set of boolean switches, the signatures, per-item billing settings and a
 * stamp image. Unlike the sibling classes it extends BaseEntity. toXML and fromXML call the base
 * class first and then handle each field under its own name. Scalar fields have setters, while the
 * two lists are final and are edited through their getters. The class only stores these settings;
 * nothing here generates numbers from the patterns or groups or merges billing items.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Settings of a kind of finance document of a profile.
 */
public class FinanceDocumentSettings extends BaseEntity {

    private static final long serialVersionUID = -903538847281726302L;

    /**
     * This field is written and read with writeObject and readObject, not the enum helpers that
     * FinanceDocumentCustomSettings uses for the same type. Changing how it is stored means
     * changing both lines here together.
     */
    private FinanceDocumentType type;
    private EntityReference<TemplateDocument> template;
    /**
     * Both patterns are plain strings carried as they are; nothing in this class parses them, and
     * fromXML assigns whatever readObject returns without a fallback.
     */
    private String numberPattern;
    private String numberPatternVendor;
    private boolean useSettings;
    private boolean useDocument;
    private boolean useFacsimile;
    private boolean useCyrillicTravellerName;
    private boolean groupBillingItems;
    private boolean mergeBillingItems;
    private boolean includeVat;
    private boolean includeFees;
    /**
     * These final lists are returned directly by their getters. fromXML clears each one before
     * adding what readCollection returns, so a second read replaces the contents instead of
     * appending duplicates.
     */
    private final List<Signature> signatures = new ArrayList<>();
    private final List<BillingItemSettings> billingItemsSettings = new ArrayList<>();
    /**
     * getStamp returns the same array this object stores, and setStamp keeps the array it is
     * given, so the caller and this object share it.
     */
    private byte[] stamp;

    /**
     * The uid constructor passes the uid on to BaseEntity; the no-argument form leaves identity to
     * the base class.
     */
    public FinanceDocumentSettings() {
        super();
    }

    public FinanceDocumentSettings(String uid) {
        super(uid);
    }

    public FinanceDocumentType getType() {
        return type;
    }

    public void setType(FinanceDocumentType value) {
        type = value;
    }

    public EntityReference<TemplateDocument> getTemplate() {
        return template;
    }

    public void setTemplate(EntityReference<TemplateDocument> value) {
        template = value;
    }

    public String getNumberPattern() {
        return numberPattern;
    }

    public void setNumberPattern(String value) {
        numberPattern = value;
    }

    public String getNumberPatternVendor() {
        return numberPatternVendor;
    }

    public void setNumberPatternVendor(String value) {
        numberPatternVendor = value;
    }

    public boolean isUseSettings() {
        return useSettings;
    }

    public void setUseSettings(boolean value) {
        useSettings = value;
    }

    public boolean isUseDocument() {
        return useDocument;
    }

    public void setUseDocument(boolean value) {
        useDocument = value;
    }

    public boolean isUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(boolean value) {
        useFacsimile = value;
    }

    public boolean isUseCyrillicTravellerName() {
        return useCyrillicTravellerName;
    }

    public void setUseCyrillicTravellerName(boolean value) {
        useCyrillicTravellerName = value;
    }

    public boolean isGroupBillingItems() {
        return groupBillingItems;
    }

    public void setGroupBillingItems(boolean value) {
        groupBillingItems = value;
    }

    public boolean isMergeBillingItems() {
        return mergeBillingItems;
    }

    public void setMergeBillingItems(boolean value) {
        mergeBillingItems = value;
    }

    public boolean isIncludeVat() {
        return includeVat;
    }

    public void setIncludeVat(boolean value) {
        includeVat = value;
    }

    public void setIncludeFees(boolean value) {
        includeFees = value;
    }

    public List<Signature> getSignatures() {
        return signatures;
    }

    public List<BillingItemSettings> getBillingItemsSettings() {
        return billingItemsSettings;
    }

    public byte[] getStamp() {
        return stamp;
    }

    public void setStamp(byte[] value) {
        stamp = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "template", template);
        XHelper.writeObject(elm, "numberPattern", numberPattern);
        XHelper.writeObject(elm, "numberPatternVendor", numberPatternVendor);
        XHelper.writeBoolean(elm, "useSettings", useSettings);
        XHelper.writeBoolean(elm, "useDocument", useDocument);
        XHelper.writeBoolean(elm, "useFacsimile", useFacsimile);
        XHelper.writeBoolean(elm, "useCyrillicTravellerName", useCyrillicTravellerName);
        XHelper.writeBoolean(elm, "groupBillingItems", groupBillingItems);
        XHelper.writeBoolean(elm, "mergeBillingItems", mergeBillingItems);
        XHelper.writeBoolean(elm, "includeVat", includeVat);
        XHelper.writeBoolean(elm, "includeFees", includeFees);
        // Each list is written as one collection under its field name and read back under the same
        // name. The element type is supplied through the explicit type argument on readCollection.
        XHelper.writeCollection(elm, "signatures", signatures);
        XHelper.writeCollection(elm, "billingItemsSettings", billingItemsSettings);
        XHelper.writeBytes(elm, "stamp", stamp);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        template = XHelper.readObject(elm, "template");
        numberPattern = XHelper.readObject(elm, "numberPattern");
        numberPatternVendor = XHelper.readObject(elm, "numberPatternVendor");
        // All eight flags are read with false as the default argument, which matches their initial
        // value on a new object.
        useSettings = XHelper.readBoolean(elm, "useSettings", false);
        useDocument = XHelper.readBoolean(elm, "useDocument", false);
        useFacsimile = XHelper.readBoolean(elm, "useFacsimile", false);
        useCyrillicTravellerName = XHelper.readBoolean(elm, "useCyrillicTravellerName", false);
        groupBillingItems = XHelper.readBoolean(elm, "groupBillingItems", false);
        mergeBillingItems = XHelper.readBoolean(elm, "mergeBillingItems", false);
        includeVat = XHelper.readBoolean(elm, "includeVat", false);
        includeFees = XHelper.readBoolean(elm, "includeFees", false);
        signatures.clear();
        signatures.addAll(XHelper.<Signature>readCollection(elm, "signatures"));
        billingItemsSettings.clear();
        billingItemsSettings.addAll(XHelper.<BillingItemSettings>readCollection(elm, "billingItemsSettings"));
        stamp = XHelper.readBytes(elm, "stamp");
    }
}
