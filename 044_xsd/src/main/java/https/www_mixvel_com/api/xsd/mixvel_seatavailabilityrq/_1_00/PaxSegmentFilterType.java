package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrq._1_00;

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
 * <p>Java class for PaxSegmentFilterType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="PaxSegmentFilterType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PaxID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="PaxSegmentID" type="{http://www.w3.org/2001/XMLSchema}token" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="CabinTypeCode" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ServiceClassCode" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentFilterType", propOrder = {
        "paxID",
        "paxSegmentID",
        "cabinTypeCode",
        "serviceClassCode"
})
public class PaxSegmentFilterType {

    // Optional single passenger ID; whitespace is collapsed as for any xs:token.
    @XmlElement(name = "PaxID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxID;
    // The adapter on a List applies to each item, so every segment ID is collapsed on its own.
    @XmlElement(name = "PaxSegmentID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxSegmentID;
    // Collapsed like the tokens, though no schema type is declared for it.
    @XmlElement(name = "CabinTypeCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected List<String> cabinTypeCode;
    // Has no adapter, so service class codes keep their whitespace exactly as received.
    @XmlElement(name = "ServiceClassCode")
    protected List<String> serviceClassCode;

    /**
     * Gets the value of the paxID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPaxID() {
        return paxID;
    }

    /**
     * Sets the value of the paxID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPaxID(String value) {
        this.paxID = value;
    }

    /**
     * Gets the value of the paxSegmentID property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paxSegmentID property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPaxSegmentID().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getPaxSegmentID() {
        // Never returns null; zero segment IDs means an empty list, not an absent one.
        if (paxSegmentID == null) {
            paxSegmentID = new ArrayList<String>();
        }
        return this.paxSegmentID;
    }

    /**
     * Gets the value of the cabinTypeCode property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cabinTypeCode property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCabinTypeCode().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getCabinTypeCode() {
        // Created lazily like the other lists; modifications through the returned list change this
        // object.
        if (cabinTypeCode == null) {
            cabinTypeCode = new ArrayList<String>();
        }
        return this.cabinTypeCode;
    }

    /**
     * Gets the value of the serviceClassCode property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serviceClassCode property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getServiceClassCode().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getServiceClassCode() {
        // Same lazy creation; values added here are written out without whitespace collapsing.
        if (serviceClassCode == null) {
            serviceClassCode = new ArrayList<String>();
        }
        return this.serviceClassCode;
    }

}
