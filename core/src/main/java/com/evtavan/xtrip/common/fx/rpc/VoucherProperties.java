/*
 * Serializable holder of what hotel vouchers are built from: information notes, a booking file per
 * product uid, one shared template list, agency contacts and five display flags. The collections
 * are final and reached only through their getters, while the contacts and flags have plain
 * setters.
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
 * What the vouchers of hotel products are made of: each product with its booking file, the
 * templates, the information notes, the agency's contacts and what the vouchers hide or include.
 */
public class VoucherProperties implements Serializable {

    private static final long serialVersionUID = 670086842505390568L;

    private final List<DictionaryReference<InformationNote>> notes = new ArrayList<>();
    /**
     * Product uid to booking file reference; LinkedHashMap keeps the order in which products were
     * put, so iteration follows that order.
     */
    private final Map<String, EntityReference<BookingFile>> productUids2BookingFileRefs = new LinkedHashMap<>();
    /**
     * A single list for every product, unlike the per-product template map used for transfer
     * receipts.
     */
    private final List<EntityReference<TemplateDocument>> templateRefs = new ArrayList<>();
    /**
     * Null until set; nothing here supplies a default text.
     */
    private String agencyContacts;
    /**
     * The five flags start as Java's false, so a fresh instance hides nothing and keeps fees out
     * of the total price until a setter changes that.
     */
    private boolean hidePrice;
    private boolean hideMeal;
    private boolean hideBasicEssentialInfo;
    private boolean hideAmenities;
    private boolean includeFeesInTotalPrice;

    /**
     * Returns the live list rather than a copy; callers add notes through it.
     */
    public List<DictionaryReference<InformationNote>> getNotes() {
        return notes;
    }

    public Map<String, EntityReference<BookingFile>> getProductUids2BookingFileRefs() {
        return productUids2BookingFileRefs;
    }

    public List<EntityReference<TemplateDocument>> getTemplateRefs() {
        return templateRefs;
    }

    public String getAgencyContacts() {
        return agencyContacts;
    }

    public void setAgencyContacts(String value) {
        agencyContacts = value;
    }

    public boolean isHidePrice() {
        return hidePrice;
    }

    public void setHidePrice(boolean value) {
        hidePrice = value;
    }

    public boolean isHideMeal() {
        return hideMeal;
    }

    public void setHideMeal(boolean value) {
        hideMeal = value;
    }

    public boolean isHideBasicEssentialInfo() {
        return hideBasicEssentialInfo;
    }

    public void setHideBasicEssentialInfo(boolean value) {
        hideBasicEssentialInfo = value;
    }

    public boolean isHideAmenities() {
        return hideAmenities;
    }

    public void setHideAmenities(boolean value) {
        hideAmenities = value;
    }

    public boolean isIncludeFeesInTotalPrice() {
        return includeFeesInTotalPrice;
    }

    public void setIncludeFeesInTotalPrice(boolean value) {
        includeFeesInTotalPrice = value;
    }
}
