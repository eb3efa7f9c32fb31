package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Контейнер для ответов
 *
 * <p>Java class for ResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "dataLists",
    "fareList",
    "rules",
    "warning"
})
public class ResponseType {

  /**
   * Контейнер для групп однородных данных.
   * 
   */
  @XmlElement(name = "DataLists")
  protected DataListsType dataLists;

  /**
   * <p>Список тарифов.
   * 
   */
  @XmlElement(name = "FareList")
  protected FareListType fareList;

  /**
   * <p>Набор контейнеров тарифных правил.
   * 
   * <p>Gets the value of the rules property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the rules property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getRules().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link RulesType }
   * 
   * 
   */
  @XmlElement(name = "Rules")
  protected List<RulesType> rules;

  /**
   * <p>Предупреждения
   * 
   * <p>Gets the value of the warning property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the warning property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getWarning().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link WarningType }
   * 
   * 
   */
  @XmlElement(name = "Warning")
  protected List<WarningType> warning;

  /**
   * Контейнер для групп однородных данных.
   * 
   * @return
   *     possible object is
   *     {@link DataListsType }
   *     
   */
  public DataListsType getDataLists() {
    // Returns null when DataLists was absent.
    return dataLists;
  }

  /**
   * Контейнер для групп однородных данных.
   * 
   * @param value
   *     allowed object is
   *     {@link DataListsType }
   *     
   */
  public void setDataLists(DataListsType value) {
    // Null drops DataLists from marshalled output.
    this.dataLists = value;
  }

  /**
   * <p>Список тарифов.
   * 
   * @return
   *     possible object is
   *     {@link FareListType }
   *     
   */
  public FareListType getFareList() {
    // Returns null when FareList was absent.
    return fareList;
  }

  /**
   * <p>Список тарифов.
   * 
   * @param value
   *     allowed object is
   *     {@link FareListType }
   *     
   */
  public void setFareList(FareListType value) {
    // Null drops FareList from marshalled output.
    this.fareList = value;
  }

  /**
   * <p>Набор контейнеров тарифных правил.
   * 
   * <p>Gets the value of the rules property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the rules property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getRules().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link RulesType }
   * 
   * 
   * 
   * @return
   *     The value of the rules property.
   */
  public List<RulesType> getRules() {
    // The list is created on first access, so this never returns null; several Rules elements are
    // kept in document order.
    if (rules == null) {
      rules = new ArrayList<>();
    }
    return this.rules;
  }

  /**
   * <p>Предупреждения
   * 
   * <p>Gets the value of the warning property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the warning property.
   * 
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getWarning().add(newItem);
   * </pre>
   * 
   * <p>Objects of the following type(s) are allowed in the list
   * {@link WarningType }
   * 
   * 
   * 
   * @return
   *     The value of the warning property.
   */
  public List<WarningType> getWarning() {
    // The list is created on first access, so this never returns null. Warnings come last in
    // propOrder and are written after Rules.
    if (warning == null) {
      warning = new ArrayList<>();
    }
    return this.warning;
  }

}
