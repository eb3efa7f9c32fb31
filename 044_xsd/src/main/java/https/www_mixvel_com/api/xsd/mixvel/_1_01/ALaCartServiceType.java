/*
 * Holds one à la carte service as a JAXB-bound data object. JAXB reads and writes the fields
 * directly, and application code uses the getters and setters. Unmarshalling fills the fields from
 * child elements, and marshalling writes them back in the fixed propOrder sequence. The taxonomy
 * list is the one property without a setter, so it is filled by adding to the list its getter
 * returns. Every string field is a token whose whitespace is collapsed when read.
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

/**
 * FIELD access makes JAXB bind the protected fields rather than the accessors, so any logic added
 * to a getter or setter is bypassed during marshalling and unmarshalling; propOrder fixes the
 * element order on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ALaCartServiceType", propOrder = {
    "datedOperatingLegRef",
    "emdRouteID",
    "routeFareInd",
    "serviceDefinitionRefID",
    "serviceID",
    "serviceTaxonomy",
    "validatingPartyRefID"
})
public class ALaCartServiceType {

    @XmlElement(name = "DatedOperatingLegRef")
    protected DatedOperatingLegRefType datedOperatingLegRef;
    // The collapsing adapter trims text read from XML and shrinks inner whitespace runs to one
    // space, so ' A   B ' arrives as 'A B'; strings passed to the setter are stored untouched.
    @XmlElement(name = "EmdRouteID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String emdRouteID;
    @XmlElement(name = "RouteFareInd")
    protected Boolean routeFareInd;
    @XmlElement(name = "ServiceDefinitionRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceDefinitionRefID;
    // ServiceID is the only element here marked required, but nothing in this class checks it: a
    // null value is kept and the element is simply left out when marshalled.
    @XmlElement(name = "ServiceID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceID;
    @XmlElement(name = "ServiceTaxonomy")
    protected List<ServiceTaxonomyType> serviceTaxonomy;
    @XmlElement(name = "ValidatingPartyRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String validatingPartyRefID;

    public DatedOperatingLegRefType getDatedOperatingLegRef() {
        return datedOperatingLegRef;
    }

    public void setDatedOperatingLegRef(DatedOperatingLegRefType value) {
        this.datedOperatingLegRef = value;
    }

    public String getEmdRouteID() {
        return emdRouteID;
    }

    public void setEmdRouteID(String value) {
        this.emdRouteID = value;
    }

    // Returns a Boolean, so null means the RouteFareInd element was absent, which is distinct from
    // false; unboxing it directly would throw NullPointerException.
    public Boolean isRouteFareInd() {
        return routeFareInd;
    }

    public void setRouteFareInd(Boolean value) {
        this.routeFareInd = value;
    }

    public String getServiceDefinitionRefID() {
        return serviceDefinitionRefID;
    }

    public void setServiceDefinitionRefID(String value) {
        this.serviceDefinitionRefID = value;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String value) {
        this.serviceID = value;
    }

    // Creates the list lazily on first call and returns the live field, not a copy, so adding to
    // it is how taxonomy entries are set; after this call it is never null, and an empty list
    // writes no ServiceTaxonomy elements.
    public List<ServiceTaxonomyType> getServiceTaxonomy() {
        if (serviceTaxonomy == null) {
            serviceTaxonomy = new ArrayList<ServiceTaxonomyType>();
        }
        return this.serviceTaxonomy;
    }

    public String getValidatingPartyRefID() {
        return validatingPartyRefID;
    }

    public void setValidatingPartyRefID(String value) {
        this.validatingPartyRefID = value;
    }

}
