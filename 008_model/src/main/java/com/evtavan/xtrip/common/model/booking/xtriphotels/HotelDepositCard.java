/*
 * Stores a deposit card (guarantee type, card vendor, card number and expiry date) and writes and
 * reads those four fields through XHelper after the BaseIdentity data.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class HotelDepositCard extends BaseIdentity {

    private static final long serialVersionUID = -2316150875226184437L;
    /**
     * type reuses GuaranteeType, the same enum used by HotelGuaranteeCard and by HotelProduct's
     * guaranteeType field.
     */
    private GuaranteeType type;
    private CardVendor cardVendor;
    private String cardNumber;
    /**
     * expDate is a java.util.Date here, whereas HotelGuaranteeCard keeps its expiry as a String.
     * Code that moves card data between the two classes has to convert the value.
     */
    private Date expDate;


    public GuaranteeType getType() {
        return type;
    }

    public void setType(GuaranteeType value) {
        type = value;
    }

    public CardVendor getCardVendor() {
        return cardVendor;
    }

    public void setCardVendor(CardVendor value) {
        cardVendor = value;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        cardNumber = value;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date value) {
        expDate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "cardVendor", cardVendor);
        XHelper.writeObject(elm, "cardNumber", cardNumber);
        XHelper.writeObject(elm, "expDate", expDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // fromXML overwrites all four fields from the element, so a reused instance ends up
        // holding only what XHelper reads for these tags.
        type = XHelper.readObject(elm, "type");
        cardVendor = XHelper.readObject(elm, "cardVendor");
        cardNumber = XHelper.readObject(elm, "cardNumber");
        expDate = XHelper.readObject(elm, "expDate");
    }
}
