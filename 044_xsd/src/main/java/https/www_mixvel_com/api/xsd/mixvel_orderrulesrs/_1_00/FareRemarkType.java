package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Описание технического примечания.
 *
 * <p>Java class for FareRemarkType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareRemarkType", propOrder = {
    "remarkText"
})
public class FareRemarkType {

  /**
   * Текст примечания
   * 
   */
  @XmlElement(name = "RemarkText")
  protected String remarkText;

  /**
   * Текст примечания
   * 
   * 
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getRemarkText() {
    // Returns null when RemarkText was absent. No adapter is set, so whitespace from the XML is
    // kept as written.
    return remarkText;
  }

  /**
   * Текст примечания
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setRemarkText(String value) {
    // Null drops RemarkText from marshalled output.
    this.remarkText = value;
  }

}
