/*
 * Converts an XML fragment to and from Java objects through the JiBX runtime. The fragment holds
 * an optional Classes element, and Classes wraps a list of FlightCOSCoreType entries. A static
 * newinstance routine supplies or reuses an object, the matching unmarshal routine fills it from
 * the current parser position, and the marshal routine writes it back. The instance methods
 * unmarshal and marshal look up the handler registered under this class name and delegate to it.
 * Every static routine pushes its object on the context before touching children and pops it
 * afterwards, so each push must keep its pop.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Wrapper whose single child, Classes, is optional in the XML.
 */
public class InstrClassUpgradeType implements Serializable, IUnmarshallable, IMarshallable {
   
   
   /**
    * Null means the Classes element is absent: unmarshal stores null when the element is missing,
    * and marshal then writes nothing.
    */
   private Classes classes;
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   public InstrClassUpgradeType () {}
   
   public Classes getClasses () { return classes; }
   public void setClasses (Classes value) { this.classes = value; }
   
   public static InstrClassUpgradeType JiBX_farelogix_ndc_newinstance_1_0
    (InstrClassUpgradeType obj, UnmarshallingContext ictx) throws JiBXException {
      // Returning the object it was given lets unmarshal refill an existing instance instead of
      // replacing it.
      if (obj == null) { obj = new InstrClassUpgradeType(); }
      return obj;
   }
   
   public static InstrClassUpgradeType JiBX_farelogix_ndc_unmarshal_1_0
    (InstrClassUpgradeType obj, UnmarshallingContext ictx) throws JiBXException {
      IUnmarshallingContext uctx = (IUnmarshallingContext)ictx;
      // Tracked push registers the object with the context while its children are read; the pop
      // before return must match it.
      ictx.pushTrackedObject(obj);
      
      
      // Only a Classes start tag at the current position starts the branch; otherwise the field is
      // reset to null, so a reused object keeps no earlier Classes value.
      if (uctx.isAt(null, "Classes")) {
         ictx.parsePastStartTag(null, "Classes");
         // The current Classes value goes through newinstance first, so an existing Classes object
         // and its list are refilled rather than rebuilt.
         obj.setClasses(Classes.JiBX_farelogix_ndc_unmarshal_1_0
          (Classes.JiBX_farelogix_ndc_newinstance_1_0(obj.getClasses(), ictx), ictx));
         ictx.parsePastCurrentEndTag(null, "Classes");
      } else {
         obj.setClasses((Classes)null);
      }
      
      ictx.popObject();
      return obj;
   }
   
   public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
      ictx.getUnmarshaller("com.evtavan.farelogix.ndc.InstrClassUpgradeType").unmarshal(this, ictx);
   }
   
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.InstrClassUpgradeType";
   }
   
   public static void JiBX_farelogix_ndc_marshal_1_0(InstrClassUpgradeType obj, MarshallingContext mctx)
    throws JiBXException {
      Classes a_classes;
      mctx.pushObject(obj);
      
      
      // Mirrors the null rule of unmarshal: a null field omits the whole Classes element, start
      // and end tags included.
      if (obj.getClasses() != null) {
         a_classes = obj.getClasses();
         mctx.startTag(0, "Classes");
         Classes.JiBX_farelogix_ndc_marshal_1_0(a_classes, mctx);
         mctx.endTag(0, "Classes");
      }
      
      mctx.popObject();
   }
   
   public void marshal(IMarshallingContext mctx) throws JiBXException {
      mctx.getMarshaller("com.evtavan.farelogix.ndc.InstrClassUpgradeType").marshal(this, mctx);
   }
   
   /**
    * Lets a containing binding check whether this optional content starts at the parser position
    * before calling unmarshal.
    */
   public static boolean JiBX_farelogix_ndc_test_1_0
    (UnmarshallingContext ictx) throws JiBXException {
      return ((IUnmarshallingContext)ictx).isAt(null, "Classes");
   }
   
   public static class Classes implements Serializable {
      
      
      private List<FlightCOSCoreType> classOfServiceList;
      
      public Classes () {
         // A new Classes starts with an empty list, so the getter returns null only after
         // setClassOfServiceList(null).
         classOfServiceList = new ArrayList<FlightCOSCoreType>();
      }
      
      public List<FlightCOSCoreType> getClassOfServiceList () { return classOfServiceList; }
      public void setClassOfServiceList (List<FlightCOSCoreType> value) { this.classOfServiceList = value; }
      
      public static Classes JiBX_farelogix_ndc_newinstance_1_0
       (Classes obj, UnmarshallingContext ictx) throws JiBXException {
         if (obj == null) { obj = new Classes(); }
         return obj;
      }
      
      public static Classes JiBX_farelogix_ndc_unmarshal_1_0
       (Classes obj, UnmarshallingContext ictx) throws JiBXException {
         ictx.pushTrackedObject(obj);
         
         
         // The list entries are read straight inside the Classes element by the adapter routine,
         // which receives the existing list from its newinstance call.
         obj.setClassOfServiceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_106
          (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getClassOfServiceList(), ictx), ictx));
         
         ictx.popObject();
         return obj;
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0(Classes obj, MarshallingContext mctx)
       throws JiBXException {
         mctx.pushObject(obj);
         
         
         // Writing the entries is delegated to the adapter; the Classes tags themselves are
         // written by the enclosing marshal routine.
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_155(obj.getClassOfServiceList(), mctx);
         
         mctx.popObject();
      }
   }
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.InstrClassUpgradeType";
   }
}
