/*
 * Binds one à la carte offer item to XML. It combines an eligibility block, the item ID, an
 * optional payment time limit and ticket document type, the service described by
 * ALaCartServiceType, and a unit price. JAXB fills and writes the fields directly in propOrder
 * sequence, while callers use plain getters and setters that make no checks.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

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

    // Eligibility, OfferItemID, Service and UnitPrice are marked required, yet the setters accept
    // null and the object then marshals without that element.
    @XmlElement(name = "Eligibility", required = true)
    protected EligibilityType eligibility;
    // Whitespace-collapsed only when read from XML, so IDs from a parsed document arrive trimmed
    // while IDs set in code are kept exactly as given.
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

    // Keeps the caller's service object by reference, so later changes to that object show up in
    // this item.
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
