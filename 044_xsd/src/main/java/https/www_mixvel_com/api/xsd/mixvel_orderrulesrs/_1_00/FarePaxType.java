package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Набор критериев применения тарифного правила к группе тарифов.
 *
 * <p>Java class for FarePaxType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FarePaxType", propOrder = {
    "ptc"
})
public class FarePaxType {

  /**
   * Тип пассажира
   * 
   * <p>Gets the value of the ptc property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the ptc property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getPTC().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   */
  @XmlElement(name = "PTC")
  protected List<String> ptc;

  /**
   * Тип пассажира
   * 
   * <p>Gets the value of the ptc property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the ptc property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getPTC().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   * 
   * @return
   *     The value of the ptc property.
   */
  public List<String> getPTC() {
    // The list is created on first access, so callers never see null; an empty list means no PTC
    // elements.
    if (ptc == null) {
      ptc = new ArrayList<>();
    }
    // The live list is returned, so edits through it change the marshalled PTC elements.
    return this.ptc;
  }

}
