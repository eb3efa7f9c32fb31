package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import java.util.ArrayList;
import java.util.List;

import https.www_mixvel_com.api.xsd.mixvel._1_01.HotelPax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixOrderPaxesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixOrderPaxesType", propOrder = {
    "pax"
})
public class MixOrderPaxesType {

    // The required flag only shapes the schema. An empty pax list marshals to no Pax elements at
    // all.
    @XmlElement(name = "Pax", required = true)
    protected List<HotelPax> pax;

    /**
     * Gets the value of the pax property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<HotelPax> getPax() {
        // The list is created lazily since there is no setter; callers add passengers through this
        // reference.
        if (pax == null) {
            pax = new ArrayList<HotelPax>();
        }
        return this.pax;
    }

}
