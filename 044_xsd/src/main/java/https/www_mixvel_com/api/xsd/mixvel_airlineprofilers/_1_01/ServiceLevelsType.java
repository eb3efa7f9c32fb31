package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CabinTypeType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains references to supported CBCs for the carrier 

		<p>Java class for ServiceLevelsType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="ServiceLevelsType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="CabinType" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}CabinTypeType" maxOccurs="unbounded"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceLevelsType", propOrder = {
	"cabinType"
})
public class ServiceLevelsType {

	// The schema needs at least one CabinType, yet an empty list marshals to no elements at all.
	// The output is then invalid against the schema without any error at this level.
	@XmlElement(name = "CabinType", required = true)
	protected List<CabinTypeType> cabinType;

	/**
	 * Gets the value of the cabinType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the cabinType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getCabinType().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link CabinTypeType }
	 * 
	 * 
	 */
	public List<CabinTypeType> getCabinType() {
		// Lazy creation means callers always get a list they can change. That list is the object's
		// own, not a copy.
		if (cabinType == null) {
			cabinType = new ArrayList<CabinTypeType>();
		}
		return this.cabinType;
	}

}
