/*
 * Holds a participant's name, ID, corporate code and IATA number, and maps them through JiBX to
 * the child elements Name, ID, CorporateCode and IATA_Number. The unmarshal method reads the four
 * elements in that fixed order and the marshal method writes them in the same order, so changing
 * the order on one side needs the same change on the other. ID is the only required element; the
 * other three are read as null when absent and skipped on output when null.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class CorporateParticipant implements Serializable, IUnmarshallable, IMarshallable {

   private String name;
   private String ID;
   private String corporateCode;
   private String IATANumber;
   
   public String getName() {return this.name;}
   public void setName(String name) {this.name = name;}
   public String getID() {return this.ID;}
   public void setID(String ID) {this.ID = ID;}
   public String getCorporateCode() {return this.corporateCode;}
   public void setCorporateCode(String corporateCode) {this.corporateCode = corporateCode;}
   public String getIATANumber() {return this.IATANumber;}
   public void setIATANumber(String IATANumber) {this.IATANumber = IATANumber;}
   public CorporateParticipant() {}
   public static CorporateParticipant JiBX_farelogix_ndc_newinstance_1_0
    (CorporateParticipant obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      if (obj == null) obj = new CorporateParticipant();
      return obj;
   }
   
   public static CorporateParticipant JiBX_farelogix_ndc_unmarshal_1_0
    (CorporateParticipant obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      // ID is read without a default value, so a missing ID element makes JiBX throw. The other
      // three calls use a null default, so those elements may be absent.
      ctx.pushTrackedObject(obj);
      obj.setName
       (ctx.parseElementText(null, "Name", null));
      obj.setID
       (ctx.parseElementText(null, "ID"));
      obj.setCorporateCode
       (ctx.parseElementText(null, "CorporateCode", null));
      obj.setIATANumber
       (ctx.parseElementText(null, "IATA_Number", null));
      ctx.popObject();
      return obj;
   }
   
   /**
    * Runs the unmarshaller registered under this class name on this instance.
    */
   public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CorporateParticipant").unmarshal(this, ctx);
   }
   
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.CorporateParticipant";
   }

   public static void JiBX_farelogix_ndc_marshal_1_0
    (CorporateParticipant obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushObject(obj);
      
      if (obj.getName() != null) {
         ctx.element(0, "Name", obj.getName());
      }
      // ID is written unconditionally, matching the reader's requirement that the element be
      // present.
      ctx.element(0, "ID", obj.getID());
      if (obj.getCorporateCode() != null) {
         ctx.element(0, "CorporateCode", obj.getCorporateCode());
      }
      if (obj.getIATANumber() != null) {
         ctx.element(0, "IATA_Number", obj.getIATANumber());
      }
      ctx.popObject();
      
   }

   public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.CorporateParticipant").marshal(this, ctx);
   }

   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.CorporateParticipant";
   }
}
