/*
 * Holds the settings for one finance document: its type, template, billing item and VAT modes,
 * grouping and display flags, caption template, status and a free-form string map. It also moves
 * them to and from an XML element. toXML writes each field as a named child after the base
 * identity data, and fromXML reads the same names back in the same order, so each name must match
 * on both sides for stored data to load. The two methods share no state beyond the fields. The map
 * is the only member that is refilled in place instead of being replaced.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.HashMap;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Finance document data.
 */
public class FinanceDocumentData extends BaseIdentity {

    private static final long serialVersionUID = -922611580641715313L;
    /**
     * Final and handed out live by getCustomParameters, so callers add or remove entries on this
     * very map; there is no setter, and fromXML refills it rather than swapping it, which keeps
     * any reference a caller already holds pointing at the current entries.
     */
    private final Map<String, String> customParameters = new HashMap<>();

    private FinanceDocumentType type;
    private EntityReference<TemplateDocument> template;
    private BillingItemIncludeMode billingItemIncludeMode;
    private VatViewMode vatViewMode;
    private boolean groupByTraveller;
    private boolean notGroupByProduct;
    /**
     * A Boolean, unlike the other flags, so it can also hold null; it is written and read with
     * writeObject and readObject instead of the boolean helpers, and no default is passed when it
     * is read.
     */
    private Boolean mergeBillingItems;
    private boolean disableCustomerQuotes;
    private boolean displayContract;
    private boolean notDisplayTitleContractNumber;
    private boolean notGroupByServiceType;
    private boolean invertSign;
    private boolean vendorDocument;
    private String captionTemplate;
    private UniversalDocumentStatus universalDocumentStatus;
    private boolean useFacsimile;
    private boolean useDelegate;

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

    public BillingItemIncludeMode getBillingItemIncludeMode() {
        return billingItemIncludeMode;
    }

    public void setBillingItemIncludeMode(BillingItemIncludeMode value) {
        billingItemIncludeMode = value;
    }

    public VatViewMode getVatViewMode() {
        return vatViewMode;
    }

    public void setVatViewMode(VatViewMode value) {
        vatViewMode = value;
    }

    public boolean isGroupByTraveller() {
        return groupByTraveller;
    }

    public void setGroupByTraveller(boolean value) {
        groupByTraveller = value;
    }

    public boolean isNotGroupByProduct() {
        return notGroupByProduct;
    }

    public void setNotGroupByProduct(boolean value) {
        notGroupByProduct = value;
    }

    public Boolean getMergeBillingItems() {
        return mergeBillingItems;
    }

    public void setMergeBillingItems(Boolean value) {
        mergeBillingItems = value;
    }

    public boolean isDisableCustomerQuotes() {
        return disableCustomerQuotes;
    }

    public void setDisableCustomerQuotes(boolean value) {
        disableCustomerQuotes = value;
    }

    public boolean isDisplayContract() {
        return displayContract;
    }

    public void setDisplayContract(boolean value) {
        displayContract = value;
    }

    public boolean isNotDisplayTitleContractNumber() {
        return notDisplayTitleContractNumber;
    }

    public void setNotDisplayTitleContractNumber(boolean value) {
        notDisplayTitleContractNumber = value;
    }

    public boolean isNotGroupByServiceType() {
        return notGroupByServiceType;
    }

    public void setNotGroupByServiceType(boolean value) {
        notGroupByServiceType = value;
    }

    public boolean isInvertSign() {
        return invertSign;
    }

    public void setInvertSign(boolean value) {
        invertSign = value;
    }

    public boolean isVendorDocument() {
        return vendorDocument;
    }

    public void setVendorDocument(boolean value) {
        vendorDocument = value;
    }

    public String getCaptionTemplate() {
        return captionTemplate;
    }

    public void setCaptionTemplate(String value) {
        captionTemplate = value;
    }

    public UniversalDocumentStatus getUniversalDocumentStatus() {
        return universalDocumentStatus;
    }

    public void setUniversalDocumentStatus(UniversalDocumentStatus value) {
        universalDocumentStatus = value;
    }

    public boolean isUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(boolean value) {
        useFacsimile = value;
    }

    public boolean isUseDelegate() {
        return useDelegate;
    }

    public void setUseDelegate(boolean value) {
        useDelegate = value;
    }

    /**
     * Returns the live map, not a copy, so changes made through it are what toXML later writes.
     */
    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base identity part is written before any field of this class, and fromXML reads it
        // first too, keeping both sides in the same order.
        super.toXML(elm);
        // Enums go through writeEnum and the template reference through writeObject; these element
        // names are the contract with fromXML, so renaming one here needs the same rename there or
        // stored documents lose that value on reading.
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeObject(elm, "template", template);
        XHelper.writeEnum(elm, "billingItemIncludeMode", billingItemIncludeMode);
        XHelper.writeEnum(elm, "vatViewMode", vatViewMode);
        XHelper.writeBoolean(elm, "groupByTraveller", groupByTraveller);
        XHelper.writeBoolean(elm, "notGroupByProduct", notGroupByProduct);
        XHelper.writeObject(elm, "mergeBillingItems", mergeBillingItems);
        XHelper.writeBoolean(elm, "disableCustomerQuotes", disableCustomerQuotes);
        XHelper.writeBoolean(elm, "displayContract", displayContract);
        XHelper.writeBoolean(elm, "notDisplayTitleContractNumber", notDisplayTitleContractNumber);
        XHelper.writeBoolean(elm, "notGroupByServiceType", notGroupByServiceType);
        XHelper.writeBoolean(elm, "invertSign", invertSign);
        XHelper.writeBoolean(elm, "vendorDocument", vendorDocument);
        XHelper.writeString(elm, "captionTemplate", captionTemplate);
        XHelper.writeEnum(elm, "universalDocumentStatus", universalDocumentStatus);
        XHelper.writeBoolean(elm, "useFacsimile", useFacsimile);
        XHelper.writeBoolean(elm, "useDelegate", useDelegate);
        XHelper.writeMap(elm, "customParameters", customParameters);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readEnum is given the enum class to read into, so each of the three enum fields is read
        // with its own type.
        type = XHelper.readEnum(elm, "type", FinanceDocumentType.class);
        template = XHelper.readObject(elm, "template");
        billingItemIncludeMode = XHelper.readEnum(elm, "billingItemIncludeMode", BillingItemIncludeMode.class);
        vatViewMode = XHelper.readEnum(elm, "vatViewMode", VatViewMode.class);
        // Each primitive flag passes false as the default argument to readBoolean.
        groupByTraveller = XHelper.readBoolean(elm, "groupByTraveller", false);
        notGroupByProduct = XHelper.readBoolean(elm, "notGroupByProduct", false);
        // Read with readObject and no default, matching how it is written, so this field takes
        // whatever readObject returns, null included.
        mergeBillingItems = XHelper.readObject(elm, "mergeBillingItems");
        disableCustomerQuotes = XHelper.readBoolean(elm, "disableCustomerQuotes", false);
        displayContract = XHelper.readBoolean(elm, "displayContract", false);
        notDisplayTitleContractNumber = XHelper.readBoolean(elm, "notDisplayTitleContractNumber", false);
        notGroupByServiceType = XHelper.readBoolean(elm, "notGroupByServiceType", false);
        invertSign = XHelper.readBoolean(elm, "invertSign", false);
        vendorDocument = XHelper.readBoolean(elm, "vendorDocument", false);
        // The caption template is plain text and uses the string helpers on both sides.
        captionTemplate = XHelper.readString(elm, "captionTemplate");
        universalDocumentStatus = XHelper.readEnum(elm, "universalDocumentStatus", UniversalDocumentStatus.class);
        useFacsimile = XHelper.readBoolean(elm, "useFacsimile", false);
        useDelegate = XHelper.readBoolean(elm, "useDelegate", false);
        // Cleared first so entries from an earlier state of this object do not survive a reload;
        // without the clear, keys absent from the XML would stay in the map.
        customParameters.clear();
        Map<String, String> customParametersValue = XHelper.readMap(elm, "customParameters");
        // When readMap gives back null, the map is left empty after the clear.
        if (customParametersValue != null) {
            customParameters.putAll(customParametersValue);
        }
    }
}
