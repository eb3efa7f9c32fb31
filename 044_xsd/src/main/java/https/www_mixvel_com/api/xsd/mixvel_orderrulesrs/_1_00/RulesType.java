package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Описание одного элемента тарифа.
 *
 * <p>Java class for RulesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulesType", propOrder = {
    "desigCode",
    "fareRuleText",
    "paxSegmentRefID"
})
public class RulesType {

  /**
   * <p>Код авиакомпании.
   * 
   */
  @XmlElement(name = "DesigCode", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String desigCode;

  /**
   * <p>Условия тарифа.
   * 
   */
  @XmlElement(name = "FareRuleText")
  protected FareRuleTextType fareRuleText;

  /**
   * <p>Ссылка на информацию о выбранном сегменте с пересадками (Итинераии), формируется и определяется данными авиакомпании-владельца.
   * 
   * <p>Gets the value of the paxSegmentRefID property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the paxSegmentRefID property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getPaxSegmentRefID().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   */
  @XmlElement(name = "PaxSegmentRefID", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlSchemaType(name = "token")
  protected List<String> paxSegmentRefID;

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
    // The value has been collapsed by CollapsedStringAdapter. The field is marked required, yet it
    // can still be null here if built in code.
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
    // Null is accepted even though the element is required.
    this.desigCode = value;
  }

  /**
   * <p>Условия тарифа.
   * 
   * @return
   *     possible object is
   *     {@link FareRuleTextType }
   *     
   */
  public FareRuleTextType getFareRuleText() {
    // Returns null when FareRuleText was absent.
    return fareRuleText;
  }

  /**
   * <p>Условия тарифа.
   * 
   * @param value
   *     allowed object is
   *     {@link FareRuleTextType }
   *     
   */
  public void setFareRuleText(FareRuleTextType value) {
    // Null drops FareRuleText from marshalled output.
    this.fareRuleText = value;
  }

  /**
   * <p>Ссылка на информацию о выбранном сегменте с пересадками (Итинераии), формируется и определяется данными авиакомпании-владельца.
   * 
   * <p>Gets the value of the paxSegmentRefID property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the paxSegmentRefID property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getPaxSegmentRefID().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   * 
   * @return
   *     The value of the paxSegmentRefID property.
   */
  public List<String> getPaxSegmentRefID() {
    // The list is created on first access, so this never returns null. Each entry is a collapsed
    // token that refers to a PaxSegment in DataLists.
    if (paxSegmentRefID == null) {
      paxSegmentRefID = new ArrayList<>();
    }
    // The live list is returned, so added IDs are marshalled in the order they were added.
    return this.paxSegmentRefID;
  }

}
