/*
 * Holds the inputs for creating finance documents for chosen products: a date, two nullable flags,
 * product references nested under booking files and a contract type. Besides the toXML/fromXML
 * round trip, it overrides copyFrom. copyFrom copies the base data through BaseEntity and then
 * takes every field of this class from the source.
 */
package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Finance documents create task parameters.
 */
public class FinanceDocumentsCreateTaskParameters extends BaseEntity {

    private static final long serialVersionUID = -1864480044405558725L;

    private Date date;
    private Boolean useDelegate;
    private Boolean useFacsimile;
    /**
     * No setter exists; callers, fromXML and copyFrom all change this list in place.
     */
    private final List<NestedEntityReference<BookingFile, BaseProduct>> products = new ArrayList<>();
    private ContractType contractType;

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public Boolean getUseDelegate() {
        return useDelegate;
    }

    public void setUseDelegate(Boolean value) {
        useDelegate = value;
    }

    public Boolean getUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(Boolean value) {
        useFacsimile = value;
    }

    public List<NestedEntityReference<BookingFile, BaseProduct>> getProducts() {
        return products;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeObject(elm, "useDelegate", useDelegate);
        XHelper.writeObject(elm, "useFacsimile", useFacsimile);
        XHelper.writeCollection(elm, "products", products);
        XHelper.writeEnum(elm, "contractType", contractType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        date = XHelper.readDate(elm, "date");
        useDelegate = XHelper.readObject(elm, "useDelegate");
        useFacsimile = XHelper.readObject(elm, "useFacsimile");
        // Clearing and then adding keeps a reused object from holding on to old products; a null
        // result from readCollection leaves the list empty.
        products.clear();
        List<NestedEntityReference<BookingFile, BaseProduct>> productsValue = XHelper.readCollection(elm, "products");
        if (productsValue != null) {
            products.addAll(productsValue);
        }
        contractType = XHelper.readEnum(elm, "contractType", ContractType.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException if source is a different type, and it does so after
        // super.copyFrom has already run.
        FinanceDocumentsCreateTaskParameters src = (FinanceDocumentsCreateTaskParameters) source;
        date = src.date;
        useDelegate = src.useDelegate;
        useFacsimile = src.useFacsimile;
        // The list is refilled with the same reference objects the source holds, so the two lists
        // are separate but share their elements.
        products.clear();
        products.addAll(src.products);
        contractType = src.contractType;
    }
}
