package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.DirectBillType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentCardTrxPaymentCardType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelPaymentType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="HotelPaymentType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel}DirectBill" minOccurs="0"/&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel}OtherPaymentMethod" minOccurs="0"/&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel}PaymentCardTrxPaymentCard" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelPaymentType", propOrder = {
    "directBill",
    "otherPaymentMethod",
    "paymentCardTrxPaymentCard"
})
public class HotelPaymentType {

    // All three payment choices are optional and independent here; nothing in this class enforces
    // that exactly one is set, so callers decide which combination to send.
    @XmlElement(name = "DirectBill")
    protected DirectBillType directBill;
    // The field is named for its element but typed as the shared PaymentType from the common
    // schema.
    @XmlElement(name = "OtherPaymentMethod")
    protected PaymentType otherPaymentMethod;
    // Written last of the three, after DirectBill and OtherPaymentMethod, following propOrder.
    @XmlElement(name = "PaymentCardTrxPaymentCard")
    protected PaymentCardTrxPaymentCardType paymentCardTrxPaymentCard;

    /**
     * Gets the value of the directBill property.
     * 
     * @return
     *     possible object is
     *     {@link DirectBillType }
     *     
     */
    public DirectBillType getDirectBill() {
        // Null means the DirectBill element was absent.
        return directBill;
    }

    /**
     * Sets the value of the directBill property.
     * 
     * @param value
     *     allowed object is
     *     {@link DirectBillType }
     *     
     */
    public void setDirectBill(DirectBillType value) {
        this.directBill = value;
    }

    /**
     * Gets the value of the otherPaymentMethod property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentType }
     *     
     */
    public PaymentType getOtherPaymentMethod() {
        return otherPaymentMethod;
    }

    /**
     * Sets the value of the otherPaymentMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentType }
     *     
     */
    public void setOtherPaymentMethod(PaymentType value) {
        this.otherPaymentMethod = value;
    }

    /**
     * Gets the value of the paymentCardTrxPaymentCard property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentCardTrxPaymentCardType }
     *     
     */
    public PaymentCardTrxPaymentCardType getPaymentCardTrxPaymentCard() {
        return paymentCardTrxPaymentCard;
    }

    /**
     * Sets the value of the paymentCardTrxPaymentCard property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentCardTrxPaymentCardType }
     *     
     */
    public void setPaymentCardTrxPaymentCard(PaymentCardTrxPaymentCardType value) {
        this.paymentCardTrxPaymentCard = value;
    }

}
