package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Информация об авиакомпании.
 *
 * <p>Java class for FareCarrierFlightType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareCarrierFlightType", propOrder = {
    "desigCode",
    "direction",
    "marketingCarrierFlightNumberText"
})
public class FareCarrierFlightType {

  /**
   * <p>Код авиакомпании.
   * 
   */
  @XmlElement(name = "DesigCode")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String desigCode;

  /**
   * <p>Направление действия тарифа. <ul> <li><b>Route</b> - Поставщик возвращает тарифы по маршруту, не указывая в рамках тарифа конкретный таймслот (даты полета) для сквозной поставки. Например, при поиске тарифов MOW-PEG-URT-MOW, поставщик вернет тариф со сквозной комиссией, но без указания конкретных рейсов. </li> <li><b>Interline</b> - Правила применяются к любым рейсам, принадлежащим разным авиакомпаниям (например, Mixair, IFIY)</li> <li><b>OneWay</b> - внутренний код перемещения в рамках поиска "Только туда"</li> <li><b>RoundTrip</b> - внутренний код перемещения в рамках поиска "Туда и обратно"</li> 
   * 
   */
  @XmlElement(name = "Direction")
  protected DirectionTypeEnum direction;

  /**
   * <p>Номер рейса, который является нетарифным — управляющая компания отличается от маркетинговой компании, продающей место на этом рейсе.
   * 
   * <p>Gets the value of the marketingCarrierFlightNumberText property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the marketingCarrierFlightNumberText property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getMarketingCarrierFlightNumberText().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   */
  @XmlElement(name = "MarketingCarrierFlightNumberText")
  protected List<String> marketingCarrierFlightNumberText;

  /**
   * <p>Код авиакомпании.
   * 
   * 
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getDesigCode() {
    // The code is collapsed by CollapsedStringAdapter on unmarshal, so surrounding and repeated
    // whitespace from the XML are gone.
    return desigCode;
  }

  /**
   * <p>Код авиакомпании.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setDesigCode(String value) {
    // Stores the value as given; whitespace collapsing applies only on the XML path, not to Java
    // callers.
    this.desigCode = value;
  }

  /**
   * <p>Направление действия тарифа. <ul> <li><b>Route</b> - Поставщик возвращает тарифы по маршруту, не указывая в рамках тарифа конкретный таймслот (даты полета) для сквозной поставки. Например, при поиске тарифов MOW-PEG-URT-MOW, поставщик вернет тариф со сквозной комиссией, но без указания конкретных рейсов. </li> <li><b>Interline</b> - Правила применяются к любым рейсам, принадлежащим разным авиакомпаниям (например, Mixair, IFIY)</li> <li><b>OneWay</b> - внутренний код перемещения в рамках поиска "Только туда"</li> <li><b>RoundTrip</b> - внутренний код перемещения в рамках поиска "Туда и обратно"</li> 
   * 
   * 
   * 
   * @return
   *     possible object is
   *     {@link DirectionTypeEnum }
   *     
   */
  public DirectionTypeEnum getDirection() {
    // Returns null when Direction was absent, and also when the XML held text that matches no enum
    // constant.
    return direction;
  }

  /**
   * <p>Направление действия тарифа. <ul> <li><b>Route</b> - Поставщик возвращает тарифы по маршруту, не указывая в рамках тарифа конкретный таймслот (даты полета) для сквозной поставки. Например, при поиске тарифов MOW-PEG-URT-MOW, поставщик вернет тариф со сквозной комиссией, но без указания конкретных рейсов. </li> <li><b>Interline</b> - Правила применяются к любым рейсам, принадлежащим разным авиакомпаниям (например, Mixair, IFIY)</li> <li><b>OneWay</b> - внутренний код перемещения в рамках поиска "Только туда"</li> <li><b>RoundTrip</b> - внутренний код перемещения в рамках поиска "Туда и обратно"</li> 
   * 
   * @param value
   *     allowed object is
   *     {@link DirectionTypeEnum }
   *     
   */
  public void setDirection(DirectionTypeEnum value) {
    // Passing null drops the Direction element from marshalled output.
    this.direction = value;
  }

  /**
   * <p>Номер рейса, который является нетарифным — управляющая компания отличается от маркетинговой компании, продающей место на этом рейсе.
   * 
   * <p>Gets the value of the marketingCarrierFlightNumberText property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the marketingCarrierFlightNumberText property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getMarketingCarrierFlightNumberText().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   * 
   * @return
   *     The value of the marketingCarrierFlightNumberText property.
   */
  public List<String> getMarketingCarrierFlightNumberText() {
    // The list is created on first access, so callers never see null. Calling this getter on an
    // object with no flight numbers gives it an empty live list.
    if (marketingCarrierFlightNumberText == null) {
      marketingCarrierFlightNumberText = new ArrayList<>();
    }
    // Returns the field itself, so adding to or removing from the result changes what is
    // marshalled.
    return this.marketingCarrierFlightNumberText;
  }

}
