/*
 * Stores a guarantee card as a GuaranteeType plus four strings: card type, card number, expiry and
 * name. All five are serialized to and from XML after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class HotelGuaranteeCard extends BaseIdentity {

    private static final long serialVersionUID = 4407918342753196121L;
    private GuaranteeType type;
    /**
     * cardType is free text here, whereas HotelDepositCard uses a CardVendor value for the same
     * kind of information.
     */
    private String cardType;
    private String cardNumber;
    /**
     * The expiry is kept as an unparsed String, so no date format is enforced here. Whatever text
     * is set is exactly what toXML passes to writeObject.
     */
    private String expDate;
    private String name;


    public GuaranteeType getType() {
        return type;
    }

    public void setType(GuaranteeType value) {
        type = value;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String value) {
        cardType = value;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        cardNumber = value;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String value) {
        expDate = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "cardType", cardType);
        XHelper.writeObject(elm, "cardNumber", cardNumber);
        XHelper.writeObject(elm, "expDate", expDate);
        XHelper.writeObject(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each field is read back under the same tag toXML wrote it with. The five names must stay
        // in step on both sides, and each field is replaced by what readObject returns.
        type = XHelper.readObject(elm, "type");
        cardType = XHelper.readObject(elm, "cardType");
        cardNumber = XHelper.readObject(elm, "cardNumber");
        expDate = XHelper.readObject(elm, "expDate");
        name = XHelper.readObject(elm, "name");
    }
}
