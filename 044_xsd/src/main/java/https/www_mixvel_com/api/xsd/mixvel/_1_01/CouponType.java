package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for CouponType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CouponType", propOrder = {
    "couponNumber",
    "couponStatusCode",
    "fareBasisCode",
    "soldAirlineInfo"
})
public class CouponType {

    // An Integer rather than an int, so an unset number is null, not 0, though the schema requires
    // it.
    @XmlElement(name = "CouponNumber", required = true)
    protected Integer couponNumber;

    // Status and fare basis codes are tokens, so their whitespace is collapsed on read.
    @XmlElement(name = "CouponStatusCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String couponStatusCode;

    @XmlElement(name = "FareBasisCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String fareBasisCode;

    // Optional, so null leaves SoldAirlineInfo out. Child order follows propOrder, not field
    // order.
    @XmlElement(name = "SoldAirlineInfo")
    protected PaxSegmentRefType soldAirlineInfo;

    /**
     * Gets the value of the couponNumber property.
     */
    public Integer getCouponNumber() {
        return couponNumber;
    }

    /**
     * Sets the value of the couponNumber property.
     */
    public void setCouponNumber(Integer value) {
        this.couponNumber = value;
    }

    /**
     * Gets the value of the couponStatusCode property.
     */
    public String getCouponStatusCode() {
        return couponStatusCode;
    }

    /**
     * Sets the value of the couponStatusCode property.
     */
    public void setCouponStatusCode(String value) {
        this.couponStatusCode = value;
    }

    /**
     * Gets the value of the fareBasisCode property.
     */
    public String getFareBasisCode() {
        return fareBasisCode;
    }

    /**
     * Sets the value of the fareBasisCode property.
     */
    public void setFareBasisCode(String value) {
        this.fareBasisCode = value;
    }

    /**
     * Gets the value of the soldAirlineInfo property.
     */
    public PaxSegmentRefType getSoldAirlineInfo() {
        return soldAirlineInfo;
    }

    /**
     * Sets the value of the soldAirlineInfo property.
     */
    public void setSoldAirlineInfo(PaxSegmentRefType value) {
        this.soldAirlineInfo = value;
    }

}
