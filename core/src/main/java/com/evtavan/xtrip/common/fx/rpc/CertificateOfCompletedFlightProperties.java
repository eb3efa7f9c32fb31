/*
 * Holds these settings as one Java-serializable value. Each collection is created once and
 * returned live by its getter, with no setter to replace it, so callers fill it in place. Only the
 * facsimile flag is set by value.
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
 * What the certificates of completed flights are made of: each product with its booking file, the
 * templates, the information notes, whether the facsimile is used and the signatures.
 */
public class CertificateOfCompletedFlightProperties implements Serializable {

    /**
     * Changing this number makes serialized copies written with the old number fail to
     * deserialize.
     */
    private static final long serialVersionUID = 923594114024188189L;

    private final List<DictionaryReference<InformationNote>> notes = new ArrayList<>();
    /**
     * Maps a product key to the booking file that holds it; the LinkedHashMap keeps insertion
     * order, and putting an existing key replaces its booking without moving it.
     */
    private final Map<String, EntityReference<BookingFile>> productsWithBookings = new LinkedHashMap<>();
    private final List<EntityReference<TemplateDocument>> templateRefs = new ArrayList<>();
    /**
     * Starts as false until setUseFacsimile is called.
     */
    private boolean useFacsimile;
    private final List<String> signatures = new ArrayList<>();

    public List<DictionaryReference<InformationNote>> getNotes() {
        return notes;
    }

    public Map<String, EntityReference<BookingFile>> getProductsWithBookings() {
        return productsWithBookings;
    }

    public List<EntityReference<TemplateDocument>> getTemplateRefs() {
        return templateRefs;
    }

    public boolean isUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(boolean value) {
        useFacsimile = value;
    }

    public List<String> getSignatures() {
        return signatures;
    }
}
