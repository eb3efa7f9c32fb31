/*
 * Holds one price as a JAXB-bound bean made of amounts, a tax summary, fees, commissions, currency
 * conversions and a seat count, each mapped by field access to an optional child element.
 * Single-valued parts use getter and setter pairs that store whatever is passed, including null.
 * The three repeating parts have only getters, which create their list on first call. Elements are
 * written in propOrder sequence, whatever order the fields were set in.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A new field must also be named in propOrder, or JAXB rejects the class when it builds its
 * context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceType", propOrder = {
    "baseAmount",
    "baseAmounts",
    "baseAmountGuaranteeTimeLimitDateTime",
    "curConversion",
    "commission",
    "dynamicPricing",
    "equivAmount",
    "fee",
    "taxSummary",
    "totalAmount",
    "totalAmountRange",
    "numberOfSeats"
})
public class PriceType {

    @XmlElement(name = "BaseAmount")
    protected AmountType baseAmount;
    @XmlElement(name = "BaseAmounts")
    protected BaseAmountsType baseAmounts;
    // Bound to xsd:dateTime; a null value leaves the element out of the XML.
    @XmlElement(name = "BaseAmountGuaranteeTimeLimitDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar baseAmountGuaranteeTimeLimitDateTime;
    @XmlElement(name = "CurConversion")
    protected List<CurConversionType> curConversion;
    @XmlElement(name = "Commission")
    protected List<CommissionType> commission;
    // A Boolean wrapper rather than boolean, so an absent element (null) stays distinct from false
    // when read through isDynamicPricing.
    @XmlElement(name = "DynamicPricing")
    protected Boolean dynamicPricing;
    @XmlElement(name = "EquivAmount")
    protected AmountType equivAmount;
    @XmlElement(name = "Fee")
    protected List<FeeType> fee;
    @XmlElement(name = "TaxSummary")
    protected TaxSummaryType taxSummary;
    @XmlElement(name = "TotalAmount")
    protected AmountType totalAmount;
    @XmlElement(name = "TotalAmountRange")
    protected AmountRangeType totalAmountRange;
    // BigInteger mirrors an unbounded XML integer; nothing here rejects zero or negative seat
    // counts.
    @XmlElement(name = "NumberOfSeats")
    protected BigInteger numberOfSeats;

    
    public AmountType getBaseAmount() {
        return baseAmount;
    }

    
    public void setBaseAmount(AmountType value) {
        this.baseAmount = value;
    }

    
    public BaseAmountsType getBaseAmounts() {
        return baseAmounts;
    }

    
    public void setBaseAmounts(BaseAmountsType value) {
        this.baseAmounts = value;
    }

    
    public XMLGregorianCalendar getBaseAmountGuaranteeTimeLimitDateTime() {
        return baseAmountGuaranteeTimeLimitDateTime;
    }

    
    public void setBaseAmountGuaranteeTimeLimitDateTime(XMLGregorianCalendar value) {
        this.baseAmountGuaranteeTimeLimitDateTime = value;
    }

    
    // Creates the list on first call and returns the live list, not a copy. There is no setter, so
    // callers add or remove entries on what this returns. An empty list and a field that was never
    // touched both marshal with no CurConversion elements.
    public List<CurConversionType> getCurConversion() {
        if (curConversion == null) {
            curConversion = new ArrayList<>();
        }
        return this.curConversion;
    }

    
    // Same lazy pattern as getCurConversion; each CommissionType added becomes one Commission
    // element, in list order.
    public List<CommissionType> getCommission() {
        if (commission == null) {
            commission = new ArrayList<>();
        }
        return this.commission;
    }

    
    public Boolean isDynamicPricing() {
        return dynamicPricing;
    }

    
    public void setDynamicPricing(Boolean value) {
        this.dynamicPricing = value;
    }

    
    public AmountType getEquivAmount() {
        return equivAmount;
    }

    
    public void setEquivAmount(AmountType value) {
        this.equivAmount = value;
    }

    
    // Same lazy pattern; the order of the returned list is the order in which Fee elements are
    // written.
    public List<FeeType> getFee() {
        if (fee == null) {
            fee = new ArrayList<>();
        }
        return this.fee;
    }

    
    public TaxSummaryType getTaxSummary() {
        return taxSummary;
    }

    
    public void setTaxSummary(TaxSummaryType value) {
        this.taxSummary = value;
    }

    
    public AmountType getTotalAmount() {
        return totalAmount;
    }

    
    public void setTotalAmount(AmountType value) {
        this.totalAmount = value;
    }

    
    public AmountRangeType getTotalAmountRange() {
        return totalAmountRange;
    }

    
    public void setTotalAmountRange(AmountRangeType value) {
        this.totalAmountRange = value;
    }

    
    public BigInteger getNumberOfSeats() {
        return numberOfSeats;
    }

    
    public void setNumberOfSeats(BigInteger value) {
        this.numberOfSeats = value;
    }

}
