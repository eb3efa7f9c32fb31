/*
 * Binds an operating segment with a required carrier designator, a carrier ID token, and optional
 * flight number, route and suffix texts. It mirrors DatedMarketingSegmentType, but here the flight
 * number text is optional and the carrier ID is written second, right after the designator.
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
@XmlType(name = "DatedOperatingSegmentType", propOrder = {
    "carrierDesigCode",
    "mixvelCarrierID",
    "operatingCarrierFlightNumberText",
    "carrierRoute",
    "operationalSuffixText"
})
public class DatedOperatingSegmentType {

    // Whitespace is collapsed on read, so "  XY " becomes "XY", while the flight number, route and
    // suffix strings keep their spaces as read.
    @XmlElement(name = "CarrierDesigCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String carrierDesigCode;

    @XmlElement(name = "Mixvel_CarrierID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelCarrierID;

    // Not required, so a null value just drops the element; code that copies values from a
    // marketing segment must not assume it is set.
    @XmlElement(name = "OperatingCarrierFlightNumberText")
    protected String operatingCarrierFlightNumberText;

    @XmlElement(name = "CarrierRoute")
    protected String carrierRoute;

    @XmlElement(name = "OperationalSuffixText")
    protected String operationalSuffixText;

    public String getCarrierDesigCode() {
        return carrierDesigCode;
    }

    public void setCarrierDesigCode(String value) {
        this.carrierDesigCode = value;
    }

    public String getMixvelCarrierID() {
        return mixvelCarrierID;
    }

    // Stored unchecked, so it may disagree with the designator code.
    public void setMixvelCarrierID(String value) {
        this.mixvelCarrierID = value;
    }

    public String getOperatingCarrierFlightNumberText() {
        return operatingCarrierFlightNumberText;
    }

    public void setOperatingCarrierFlightNumberText(String value) {
        this.operatingCarrierFlightNumberText = value;
    }

    public String getCarrierRoute() {
        return carrierRoute;
    }

    public void setCarrierRoute(String value) {
        this.carrierRoute = value;
    }

    public String getOperationalSuffixText() {
        return operationalSuffixText;
    }

    public void setOperationalSuffixText(String value) {
        this.operationalSuffixText = value;
    }
    
}
