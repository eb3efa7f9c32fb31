/*
 * Binds a marketing segment: a carrier designator code and flight number text, both marked
 * required, plus an optional route, operational suffix and carrier ID token. Elements are written
 * in propOrder sequence. This order differs from DatedOperatingSegmentType, where the carrier ID
 * comes second, so the field order must not be copied between the two classes.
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
@XmlType(name = "DatedMarketingSegmentType", propOrder = {
    "carrierDesigCode",
    "marketingCarrierFlightNumberText",
    "carrierRoute",
    "operationalSuffixText",
    "mixvelCarrierID"
})
public class DatedMarketingSegmentType {

    // The designator has its whitespace collapsed on read but has no token schema type. The flight
    // number text is kept exactly as read, so " 123" keeps its leading space.
    @XmlElement(name = "CarrierDesigCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String carrierDesigCode;

    @XmlElement(name = "MarketingCarrierFlightNumberText", required = true)
    protected String marketingCarrierFlightNumberText;

    @XmlElement(name = "CarrierRoute")
    protected String carrierRoute;

    @XmlElement(name = "OperationalSuffixText")
    protected String operationalSuffixText;

    // Collapsed like the designator and declared as a token. It is independent of
    // carrierDesigCode, and nothing keeps the two consistent.
    @XmlElement(name = "Mixvel_CarrierID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelCarrierID;

    public String getCarrierDesigCode() {
        return carrierDesigCode;
    }

    // Setters accept null, even for the two elements marked required.
    public void setCarrierDesigCode(String value) {
        this.carrierDesigCode = value;
    }

    public String getMarketingCarrierFlightNumberText() {
        return marketingCarrierFlightNumberText;
    }

    public void setMarketingCarrierFlightNumberText(String value) {
        this.marketingCarrierFlightNumberText = value;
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

    public String getMixvelCarrierID() {
        return mixvelCarrierID;
    }

    public void setMixvelCarrierID(String value) {
        this.mixvelCarrierID = value;
    }
    
}
