package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This type contains the terminal name.
 */
public class Terminal implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
  private java.lang.String terminal;
  /** Binding factories this class is bound by, read by the JiBX runtime. */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
  /**
   * @return the terminal
   */
  public java.lang.String getTerminal() {
    return terminal;
  }
  
  /**
   * @param _terminal the terminal to set
   */
  public void setTerminal(java.lang.String _terminal) {
    terminal = _terminal;
  }
  
  /**
   * newinstance 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static Terminal JiBX_binding_CommonTypes_newinstance_1_0(Terminal obj,
      UnmarshallingContext iuctx) throws JiBXException {
    if (obj == null) { obj = new Terminal(); }
    return obj;
  }

  /**
   * unmarshal 
   * @param obj obj
   * @param iuctx iuctx
   * @return Terminal
   * @throws JiBXException JiBXException
   */
  public static Terminal JiBX_binding_CommonTypes_unmarshal_1_0(Terminal obj, UnmarshallingContext iuctx)
      throws JiBXException {
    iuctx.pushTrackedObject(obj);
    // The whole element text is kept as the terminal name, with no trimming or check.
    obj.setTerminal(iuctx.parseContentText());
    iuctx.popObject();
    return obj;
  }

  /**
   * unmarshal 
   * @param param1 param1
   * @throws JiBXException JiBXException
   */
  public void unmarshal(IUnmarshallingContext param1) throws JiBXException {
    // Runs through the registered unmarshaller, which fills this instance rather than making a new
    // one.
    param1.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").unmarshal(this, param1);
  }

  /**
   * getName
   * @return the bound class name
   */
  public  String JiBX_getName() {
    // Must match the names used with getMarshaller and getUnmarshaller in this class.
    return "com.evtavan.farelogix.ws.CommonTypes.Terminal";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTypes.Terminal";
  }

  /**
   * marshal 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshal_1_0(Terminal obj, MarshallingContext ictx)
      throws JiBXException {
    ictx.pushObject(obj);
    java.lang.String textValue0 = obj.getTerminal();
    // Writes the value as content only; a null terminal is passed on to writeContent as is.
    ictx.content(textValue0);
    ictx.popObject();
  }

  /**
   * marshal 
   * @param param1 param1
   * @throws JiBXException JiBXException
   */
  public void marshal(IMarshallingContext param1) throws JiBXException {
    param1.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").marshal(this, param1);
  }
}
