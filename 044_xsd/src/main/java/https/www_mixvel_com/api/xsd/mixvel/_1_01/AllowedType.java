/*
 * Describes one allowance entry: a required name, an optional code, a numeric limit, and lists of
 * dimension and weight allowances. JAXB binds the fields directly in propOrder. The two lists have
 * no setters and are filled by adding to what their getters return.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AllowedType", propOrder = {
    "name",
    "rfisc",
    "limitValue",
    "dimensionAllowance",
    "weightAllowance"
})
public class AllowedType {

    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "RFISC")
    protected String rfisc;
    // A primitive int cannot be null, so an absent LimitValue element reads as 0, which cannot be
    // told apart from an explicit 0, and the element is always written on output.
    @XmlElement(name = "LimitValue")
    protected int limitValue;
    @XmlElement(name = "DimensionAllowance")
    protected List<DimensionAllowanceType> dimensionAllowance;
    @XmlElement(name = "WeightAllowance")
    protected List<WeightAllowanceType> weightAllowance;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getRFISC() {
        return rfisc;
    }

    public void setRFISC(String value) {
        this.rfisc = value;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(int value) {
        this.limitValue = value;
    }

    // Creates the list lazily and returns the live field, so anything callers add is marshalled;
    // after the first call it is never null, and an empty list writes no DimensionAllowance
    // elements.
    public List<DimensionAllowanceType> getDimensionAllowance() {
        if (dimensionAllowance == null) {
            dimensionAllowance = new ArrayList<DimensionAllowanceType>();
        }
        return this.dimensionAllowance;
    }

    // Follows the same lazy, live-list pattern as the dimension list.
    public List<WeightAllowanceType> getWeightAllowance() {
        if (weightAllowance == null) {
            weightAllowance = new ArrayList<WeightAllowanceType>();
        }
        return this.weightAllowance;
    }

}
