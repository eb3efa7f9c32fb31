package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Список тарифов.
 *
 * <p>Java class for FareListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareListType", propOrder = {
    "fare"
})
public class FareListType {

  /**
   * <p>Тариф.
   * 
   * <p>Gets the value of the fare property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the fare property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getFare().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link FareType }
   * 
   * 
   */
  @XmlElement(name = "Fare")
  protected List<FareType> fare;

  /**
   * <p>Тариф.
   * 
   * <p>Gets the value of the fare property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the fare property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getFare().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link FareType }
   * 
   * 
   * 
   * @return
   *     The value of the fare property.
   */
  public List<FareType> getFare() {
    // The list is created on first access, so this never returns null, even for a response that
    // held no Fare elements.
    if (fare == null) {
      fare = new ArrayList<>();
    }
    // The live field is returned; the order of elements in this list is the order the Fare
    // elements are written in.
    return this.fare;
  }

}
