/*
 * A single billing line. It holds a name, a VAT-bearing amount, payment and service types, and a
 * nomenclature entry. It also holds references to a product, a traveller, a supplier and a
 * shipment, form-of-payment references, and a list of BillingItemComponent parts. toXML and
 * fromXML write and read these after the BaseIdentity state, with each value under a key named
 * after its field. The collections are final and are rebuilt in place on read.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.w3c.dom.Element;

/**
 * Billing item.
 */
public class BillingItem extends BaseIdentity {

    private static final long serialVersionUID = 1589772136192428705L;

    private String name;
    /**
     * A VatAmount rather than a bare number, written and read as a nested object.
     */
    private VatAmount amount;
    private PaymentType paymentType;
    private ServiceType serviceType;
    private DictionaryReference<Nomenclature> nomenclature;
    /**
     * Product and traveller are nested references that point to an element inside a BookingFile,
     * not to a standalone entity.
     */
    private NestedEntityReference<BookingFile, BaseProduct> product;
    private NestedEntityReference<BookingFile, Traveller> traveller;
    private EntityReference<Organization> supplier;
    private EntityReference<Shipment> shipment;
    /**
     * A LinkedHashSet keeps insertion order and drops entries that are equal by equals. Reading
     * XML that contains the same reference twice leaves only one copy here.
     */
    private final Set<NestedEntityReference<BookingFile, FopComponent>> fopComponents = new LinkedHashSet<>();
    private final List<BillingItemComponent> components = new ArrayList<>();
    /**
     * A plain int that defaults to 0, both on construction and when the key is missing from XML.
     */
    private int positionsCount;
    /**
     * A List rather than a Set like fopComponents, so the same Fop reference may appear more than
     * once and keeps its order.
     */
    private final List<NestedEntityReference<BookingFile, Fop>> fops = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public VatAmount getAmount() {
        return amount;
    }

    public void setAmount(VatAmount value) {
        amount = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType value) {
        serviceType = value;
    }

    public DictionaryReference<Nomenclature> getNomenclature() {
        return nomenclature;
    }

    public void setNomenclature(DictionaryReference<Nomenclature> value) {
        nomenclature = value;
    }

    public NestedEntityReference<BookingFile, BaseProduct> getProduct() {
        return product;
    }

    public void setProduct(NestedEntityReference<BookingFile, BaseProduct> value) {
        product = value;
    }

    public NestedEntityReference<BookingFile, Traveller> getTraveller() {
        return traveller;
    }

    public void setTraveller(NestedEntityReference<BookingFile, Traveller> value) {
        traveller = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Shipment> getShipment() {
        return shipment;
    }

    public void setShipment(EntityReference<Shipment> value) {
        shipment = value;
    }

    public Set<NestedEntityReference<BookingFile, FopComponent>> getFopComponents() {
        return fopComponents;
    }

    public List<BillingItemComponent> getComponents() {
        return components;
    }

    public int getPositionsCount() {
        return positionsCount;
    }

    public void setPositionsCount(int value) {
        positionsCount = value;
    }

    public List<NestedEntityReference<BookingFile, Fop>> getFops() {
        return fops;
    }

    /**
     * Enum fields go through writeEnum, the count through writeInt, and the three collections
     * through writeCollection. The BaseIdentity state comes first.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeEnum(elm, "paymentType", paymentType);
        XHelper.writeEnum(elm, "serviceType", serviceType);
        XHelper.writeObject(elm, "nomenclature", nomenclature);
        XHelper.writeObject(elm, "product", product);
        XHelper.writeObject(elm, "traveller", traveller);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "shipment", shipment);
        XHelper.writeCollection(elm, "fopComponents", fopComponents);
        XHelper.writeCollection(elm, "components", components);
        XHelper.writeInt(elm, "positionsCount", positionsCount);
        XHelper.writeCollection(elm, "fops", fops);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        amount = XHelper.readObject(elm, "amount");
        // readEnum receives the enum class so it can build the constant for the stored value; the
        // read must use the same type that was written.
        paymentType = XHelper.readEnum(elm, "paymentType", PaymentType.class);
        serviceType = XHelper.readEnum(elm, "serviceType", ServiceType.class);
        nomenclature = XHelper.readObject(elm, "nomenclature");
        product = XHelper.readObject(elm, "product");
        traveller = XHelper.readObject(elm, "traveller");
        supplier = XHelper.readObject(elm, "supplier");
        shipment = XHelper.readObject(elm, "shipment");
        // The set is cleared before reading so a reused instance does not keep old entries. A null
        // from readCollection leaves it empty.
        fopComponents.clear();
        List<NestedEntityReference<BookingFile, FopComponent>> fopComponentsValue = XHelper.readCollection(elm, "fopComponents");
        if (fopComponentsValue != null) {
            fopComponents.addAll(fopComponentsValue);
        }
        components.clear();
        List<BillingItemComponent> componentsValue = XHelper.readCollection(elm, "components");
        if (componentsValue != null) {
            components.addAll(componentsValue);
        }
        // 0 is the fallback when the key is absent, matching the field's own default.
        positionsCount = XHelper.readInt(elm, "positionsCount", 0);
        fops.clear();
        List<NestedEntityReference<BookingFile, Fop>> fopsValue = XHelper.readCollection(elm, "fops");
        if (fopsValue != null) {
            fops.addAll(fopsValue);
        }
    }
}
