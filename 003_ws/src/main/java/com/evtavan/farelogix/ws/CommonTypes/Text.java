package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This type is used when a generic text string is sufficient.
 */
public class Text implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
  private java.lang.String text;
  /** Binding factories this class is bound by, read by the JiBX runtime. */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
  /**
   * @return the text
   */
  public java.lang.String getText() {
    return text;
  }
  
  /**
   * @param _text the text to set
   */
  public void setText(java.lang.String _text) {
    text = _text;
  }
  
  /**
   * newinstance 
   * @param obj obj
   * @param iuctx iuctx
   * @return obj
   * @throws JiBXException JiBXException
   */
  public static Text JiBX_binding_CommonTypes_newinstance_1_0(Text obj, UnmarshallingContext iuctx)
      throws JiBXException {
    if (obj == null) { obj = new Text(); }
    return obj;
  }

  /**
   * unmarshal 
   * @param obj obj
   * @param iuctx iuctx
   * @return Text
   * @throws JiBXException JiBXException
   */
  public static Text JiBX_binding_CommonTypes_unmarshal_1_0(Text obj, UnmarshallingContext iuctx)
      throws JiBXException {
    iuctx.pushTrackedObject(obj);
    // The element's whole text content is kept as it stands, with no trimming.
    obj.setText(iuctx.parseContentText());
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
    param1.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(this, param1);
  }

  /**
   * getName
   * @return the bound class name
   */
  public  String JiBX_getName() {
    // Must match the names used with getMarshaller and getUnmarshaller in this class.
    return "com.evtavan.farelogix.ws.CommonTypes.Text";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTypes.Text";
  }

  /**
   * marshal 
   * @param obj obj
   * @param ictx ictx
   * @throws JiBXException JiBXException
   */
  public static void JiBX_binding_CommonTypes_marshal_1_0(Text obj, MarshallingContext ictx)
      throws JiBXException {
    ictx.pushObject(obj);
    java.lang.String textValue0 = obj.getText();
    // Writes the value as content only; a null text is passed on to writeContent as is.
    ictx.content(textValue0);
    ictx.popObject();
  }

  /**
   * marshal 
   * @param param1 param1
   * @throws JiBXException JiBXException
   */
  public void marshal(IMarshallingContext param1) throws JiBXException {
    param1.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(this, param1);
  }
}
