/*
 * Maps the best-pricing preference to and from XML as one required BestPricingOption element. The
 * element text is the name of a constant of the nested enum. Reading trims the text and looks it
 * up by name, and writing prints the constant's name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("All")
public class BestPricingPreferencesType implements Serializable, IUnmarshallable, IMarshallable {

   /**
    * The constant names are the XML text itself, since reading uses valueOf and writing uses
    * name().
    */
   public enum   BestPricingOption implements Serializable {Y, C, N}
;


	private BestPricingOption bestPricingOption;
	
	// methods

	public BestPricingOption getBestPricingOption() {
		return bestPricingOption;
	}

	public void setBestPricingOption(BestPricingOption bestPricingOption) {
		this.bestPricingOption = bestPricingOption;
	}

	// structure

   public BestPricingPreferencesType() {
		super();
	}


	// JiBX Methods for Unmarshalling

   public static BestPricingPreferencesType JiBX_farelogix_ndc_newinstance_1_0(BestPricingPreferencesType a_instance, UnmarshallingContext ctx) throws JiBXException {
      if(a_instance == null)
      {
         // create instance object
         a_instance = new BestPricingPreferencesType();
      }

      // return created/updated object
      return a_instance;
   }


   public static BestPricingPreferencesType JiBX_farelogix_ndc_unmarshal_1_0(BestPricingPreferencesType a_instance, UnmarshallingContext ctx) throws JiBXException {
      // There are no attributes here, so reading goes straight to the single child element.
      ctx.pushTrackedObject(a_instance);

      String value;
      // The two-argument parseElementText treats the element as required, unlike the
      // three-argument form used elsewhere with a null default.
      value = ctx.parseElementText(null, "BestPricingOption");
      if(value != null) { value = WhitespaceConversions.trim(value); }
      // The text is trimmed first, so " N " gives N; a name outside Y, C and N, such as "y", makes
      // valueOf throw an IllegalArgumentException rather than a JiBXException.
      a_instance.setBestPricingOption(value == null ? null : com.evtavan.farelogix.ndc.BestPricingPreferencesType.BestPricingOption.valueOf(value));
      ctx.popObject();
      return a_instance;
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BestPricingPreferencesType").unmarshal(this, ctx);}

   public String JiBX_getName() {return "com.evtavan.farelogix.ndc.BestPricingPreferencesType";}



	// JiBX Methods for Marshalling


	   public static void JiBX_farelogix_ndc_marshal_1_0(BestPricingPreferencesType a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // handle marshalling of nested content

	      ctx.element(0, "BestPricingOption", a_instance.getBestPricingOption().name());

	      ctx.popObject();
	   }

	   public void marshal(IMarshallingContext ctx) throws JiBXException {ctx.getMarshaller("com.evtavan.farelogix.ndc.BestPricingPreferencesType").marshal(this, ctx);}

	   /** Test if current element matches structure. */

	   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	      // True only when the current element is BestPricingOption.
	      boolean match = false;
	      match = ctx.isAt(null, "BestPricingOption");
	      return match;
	   }

	// constants

	public static final String JiBX_bindingList =
	      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"
	      ;

   /**
    * Returns the same class name string as JiBX_getName.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.BestPricingPreferencesType";
   }
}
