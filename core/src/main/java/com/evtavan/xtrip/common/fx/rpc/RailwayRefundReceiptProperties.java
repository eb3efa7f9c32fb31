/*
 * Holds the information notes, an insertion-ordered map from a product String to its booking file,
 * and one template list for all products. All three are final and start empty, and the getters
 * return the live collections to be filled in place.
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
 * What the refund receipts of railway products are made of: each product with its booking file,
 * the templates and the information notes.
 */
public class RailwayRefundReceiptProperties implements Serializable {

    private static final long serialVersionUID = 879026868493374369L;

    private final List<DictionaryReference<InformationNote>> notes = new ArrayList<>();
    /**
     * Keeps the order in which products were put; putting the same product key twice leaves only
     * the last booking.
     */
    private final Map<String, EntityReference<BookingFile>> productsWithBookings = new LinkedHashMap<>();
    /**
     * Unlike the itinerary receipt properties, this is one template list shared by every product,
     * not one list per product.
     */
    private final List<EntityReference<TemplateDocument>> templateRefs = new ArrayList<>();

    public List<DictionaryReference<InformationNote>> getNotes() {
        return notes;
    }

    public Map<String, EntityReference<BookingFile>> getProductsWithBookings() {
        return productsWithBookings;
    }

    public List<EntityReference<TemplateDocument>> getTemplateRefs() {
        return templateRefs;
    }
}
