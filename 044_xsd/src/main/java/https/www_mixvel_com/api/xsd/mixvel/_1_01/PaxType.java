package https.www_mixvel_com.api.xsd.mixvel._1_01;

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
 * Each field maps to one XML element, and propOrder fixes the order in which the elements are
 * written, so reordering the fields leaves the output unchanged but editing propOrder changes it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxType", propOrder = { "ageMeasure", "citizenshipCountryCode", "contactInfoRefID", "identityDoc",
		"militaryInfo", "individual", "orderRefID", "paxID", "paxRefID", "ptc", "mixvelPassengerCategoryId",
		"subsidyInformation" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaxType {

	// Declared as nonNegativeInteger in the schema; BigInteger holds any size, but JAXB does not
	// reject a negative value on marshal unless schema validation is on.
	@XmlElement(name = "AgeMeasure")
	@XmlSchemaType(name = "nonNegativeInteger")
	protected BigInteger ageMeasure;
	// CollapsedStringAdapter trims leading and trailing whitespace and collapses inner runs to one
	// space when reading, so "  RU " is read as "RU".
	@XmlElement(name = "CitizenshipCountryCode")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String citizenshipCountryCode;
	@XmlElement(name = "ContactInfoRefID")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String contactInfoRefID;
	// Zero or more IdentityDoc elements; a null field and an empty list both marshal to no
	// elements.
	@XmlElement(name = "IdentityDoc")
	protected List<IdentityDocType> identityDoc;
	@XmlElement(name = "MilitaryInfo")
	protected MilitaryInfoType militaryInfo;
	@XmlElement(name = "Individual")
	protected IndividualType individual;
	@XmlElement(name = "OrderRefID")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected List<String> orderRefID;
	// PaxID is the only required element here; a null value is still marshalled without an error,
	// just with the element left out.
	@XmlElement(name = "PaxID", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String paxID;
	@XmlElement(name = "PaxRefID")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String paxRefID;
	// Unlike the other string fields, PTC has no whitespace adapter, so its text is kept exactly
	// as received.
	@XmlElement(name = "PTC")
	protected String ptc;
	@XmlElement(name = "MixvelPassengerCategoryId")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String mixvelPassengerCategoryId;
	@XmlElement(name = "SubsidyInformation")
	protected SubsidyInformationType subsidyInformation;

	/**
	 * Gets the value of the ageMeasure property.
	 * 
	 */
	public BigInteger getAgeMeasure() {
		return ageMeasure;
	}

	/**
	 * Sets the value of the ageMeasure property.
	 * 
	 */
	public void setAgeMeasure(BigInteger value) {
		this.ageMeasure = value;
	}

	/**
	 * Gets the value of the citizenshipCountryCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCitizenshipCountryCode() {
		return citizenshipCountryCode;
	}

	/**
	 * Sets the value of the citizenshipCountryCode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCitizenshipCountryCode(String value) {
		this.citizenshipCountryCode = value;
	}

	/**
	 * Gets the value of the contactInfoRefID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContactInfoRefID() {
		return contactInfoRefID;
	}

	/**
	 * Sets the value of the contactInfoRefID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setContactInfoRefID(String value) {
		this.contactInfoRefID = value;
	}

	/**
	 * Gets the value of the identityDoc property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the identityDoc property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getIdentityDoc().add(newItem);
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
		// The list is created on first access, so callers never get null and can add items
		// directly.
		if (identityDoc == null) {
			identityDoc = new ArrayList<>();
		}
		return this.identityDoc;
	}

	/**
	 * Gets the value of the militaryInfo property.
	 * 
	 * @return possible object is {@link MilitaryInfoType }
	 * 
	 */
	public MilitaryInfoType getMilitaryInfo() {
		return militaryInfo;
	}

	/**
	 * Sets the value of the militaryInfo property.
	 * 
	 * @param value allowed object is {@link MilitaryInfoType }
	 * 
	 */
	public void setMilitaryInfo(MilitaryInfoType value) {
		this.militaryInfo = value;
	}

	/**
	 * Gets the value of the individual property.
	 * 
	 * @return possible object is {@link IndividualType }
	 * 
	 */
	public IndividualType getIndividual() {
		return individual;
	}

	/**
	 * Sets the value of the individual property.
	 * 
	 * @param value allowed object is {@link IndividualType }
	 * 
	 */
	public void setIndividual(IndividualType value) {
		this.individual = value;
	}

	/**
	 * Gets the value of the orderRefID property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the orderRefID property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOrderRefID().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getOrderRefID() {
		// Same lazy creation as identityDoc; each entry is collapsed as a token on its own.
		if (orderRefID == null) {
			orderRefID = new ArrayList<>();
		}
		return this.orderRefID;
	}

	/**
	 * Gets the value of the paxID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPaxID() {
		return paxID;
	}

	/**
	 * Sets the value of the paxID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPaxID(String value) {
		this.paxID = value;
	}

	/**
	 * Gets the value of the paxRefID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPaxRefID() {
		return paxRefID;
	}

	/**
	 * Sets the value of the paxRefID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPaxRefID(String value) {
		this.paxRefID = value;
	}

	/**
	 * Gets the value of the ptc property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPTC() {
		return ptc;
	}

	/**
	 * Sets the value of the ptc property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPTC(String value) {
		this.ptc = value;
	}

	/**
	 * Gets the value of the mixvelPassengerCategoryId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMixvelPassengerCategoryId() {
		return mixvelPassengerCategoryId;
	}

	/**
	 * Sets the value of the mixvelPassengerCategoryId property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setMixvelPassengerCategoryId(String value) {
		this.mixvelPassengerCategoryId = value;
	}

	/**
	 * Gets the value of the subsidyInformation property.
	 * 
	 * @return possible object is {@link SubsidyInformationType }
	 * 
	 */
	public SubsidyInformationType getSubsidyInformation() {
		return subsidyInformation;
	}

	/**
	 * Sets the value of the subsidyInformation property.
	 * 
	 * @param value allowed object is {@link SubsidyInformationType }
	 * 
	 */
	public void setSubsidyInformation(SubsidyInformationType value) {
		this.subsidyInformation = value;
	}

}
