package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper around the repeated Pax element, which is required by the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxsType", propOrder = { "pax" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaxsType {

	// Required means at least one Pax under the schema, but an empty list marshals to no elements
	// without an error.
	@XmlElement(name = "Pax", required = true)
	protected List<PaxType> pax;

	/**
	 * Gets the value of the pax property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the pax property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPax().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link PaxType }
	 * 
	 * 
	 */
	public List<PaxType> getPax() {
		// The list is created lazily, so the getter never returns null.
		if (pax == null) {
			pax = new ArrayList<>();
		}
		return this.pax;
	}

}
