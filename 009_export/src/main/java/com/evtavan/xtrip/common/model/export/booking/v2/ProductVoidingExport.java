/*
 * Holds one record with a product uid, a type reference, a related product uid, a payment code,
 * four ContractExport values for different contract parties, statistical data, a modified flag and
 * a list of FopExport entries. Every field is reachable through typed accessors, or by name
 * through getValue and setValue. The by-name methods test the member name against each field in
 * turn and defer unmatched names to BaseEntityExport. The fops list is created with the object,
 * has no setter, and is filled through the list its getter returns.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

/**
 * Содержит информация о создании/изменение Ваучера/Воидинга
 */
public class ProductVoidingExport extends BaseEntityExport {

  /**
   	 * Идентификатор продукта
   */
  
 public String getUid(){return uid;}
 
 public void setUid(String value){this.uid=value;}
 
 private String uid;
  
 /**
  * Тип ваучера
  **/
 public ObjectReferenceExport getType(){return type;}
 
 public void setType(ObjectReferenceExport value){this.type=value;}
 
 private ObjectReferenceExport type;
  
 /**
  * Идентификатор связанного продукта
  **/
 public String getRelatedProductUid(){return relatedProductUid;}
 
 /**
  * Holds a single uid as a plain string, unlike the relatedProductsUids list in MCOFeesExport, and
  * nothing here checks that it names an existing product.
  */
 public void setRelatedProductUid(String value){this.relatedProductUid=value;}
 
 private String relatedProductUid;
  
 /**
  * Идентификатор платежа, с которого продается услуга
  **/
 public String getPaymentCode(){return paymentCode;}
 
 public void setPaymentCode(String value){this.paymentCode=value;}
 
 private String paymentCode;
  
 /**
  * Параметры клиентского контракта
  **/
 public ContractExport getClientContract(){return clientContract;}
 
 /**
  * The four contract fields are independent and each may be null. Nothing here requires any of
  * them to be set, and the ContractExport passed in is stored by reference.
  */
 public void setClientContract(ContractExport value){this.clientContract=value;}
 
 private ContractExport clientContract;
  
 /**
  * Параметры субагентского контракта
  **/
 public ContractExport getSubagencyContract(){return subagencyContract;}
 
 public void setSubagencyContract(ContractExport value){this.subagencyContract=value;}
 
 private ContractExport subagencyContract;
  
 /**
  * Параметры контракта с поставщиком
  **/
 public ContractExport getVendorContract(){return vendorContract;}
 
 public void setVendorContract(ContractExport value){this.vendorContract=value;}
 
 private ContractExport vendorContract;
  
 /**
  * Параметры контракта с техническим поставщиком
  **/
 public ContractExport getTechnicalProviderContract(){return technicalProviderContract;}
 
 public void setTechnicalProviderContract(ContractExport value){this.technicalProviderContract=value;}
 
 private ContractExport technicalProviderContract;
  
 /**
  * Статистические данные по оплате
  **/
 public StatisticalDataExport getStatisticalData(){return statisticalData;}
 
 public void setStatisticalData(StatisticalDataExport value){this.statisticalData=value;}
 
 private StatisticalDataExport statisticalData;
  
 /**
  * Признак модификации на клиенте (содержимое пересчитано или изменено)
  **/
 public Boolean getModified(){return modified;}
 
 public void setModified(Boolean value){this.modified=value;}
 
 private Boolean modified;
  
 /** 
 * Формы оплаты 
 */
 public List<FopExport> getFops(){return fops;}
 
  /**
   * The list is final and starts empty, so getFops never returns null. The getter and
   * getValue("fops") both return this same list, so changes made through either are seen by the
   * other.
   */
  private final List<FopExport> fops = new ArrayList<FopExport>();
  
  /**
   * Member names are case-sensitive, and a null name matches no branch, so it reaches the parent
   * getValue.
   */
  @Override
  public Object getValue(String memberId){
   if ("uid".equals(memberId)){
   return this.uid;
}
   if ("type".equals(memberId)){
   return this.type;
}
   if ("relatedProductUid".equals(memberId)){
   return this.relatedProductUid;
}
   if ("paymentCode".equals(memberId)){
   return this.paymentCode;
}
   if ("clientContract".equals(memberId)){
   return this.clientContract;
}
   if ("subagencyContract".equals(memberId)){
   return this.subagencyContract;
}
   if ("vendorContract".equals(memberId)){
   return this.vendorContract;
}
   if ("technicalProviderContract".equals(memberId)){
   return this.technicalProviderContract;
}
   if ("statisticalData".equals(memberId)){
   return this.statisticalData;
}
   if ("modified".equals(memberId)){
   return this.modified;
}
   if ("fops".equals(memberId)){
   return this.fops;
}
   return super.getValue(memberId);
  }
  
  /**
   * Each branch casts the value to the field's type before assigning it. A value of the wrong type
   * throws ClassCastException and leaves the field unchanged, while null clears the field.
   */
  @Override
  public void setValue(String memberId, Object value){
   if ("uid".equals(memberId)){
   this.uid=(String)value;
   return;}
   if ("type".equals(memberId)){
   this.type=(ObjectReferenceExport)value;
   return;}
   if ("relatedProductUid".equals(memberId)){
   this.relatedProductUid=(String)value;
   return;}
   if ("paymentCode".equals(memberId)){
   this.paymentCode=(String)value;
   return;}
   if ("clientContract".equals(memberId)){
   this.clientContract=(ContractExport)value;
   return;}
   if ("subagencyContract".equals(memberId)){
   this.subagencyContract=(ContractExport)value;
   return;}
   if ("vendorContract".equals(memberId)){
   this.vendorContract=(ContractExport)value;
   return;}
   if ("technicalProviderContract".equals(memberId)){
   this.technicalProviderContract=(ContractExport)value;
   return;}
   if ("statisticalData".equals(memberId)){
   this.statisticalData=(StatisticalDataExport)value;
   return;}
   if ("modified".equals(memberId)){
   this.modified=(Boolean)value;
   return;}
   // fops has no branch above, so setValue("fops", ...) goes to the parent like any name this
   // class does not own.
   super.setValue(memberId, value);
  }
}
