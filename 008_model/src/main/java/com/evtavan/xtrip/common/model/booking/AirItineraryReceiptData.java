/*
 * Holds the settings for an air itinerary receipt, which are a list of template document
 * references and six independent fee flags, and moves them to and from an XML element. toXML and
 * fromXML each call the superclass first and then handle the fields under fixed element names. The
 * two methods must keep the same names for a round trip to restore the object. The template list
 * is final and its getter hands it out live, so callers edit it in place instead of replacing it.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AirItineraryReceiptData extends BaseIdentity {

    private static final long serialVersionUID = -947818548911127774L;
    /**
     * Final and created once, so fromXML clears and refills it instead of assigning a new list.
     * Callers holding the list from getTemplates still see the reloaded contents.
     */
    private final List<EntityReference<TemplateDocument>> templates = new ArrayList<>();
    /**
     * The six flags are separate booleans, and nothing here ties one to another. For example,
     * includeFees and includeFeesIntoTaxes can both be true at the same time.
     */
    private boolean includeFees;
    private boolean includeFeesIntoTaxes;
    private boolean includeAgencyFees;
    private boolean includeVendorFees;
    private boolean includeAgencyFeesIntoTaxes;
    private boolean includeVendorFeesIntoTaxes;


    public List<EntityReference<TemplateDocument>> getTemplates() {
        return templates;
    }

    public boolean isIncludeFees() {
        return includeFees;
    }

    public void setIncludeFees(boolean value) {
        includeFees = value;
    }

    public boolean isIncludeFeesIntoTaxes() {
        return includeFeesIntoTaxes;
    }

    public void setIncludeFeesIntoTaxes(boolean value) {
        includeFeesIntoTaxes = value;
    }

    public boolean isIncludeAgencyFees() {
        return includeAgencyFees;
    }

    public void setIncludeAgencyFees(boolean value) {
        includeAgencyFees = value;
    }

    public boolean isIncludeVendorFees() {
        return includeVendorFees;
    }

    public void setIncludeVendorFees(boolean value) {
        includeVendorFees = value;
    }

    public boolean isIncludeAgencyFeesIntoTaxes() {
        return includeAgencyFeesIntoTaxes;
    }

    public void setIncludeAgencyFeesIntoTaxes(boolean value) {
        includeAgencyFeesIntoTaxes = value;
    }

    public boolean isIncludeVendorFeesIntoTaxes() {
        return includeVendorFeesIntoTaxes;
    }

    public void setIncludeVendorFeesIntoTaxes(boolean value) {
        includeVendorFeesIntoTaxes = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The whole list is written as one object under "templates", and an empty list is still
        // passed to writeObject.
        XHelper.writeObject(elm, "templates", templates);
        XHelper.writeObject(elm, "includeFees", includeFees);
        XHelper.writeObject(elm, "includeFeesIntoTaxes", includeFeesIntoTaxes);
        XHelper.writeObject(elm, "includeAgencyFees", includeAgencyFees);
        XHelper.writeObject(elm, "includeVendorFees", includeVendorFees);
        XHelper.writeObject(elm, "includeAgencyFeesIntoTaxes", includeAgencyFeesIntoTaxes);
        XHelper.writeObject(elm, "includeVendorFeesIntoTaxes", includeVendorFeesIntoTaxes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared before reading so entries from an earlier state do not survive. If readObject
        // gives back null, the list stays empty.
        templates.clear();
        List<EntityReference<TemplateDocument>> templatesValue = XHelper.readObject(elm, "templates");
        if (templatesValue != null)
            templates.addAll(templatesValue);
        // Each flag goes through readBoolean with false as the fallback argument, so XML lacking
        // these elements loads with every flag false.
        includeFees = XHelper.readBoolean(elm, "includeFees", false);
        includeFeesIntoTaxes = XHelper.readBoolean(elm, "includeFeesIntoTaxes", false);
        includeAgencyFees = XHelper.readBoolean(elm, "includeAgencyFees", false);
        includeVendorFees = XHelper.readBoolean(elm, "includeVendorFees", false);
        includeAgencyFeesIntoTaxes = XHelper.readBoolean(elm, "includeAgencyFeesIntoTaxes", false);
        includeVendorFeesIntoTaxes = XHelper.readBoolean(elm, "includeVendorFeesIntoTaxes", false);
    }
}
