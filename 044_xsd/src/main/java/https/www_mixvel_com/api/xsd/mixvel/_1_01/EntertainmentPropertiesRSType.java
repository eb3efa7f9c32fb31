/*
 * Adds a cost and an existence flag to the fields inherited from BaseAmenitiesRSType. When an
 * instance is marshalled, the inherited elements come before Cost and Exists.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntertainmentPropertiesRSType", propOrder = {
    "cost",
    "exists"
})
public class EntertainmentPropertiesRSType
    extends BaseAmenitiesRSType
{

    @XmlElement(name = "Cost")
    protected AmenityCostType cost;
    @XmlElement(name = "Exists")
    protected Boolean exists;

    public AmenityCostType getCost() {
        return cost;
    }

    public void setCost(AmenityCostType value) {
        this.cost = value;
    }

    // Returns the Boolean wrapper, which is null when Exists was absent; unboxing it into a
    // boolean without a null check throws NullPointerException.
    public Boolean isExists() {
        return exists;
    }

    public void setExists(Boolean value) {
        this.exists = value;
    }

}
