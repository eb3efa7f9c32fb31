package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Группа примечаний.
 *
 * <p>Java class for RemarkType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemarkType", propOrder = {
    "remarkText"
})
public class RemarkType {

  /**
   * Условие
   * 
   * <p>Gets the value of the remarkText property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the remarkText property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getRemarkText().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   */
  @XmlElement(name = "RemarkText", required = true)
  protected List<String> remarkText;

  /**
   * Условие
   * 
   * <p>Gets the value of the remarkText property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the remarkText property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getRemarkText().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   * 
   * @return
   *     The value of the remarkText property.
   */
  public List<String> getRemarkText() {
    // The schema marks RemarkText as required, but the list can still be empty after creation, and
    // marshalling does not check this.
    if (remarkText == null) {
      remarkText = new ArrayList<>();
    }
    // The live list is returned, so edits change the output.
    return this.remarkText;
  }

}
