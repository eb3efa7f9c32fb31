package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Информация того, какое значение базовой стоимости принять за основное для расчета.
 *
 * <p>Java class for FareTotalAmountType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareTotalAmountType", propOrder = {
    "baseAmount"
})
public class FareTotalAmountType {

  /**
   * Сумма
   * 
   * <p>Gets the value of the baseAmount property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the baseAmount property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getBaseAmount().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link AmountType }
   * 
   * 
   */
  @XmlElement(name = "BaseAmount")
  protected List<AmountType> baseAmount;

  /**
   * Сумма
   * 
   * <p>Gets the value of the baseAmount property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the baseAmount property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getBaseAmount().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link AmountType }
   * 
   * 
   * 
   * @return
   *     The value of the baseAmount property.
   */
  public List<AmountType> getBaseAmount() {
    // The list is created on first access, so this never returns null; several BaseAmount entries
    // are allowed and kept in document order.
    if (baseAmount == null) {
      baseAmount = new ArrayList<>();
    }
    // The live list is returned, and the amounts are not totalled or validated here.
    return this.baseAmount;
  }

}
