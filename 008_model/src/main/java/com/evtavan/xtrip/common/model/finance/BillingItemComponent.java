/*
 * One part of a billing item. It carries a list of component types, a VatAmount and a nested
 * reference to the product it came from inside a BookingFile. toXML writes these after the
 * BaseIdentity state, and fromXML reads them back under the same keys.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Billing item component.
 */
public class BillingItemComponent extends BaseIdentity {

    private static final long serialVersionUID = -3866774125885668402L;

    /**
     * Final with no setter, so types are added through getTypes. The list may hold several types,
     * or the same type more than once.
     */
    private final List<BillingItemComponentType> types = new ArrayList<>();
    private VatAmount amount;
    private NestedEntityReference<BookingFile, BaseProduct> product;

    public List<BillingItemComponentType> getTypes() {
        return types;
    }

    public VatAmount getAmount() {
        return amount;
    }

    public void setAmount(VatAmount value) {
        amount = value;
    }

    public NestedEntityReference<BookingFile, BaseProduct> getProduct() {
        return product;
    }

    public void setProduct(NestedEntityReference<BookingFile, BaseProduct> value) {
        product = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "types", types);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "product", product);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The list is cleared before reading so a reused instance does not keep earlier types. A
        // null from readCollection leaves it empty.
        types.clear();
        List<BillingItemComponentType> typesValue = XHelper.readCollection(elm, "types");
        if (typesValue != null) {
            types.addAll(typesValue);
        }
        amount = XHelper.readObject(elm, "amount");
        product = XHelper.readObject(elm, "product");
    }
}
