/*
 * Carries the content of one receipt: the agency, the receipt type, the client and client email,
 * the receipt lines, and references to fiscal categories. toXML writes each field after the
 * BaseIdentity part, and fromXML reads them back under the same element names and refills the two
 * lists in place. Receipt keeps one instance of this class as its receiptData.
 */
package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FiscalCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Receipt data.
 */
public class ReceiptData extends BaseIdentity {

    private static final long serialVersionUID = -2694531341528621586L;

    private EntityReference<Organization> agency;
    private ReceiptType type;
    private ReceiptClient receiptClient;
    /**
     * The field, the accessors and the XML element all use the spelling clentEmail. Stored XML
     * carries that element name, so renaming only the element string would stop existing data from
     * being read into this field.
     */
    private String clentEmail;
    /**
     * Both lists are final, exposed live by their getters and have no setters, so callers change
     * their content through the returned lists.
     */
    private final List<ReceiptLine> items = new ArrayList<>();
    private final List<DictionaryReference<FiscalCategory>> categories = new ArrayList<>();

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public ReceiptType getType() {
        return type;
    }

    public void setType(ReceiptType value) {
        type = value;
    }

    public ReceiptClient getReceiptClient() {
        return receiptClient;
    }

    public void setReceiptClient(ReceiptClient value) {
        receiptClient = value;
    }

    public String getClentEmail() {
        return clentEmail;
    }

    public void setClentEmail(String value) {
        clentEmail = value;
    }

    public List<ReceiptLine> getItems() {
        return items;
    }

    public List<DictionaryReference<FiscalCategory>> getCategories() {
        return categories;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeObject(elm, "receiptClient", receiptClient);
        XHelper.writeString(elm, "clentEmail", clentEmail);
        XHelper.writeCollection(elm, "items", items);
        XHelper.writeCollection(elm, "categories", categories);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        agency = XHelper.readObject(elm, "agency");
        type = XHelper.readEnum(elm, "type", ReceiptType.class);
        receiptClient = XHelper.readObject(elm, "receiptClient");
        clentEmail = XHelper.readString(elm, "clentEmail");
        // Each list is cleared first and refilled only when readCollection returns a list, so a
        // missing element leaves the list empty instead of keeping entries from before the read.
        items.clear();
        List<ReceiptLine> itemsValue = XHelper.readCollection(elm, "items");
        if (itemsValue != null) {
            items.addAll(itemsValue);
        }
        categories.clear();
        List<DictionaryReference<FiscalCategory>> categoriesValue = XHelper.readCollection(elm, "categories");
        if (categoriesValue != null) {
            categories.addAll(categoriesValue);
        }
    }
}
