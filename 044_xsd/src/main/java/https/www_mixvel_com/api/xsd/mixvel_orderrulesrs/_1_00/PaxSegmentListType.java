package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Контейнер для элементов PaxSegment.
 *
 * <p>Java class for PaxSegmentListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentListType", propOrder = {
    "paxSegment"
})
public class PaxSegmentListType {

  /**
   * <p>Информация по сегменту с пересадкой (итинерарий).
   * 
   * <p>Gets the value of the paxSegment property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the paxSegment property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getPaxSegment().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link PaxSegmentType }
   * 
   * 
   */
  @XmlElement(name = "PaxSegment")
  protected List<PaxSegmentType> paxSegment;

  /**
   * <p>Информация по сегменту с пересадкой (итинерарий).
   * 
   * <p>Gets the value of the paxSegment property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the paxSegment property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getPaxSegment().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link PaxSegmentType }
   * 
   * 
   * 
   * @return
   *     The value of the paxSegment property.
   */
  public List<PaxSegmentType> getPaxSegment() {
    // The list is created on first access, so this never returns null.
    if (paxSegment == null) {
      paxSegment = new ArrayList<>();
    }
    // The live list is returned; the PaxSegmentRefID values in RulesType point at entries in this
    // list.
    return this.paxSegment;
  }

}
