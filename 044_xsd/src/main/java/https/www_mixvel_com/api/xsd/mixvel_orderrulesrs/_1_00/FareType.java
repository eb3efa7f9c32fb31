package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Информация о тарифе.
 *
 * <p>Java class for FareType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareType", propOrder = {
    "carrierCriteria",
    "fareDataRangeEnd",
    "fareTotalAmount",
    "flightCriteria",
    "pax",
    "remark"
})
public class FareType {

  /**
   * <p>Набор критериев применения тарифного правила.
   * 
   */
  @XmlElement(name = "CarrierCriteria")
  protected CarrierCriteriaType carrierCriteria;

  /**
   * Дата окончания действия тарифного правила.
   * 
   */
  @XmlElement(name = "FareDataRangeEnd")
  @XmlSchemaType(name = "date")
  protected XMLGregorianCalendar fareDataRangeEnd;

  /**
   * <p>Информация того, какое значение базовой стоимости принять за основное для расчета.
   * 
   */
  @XmlElement(name = "FareTotalAmount")
  protected FareTotalAmountType fareTotalAmount;

  /**
   * <p>Набор критериев применения тарифного правила.
   * 
   */
  @XmlElement(name = "FlightCriteria")
  protected FareFlightCriteriaType flightCriteria;

  /**
   * <p>Набор критериев применения тарифного правила к паксам.
   * 
   */
  @XmlElement(name = "Pax")
  protected FarePaxType pax;

  /**
   * <p>Условия тарифа.
   * 
   */
  @XmlElement(name = "Remark")
  protected FareRemarkType remark;

  /**
   * <p>Набор критериев применения тарифного правила.
   * 
   * @return
   *     possible object is
   *     {@link CarrierCriteriaType }
   *     
   */
  public CarrierCriteriaType getCarrierCriteria() {
    // Returns null when CarrierCriteria was absent.
    return carrierCriteria;
  }

  /**
   * <p>Набор критериев применения тарифного правила.
   * 
   * @param value
   *     allowed object is
   *     {@link CarrierCriteriaType }
   *     
   */
  public void setCarrierCriteria(CarrierCriteriaType value) {
    // Null drops CarrierCriteria from marshalled output.
    this.carrierCriteria = value;
  }

  /**
   * Дата окончания действия тарифного правила.
   * 
   * @return
   *     possible object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public XMLGregorianCalendar getFareDataRangeEnd() {
    // Holds an xs:date value; returns null when FareDataRangeEnd was absent.
    return fareDataRangeEnd;
  }

  /**
   * Дата окончания действия тарифного правила.
   * 
   * @param value
   *     allowed object is
   *     {@link XMLGregorianCalendar }
   *     
   */
  public void setFareDataRangeEnd(XMLGregorianCalendar value) {
    // The value is written as an xs:date. The caller supplies a calendar with date fields set;
    // time fields are not cleared here.
    this.fareDataRangeEnd = value;
  }

  /**
   * <p>Информация того, какое значение базовой стоимости принять за основное для расчета.
   * 
   * @return
   *     possible object is
   *     {@link FareTotalAmountType }
   *     
   */
  public FareTotalAmountType getFareTotalAmount() {
    // Returns null when FareTotalAmount was absent.
    return fareTotalAmount;
  }

  /**
   * <p>Информация того, какое значение базовой стоимости принять за основное для расчета.
   * 
   * @param value
   *     allowed object is
   *     {@link FareTotalAmountType }
   *     
   */
  public void setFareTotalAmount(FareTotalAmountType value) {
    // Null drops FareTotalAmount from marshalled output.
    this.fareTotalAmount = value;
  }

  /**
   * <p>Набор критериев применения тарифного правила.
   * 
   * @return
   *     possible object is
   *     {@link FareFlightCriteriaType }
   *     
   */
  public FareFlightCriteriaType getFlightCriteria() {
    // Returns null when FlightCriteria was absent.
    return flightCriteria;
  }

  /**
   * <p>Набор критериев применения тарифного правила.
   * 
   * @param value
   *     allowed object is
   *     {@link FareFlightCriteriaType }
   *     
   */
  public void setFlightCriteria(FareFlightCriteriaType value) {
    // Null drops FlightCriteria from marshalled output.
    this.flightCriteria = value;
  }

  /**
   * <p>Набор критериев применения тарифного правила к паксам.
   * 
   * @return
   *     possible object is
   *     {@link FarePaxType }
   *     
   */
  public FarePaxType getPax() {
    // Returns null when Pax was absent.
    return pax;
  }

  /**
   * <p>Набор критериев применения тарифного правила к паксам.
   * 
   * @param value
   *     allowed object is
   *     {@link FarePaxType }
   *     
   */
  public void setPax(FarePaxType value) {
    // Null drops Pax from marshalled output.
    this.pax = value;
  }

  /**
   * <p>Условия тарифа.
   * 
   * @return
   *     possible object is
   *     {@link FareRemarkType }
   *     
   */
  public FareRemarkType getRemark() {
    // Returns null when Remark was absent.
    return remark;
  }

  /**
   * <p>Условия тарифа.
   * 
   * @param value
   *     allowed object is
   *     {@link FareRemarkType }
   *     
   */
  public void setRemark(FareRemarkType value) {
    // Null drops Remark from marshalled output.
    this.remark = value;
  }

}
