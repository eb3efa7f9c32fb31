package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Информация о классе обслуживания.
 *
 * <p>Java class for CabinType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CabinType", propOrder = {
    "cabinTypeCode"
})
public class CabinType {

  /**
   * <p>Код класса. <p>CabinTypeCodeSimpleType is a restriction. Содержит допустимые значения: <ul> <li>Эконом: <ul> <li>E</li> <li>Eco</li> <li>Economy</li> <li>Y</li> <li>W</li> </ul> </li> <li>Премиум эконом: <ul> <li>P</li> <li>PE</li> <li>PEY</li> <li>PremEcon</li> <li>PremiumEconom</li> </ul> </li> <li>Бизнес класс: <ul> <li>B</li> <li>J</li> <li>Bus</li> <li>Business</li> <li>Biz</li> </ul> </li> <li>Первый класс: <ul> <li>F</li> <li>Firt</li> </ul> </li> </ul>
   * 
   */
  @XmlElement(name = "CabinTypeCode")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String cabinTypeCode;

  /**
   * <p>Код класса. <p>CabinTypeCodeSimpleType is a restriction. Содержит допустимые значения: <ul> <li>Эконом: <ul> <li>E</li> <li>Eco</li> <li>Economy</li> <li>Y</li> <li>W</li> </ul> </li> <li>Премиум эконом: <ul> <li>P</li> <li>PE</li> <li>PEY</li> <li>PremEcon</li> <li>PremiumEconom</li> </ul> </li> <li>Бизнес класс: <ul> <li>B</li> <li>J</li> <li>Bus</li> <li>Business</li> <li>Biz</li> </ul> </li> <li>Первый класс: <ul> <li>F</li> <li>Firt</li> </ul> </li> </ul>
   * 
   * 
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCabinTypeCode() {
    // Holds the code as unmarshalled after CollapsedStringAdapter has trimmed it and folded inner
    // whitespace runs to one space, so " Y " arrives as "Y". No check against the listed codes
    // happens here, so any string can come back.
    return cabinTypeCode;
  }

  /**
   * <p>Код класса. <p>CabinTypeCodeSimpleType is a restriction. Содержит допустимые значения: <ul> <li>Эконом: <ul> <li>E</li> <li>Eco</li> <li>Economy</li> <li>Y</li> <li>W</li> </ul> </li> <li>Премиум эконом: <ul> <li>P</li> <li>PE</li> <li>PEY</li> <li>PremEcon</li> <li>PremiumEconom</li> </ul> </li> <li>Бизнес класс: <ul> <li>B</li> <li>J</li> <li>Bus</li> <li>Business</li> <li>Biz</li> </ul> </li> <li>Первый класс: <ul> <li>F</li> <li>Firt</li> </ul> </li> </ul>
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCabinTypeCode(String value) {
    // Any string is accepted here, including null, which leaves the CabinTypeCode element out when
    // the object is marshalled.
    this.cabinTypeCode = value;
  }

}
