/*
 * Describes one component of a form of payment: its traveller, an amount with a VAT amount and
 * rate, a FopComponentType, a nomenclature entry, a hidden flag, and references to a shipment, a
 * correction shipment and a fiscal receipt. toXML writes all ten fields after the BaseIdentity
 * part, and fromXML reads them back by the same keys. Subclasses such as
 * FinanceProductProxyFopComponent append their own fields after these.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class FopComponent extends BaseIdentity {

    private static final long serialVersionUID = -1586550945222623618L;
    /**
     * The traveller is a Traveller object held directly, not a reference like the shipments and
     * the receipt.
     */
    private Traveller traveller;
    /**
     * The BigDecimal amounts may be null, and nothing here ties vatAmount to amount and vatRate.
     */
    private BigDecimal amount;
    private BigDecimal vatAmount;
    /**
     * A boxed Double, so a missing rate is null rather than 0.
     */
    private Double vatRate;
    private FopComponentType type;
    /**
     * Declared as a DictionaryReference, unlike the EntityReference fields below.
     */
    private DictionaryReference<Nomenclature> nomenclature;
    private boolean hidden;
    /**
     * These are two separate references to Shipment under different keys, so a correction shipment
     * can be set without touching the main one.
     */
    private EntityReference<Shipment> shipment;
    private EntityReference<Shipment> correctionShipment;
    private EntityReference<Receipt> receipt;


    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(BigDecimal value) {
        vatAmount = value;
    }

    public Double getVatRate() {
        return vatRate;
    }

    public void setVatRate(Double value) {
        vatRate = value;
    }

    public FopComponentType getType() {
        return type;
    }

    public void setType(FopComponentType value) {
        type = value;
    }

    public DictionaryReference<Nomenclature> getNomenclature() {
        return nomenclature;
    }

    public void setNomenclature(DictionaryReference<Nomenclature> value) {
        nomenclature = value;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    public EntityReference<Shipment> getShipment() {
        return shipment;
    }

    public void setShipment(EntityReference<Shipment> value) {
        shipment = value;
    }

    public EntityReference<Shipment> getCorrectionShipment() {
        return correctionShipment;
    }

    public void setCorrectionShipment(EntityReference<Shipment> value) {
        correctionShipment = value;
    }

    public EntityReference<Receipt> getReceipt() {
        return receipt;
    }

    public void setReceipt(EntityReference<Receipt> value) {
        receipt = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "traveller", traveller);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "vatAmount", vatAmount);
        XHelper.writeObject(elm, "vatRate", vatRate);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "nomenclature", nomenclature);
        XHelper.writeObject(elm, "hidden", hidden);
        XHelper.writeObject(elm, "shipment", shipment);
        XHelper.writeObject(elm, "correctionShipment", correctionShipment);
        XHelper.writeObject(elm, "receipt", receipt);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // super.fromXML runs first, mirroring toXML, so the inherited fields are restored before
        // this class's own fields.
        super.fromXML(elm);
        traveller = XHelper.readObject(elm, "traveller");
        amount = XHelper.readObject(elm, "amount");
        vatAmount = XHelper.readObject(elm, "vatAmount");
        vatRate = XHelper.readObject(elm, "vatRate");
        type = XHelper.readObject(elm, "type");
        nomenclature = XHelper.readObject(elm, "nomenclature");
        // The false fallback matches a newly created component.
        hidden = XHelper.readBoolean(elm, "hidden", false);
        shipment = XHelper.readObject(elm, "shipment");
        correctionShipment = XHelper.readObject(elm, "correctionShipment");
        receipt = XHelper.readObject(elm, "receipt");
    }
}
