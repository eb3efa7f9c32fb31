package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A surname.
 */
public class Surname implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
  private java.lang.String surname;
  /** Binding factories this class is bound by, read by the JiBX runtime. */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
  /**
   * @return the surname
   */
  public java.lang.String getSurname() {
    return surname;
  }
  
  /**
   * @param _surname the surname to set
   */
  public void setSurname(java.lang.String _surname) {
    surname = _surname;
  }
  
  /**
   * newinstance 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static Surname JiBX_binding_CommonTypes_newinstance_1_0(Surname obj,
      UnmarshallingContext iuctx) throws JiBXException {
    if (obj == null) { obj = new Surname(); }
    return obj;
  }

  /**
   * unmarshal 
   * @param obj obj
   * @param iuctx iuctx
   * @return Surname
   * @throws JiBXException JiBXException
   */
  public static Surname JiBX_binding_CommonTypes_unmarshal_1_0(Surname obj, UnmarshallingContext iuctx)
      throws JiBXException {
    iuctx.pushTrackedObject(obj);
    // The whole text content of the element becomes the surname, with no trimming here.
    obj.setSurname(iuctx.parseContentText());
    iuctx.popObject();
    return obj;
  }

  /**
   * unmarshal 
   * @param param1 param1
   * @throws JiBXException JiBXException
   */
  public void unmarshal(IUnmarshallingContext param1) throws JiBXException {
    // Goes through the unmarshaller registered under this class name, which is also the value
    // JiBX_getName returns.
    param1.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").unmarshal(this, param1);
  }

  /**
   * getName
   * @return the bound class name
   */
  public  String JiBX_getName() {
    // Must match the names used with getMarshaller and getUnmarshaller in this class.
    return "com.evtavan.farelogix.ws.CommonTypes.Surname";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTypes.Surname";
  }

  /**
   * marshal 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshal_1_0(Surname obj, MarshallingContext ictx)
      throws JiBXException {
    ictx.pushObject(obj);
    java.lang.String textValue0 = obj.getSurname();
    // Writes the value as the element's content; a null surname is passed on to writeContent as
    // is.
    ictx.content(textValue0);
    ictx.popObject();
  }

  /**
   * marshal 
   * @param param1 param1
   * @throws JiBXException JiBXException
   */
  public void marshal(IMarshallingContext param1) throws JiBXException {
    param1.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").marshal(this, param1);
  }
}
