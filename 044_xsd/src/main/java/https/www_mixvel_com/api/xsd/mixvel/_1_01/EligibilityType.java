/*
 * Links an eligibility rule to a passenger and to price classes. It can carry a flight-associated
 * part, a non-flight-associated part, one passenger reference and any number of price class
 * references. The two association parts are optional and independent, so an instance may hold
 * either, both or neither, and no choice between them is enforced. The reference IDs are plain
 * token strings that this class never resolves to any object.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EligibilityType", propOrder = {
    "eligibilityFlightAssociations",
    "eligibilityNotFlightAssociations",
    "paxRefID",
    "priceClassRefID"
})
public class EligibilityType {

    @XmlElement(name = "EligibilityFlightAssociations")
    protected EligibilityFlightAssociationsType eligibilityFlightAssociations;
    @XmlElement(name = "EligibilityNotFlightAssociations")
    protected EligibilityNotFlightAssociationsType eligibilityNotFlightAssociations;
    // Whitespace in the token is collapsed on unmarshal, so " P1 " is read as "P1".
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;
    // On a list field the adapter applies to each item, so each PriceClassRefID element is
    // collapsed on its own and stored as a separate entry.
    @XmlElement(name = "PriceClassRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> priceClassRefID;

    public EligibilityFlightAssociationsType getEligibilityFlightAssociations() {
        return eligibilityFlightAssociations;
    }

    public void setEligibilityFlightAssociations(EligibilityFlightAssociationsType value) {
        this.eligibilityFlightAssociations = value;
    }

    public EligibilityNotFlightAssociationsType getEligibilityNotFlightAssociations() {
        return eligibilityNotFlightAssociations;
    }

    public void setEligibilityNotFlightAssociations(EligibilityNotFlightAssociationsType value) {
        this.eligibilityNotFlightAssociations = value;
    }

    public String getPaxRefID() {
        return paxRefID;
    }

    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }

    // Creates the list on the first call and returns the same live instance afterwards; there is
    // no setter, so references are added to the returned list.
    public List<String> getPriceClassRefID() {
        if (priceClassRefID == null) {
            priceClassRefID = new ArrayList<String>();
        }
        return this.priceClassRefID;
    }

}
