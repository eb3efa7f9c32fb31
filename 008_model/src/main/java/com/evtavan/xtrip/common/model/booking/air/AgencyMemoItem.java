/*
 * One line of an agency memo: its AgencyMemoItemType, an amount as Money, an equivalent amount, a
 * description and the product numbers it relates to. toXML and fromXML carry these through XHelper
 * after the BaseIdentity state, and the product number list is a single final list that reads
 * clear and refill.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AgencyMemoItem extends BaseIdentity {

    private static final long serialVersionUID = -1053755285393324162L;
    private AgencyMemoItemType type;
    /**
     * A plain BigDecimal beside the Money amount below, so it carries no currency of its own.
     */
    private BigDecimal equivalentAmount;
    /**
     * Final and live through its getter, with no setter; it is never null, and fromXML replaces
     * its contents rather than the list.
     */
    private final List<String> relatedProductNumbers = new ArrayList<>();
    private String description;
    private Money amount;


    public AgencyMemoItemType getType() {
        return type;
    }

    public void setType(AgencyMemoItemType value) {
        type = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public List<String> getRelatedProductNumbers() {
        return relatedProductNumbers;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "relatedProductNumbers", relatedProductNumbers);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "amount", amount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        // Cleared before the read so that a second fromXML does not append duplicates; a null read
        // leaves it empty.
        relatedProductNumbers.clear();
        List<String> relatedProductNumbersValue = XHelper.readObject(elm, "relatedProductNumbers");
        if (relatedProductNumbersValue != null)
            relatedProductNumbers.addAll(relatedProductNumbersValue);
        description = XHelper.readObject(elm, "description");
        amount = XHelper.readObject(elm, "amount");
    }
}
