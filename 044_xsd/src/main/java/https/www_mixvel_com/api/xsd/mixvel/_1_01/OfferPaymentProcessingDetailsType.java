package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OfferPaymentProcessingDetailsType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferPaymentProcessingDetailsType", propOrder = {
    "accountableDoc",
    "directBill",
    "otherPaymentMethod",
    "check",
    "loyaltyRedemption",
    "paymentOnline"
})
public class OfferPaymentProcessingDetailsType {

    // Every payment form in this type is an optional single element; the class does not enforce
    // which one, or how many, are set.
    @XmlElement(name = "AccountableDoc")
    protected AccountableDocType accountableDoc;
    @XmlElement(name = "DirectBill")
    protected DirectBillType directBill;
    // The XML element name OtherPaymentMethod maps to the general PaymentType, not a type of its
    // own.
    @XmlElement(name = "OtherPaymentMethod")
    protected PaymentType otherPaymentMethod;
    // Null means no Check element is written on marshalling.
    @XmlElement(name = "Check")
    protected CheckType check;
    @XmlElement(name = "LoyaltyRedemption")
    protected LoyaltyRedemptionType loyaltyRedemption;
    @XmlElement(name = "PaymentOnline")
    protected PaymentOnlineType paymentOnline;

    /**
     * Gets the value of the accountableDoc property.
     *
     * @return possible object is {@link AccountableDocType }
     *
     */
    public AccountableDocType getAccountableDoc() {
        // Returns null when AccountableDoc was absent.
        return accountableDoc;
    }

    /**
     * Sets the value of the accountableDoc property.
     *
     * @param value allowed object is {@link AccountableDocType }
     *
     */
    public void setAccountableDoc(AccountableDocType value) {
        this.accountableDoc = value;
    }

    /**
     * Gets the value of the directBill property.
     *
     * @return possible object is {@link DirectBillType }
     *
     */
    public DirectBillType getDirectBill() {
        return directBill;
    }

    /**
     * Sets the value of the directBill property.
     *
     * @param value allowed object is {@link DirectBillType }
     *
     */
    public void setDirectBill(DirectBillType value) {
        this.directBill = value;
    }

    /**
     * Gets the value of the otherPaymentMethod property.
     *
     * @return possible object is {@link PaymentType }
     *
     */
    public PaymentType getOtherPaymentMethod() {
        return otherPaymentMethod;
    }

    /**
     * Sets the value of the otherPaymentMethod property.
     *
     * @param value allowed object is {@link PaymentType }
     *
     */
    public void setOtherPaymentMethod(PaymentType value) {
        this.otherPaymentMethod = value;
    }

    /**
     * Gets the value of the check property.
     *
     * @return possible object is {@link CheckType }
     *
     */
    public CheckType getCheck() {
        return check;
    }

    /**
     * Sets the value of the check property.
     *
     * @param value allowed object is {@link CheckType }
     *
     */
    public void setCheck(CheckType value) {
        this.check = value;
    }

    /**
     * Gets the value of the loyaltyRedemption property.
     *
     * @return possible object is {@link LoyaltyRedemptionType }
     *
     */
    public LoyaltyRedemptionType getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    /**
     * Sets the value of the loyaltyRedemption property.
     *
     * @param value allowed object is {@link LoyaltyRedemptionType }
     *
     */
    public void setLoyaltyRedemption(LoyaltyRedemptionType value) {
        this.loyaltyRedemption = value;
    }

    /**
     * Gets the value of the paymentOnline property.
     *
     * @return possible object is {@link PaymentOnlineType }
     *
     */
    public PaymentOnlineType getPaymentOnline() {
        return paymentOnline;
    }

    /**
     * Sets the value of the paymentOnline property.
     *
     * @param value allowed object is {@link PaymentOnlineType }
     *
     */
    public void setPaymentOnline(PaymentOnlineType value) {
        this.paymentOnline = value;
    }

}
