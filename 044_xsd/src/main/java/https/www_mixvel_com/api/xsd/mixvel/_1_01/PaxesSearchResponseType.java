package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This type contains response on paxes type requests, such as how many adults
 * are there and what is the category of children
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxesSearchResponseType", propOrder = { "adultsAmount", "children" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaxesSearchResponseType {

	// A primitive int, so an absent AdultsAmount element reads as 0 and is always written on
	// marshal, even when it was never set.
	@XmlElement(name = "AdultsAmount")
	protected int adultsAmount;
	// Null when the Children element is absent.
	@XmlElement(name = "Children")
	protected ChildrenType children;

	/**
	 * Gets the value of the adultsAmount property.
	 * 
	 */
	public int getAdultsAmount() {
		return adultsAmount;
	}

	/**
	 * Sets the value of the adultsAmount property.
	 * 
	 */
	public void setAdultsAmount(int value) {
		this.adultsAmount = value;
	}

	/**
	 * Gets the value of the children property.
	 * 
	 * @return possible object is {@link ChildrenType }
	 * 
	 */
	public ChildrenType getChildren() {
		return children;
	}

	/**
	 * Sets the value of the children property.
	 * 
	 * @param value allowed object is {@link ChildrenType }
	 * 
	 */
	public void setChildren(ChildrenType value) {
		this.children = value;
	}

}
