package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A list of surcharges together with their total amount.
 */
public class SurchargesType implements java.io.Serializable {
  /**
   * Starts as an empty list, so getSurchargeList does not return null unless setSurchargeList is
   * given null.
   */
  private java.util.List<com.evtavan.farelogix.ws.CommonTypes.SurchargeType> surchargeList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTypes.SurchargeType>();
  /**
   * Total is held apart from the list and is never computed from the SurchargeType amounts here.
   */
  private java.math.BigInteger amount;
  /** Binding factories this class is bound by, read by the JiBX runtime. */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
  /**
   * Breakout of the surcharges.
   * @return the surchargeList
   */
  public java.util.List<com.evtavan.farelogix.ws.CommonTypes.SurchargeType> getSurchargeList() {
    return surchargeList;
  }
  
  /**
   * @param _surchargeList the surchargeList to set
   */
  public void setSurchargeList(java.util.List<com.evtavan.farelogix.ws.CommonTypes.SurchargeType> _surchargeList) {
    surchargeList = _surchargeList;
  }
  
  /**
   * The total amount of the surcharges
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
   * newinstance 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static SurchargesType JiBX_binding_CommonTypes_newinstance_1_0(SurchargesType obj,
      UnmarshallingContext iuctx) throws JiBXException {
    if (obj == null) { obj = new SurchargesType(); }
    return obj;
  }

  /**
   * unmarshalAttr 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static SurchargesType JiBX_binding_CommonTypes_unmarshalAttr_1_0(SurchargesType obj,
      UnmarshallingContext iuctx) throws JiBXException {
    iuctx.pushTrackedObject(obj);
    { java.lang.String value = iuctx.attributeText(null, "Amount"); if (value != null) { value
      = WhitespaceConversions.trim(value); }
      // Trimmed before parsing; a non-integer value makes the BigInteger constructor throw
      // NumberFormatException.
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
  public static SurchargesType JiBX_binding_CommonTypes_unmarshal_1_0(SurchargesType obj,
      UnmarshallingContext iuctx) throws JiBXException {
    iuctx.pushObject(obj);
    // The current list is passed in to be filled, and the result is set back, so a reused object
    // may keep earlier entries.
    obj.setSurchargeList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_43(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getSurchargeList(), iuctx), iuctx));
    iuctx.popObject();
    return obj;
  }

  /**
   * marshalAttr 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshalAttr_1_0(SurchargesType obj,
      MarshallingContext ictx) throws JiBXException {
    ictx.pushObject(obj);
    // No null check; amount must be set before marshalling or a NullPointerException is thrown.
    ictx.attribute(0, "Amount", obj.getAmount().toString());
    ictx.popObject();
  }

  /**
   * marshal 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshal_1_0(SurchargesType obj, MarshallingContext ictx)
      throws JiBXException {
    ictx.pushObject(obj);
    // The list is passed through as is; a null list set via setSurchargeList reaches the adapter
    // unchanged.
    JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_43(obj.getSurchargeList(), ictx);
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
    // Presence is decided by the list adapter alone; the Amount attribute is tested separately in
    // attrTest.
    return JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_50(ictx);
  }
}
