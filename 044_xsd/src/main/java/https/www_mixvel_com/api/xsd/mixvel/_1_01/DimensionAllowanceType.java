package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DimensionAllowanceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimensionAllowanceType", propOrder = {
    "baggageDimensionCategory",
    "maxMeasure",
    "minMeasure"
})
public class DimensionAllowanceType {

    // The element is required only in the schema sense. The setter accepts null, and nothing in
    // this class checks the value before marshalling.
    @XmlElement(name = "BaggageDimensionCategory", required = true)
    protected String baggageDimensionCategory;

    // MaxMeasure and MinMeasure are optional and independent, and nothing here checks that max is
    // not below min. On output, propOrder writes MaxMeasure before MinMeasure.
    @XmlElement(name = "MaxMeasure")
    protected MeasureType maxMeasure;

    @XmlElement(name = "MinMeasure")
    protected MeasureType minMeasure;

    /**
     * Gets the value of the baggageDimensionCategory property.
     */
    public String getBaggageDimensionCategory() {
        return baggageDimensionCategory;
    }

    /**
     * Sets the value of the baggageDimensionCategory property.
     */
    public void setBaggageDimensionCategory(String value) {
        this.baggageDimensionCategory = value;
    }

    /**
     * Gets the value of the maxMeasure property.
     */
    public MeasureType getMaxMeasure() {
        return maxMeasure;
    }

    /**
     * Sets the value of the maxMeasure property.
     */
    public void setMaxMeasure(MeasureType value) {
        this.maxMeasure = value;
    }

    /**
     * Gets the value of the minMeasure property.
     */
    public MeasureType getMinMeasure() {
        return minMeasure;
    }

    /**
     * Sets the value of the minMeasure property.
     */
    public void setMinMeasure(MeasureType value) {
        this.minMeasure = value;
    }

}
