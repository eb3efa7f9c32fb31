/*
 * Binds one operating leg: required departure and arrival points that share
 * TransportDepArrivalType, an optional carrier type, a change-of-gauge flag and an optional leg
 * ID. JAXB writes Arrival before Dep because propOrder here is alphabetical, not in travel order.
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
@XmlType(name = "DatedOperatingLegType", propOrder = {
    "arrival",
    "carrierType",
    "changeofGaugeInd",
    "datedOperatingLegID",
    "dep"
})
public class DatedOperatingLegType {

    @XmlElement(name = "Arrival", required = true)
    protected TransportDepArrivalType arrival;

    @XmlElement(name = "CarrierType")
    protected CarrierTypeType carrierType;

    // The default applies only when the element is present but empty, which unmarshals to false;
    // an absent element leaves the field null.
    @XmlElement(name = "ChangeofGaugeInd", defaultValue = "false")
    protected Boolean changeofGaugeInd;

    @XmlElement(name = "DatedOperatingLegID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String datedOperatingLegID;

    // Uses the same type as arrival, so mixing up the two setters reverses the leg without any
    // error, since nothing checks places or times.
    @XmlElement(name = "Dep", required = true)
    protected TransportDepArrivalType dep;

    public TransportDepArrivalType getArrival() {
        return arrival;
    }

    public void setArrival(TransportDepArrivalType value) {
        this.arrival = value;
    }

    public CarrierTypeType getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(CarrierTypeType value) {
        this.carrierType = value;
    }

    // Returns a Boolean that may be null, so unboxing it into a boolean throws
    // NullPointerException when the element was absent.
    public Boolean isChangeofGaugeInd() {
        return changeofGaugeInd;
    }

    public void setChangeofGaugeInd(Boolean value) {
        this.changeofGaugeInd = value;
    }

    public String getDatedOperatingLegID() {
        return datedOperatingLegID;
    }

    public void setDatedOperatingLegID(String value) {
        this.datedOperatingLegID = value;
    }

    public TransportDepArrivalType getDep() {
        return dep;
    }

    public void setDep(TransportDepArrivalType value) {
        this.dep = value;
    }
    
}
