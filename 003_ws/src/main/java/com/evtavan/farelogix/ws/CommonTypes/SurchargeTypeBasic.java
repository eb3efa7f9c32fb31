package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This type supplies information common to surcharge types.
 */
public class SurchargeTypeBasic implements java.io.Serializable {
  /**
   * Always written on marshalling with no null check, unlike the optional fields below.
   */
  private java.lang.String designator;
  private java.lang.String description;
  private com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode filedCurrencyCode;
  private com.evtavan.farelogix.ws.CommonTypes.FiledAmount filedAmount;
  /**
   * Required attribute on reading; marshalling calls toString on it, so it must be set before
   * writing.
   */
  private java.math.BigInteger amount;
  /** Binding factories this class is bound by, read by the JiBX runtime. */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
  /**
   * Designator of the surcharge.
   * @return the designator
   */
  public java.lang.String getDesignator() {
    return designator;
  }
  
  /**
   * @param _designator the designator to set
   */
  public void setDesignator(java.lang.String _designator) {
    designator = _designator;
  }
  
  /**
   * Description of the surcharge.
   * @return the description
   */
  public java.lang.String getDescription() {
    return description;
  }
  
  /**
   * @param _description the description to set
   */
  public void setDescription(java.lang.String _description) {
    description = _description;
  }
  
  /**
   * Currency code of the filed amount.
   * @return the filedCurrencyCode
   */
  public com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode getFiledCurrencyCode() {
    return filedCurrencyCode;
  }
  
  /**
   * @param _filedCurrencyCode the filedCurrencyCode to set
   */
  public void setFiledCurrencyCode(com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode _filedCurrencyCode) {
    filedCurrencyCode = _filedCurrencyCode;
  }
  
  /**
   * Filed amount given in the filed currency.
   * @return the filedAmount
   */
  public com.evtavan.farelogix.ws.CommonTypes.FiledAmount getFiledAmount() {
    return filedAmount;
  }
  
  /**
   * @param _filedAmount the filedAmount to set
   */
  public void setFiledAmount(com.evtavan.farelogix.ws.CommonTypes.FiledAmount _filedAmount) {
    filedAmount = _filedAmount;
  }
  
  /**
   * The amount of the surcharge
   * @return the amount
   */
  public java.math.BigInteger getAmount() {
    return amount;
  }
  
  /**
   * @param _amount the amount to set
   */
  public void setAmount(java.math.BigInteger _amount) {
    amount = _amount;
  }
  
  /**
   * unmarshalAttr 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static SurchargeTypeBasic JiBX_binding_CommonTypes_unmarshalAttr_1_0(SurchargeTypeBasic obj,
      UnmarshallingContext iuctx) throws JiBXException {
    // Reading this attribute uses the form with no default, unlike the optional attributes in
    // SurchargeType.
    iuctx.pushTrackedObject(obj);
    { java.lang.String value = iuctx.attributeText(null, "Amount"); if (value != null) { value
      = WhitespaceConversions.trim(value); }
      // Trimmed before parsing, so " 150 " gives 150; a non-integer value makes the BigInteger
      // constructor throw NumberFormatException.
      obj.setAmount(value == null ? null : new java.math.BigInteger(value)); }
    iuctx.popObject();
    return obj;
  }

  /**
   * unmarshal 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static SurchargeTypeBasic JiBX_binding_CommonTypes_unmarshal_1_0(SurchargeTypeBasic obj,
      UnmarshallingContext iuctx) throws JiBXException {
    iuctx.pushObject(obj);
    // Designator is read with no default, unlike Description on the next line which falls back to
    // null when missing.
    obj.setDesignator(iuctx.parseElementText(null, "Designator"));
    obj.setDescription(iuctx.parseElementText(null, "Description", null));
    // Stays null unless the element is present, so a missing FiledCurrencyCode clears any earlier
    // value on a reused object.
    com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode newvalue = null;
    if (((IUnmarshallingContext)iuctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").isPresent(iuctx)) {
      com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode value = obj.getFiledCurrencyCode();
      // The current value is handed to the unmarshaller so it can fill that instance rather than
      // make a new one.
      newvalue = (com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode)((IUnmarshallingContext)iuctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").unmarshal(value, iuctx);
      }
    obj.setFiledCurrencyCode(newvalue);
    // Same rule as FiledCurrencyCode: null when the element is missing, which clears a value held
    // by a reused object.
    com.evtavan.farelogix.ws.CommonTypes.FiledAmount newvalue0 = null;
    if (((IUnmarshallingContext)iuctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").isPresent(iuctx)) {
      com.evtavan.farelogix.ws.CommonTypes.FiledAmount value0 = obj.getFiledAmount();
      newvalue0 = (com.evtavan.farelogix.ws.CommonTypes.FiledAmount)((IUnmarshallingContext)iuctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").unmarshal(value0, iuctx);
      }
    obj.setFiledAmount(newvalue0);
    iuctx.popObject();
    return obj;
  }

  /**
   * marshalAttr 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshalAttr_1_0(SurchargeTypeBasic obj,
      MarshallingContext ictx) throws JiBXException {
    ictx.pushObject(obj);
    // No null check here; a null amount throws NullPointerException before anything is written.
    ictx.attribute(0, "Amount", obj.getAmount().toString());
    ictx.popObject();
  }

  /**
   * marshal 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshal_1_0(SurchargeTypeBasic obj, MarshallingContext ictx)
      throws JiBXException {
    ictx.pushObject(obj);
    {
      // Elements are written in the order they are read in unmarshal; changing either order breaks
      // the round trip.
      ictx.element(0, "Designator", obj.getDesignator());
      if (obj.getDescription() != null) {
        java.lang.String textValue0 = obj.getDescription();
        ictx.element(0, "Description", textValue0);
      }
      // Optional elements are written only when set, so a null field leaves no empty element
      // behind.
      if (obj.getFiledCurrencyCode() != null) {
        com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode value = obj.getFiledCurrencyCode();
        ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").marshal(value, ictx);
      }
      if (obj.getFiledAmount() != null) {
        com.evtavan.farelogix.ws.CommonTypes.FiledAmount value0 = obj.getFiledAmount();
        ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").marshal(value0, ictx);
      }
    }
    ictx.popObject();
  }

  /**
   * attrTest 
   * @param ictx ictx
   * @return boolean
   * @throws JiBXException JiBXException
   */
  public static boolean JiBX_binding_CommonTypes_attrTest_1_0(UnmarshallingContext ictx)
      throws JiBXException {
    return ictx.hasAttribute(null, "Amount");
  }

  /**
   * test 
   * @param ictx ictx
   * @return boolean
   * @throws JiBXException JiBXException
   */
  public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ictx)
      throws JiBXException {
    // True when any child element of this type is next, so a surcharge with only a Description is
    // still recognised.
    return ictx.isAt(null, "Designator") || ictx.isAt(null, "Description") || ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").isPresent(ictx) || ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").isPresent(ictx);
  }

  /**
   * newinstance 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static SurchargeTypeBasic JiBX_binding_CommonTypes_newinstance_1_0(SurchargeTypeBasic obj,
      UnmarshallingContext iuctx) throws JiBXException {
    if (obj == null) { obj = new SurchargeTypeBasic(); }
    return obj;
  }
}
