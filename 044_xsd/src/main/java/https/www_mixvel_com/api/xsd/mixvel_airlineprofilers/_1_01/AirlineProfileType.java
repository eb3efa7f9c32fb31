package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import java.util.ArrayList;
import java.util.List;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AirlineProfileType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileType", propOrder = {
    "airlineProfileDataItem",
    "ownerCode"
})
public class AirlineProfileType {

    // Optional and repeatable. propOrder writes every item before OwnerCode, so items and the
    // owner code never interleave.
    @XmlElement(name = "AirlineProfileDataItem")
    protected List<AirlineProfileDataItemType> airlineProfileDataItem;

    // OwnerCodeType comes from the shared mixvel package. required only marks the schema; null is
    // accepted.
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;

    /**
     * Gets the value of the airlineProfileDataItem property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<AirlineProfileDataItemType> getAirlineProfileDataItem() {
        // Created on the first call and kept. Items are added through this live list, as there is
        // no setter.
        if (airlineProfileDataItem == null) {
            airlineProfileDataItem = new ArrayList<AirlineProfileDataItemType>();
        }
        return this.airlineProfileDataItem;
    }

    /**
     * Gets the value of the ownerCode property.
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

}
