/*
 * Maps a FareComponentType element that holds an optional cabin type, a list of passenger-segment
 * reference tokens and an optional RBD value. The single children use plain getter and setter
 * pairs. The reference list is created on first use and can be changed only through the list its
 * getter returns.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CabinTypeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RBDAvailType;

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
@XmlType(name = "FareComponentType", propOrder = {
    "cabinType",
    "paxSegmentRefID",
    "rbd"
})
public class FareComponentType {

    @XmlElement(name = "CabinType")
    protected CabinTypeType cabinType;
    // Each token is whitespace-collapsed on unmarshal, so a value split by line breaks arrives as
    // one space-separated string.
    @XmlElement(name = "PaxSegmentRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxSegmentRefID;
    @XmlElement(name = "RBD")
    protected RBDAvailType rbd;

    public CabinTypeType getCabinType() {
        return cabinType;
    }

    public void setCabinType(CabinTypeType value) {
        this.cabinType = value;
    }

    public List<String> getPaxSegmentRefID() {
        if (paxSegmentRefID == null) {
            paxSegmentRefID = new ArrayList<String>();
        }
        return this.paxSegmentRefID;
    }

    // The bean property is named RBD, but the field and its propOrder entry stay lower-case rbd
    // because access is by field.
    public RBDAvailType getRBD() {
        return rbd;
    }

    public void setRBD(RBDAvailType value) {
        this.rbd = value;
    }

}
