package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.FlightRequestOriginDestinationsCriteriaType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Сведения о запрашиваемом перелете.
 * 		
 * 
 * <p>Java class for FlightRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FlightRequestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FlightRequestOriginDestinationsCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}FlightRequestOriginDestinationsCriteriaType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightRequestType", propOrder = {
    "flightRequestOriginDestinationsCriteria"
})
public class FlightRequestType {

    // Required single child. The getter returns null until it is set or unmarshalled. The field
    // name, not the getter, decides the XML binding under FIELD access.
    @XmlElement(name = "FlightRequestOriginDestinationsCriteria", required = true)
    protected FlightRequestOriginDestinationsCriteriaType flightRequestOriginDestinationsCriteria;

    /**
     * 
     * 				Коллекция критериев запрашиваемого перелета.
     * 				В рамках одного запроса допускается формировать коллекцию, состоящую из одного "сегмента".
     * 			
     * 
     * @return
     *     possible object is
     *     {@link FlightRequestOriginDestinationsCriteriaType }
     *     
     */
    public FlightRequestOriginDestinationsCriteriaType getFlightRequestOriginDestinationsCriteria() {
        return flightRequestOriginDestinationsCriteria;
    }

    /**
     * Sets the value of the flightRequestOriginDestinationsCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlightRequestOriginDestinationsCriteriaType }
     *     
     */
    public void setFlightRequestOriginDestinationsCriteria(FlightRequestOriginDestinationsCriteriaType value) {
        this.flightRequestOriginDestinationsCriteria = value;
    }

}
