package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for BaggageAssociationsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaggageAssociationsType", propOrder = {
    "baggageAllowanceRefID",
    "baggageFlightAssociations",
    "paxRefID"
})
public class BaggageAssociationsType {

    // Written first, as propOrder requires. It is mandatory, and its whitespace is collapsed like
    // any token.
    @XmlElement(name = "BaggageAllowanceRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String baggageAllowanceRefID;

    // Optional, so null leaves BaggageFlightAssociations out of the output.
    @XmlElement(name = "BaggageFlightAssociations")
    protected EligibilityFlightAssociationsType baggageFlightAssociations;

    // Each PaxRefID element becomes one list entry, with its whitespace collapsed separately.
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxRefID;

    /**
     * Gets the value of the baggageAllowanceRefID property.
     */
    public String getBaggageAllowanceRefID() {
        return baggageAllowanceRefID;
    }

    /**
     * Sets the value of the baggageAllowanceRefID property.
     */
    public void setBaggageAllowanceRefID(String value) {
        this.baggageAllowanceRefID = value;
    }

    /**
     * Gets the value of the baggageFlightAssociations property.
     */
    public EligibilityFlightAssociationsType getBaggageFlightAssociations() {
        return baggageFlightAssociations;
    }

    /**
     * Sets the value of the baggageFlightAssociations property.
     */
    public void setBaggageFlightAssociations(EligibilityFlightAssociationsType value) {
        this.baggageFlightAssociations = value;
    }

    /**
     * Gets the value of the paxRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getPaxRefID() {
        // There is no setter, so callers add to the list returned here. It is created empty on
        // first call.
        if (paxRefID == null) {
            paxRefID = new ArrayList<String>();
        }
        return this.paxRefID;
    }

}
