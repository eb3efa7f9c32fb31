package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Контейнер для групп однородных данных.
 *
 * <p>Java class for DataListsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "paxSegmentList"
})
public class DataListsType {

  /**
   * <p>Список сегментов с пересадкой (итинерариев).
   * 
   */
  @XmlElement(name = "PaxSegmentList")
  protected PaxSegmentListType paxSegmentList;

  /**
   * <p>Список сегментов с пересадкой (итинерариев).
   * 
   * @return
   *     possible object is
   *     {@link PaxSegmentListType }
   *     
   */
  public PaxSegmentListType getPaxSegmentList() {
    // Returns null when the PaxSegmentList element was absent from the XML.
    return paxSegmentList;
  }

  /**
   * <p>Список сегментов с пересадкой (итинерариев).
   * 
   * @param value
   *     allowed object is
   *     {@link PaxSegmentListType }
   *     
   */
  public void setPaxSegmentList(PaxSegmentListType value) {
    // Stores the reference without copying it; passing null drops PaxSegmentList from marshalled
    // output.
    this.paxSegmentList = value;
  }

}
