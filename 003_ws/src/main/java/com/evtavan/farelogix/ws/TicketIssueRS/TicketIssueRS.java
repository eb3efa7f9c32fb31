/*
 * Holds the fields of the TicketIssueRS element and reads and writes them as XML. The
 * TicketIssueRS access class calls unmarshalAttr_1_0 on the start tag and unmarshal_1_0 for the
 * children, and the marshal pair writes the same parts. Optional PayloadStdAttributes and a
 * version attribute sit on the start tag. They are followed, in order, by an optional InfoGroup, a
 * run of SourceStdAttributes and a run of TicketImage elements.
 * JiBX_binding_TicketIssueRSMungeAdapter handles the two runs.
 */
package com.evtavan.farelogix.ws.TicketIssueRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage;
import com.evtavan.farelogix.ws.CommonTypes.InfoGroup;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;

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

public class TicketIssueRS implements Serializable,IUnmarshallable,IMarshallable {
   public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ws.TicketIssueRS.JiBX_binding_TicketIssueRSFactory|";
   private InfoGroup infoGroup;
   /**
    * Both lists start empty, but unmarshalling sets a list to null when none of its elements is
    * present, so callers must allow for null after a read.
    */
   private List<SourceStdAttributes> sourceStdAttributeList = new ArrayList<>();
   private List<TicketImage> ticketImageList = new ArrayList<>();
   private PayloadStdAttributes payloadStdAttributes;
   private String version;
   public InfoGroup getInfoGroup() {
      return infoGroup;
   }
   public void setInfoGroup(InfoGroup infoGroup) {
      this.infoGroup = infoGroup;
   }
   public List<SourceStdAttributes> getSourceStdAttributeList() {
      return sourceStdAttributeList;
   }
   public void setSourceStdAttributeList(List<SourceStdAttributes> sourceStdAttributeList) {
      this.sourceStdAttributeList = sourceStdAttributeList;
   }
   public List<TicketImage> getTicketImageList() {
      return ticketImageList;
   }
   public void setTicketImageList(List<TicketImage> ticketImageList) {
      this.ticketImageList = ticketImageList;
   }
   public PayloadStdAttributes getPayloadStdAttributes() {
      return payloadStdAttributes;
   }
   public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
      this.payloadStdAttributes = payloadStdAttributes;
   }
   public String getVersion() {
      return version;
   }
   public void setVersion(String version) {
      this.version = version;
   }
   public static TicketIssueRS JiBX_binding_TicketIssueRS_newinstance_1_0( TicketIssueRS a_object, UnmarshallingContext ctx ) throws JiBXException {
      TicketIssueRS     obj;
      
      obj = a_object;
      if (obj == null) {
         obj = new TicketIssueRS();
      }
      return obj;
   }

   public static TicketIssueRS JiBX_binding_TicketIssueRS_unmarshalAttr_1_0( TicketIssueRS obj, UnmarshallingContext ctx ) throws JiBXException {
      ctx.pushTrackedObject( obj );
      // The PayloadStdAttributes group is read only if attrTest finds it on the tag, reusing any
      // instance already set; otherwise the field is cleared to null.
      if (PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0( ctx )) {
         obj.setPayloadStdAttributes( PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0( PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0( obj.getPayloadStdAttributes(), ctx ), ctx ) );
      } else {
         obj.setPayloadStdAttributes( null );
      }
      // version is optional and becomes null when absent.
      obj.setVersion( ctx.attributeText( null, "version", null ) );
      ctx.popObject();
      return obj;
   }

   /**
    * Each part is checked once and in order, so the children must come as InfoGroup, then
    * SourceStdAttributes, then TicketImage; this method does not read an element that is out of
    * that order.
    */
   public static TicketIssueRS JiBX_binding_TicketIssueRS_unmarshal_1_0( TicketIssueRS obj, UnmarshallingContext ctx ) throws JiBXException {
      ctx.pushObject( obj );
      if (((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.InfoGroup" ).isPresent( ctx )) {
         InfoGroup infoGroup;
         infoGroup=obj.getInfoGroup();
         // The current InfoGroup is handed to the unmarshaller as the object to fill; a missing
         // element clears the field.
         obj.setInfoGroup( (InfoGroup)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ws.CommonTypes.InfoGroup" ).unmarshal( infoGroup, ctx ) );
      } else {
         obj.setInfoGroup( null );
      }
      if (JiBX_binding_TicketIssueRSMungeAdapter.JiBX_binding_TicketIssueRS_test_1_0( ctx )) {
         // Example: a new response with two TicketImage elements and no SourceStdAttributes ends
         // with sourceStdAttributeList null and ticketImageList holding the two images, added to
         // its initial empty list.
         obj.setSourceStdAttributeList( JiBX_binding_TicketIssueRSMungeAdapter.JiBX_binding_TicketIssueRS_unmarshal_1_0( JiBX_binding_TicketIssueRSMungeAdapter.JiBX_binding_TicketIssueRS_newinstance_1_0( obj.getSourceStdAttributeList(), ctx ), ctx ) );
      } else {
         obj.setSourceStdAttributeList( null );
      }
      if (JiBX_binding_TicketIssueRSMungeAdapter.JiBX_binding_TicketIssueRS_test_1_1( ctx )) {
         obj.setTicketImageList( JiBX_binding_TicketIssueRSMungeAdapter.JiBX_binding_TicketIssueRS_unmarshal_1_1( JiBX_binding_TicketIssueRSMungeAdapter.JiBX_binding_TicketIssueRS_newinstance_1_0( obj.getTicketImageList(), ctx ), ctx ) );
      } else {
         obj.setTicketImageList( null );
      }
      ctx.popObject();
      return obj;
   }

   /**
    * Looks up the unmarshaller registered under this class's name and reads into this object, so
    * the fields are refilled from the current element.
    */
   public void unmarshal( IUnmarshallingContext ctx ) throws JiBXException {
      ctx.getUnmarshaller( "com.evtavan.farelogix.ws.TicketIssueRS.TicketIssueRS" ).unmarshal( this, ctx );
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.TicketIssueRS.TicketIssueRS";
   }

   public String JiBX_className() {
       return "com.evtavan.farelogix.ws.TicketIssueRS.TicketIssueRS";
   }
   /**
    * Both start-tag attributes are written only when non-null, so a null payload group or version
    * leaves the tag without them.
    */
   public static void JiBX_binding_TicketIssueRS_marshalAttr_1_0( TicketIssueRS obj, MarshallingContext ctx ) throws JiBXException {
      ctx.pushObject( obj );
      PayloadStdAttributes a_temp_payloadStdAttributes = obj.getPayloadStdAttributes();
      if ( a_temp_payloadStdAttributes != null) {
        PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(a_temp_payloadStdAttributes, ctx );
      }
      
      if (obj.getVersion() != null) {
         ctx.attribute( 0, "version", obj.getVersion() );
      }
      ctx.popObject();
   }

   /**
    * Children are written in the order the reader expects; null fields are skipped.
    */
   public static void JiBX_binding_TicketIssueRS_marshal_1_0( TicketIssueRS obj, MarshallingContext ctx ) throws JiBXException {
      ctx.pushObject( obj );
      if (obj.getInfoGroup() != null) {
         InfoGroup a_temp_infoGroup = obj.getInfoGroup();
         ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ws.CommonTypes.InfoGroup" ).marshal( a_temp_infoGroup, ctx );
      }
      
      // A null list and an empty list both write nothing, so an empty list that is written and
      // read back comes back as null.
      if (obj.getSourceStdAttributeList() != null) {
         List a_temp_sourceStdAttributeList = obj.getSourceStdAttributeList();
         JiBX_binding_TicketIssueRSMungeAdapter.JiBX_binding_TicketIssueRS_marshal_1_1( a_temp_sourceStdAttributeList, ctx );
      }
      
      if (obj.getTicketImageList() != null) {
         List a_temp_ticketImageList = obj.getTicketImageList();
         JiBX_binding_TicketIssueRSMungeAdapter.JiBX_binding_TicketIssueRS_marshal_1_2( a_temp_ticketImageList, ctx );
      }
      
      ctx.popObject();
   }

   public void marshal( IMarshallingContext ctx ) throws JiBXException {
      ctx.getMarshaller( "com.evtavan.farelogix.ws.TicketIssueRS.TicketIssueRS" ).marshal( this, ctx );
   }


}
