package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Реализация абстрактного элемента FareRuleText.
 *
 * <p>Java class for FareRuleTextType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareRuleTextType", propOrder = {
    "remark"
})
public class FareRuleTextType {

  /**
   * <p>Условия тарифа.
   * 
   */
  @XmlElement(name = "Remark")
  protected RemarkType remark;

  /**
   * <p>Условия тарифа.
   * 
   * @return
   *     possible object is
   *     {@link RemarkType }
   *     
   */
  public RemarkType getRemark() {
    // Returns null when the Remark element was absent.
    return remark;
  }

  /**
   * <p>Условия тарифа.
   * 
   * @param value
   *     allowed object is
   *     {@link RemarkType }
   *     
   */
  public void setRemark(RemarkType value) {
    // Stores the reference without copying it; null drops Remark from marshalled output.
    this.remark = value;
  }

}
