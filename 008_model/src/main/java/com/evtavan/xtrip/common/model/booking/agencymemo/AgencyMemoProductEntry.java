/*
 * Holds one monetary line of an agency memo product: an amount with its equivalent, a category
 * from AgencyMemoProductEntryType, whether it is tied to a product or a report, a related product
 * number, and a contract type. toXML and fromXML mirror each other. Each first delegates to
 * BaseIdentity and then moves every field through XHelper under a fixed element name, so an entry
 * written by one can be rebuilt by the other.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class AgencyMemoProductEntry extends BaseIdentity {

    private static final long serialVersionUID = 525998239215302192L;
    /**
     * The amount is a Money value, while equivalentAmount is kept separately as a bare BigDecimal.
     * Nothing in this class links the two, so setting one never updates the other.
     */
    private Money amount;
    private AgencyMemoProductEntryAssociationType associationType;
    private String description;
    private BigDecimal equivalentAmount;
    private AgencyMemoProduct product;
    private String relatedProductNumber;
    private AgencyMemoProductEntryType type;
    private ContractType contractType;


    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    public AgencyMemoProductEntryAssociationType getAssociationType() {
        return associationType;
    }

    public void setAssociationType(AgencyMemoProductEntryAssociationType value) {
        associationType = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public AgencyMemoProduct getProduct() {
        return product;
    }

    public void setProduct(AgencyMemoProduct value) {
        product = value;
    }

    public String getRelatedProductNumber() {
        return relatedProductNumber;
    }

    public void setRelatedProductNumber(String value) {
        relatedProductNumber = value;
    }

    public AgencyMemoProductEntryType getType() {
        return type;
    }

    public void setType(AgencyMemoProductEntryType value) {
        type = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class is called first, so identity data comes before these fields. The element
        // names used here must match those in fromXML exactly, or a round trip drops the field.
        super.toXML(elm);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "associationType", associationType);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "product", product);
        XHelper.writeObject(elm, "relatedProductNumber", relatedProductNumber);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "contractType", contractType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Every field is assigned from readObject without a presence check. Reading into an
        // existing entry therefore replaces all eight values rather than merging with them.
        super.fromXML(elm);
        amount = XHelper.readObject(elm, "amount");
        associationType = XHelper.readObject(elm, "associationType");
        description = XHelper.readObject(elm, "description");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        product = XHelper.readObject(elm, "product");
        relatedProductNumber = XHelper.readObject(elm, "relatedProductNumber");
        type = XHelper.readObject(elm, "type");
        contractType = XHelper.readObject(elm, "contractType");
    }
}
