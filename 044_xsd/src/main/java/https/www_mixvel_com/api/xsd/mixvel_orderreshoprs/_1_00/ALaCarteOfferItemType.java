/*
 * Models one priced à la carte offer item in the reshop response: its identifier, eligibility, the
 * service it sells and its unit price, plus an optional payment deadline and ticket document code.
 * JAXB reads and writes the six fields directly, in the propOrder sequence. The accessors are
 * plain pass-throughs with no checks, so required elements stay null until the unmarshaller or a
 * caller sets them.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ALaCartServiceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.EligibilityType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentTimeLimitType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketDocTypeCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ALaCarteOfferItemType", propOrder = {
    "eligibility",
    "offerItemID",
    "paymentTimeLimit",
    "ticketDocTypeCode",
    "service",
    "unitPrice"
})
public class ALaCarteOfferItemType {

    // Marked required, but nothing here enforces it; a null value passes through the setter
    // unchanged.
    @XmlElement(name = "Eligibility", required = true)
    protected EligibilityType eligibility;
    // The collapsed-string adapter trims surrounding whitespace and folds inner runs to one space
    // on unmarshal, so '  A  1 ' arrives as 'A 1'. Marshalling writes the string unchanged.
    @XmlElement(name = "OfferItemID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerItemID;
    @XmlElement(name = "PaymentTimeLimit")
    protected PaymentTimeLimitType paymentTimeLimit;
    @XmlElement(name = "TicketDocTypeCode")
    protected TicketDocTypeCodeType ticketDocTypeCode;
    @XmlElement(name = "Service", required = true)
    protected ALaCartServiceType service;
    @XmlElement(name = "UnitPrice", required = true)
    protected PriceType unitPrice;

    
    public EligibilityType getEligibility() {
        return eligibility;
    }

    
    public void setEligibility(EligibilityType value) {
        this.eligibility = value;
    }

    
    public String getOfferItemID() {
        return offerItemID;
    }

    
    public void setOfferItemID(String value) {
        this.offerItemID = value;
    }

    
    public PaymentTimeLimitType getPaymentTimeLimit() {
        return paymentTimeLimit;
    }

    
    public void setPaymentTimeLimit(PaymentTimeLimitType value) {
        this.paymentTimeLimit = value;
    }

    
    public TicketDocTypeCodeType getTicketDocTypeCode() {
        return ticketDocTypeCode;
    }

    
    public void setTicketDocTypeCode(TicketDocTypeCodeType value) {
        this.ticketDocTypeCode = value;
    }

    
    public ALaCartServiceType getService() {
        return service;
    }

    
    public void setService(ALaCartServiceType value) {
        this.service = value;
    }

    
    public PriceType getUnitPrice() {
        return unitPrice;
    }

    
    public void setUnitPrice(PriceType value) {
        this.unitPrice = value;
    }

}
