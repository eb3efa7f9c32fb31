package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Набор критериев применения тарифного правила.
 *
 * <p>Java class for FareFlightCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareFlightCriteriaType", propOrder = {
    "cabinType",
    "rbd"
})
public class FareFlightCriteriaType {

  /**
   * <p>Информация о классе обслуживания.
   * 
   */
  @XmlElement(name = "CabinType")
  protected CabinType cabinType;

  /**
   * <p>Информация о классе бронирования.
   * 
   */
  @XmlElement(name = "RBD")
  protected RBDType rbd;

  /**
   * <p>Информация о классе обслуживания.
   * 
   * @return
   *     possible object is
   *     {@link CabinType }
   *     
   */
  public CabinType getCabinType() {
    // Returns null when CabinType was absent from the XML.
    return cabinType;
  }

  /**
   * <p>Информация о классе обслуживания.
   * 
   * @param value
   *     allowed object is
   *     {@link CabinType }
   *     
   */
  public void setCabinType(CabinType value) {
    // Stores the reference without copying it; null drops CabinType from marshalled output.
    this.cabinType = value;
  }

  /**
   * <p>Информация о классе бронирования.
   * 
   * @return
   *     possible object is
   *     {@link RBDType }
   *     
   */
  public RBDType getRBD() {
    // Returns null when the RBD element was absent.
    return rbd;
  }

  /**
   * <p>Информация о классе бронирования.
   * 
   * @param value
   *     allowed object is
   *     {@link RBDType }
   *     
   */
  public void setRBD(RBDType value) {
    // Stores the reference as given; null drops RBD from marshalled output.
    this.rbd = value;
  }

}
