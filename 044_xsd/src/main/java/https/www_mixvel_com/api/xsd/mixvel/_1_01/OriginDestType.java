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
 * <p>Java class for OriginDestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestType", propOrder = {
    "destCode",
    "originCode",
    "originDestID",
    "paxJourneyRefID"
})
public class OriginDestType {

    // Both location codes are required by the schema and are wrapped in LocationCodeType objects.
    // The setters still accept null without complaint.
    @XmlElement(name = "DestCode", required = true)
    protected LocationCodeType destCode;

    @XmlElement(name = "OriginCode", required = true)
    protected LocationCodeType originCode;

    // This identifier is optional and is collapsed on read.
    @XmlElement(name = "OriginDestID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String originDestID;

    // This holds zero or more journey references, collapsed one by one. List order is the order
    // written to XML.
    @XmlElement(name = "PaxJourneyRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxJourneyRefID;

    /**
     * Gets the value of the destCode property.
     */
    public LocationCodeType getDestCode() {
        return destCode;
    }

    /**
     * Sets the value of the destCode property.
     */
    public void setDestCode(LocationCodeType value) {
        this.destCode = value;
    }

    /**
     * Gets the value of the originCode property.
     */
    public LocationCodeType getOriginCode() {
        return originCode;
    }

    /**
     * Sets the value of the originCode property.
     */
    public void setOriginCode(LocationCodeType value) {
        this.originCode = value;
    }

    /**
     * Gets the value of the originDestID property.
     */
    public String getOriginDestID() {
        return originDestID;
    }

    /**
     * Sets the value of the originDestID property.
     */
    public void setOriginDestID(String value) {
        this.originDestID = value;
    }

    /**
     * Gets the value of the paxJourneyRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getPaxJourneyRefID() {
        // The list is created lazily. There is no setter, so edit the returned list in place.
        if (paxJourneyRefID == null) {
            paxJourneyRefID = new ArrayList<String>();
        }
        return this.paxJourneyRefID;
    }

}
