/*
 * Binds an equivalent-ID key whose whole value is the text content of its element; there are no
 * attributes. Unmarshalling stores that text as it is, without trimming, and marshalling writes it
 * back as content. EquivalentIDMetadataType.EquivID reads and writes it through the marshaller and
 * unmarshaller registered under this class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class EquivalentIDKey implements Serializable, IUnmarshallable, IMarshallable 
{
	private String equivalentIDKey;
	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


	public String getEquivalentIDKey() {
		return equivalentIDKey;
	}

	public void setEquivalentIDKey(String equivalentIDKey) {
		this.equivalentIDKey = equivalentIDKey;
	}

  public static
    EquivalentIDKey
      JiBX_farelogix_ndc_newinstance_1_0
        (
        EquivalentIDKey a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
	{
    	if (a_instance == null) {
    		a_instance = new EquivalentIDKey();
    	}
    	return a_instance;
	}

  /**
   * Unlike the text fields in EquivFareTransactionType, the content text is stored without
   * trimming.
   */
  public static
    EquivalentIDKey
      JiBX_farelogix_ndc_unmarshal_1_0
        (
        EquivalentIDKey a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushTrackedObject( a_instance );


	// the key is the element's text content
	a_instance.setEquivalentIDKey(
	ctx.parseContentText()
    	);



	ctx.popObject();
	return a_instance;
	}
	
  /**
   * Delegates to the unmarshaller registered under this fully qualified class name, passing this
   * object to be filled.
   */
  public
    void
      unmarshal
        (
        IUnmarshallingContext ctx
        ) throws JiBXException
  {
    ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.EquivalentIDKey" )
      .unmarshal( this,ctx );

  }	

  public String JiBX_getName() {
  	return "com.evtavan.farelogix.ndc.EquivalentIDKey";
  }
	
  /**
   * Writes only the key as element content and opens or closes no tags itself.
   */
  public static
    void
      JiBX_farelogix_ndc_marshal_1_0
        (
        EquivalentIDKey a_instance,
        MarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushObject( a_instance );

			ctx.content(a_instance.getEquivalentIDKey());


	ctx.popObject();
  }

  public
    void
      marshal
        (
        IMarshallingContext ctx
        ) throws JiBXException
  {
    ctx.getMarshaller( "com.evtavan.farelogix.ndc.EquivalentIDKey" )
      .marshal( this,ctx );
  }
  
  
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.EquivalentIDKey";
  }
}
