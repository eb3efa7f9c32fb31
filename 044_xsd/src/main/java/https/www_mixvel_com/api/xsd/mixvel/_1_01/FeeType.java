package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for FeeType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FeeType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Amount" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}AmountType"/>
 *         <element name="FeeCode" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeeType", propOrder = {
    "amount",
    "feeCode"
})
public class FeeType {

    // Required. A null amount is omitted and the output fails validation.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;
    // Required token element. The adapter collapses whitespace, so "  AB  " is read as "AB".
    @XmlElement(name = "FeeCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String feeCode;

    /**
     * Gets the value of the amount property.
     *
     * @return possible object is {@link AmountType }
     *
     */
    public AmountType getAmount() {
        // Returns null if Amount was absent or was never set.
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value allowed object is {@link AmountType }
     *
     */
    public void setAmount(AmountType value) {
        this.amount = value;
    }

    /**
     * Gets the value of the feeCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFeeCode() {
        return feeCode;
    }

    /**
     * Sets the value of the feeCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFeeCode(String value) {
        this.feeCode = value;
    }

}
