/*
 * Holds three optional text values, CRSID, Agency and PseudoCityCode, each wrapped in its own
 * nested class, and maps them to and from child XML elements in that fixed order. The outer
 * unmarshal hook asks each nested class whether the parser is on its tag; only then does it create
 * or reuse the holder and read the element text, and a failed check sets the field to null. The
 * marshal hook writes each non-null child in the same order. The outer element's own tags are
 * handled by the caller, and the instance methods delegate to the handler registered under this
 * class name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Ownership implements Serializable, IUnmarshallable,IMarshallable {

  private CRSID CRSID1;
  private Agency agency;
  private PseudoCityCode pseudoCityCode;
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

  public CRSID getCRSID1() {
    return CRSID1;
  }
  public void setCRSID1(CRSID CRSID1) {
    this.CRSID1 = CRSID1;
  }
  public Agency getAgency() {
    return agency;
  }
  public void setAgency(Agency agency) {
    this.agency = agency;
  }
  public PseudoCityCode getPseudoCityCode() {
    return pseudoCityCode;
  }
  public void setPseudoCityCode(PseudoCityCode pseudoCityCode) {
    this.pseudoCityCode = pseudoCityCode;
  }

  public static Ownership JiBX_binding_PNRViewRS_newinstance_1_0(Ownership objectValue, UnmarshallingContext ctx) throws JiBXException {
    if (objectValue == null) objectValue = new Ownership();
    return objectValue;
  }

  public static Ownership JiBX_binding_PNRViewRS_unmarshal_1_0(Ownership objectValue, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(objectValue);
    // Children must arrive in CRSID, Agency, PseudoCityCode order because each test checks only
    // the current tag. For input Agency then CRSID, the CRSID test fails and sets null, then
    // Agency is read. The PseudoCityCode test then sees CRSID and sets null, and the trailing
    // CRSID is left unread for the caller.
    objectValue.setCRSID1(!CRSID.JiBX_binding_PNRViewRS_test_1_0(ctx) ? null : CRSID.JiBX_binding_PNRViewRS_unmarshal_1_0(CRSID.JiBX_binding_PNRViewRS_newinstance_1_0(objectValue.getCRSID1(), ctx), ctx));
    // Passing the current holder to newinstance lets a reused Ownership keep its Agency object and
    // overwrite just the text.
    objectValue.setAgency(!Agency.JiBX_binding_PNRViewRS_test_1_0(ctx) ? null : Agency.JiBX_binding_PNRViewRS_unmarshal_1_0(Agency.JiBX_binding_PNRViewRS_newinstance_1_0(objectValue.getAgency(), ctx), ctx));
    objectValue.setPseudoCityCode(!PseudoCityCode.JiBX_binding_PNRViewRS_test_1_0(ctx) ? null : PseudoCityCode.JiBX_binding_PNRViewRS_unmarshal_1_0(PseudoCityCode.JiBX_binding_PNRViewRS_newinstance_1_0(objectValue.getPseudoCityCode(), ctx), ctx));
    ctx.popObject();
    return objectValue;
  }

    public void unmarshal(IUnmarshallingContext ctx)  throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Ownership").unmarshal(this,ctx);
    }

    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.PNRViewRS.Ownership";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Ownership";
    }

  public static void JiBX_binding_PNRViewRS_marshal_1_0(Ownership objectValue, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    // Null holders are skipped, so an Ownership with all three fields null marshals no children at
    // all.
    if (objectValue.getCRSID1() != null) CRSID.JiBX_binding_PNRViewRS_marshal_1_0(objectValue.getCRSID1(), ctx);
    if (objectValue.getAgency() != null) Agency.JiBX_binding_PNRViewRS_marshal_1_0(objectValue.getAgency(), ctx);
    if (objectValue.getPseudoCityCode() != null) PseudoCityCode.JiBX_binding_PNRViewRS_marshal_1_0(objectValue.getPseudoCityCode(), ctx);
    ctx.popObject();
  }

    public void marshal(IMarshallingContext ctx)  throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Ownership").marshal(this,ctx);
    }

/**
 * Wraps the text of a single CRSID element and is read and written through its static hooks from
 * the outer class.
 */
public static class CRSID implements Serializable {

  private String CRSID1;
  public String getCRSID1() {
    return CRSID1;
  }

  public void setCRSID1(String CRSID1) {
    this.CRSID1 = CRSID1;
  }

  public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    // Checks the name of the current start tag without moving the parser forward.
    return ctx.isAt(null, "CRSID");
  }

  public static CRSID JiBX_binding_PNRViewRS_newinstance_1_0(CRSID objectValue, UnmarshallingContext ctx) throws JiBXException {
    if (objectValue == null) objectValue = new CRSID();
    return objectValue;
  }

  public static CRSID JiBX_binding_PNRViewRS_unmarshal_1_0(CRSID objectValue, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(objectValue);
    // Consumes the whole CRSID element and stores its text, leaving the parser on the next sibling
    // for the Agency test.
    objectValue.setCRSID1(ctx.parseElementText(null, "CRSID"));
    ctx.popObject();
    return objectValue;
  }


  public static void JiBX_binding_PNRViewRS_marshal_1_0(CRSID objectValue, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    // Writes the complete CRSID element with its text; the outer hook has already ruled out a null
    // holder, but the inner text is not checked here.
    ctx.element(0, "CRSID", objectValue.getCRSID1());
    ctx.popObject();
  }

}
/**
 * Holds the text of one Agency element, with the same test, create, read and write hooks as CRSID.
 */
public static class Agency implements Serializable {

  private String agency;
  public String getAgency() {
    return agency;
  }

  public void setAgency(String agency) {
    this.agency = agency;
  }

  public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "Agency");
  }

  public static Agency JiBX_binding_PNRViewRS_newinstance_1_0(Agency objectValue, UnmarshallingContext ctx) throws JiBXException {
    if (objectValue == null) objectValue = new Agency();
    return objectValue;
  }

  public static Agency JiBX_binding_PNRViewRS_unmarshal_1_0(Agency objectValue, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(objectValue);
    // Reading the full element moves the parser on to the spot where the PseudoCityCode test
    // looks.
    objectValue.setAgency(ctx.parseElementText(null, "Agency"));
    ctx.popObject();
    return objectValue;
  }


  public static void JiBX_binding_PNRViewRS_marshal_1_0(Agency objectValue, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    ctx.element(0, "Agency", objectValue.getAgency());
    ctx.popObject();
  }

}
/**
 * Holds the text of one PseudoCityCode element, the last child the outer hooks handle.
 */
public static class PseudoCityCode implements Serializable {

  private String pseudoCityCode;
  public String getPseudoCityCode() {
    return pseudoCityCode;
  }

  public void setPseudoCityCode(String pseudoCityCode) {
    this.pseudoCityCode = pseudoCityCode;
  }

  public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "PseudoCityCode");
  }

  public static PseudoCityCode JiBX_binding_PNRViewRS_newinstance_1_0(PseudoCityCode objectValue, UnmarshallingContext ctx) throws JiBXException {
    if (objectValue == null) objectValue = new PseudoCityCode();
    return objectValue;
  }

  public static PseudoCityCode JiBX_binding_PNRViewRS_unmarshal_1_0(PseudoCityCode objectValue, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(objectValue);
    // This is the last optional child read, so whatever follows this element is left for the
    // caller of the outer hook.
    objectValue.setPseudoCityCode(ctx.parseElementText(null, "PseudoCityCode"));
    ctx.popObject();
    return objectValue;
  }


  public static void JiBX_binding_PNRViewRS_marshal_1_0(PseudoCityCode objectValue, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(objectValue);
    ctx.element(0, "PseudoCityCode", objectValue.getPseudoCityCode());
    ctx.popObject();
  }

}
}
