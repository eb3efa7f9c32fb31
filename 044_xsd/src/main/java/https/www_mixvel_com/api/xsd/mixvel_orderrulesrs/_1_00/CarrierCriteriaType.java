package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Набор критериев применения тарифного правила на основе кода авиакомпании-владельца кода рейса.
 *
 * <p>Java class for CarrierCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierCriteriaType", propOrder = {
    "carrier"
})
public class CarrierCriteriaType {

  /**
   * <p>Информация об авиакомпании.
   * 
   */
  @XmlElement(name = "Carrier")
  protected FareCarrierFlightType carrier;

  /**
   * <p>Информация об авиакомпании.
   * 
   * @return
   *     possible object is
   *     {@link FareCarrierFlightType }
   *     
   */
  public FareCarrierFlightType getCarrier() {
    // Returns null when the Carrier element was absent from the XML.
    return carrier;
  }

  /**
   * <p>Информация об авиакомпании.
   * 
   * @param value
   *     allowed object is
   *     {@link FareCarrierFlightType }
   *     
   */
  public void setCarrier(FareCarrierFlightType value) {
    // Stores the reference without copying it, so later changes to the passed object show up in
    // this criteria set.
    this.carrier = value;
  }

}
