package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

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
 * Booking class availability Hierarchy 

		<p>Java class for RBD_HierarchyType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="RBD_HierarchyType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="RBD_Code" type="{http://www.w3.org/2001/XMLSchema}token" maxOccurs="unbounded"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RBD_HierarchyType", propOrder = {
	"rbdCode"
})
public class RBDHierarchyType {

	// The schema requires at least one code, but an empty list is still accepted at this level.
	// Each entry is collapsed as a token when it is read, so trimmed and reduced to single inner
	// spaces.
	@XmlElement(name = "RBD_Code", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected List<String> rbdCode;

	/**
	 * Gets the value of the rbdCode property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the rbdCode property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getRBDCode().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getRBDCode() {
		// Lazy creation means this never returns null. The list returned is the same instance the
		// object keeps, so changes made through it are kept.
		if (rbdCode == null) {
			rbdCode = new ArrayList<String>();
		}
		return this.rbdCode;
	}

}
