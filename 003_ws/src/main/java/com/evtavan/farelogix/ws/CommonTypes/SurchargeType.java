package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This type is an extension of SurchargeTypeBasic.
 * It adds attributes to identify which segment the surcharge applies to.
 */
public class SurchargeType extends SurchargeTypeBasic implements java.io.Serializable {
  /**
   * Optional attribute; left null when Segment is absent, and then Segment is not written on
   * marshalling.
   */
  private java.math.BigInteger segment;
  private java.lang.String ONPoint;
  private java.lang.String OFFPoint;
  /** Binding factories this class is bound by, read by the JiBX runtime. */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
  /**
   * Segment to which the surcharge applies.
   * @return the segment
   */
  public java.math.BigInteger getSegment() {
    return segment;
  }
  
  /**
   * @param _segment the segment to set
   */
  public void setSegment(java.math.BigInteger _segment) {
    segment = _segment;
  }
  
  /**
   * Point on the segment at which the surcharge starts to apply.
   * @return the oNPoint
   */
  public java.lang.String getONPoint() {
    return ONPoint;
  }
  
  /**
   * @param _oNPoint the oNPoint to set
   */
  public void setONPoint(java.lang.String _oNPoint) {
    ONPoint = _oNPoint;
  }
  
  /**
   * Point on the segment at which the surcharge stops to apply.
   * @return the oFFPoint
   */
  public java.lang.String getOFFPoint() {
    return OFFPoint;
  }
  
  /**
   * @param _oFFPoint the oFFPoint to set
   */
  public void setOFFPoint(java.lang.String _oFFPoint) {
    OFFPoint = _oFFPoint;
  }
  
  /**
   * newinstance 
   * @param obj obj
   * @param iuctx iuctx
   * @return SurchargeType
   * @throws JiBXException JiBXException
   */
  public static SurchargeType JiBX_binding_CommonTypes_newinstance_2_0(SurchargeType obj, UnmarshallingContext iuctx)
      throws JiBXException {
    // A caller-supplied instance is reused as is, so fields it already holds stay until the
    // unmarshal steps overwrite them.
    if (obj == null) { obj = new SurchargeType(); }
    return obj;
  }

  /**
   * unmarshalAttr 
   * @param obj obj
   * @param iuctx iuctx
   * @return SurchargeType
   * @throws JiBXException JiBXException
   */
  public static SurchargeType JiBX_binding_CommonTypes_unmarshalAttr_2_0(SurchargeType obj, UnmarshallingContext iuctx)
      throws JiBXException {
    iuctx.pushTrackedObject(obj);
    // Base attributes are read first, so Amount is filled before the attributes this subclass
    // adds.
    SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshalAttr_1_0(obj, iuctx);
    { java.lang.String value = iuctx.attributeText(null, "Segment", null); if
      (value != null) { value = WhitespaceConversions.trim(value); }
      // The value is trimmed before parsing, so " 2 " becomes 2; text that is not an integer makes
      // the BigInteger constructor throw NumberFormatException.
      obj.setSegment(value == null ? null : new java.math.BigInteger(value)); }
    // ONPoint and OFFPoint are kept as given, untrimmed, and stay null when absent.
    obj.setONPoint(iuctx.attributeText(null, "ONPoint", null));
    obj.setOFFPoint(iuctx.attributeText(null, "OFFPoint", null));
    iuctx.popObject();
    return obj;
  }

  /**
   * unmarshal 
   * @param obj obj
   * @param iuctx iuctx
   * @return SurchargeType
   * @throws JiBXException JiBXException
   */
  public static SurchargeType JiBX_binding_CommonTypes_unmarshal_2_0(SurchargeType obj,
      UnmarshallingContext iuctx) throws JiBXException {
    iuctx.pushObject(obj);
    // Only the base child elements are read; this subclass adds attributes only, no elements.
    SurchargeTypeBasic.JiBX_binding_CommonTypes_unmarshal_1_0(obj, iuctx);
    iuctx.popObject();
    return obj;
  }

  /**
   * marshalAttr 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshalAttr_2_0(SurchargeType obj, MarshallingContext ictx)
      throws JiBXException {
    ictx.pushObject(obj);
    // Base attributes are written first, so Amount comes before Segment, ONPoint and OFFPoint on
    // the element.
    SurchargeTypeBasic.JiBX_binding_CommonTypes_marshalAttr_1_0(obj, ictx);
    // Each added attribute is written only when set, matching the optional read.
    if (obj.getSegment() != null) {
      java.lang.String textValue0 = obj.getSegment().toString();
      ictx.attribute(0, "Segment", textValue0);
    }
    if (obj.getONPoint() != null) {
      java.lang.String textValue1 = obj.getONPoint();
      ictx.attribute(0, "ONPoint", textValue1);
    }
    if (obj.getOFFPoint() != null) {
      java.lang.String textValue2 = obj.getOFFPoint();
      ictx.attribute(0, "OFFPoint", textValue2);
    }
    ictx.popObject();
  }

  /**
   * marshal 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshal_2_0(SurchargeType obj, MarshallingContext ictx)
      throws JiBXException {
    ictx.pushObject(obj);
    SurchargeTypeBasic.JiBX_binding_CommonTypes_marshal_1_0(obj, ictx);
    ictx.popObject();
  }

  /**
   * attrTest 
   * @param ictx ictx
   * @return boolean
   * @throws JiBXException JiBXException
   */
  public static boolean JiBX_binding_CommonTypes_attrTest_2_0(UnmarshallingContext ictx)
      throws JiBXException {
    // True when any attribute of this type or its base is present, so an element carrying only
    // ONPoint still counts as present.
    return SurchargeTypeBasic.JiBX_binding_CommonTypes_attrTest_1_0(ictx) || ictx.hasAttribute(null, "Segment") || ictx.hasAttribute(null, "ONPoint") || ictx.hasAttribute(null, "OFFPoint");
  }

  /**
   * test 
   * @param ictx ictx
   * @return boolean
   * @throws JiBXException JiBXException
   */
  public static boolean JiBX_binding_CommonTypes_test_2_0(UnmarshallingContext ictx)
      throws JiBXException {
    // Presence of content rests wholly on the base elements, since this type adds none.
    return SurchargeTypeBasic.JiBX_binding_CommonTypes_test_1_0(ictx);
  }
}
