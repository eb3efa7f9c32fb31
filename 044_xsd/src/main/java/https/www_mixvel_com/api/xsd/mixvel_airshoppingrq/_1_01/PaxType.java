package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.IndividualType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.SubsidyInformationType;

import java.math.BigInteger;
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
 * 
 * 			Сведения о пассажире.
 * 		
 * 
 * <p>Java class for PaxType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PaxType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AgeMeasure" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/&gt;
 *         &lt;element name="CitizenshipCountryCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ContactInfoRefID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="IdentityDoc" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRQ/1_01}IdentityDocType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="Individual" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}IndividualType" minOccurs="0"/&gt;
 *         &lt;element name="OrderRefID" type="{http://www.w3.org/2001/XMLSchema}token" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="PaxID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *         &lt;element name="PaxRefID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="PTC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="MixvelPassengerCategoryId" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="SubsidyInformation" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}SubsidyInformationType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxType", propOrder = {
    "ageMeasure",
    "citizenshipCountryCode",
    "contactInfoRefID",
    "identityDoc",
    "individual",
    "orderRefID",
    "paxID",
    "paxRefID",
    "ptc",
    "mixvelPassengerCategoryId",
    "subsidyInformation"
})
public class PaxType {

    // nonNegativeInteger in the schema, but BigInteger accepts negatives and nothing here rejects
    // them when a value is set.
    @XmlElement(name = "AgeMeasure")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger ageMeasure;
    // Schema type string, yet it is still collapsed on read.
    @XmlElement(name = "CitizenshipCountryCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String citizenshipCountryCode;
    @XmlElement(name = "ContactInfoRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String contactInfoRefID;
    // Optional and repeatable: an empty list marshals to no IdentityDoc elements. List order is
    // kept in document order.
    @XmlElement(name = "IdentityDoc")
    protected List<IdentityDocType> identityDoc;
    @XmlElement(name = "Individual")
    protected IndividualType individual;
    // The adapter applies to each list item: every OrderRefID token is collapsed on its own.
    @XmlElement(name = "OrderRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> orderRefID;
    // The only required field in this class. A null value is not rejected when marshalling and
    // just drops the element.
    @XmlElement(name = "PaxID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxID;
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;
    // Unlike the other identifiers, PTC has no adapter, so whitespace is kept exactly as received.
    @XmlElement(name = "PTC")
    protected String ptc;
    // The property order places this element after PTC, and the XML is written in that order
    // whatever the field order in the class.
    @XmlElement(name = "MixvelPassengerCategoryId")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelPassengerCategoryId;
    @XmlElement(name = "SubsidyInformation")
    protected SubsidyInformationType subsidyInformation;

    /**
     * 
     * 				Возраст пассажира на момент совершения перелета.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getAgeMeasure() {
        return ageMeasure;
    }

    /**
     * Sets the value of the ageMeasure property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setAgeMeasure(BigInteger value) {
        this.ageMeasure = value;
    }

    /**
     * Кодовое обозначение страны гражданства пассажира.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCitizenshipCountryCode() {
        return citizenshipCountryCode;
    }

    /**
     * Sets the value of the citizenshipCountryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCitizenshipCountryCode(String value) {
        this.citizenshipCountryCode = value;
    }

    /**
     * Идентификатор взаимосвязанной информации о пассажире в блоке Party.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactInfoRefID() {
        return contactInfoRefID;
    }

    /**
     * Sets the value of the contactInfoRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactInfoRefID(String value) {
        this.contactInfoRefID = value;
    }

    /**
     * 
     * 				Группа индекса документов, удостоверяющих личность.
     * 			
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the identityDoc property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdentityDoc().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IdentityDocType }
     * 
     * 
     */
    public List<IdentityDocType> getIdentityDoc() {
        // Same lazy-creation rule as the other list getters: never null, and it returns the live
        // backing list.
        if (identityDoc == null) {
            identityDoc = new ArrayList<IdentityDocType>();
        }
        return this.identityDoc;
    }

    /**
     * 
     * 			Сведения об отдельном участнике.
     * 		
     * 
     * @return
     *     possible object is
     *     {@link IndividualType }
     *     
     */
    public IndividualType getIndividual() {
        return individual;
    }

    /**
     * Sets the value of the individual property.
     * 
     * @param value
     *     allowed object is
     *     {@link IndividualType }
     *     
     */
    public void setIndividual(IndividualType value) {
        this.individual = value;
    }

    /**
     * Gets the value of the orderRefID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the orderRefID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOrderRefID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getOrderRefID() {
        // Live list of strings. Adding null may break marshalling; that depends on the JAXB
        // runtime.
        if (orderRefID == null) {
            orderRefID = new ArrayList<String>();
        }
        return this.orderRefID;
    }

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
     * Ссылка на нулевого пассажира.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaxRefID() {
        return paxRefID;
    }

    /**
     * Sets the value of the paxRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }

    /**
     * Код вида сбора, которому соответствует пассажир.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPTC() {
        return ptc;
    }

    /**
     * Sets the value of the ptc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPTC(String value) {
        this.ptc = value;
    }

    /**
     * Категория пассажира.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMixvelPassengerCategoryId() {
        return mixvelPassengerCategoryId;
    }

    /**
     * Sets the value of the mixvelPassengerCategoryId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMixvelPassengerCategoryId(String value) {
        this.mixvelPassengerCategoryId = value;
    }

    /**
     * Субсидируемый пассажир.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link SubsidyInformationType }
     *     
     */
    public SubsidyInformationType getSubsidyInformation() {
        return subsidyInformation;
    }

    /**
     * Sets the value of the subsidyInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link SubsidyInformationType }
     *     
     */
    public void setSubsidyInformation(SubsidyInformationType value) {
        this.subsidyInformation = value;
    }

}
