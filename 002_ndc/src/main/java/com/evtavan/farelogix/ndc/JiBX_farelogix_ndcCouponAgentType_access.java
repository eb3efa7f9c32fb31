/*
 * Maps CouponAgentType to an element named AgentID in no namespace, rather than to one named after
 * the type. Unmarshalling steps past the start tag, lets the type's static helper read the content
 * and steps past the end tag. Marshalling writes the same element while the factory's namespace
 * table is pushed.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 	* JiBX marshaller and unmarshaller for 
 	* com.evtavan.farelogix.ndc.CouponAgentType
 	*/

public class JiBX_farelogix_ndcCouponAgentType_access implements IUnmarshaller, IMarshaller {


   public JiBX_farelogix_ndcCouponAgentType_access() {
    super();
   }

   public final boolean isExtension(String uri) {
      if (uri.equals("com.evtavan.farelogix.ndc.CouponAgentType") == false) return false;
      return true;
   }


   /**
    * Checks only for the name AgentID; any other element name yields false.
    */
   public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
      if (ctx.isAt(null, "AgentID"));
      else {
         return false;
      }
      return true;
   }
   /**
    * Reuses obj when it is given, or else creates an instance. No attributes are read, so anything
    * on AgentID besides its content is not handled here.
    */
   public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
      CouponAgentType agent;
      if (obj == null) {
         agent = CouponAgentType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
      } else {
         agent = (CouponAgentType)obj;
      }
      ((UnmarshallingContext)ictx).parsePastStartTag(null, "AgentID");
      agent = CouponAgentType.JiBX_farelogix_ndc_unmarshal_1_0(agent, (UnmarshallingContext)ictx);
      ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "AgentID");
      return agent;
   }

   public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
      IMarshallingContext mctx = ctx;

      mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
      // An argument that is not a CouponAgentType fails here with ClassCastException before the
      // start tag is written.
      CouponAgentType agent = (CouponAgentType)obj;
      ((MarshallingContext)mctx).startTagNamespaces(0, "AgentID", new int[]{3}, new String[]{"ns1"});
      ((MarshallingContext)mctx).closeStartContent();
      CouponAgentType.JiBX_farelogix_ndc_marshal_1_0(agent, (MarshallingContext)mctx);
      ((MarshallingContext)mctx).endTag(0,"AgentID");
      mctx.popNamespaces();
   }

}
