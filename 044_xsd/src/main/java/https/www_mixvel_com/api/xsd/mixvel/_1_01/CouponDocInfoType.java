/*
 * Describes one coupon for XML binding: its number and status, baggage allowance, fare component,
 * loyalty program, segment references and several service codes. JAXB sets every field on
 * unmarshal, and callers set them before marshal. The only exception is the segment reference
 * list, which is reached only through its lazily created getter. The propOrder array fixes the
 * element sequence on output, and JAXB requires every mapped field to be listed there, so a new
 * field must be added to it too.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CouponDocInfoType", propOrder = {
    "couponBaggageAllowance",
    "connectedCouponNumber",
    "couponNumber",
    "couponStatusCode",
    "fareComponent",
    "involIndCode",
    "loyaltyProgram",
    "paxSegmentRefID",
    "remarkText",
    "rfic",
    "rfisc",
    "rfiscDesc",
    "serviceGroupType"
})
public class CouponDocInfoType {

    @XmlElement(name = "CouponBaggageAllowance")
    protected CouponBaggageAllowanceType couponBaggageAllowance;

    // Both coupon numbers are BigDecimal, so "1" and "1.0" unmarshal to values that equals treats
    // as different; compare them with compareTo instead.
    @XmlElement(name = "ConnectedCouponNumber")
    protected BigDecimal connectedCouponNumber;

    // Marked required in the mapping, yet neither the field nor its setter rejects null, so
    // callers must supply the value themselves.
    @XmlElement(name = "CouponNumber", required = true)
    protected BigDecimal couponNumber;

    // This code and InvolIndCode are tokens with whitespace collapsed on read, so " A  B " becomes
    // "A B".
    @XmlElement(name = "CouponStatusCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String couponStatusCode;

    @XmlElement(name = "FareComponent")
    protected FareComponentType fareComponent;

    @XmlElement(name = "InvolIndCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String involIndCode;

    @XmlElement(name = "LoyaltyProgram")
    protected NotificationLoyaltyProgramType loyaltyProgram;

    // Each PaxSegmentRefID element becomes one list entry, and the adapter collapses whitespace in
    // each entry separately, not across the whole list.
    @XmlElement(name = "PaxSegmentRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxSegmentRefID;

    @XmlElement(name = "RemarkText")
    protected String remarkText;

    // RFIC, RFISC and RFISC_Desc are stored as raw strings with no whitespace handling; the XML
    // name RFISC_Desc maps to the field rfiscDesc.
    @XmlElement(name = "RFIC")
    protected String rfic;

    @XmlElement(name = "RFISC")
    protected String rfisc;

    @XmlElement(name = "RFISC_Desc")
    protected String rfiscDesc;

    @XmlElement(name = "ServiceGroupType")
    protected String serviceGroupType;

    public CouponBaggageAllowanceType getCouponBaggageAllowance() {
        return couponBaggageAllowance;
    }

    public void setCouponBaggageAllowance(CouponBaggageAllowanceType value) {
        this.couponBaggageAllowance = value;
    }

    public BigDecimal getConnectedCouponNumber() {
        return connectedCouponNumber;
    }

    public void setConnectedCouponNumber(BigDecimal value) {
        this.connectedCouponNumber = value;
    }

    public BigDecimal getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(BigDecimal value) {
        this.couponNumber = value;
    }

    public String getCouponStatusCode() {
        return couponStatusCode;
    }

    public void setCouponStatusCode(String value) {
        this.couponStatusCode = value;
    }

    public FareComponentType getFareComponent() {
        return fareComponent;
    }

    public void setFareComponent(FareComponentType value) {
        this.fareComponent = value;
    }

    public String getInvolIndCode() {
        return involIndCode;
    }

    public void setInvolIndCode(String value) {
        this.involIndCode = value;
    }

    public NotificationLoyaltyProgramType getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public void setLoyaltyProgram(NotificationLoyaltyProgramType value) {
        this.loyaltyProgram = value;
    }

    // Returns the live list and creates it empty on the first call; add or remove references
    // through it, since there is no setter.
    public List<String> getPaxSegmentRefID() {
        if (paxSegmentRefID == null) {
            paxSegmentRefID = new ArrayList<String>();
        }
        return this.paxSegmentRefID;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public void setRemarkText(String value) {
        this.remarkText = value;
    }

    // The accessor names use upper-case RFIC and RFISC while the fields are lower case; JAXB binds
    // by field here, so renaming these methods does not change the XML.
    public String getRFIC() {
        return rfic;
    }

    public void setRFIC(String value) {
        this.rfic = value;
    }

    public String getRFISC() {
        return rfisc;
    }

    public void setRFISC(String value) {
        this.rfisc = value;
    }

    public String getRFISCDesc() {
        return rfiscDesc;
    }

    public void setRFISCDesc(String value) {
        this.rfiscDesc = value;
    }

    public String getServiceGroupType() {
        return serviceGroupType;
    }

    public void setServiceGroupType(String value) {
        this.serviceGroupType = value;
    }
    
}
