/*
 * Collects what the server needs to make air itinerary receipts. It holds three live collections
 * and twelve boolean switches for what the receipts show. The notes list and the two ordered maps
 * are final and filled through their getters, and they share string keys between the maps. Every
 * switch starts false, as Java defaults boolean fields to false, until its setter is called. This
 * class differs from AirRefundReceiptProperties only in keeping templates per product and in
 * having the includeLogo switch.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.system.TemplateDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the itinerary receipts of air products are made of: each product with its booking file and
 * templates, the information notes and what the receipts show.
 */
public class AirItineraryReceiptProperties implements Serializable {

    /**
     * A fixed serialization id. A new switch or collection may call for a new id if older streams
     * must fail instead of reading with defaults.
     */
    private static final long serialVersionUID = 877683932209845609L;

    /**
     * Created once and never replaced. getNotes returns this list itself, so additions by the
     * caller are what gets sent.
     */
    private final List<DictionaryReference<InformationNote>> notes = new ArrayList<>();
    /**
     * The LinkedHashMap keeps the order in which products are put, so the products keep that order
     * when this holder is read.
     */
    private final Map<String, EntityReference<BookingFile>> productsWithBookings = new LinkedHashMap<>();
    /**
     * Keyed like productsWithBookings, but each key maps to a list of templates. Nothing here
     * forces the two maps to hold the same keys.
     */
    private final Map<String, List<EntityReference<TemplateDocument>>> productsWithTemplates = new LinkedHashMap<>();
    /**
     * The name begins with two capitals. JavaBeans introspection keeps such a name unchanged, so
     * the property is ITTariff, reached through isITTariff and setITTariff.
     */
    private boolean ITTariff;
    /**
     * The spelling "Cyrilic" is part of the accessor names, and code that calls them by name must
     * use it exactly.
     */
    private boolean useCyrilicForTravelerName;
    private boolean includePayer;
    private boolean includeVat;
    /**
     * Fee switches come in pairs: include, and include into taxes. Nothing in this class makes the
     * IntoTaxes switch depend on its include switch.
     */
    private boolean includeAgencyFees;
    private boolean includeAgencyFeesIntoTaxes;
    /**
     * The vendor fee pair mirrors the agency fee pair, and is just as independent.
     */
    private boolean includeVendorFees;
    private boolean includeVendorFeesIntoTaxes;
    private boolean showTaxesSum;
    private boolean includeVatDetalization;
    private boolean hidePassport;
    /**
     * Appears only here and not in AirRefundReceiptProperties.
     */
    private boolean includeLogo;

    /**
     * Returns the live list, not a copy.
     */
    public List<DictionaryReference<InformationNote>> getNotes() {
        return notes;
    }

    /**
     * Returns the live map, so puts by the caller change this holder.
     */
    public Map<String, EntityReference<BookingFile>> getProductsWithBookings() {
        return productsWithBookings;
    }

    /**
     * Returns the live map of template lists. Each list put here is kept as given.
     */
    public Map<String, List<EntityReference<TemplateDocument>>> getProductsWithTemplates() {
        return productsWithTemplates;
    }

    /**
     * Set before the call to the server. There is no reset apart from setITTariff(false).
     */
    public boolean isITTariff() {
        return ITTariff;
    }

    public void setITTariff(boolean value) {
        ITTariff = value;
    }

    public boolean isUseCyrilicForTravelerName() {
        return useCyrilicForTravelerName;
    }

    public void setUseCyrilicForTravelerName(boolean value) {
        useCyrilicForTravelerName = value;
    }

    public boolean isIncludePayer() {
        return includePayer;
    }

    public void setIncludePayer(boolean value) {
        includePayer = value;
    }

    public boolean isIncludeVat() {
        return includeVat;
    }

    public void setIncludeVat(boolean value) {
        includeVat = value;
    }

    public boolean isIncludeAgencyFees() {
        return includeAgencyFees;
    }

    public void setIncludeAgencyFees(boolean value) {
        includeAgencyFees = value;
    }

    public boolean isIncludeAgencyFeesIntoTaxes() {
        return includeAgencyFeesIntoTaxes;
    }

    public void setIncludeAgencyFeesIntoTaxes(boolean value) {
        includeAgencyFeesIntoTaxes = value;
    }

    public boolean isIncludeVendorFees() {
        return includeVendorFees;
    }

    public void setIncludeVendorFees(boolean value) {
        includeVendorFees = value;
    }

    public boolean isIncludeVendorFeesIntoTaxes() {
        return includeVendorFeesIntoTaxes;
    }

    public void setIncludeVendorFeesIntoTaxes(boolean value) {
        includeVendorFeesIntoTaxes = value;
    }

    public boolean isShowTaxesSum() {
        return showTaxesSum;
    }

    public void setShowTaxesSum(boolean value) {
        showTaxesSum = value;
    }

    public boolean isIncludeVatDetalization() {
        return includeVatDetalization;
    }

    public void setIncludeVatDetalization(boolean value) {
        includeVatDetalization = value;
    }

    public boolean isHidePassport() {
        return hidePassport;
    }

    public void setHidePassport(boolean value) {
        hidePassport = value;
    }

    public boolean isIncludeLogo() {
        return includeLogo;
    }

    public void setIncludeLogo(boolean value) {
        includeLogo = value;
    }
}
