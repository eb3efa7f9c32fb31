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
 * <p>Java class for BaggageAllowanceType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="BaggageAllowanceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BaggageAllowanceID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="DescText" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="CommentText" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="PieceAllowance" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}PieceAllowanceType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="TypeCode" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}BaggageTypeCodeType"/>
 *         &lt;element name="Allowed" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}AllowedType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Excluded" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}ExcludedType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaggageAllowanceType", propOrder = {
    "baggageAllowanceID",
    "descText",
    "commentText",
    "pieceAllowance",
    "typeCode",
    "allowed",
    "excluded"
})
public class BaggageAllowanceType {

    // This identifier uses the token type, so the adapter collapses whitespace in it. Two IDs
    // differing only in spacing compare equal once read from XML.
    @XmlElement(name = "BaggageAllowanceID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String baggageAllowanceID;
    // DescText and CommentText are plain strings with no adapter, so their whitespace is kept as
    // written.
    @XmlElement(name = "DescText")
    protected List<String> descText;
    @XmlElement(name = "CommentText")
    protected List<String> commentText;
    @XmlElement(name = "PieceAllowance")
    protected List<PieceAllowanceType> pieceAllowance;
    // TypeCode comes after PieceAllowance in propOrder and before Allowed. The marshalled order
    // follows that list and not the order of field declarations.
    @XmlElement(name = "TypeCode", required = true)
    protected BaggageTypeCodeType typeCode;
    @XmlElement(name = "Allowed")
    protected List<AllowedType> allowed;
    @XmlElement(name = "Excluded")
    protected List<ExcludedType> excluded;

    /**
     * Gets the value of the baggageAllowanceID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBaggageAllowanceID() {
        return baggageAllowanceID;
    }

    /**
     * Sets the value of the baggageAllowanceID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBaggageAllowanceID(String value) {
        this.baggageAllowanceID = value;
    }

    /**
     * Gets the value of the descText property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the descText property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDescText().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getDescText() {
        // Each list getter creates its list on first call. Lists for absent elements stay null
        // until read and are then held as empty lists.
        if (descText == null) {
            descText = new ArrayList<String>();
        }
        return this.descText;
    }

    /**
     * Gets the value of the commentText property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the commentText property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCommentText().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getCommentText() {
        if (commentText == null) {
            commentText = new ArrayList<String>();
        }
        return this.commentText;
    }

    /**
     * Gets the value of the pieceAllowance property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pieceAllowance property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPieceAllowance().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PieceAllowanceType }
     *
     *
     */
    public List<PieceAllowanceType> getPieceAllowance() {
        if (pieceAllowance == null) {
            pieceAllowance = new ArrayList<PieceAllowanceType>();
        }
        return this.pieceAllowance;
    }

    /**
     * Gets the value of the typeCode property.
     *
     * @return
     *     possible object is
     *     {@link BaggageTypeCodeType }
     *
     */
    public BaggageTypeCodeType getTypeCode() {
        return typeCode;
    }

    /**
     * Sets the value of the typeCode property.
     *
     * @param value
     *     allowed object is
     *     {@link BaggageTypeCodeType }
     *
     */
    public void setTypeCode(BaggageTypeCodeType value) {
        this.typeCode = value;
    }

    /**
     * Gets the value of the allowed property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the allowed property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAllowed().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AllowedType }
     *
     *
     */
    public List<AllowedType> getAllowed() {
        if (allowed == null) {
            allowed = new ArrayList<AllowedType>();
        }
        return this.allowed;
    }

    /**
     * Gets the value of the excluded property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the excluded property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExcluded().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExcludedType }
     *
     *
     */
    public List<ExcludedType> getExcluded() {
        if (excluded == null) {
            excluded = new ArrayList<ExcludedType>();
        }
        return this.excluded;
    }

}
