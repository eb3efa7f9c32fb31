/*
 * Binds power details for XML as a subtype of BaseAmenitiesRSType, adding a cost, a distribution
 * and five yes/no flags in the propOrder shown. Under JAXB type extension these elements follow
 * those the base type contributes. Every field here is optional, and the accessors only read or
 * replace it.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *         <p>
 *         Details power information for an equipment item.
 *         </p>
 * 
 *         <p>
 *         Java class for PowerPropertiesRSType.
 *         </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PowerPropertiesRSType", propOrder = {
        "cost",
        "distribution",
        "multipleAtSeat",
        "usbPort",
        "exists",
        "powerOutlet",
        "chance"
})
public class PowerPropertiesRSType extends BaseAmenitiesRSType {

    // Cost and Distribution are nested objects held by reference. Setting either one to null drops
    // its element from the output.
    @XmlElement(name = "Cost")
    protected AmenityCostType cost;

    @XmlElement(name = "Distribution")
    protected DistributionType distribution;

    // The flags are Boolean rather than boolean, so each has three states: true, false, or null
    // for an absent element, which is then left out on output.
    @XmlElement(name = "MultipleAtSeat")
    protected Boolean multipleAtSeat;

    @XmlElement(name = "UsbPort")
    protected Boolean usbPort;

    @XmlElement(name = "Exists")
    protected Boolean exists;

    @XmlElement(name = "PowerOutlet")
    protected Boolean powerOutlet;

    /**
     * Chance existing of power outlet for passengers
     * 
     */
    @XmlElement(name = "Chance")
    protected Boolean chance;

    public AmenityCostType getCost() {
        return cost;
    }

    public void setCost(AmenityCostType value) {
        this.cost = value;
    }

    public DistributionType getDistribution() {
        return distribution;
    }

    public void setDistribution(DistributionType value) {
        this.distribution = value;
    }

    // Returns the wrapper, so unboxing a null result into boolean throws NullPointerException.
    // Test for null first, or use Boolean.TRUE.equals on the result.
    public Boolean isMultipleAtSeat() {
        return multipleAtSeat;
    }

    public void setMultipleAtSeat(Boolean value) {
        this.multipleAtSeat = value;
    }

    public Boolean isUsbPort() {
        return usbPort;
    }

    public void setUsbPort(Boolean value) {
        this.usbPort = value;
    }

    public Boolean isExists() {
        return exists;
    }

    public void setExists(Boolean value) {
        this.exists = value;
    }

    public Boolean isPowerOutlet() {
        return powerOutlet;
    }

    public void setPowerOutlet(Boolean value) {
        this.powerOutlet = value;
    }

    public Boolean isChance() {
        return chance;
    }

    public void setChance(Boolean value) {
        this.chance = value;
    }

}
