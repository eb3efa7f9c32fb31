package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A time value held as text.
 */
public class Time implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
  private java.lang.String time;
  /** Binding factories this class is bound by, read by the JiBX runtime. */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
  /**
   * @return the time
   */
  public java.lang.String getTime() {
    return time;
  }
  
  /**
   * @param _time the time to set
   */
  public void setTime(java.lang.String _time) {
    time = _time;
  }
  
  /**
   * newinstance 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static Time JiBX_binding_CommonTypes_newinstance_1_0(Time obj, UnmarshallingContext iuctx)
      throws JiBXException {
    if (obj == null) { obj = new Time(); }
    return obj;
  }

  /**
   * unmarshal 
   * @param obj obj
   * @param iuctx iuctx
   * @return Time
   * @throws JiBXException JiBXException
   */
  public static Time JiBX_binding_CommonTypes_unmarshal_1_0(Time obj, UnmarshallingContext iuctx)
      throws JiBXException {
    iuctx.pushTrackedObject(obj);
    // The time is kept as raw text; no format is checked or parsed here.
    obj.setTime(iuctx.parseContentText());
    iuctx.popObject();
    return obj;
  }

  /**
   * unmarshal 
   * @param param1 param1
   * @throws JiBXException JiBXException
   */
  public void unmarshal(IUnmarshallingContext param1) throws JiBXException {
    // Runs through the registered unmarshaller, which fills this instance in place.
    param1.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(this, param1);
  }

  /**
   * getName
   * @return the bound class name
   */
  public  String JiBX_getName() {
    // Must match the names used with getMarshaller and getUnmarshaller in this class.
    return "com.evtavan.farelogix.ws.CommonTypes.Time";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTypes.Time";
  }

  /**
   * marshal 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshal_1_0(Time obj, MarshallingContext ictx)
      throws JiBXException {
    ictx.pushObject(obj);
    java.lang.String textValue0 = obj.getTime();
    // Written back exactly as stored, so the text read in is the text written out.
    ictx.content(textValue0);
    ictx.popObject();
  }

  /**
   * marshal 
   * @param param1 param1
   * @throws JiBXException JiBXException
   */
  public void marshal(IMarshallingContext param1) throws JiBXException {
    param1.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(this, param1);
  }
}
