/*
 * Wraps a list of EquivalentIDMetadataType entries and has no attributes or other fields, so the
 * whole binding is one collection read and written through JiBX_farelogix_ndcMungeAdapter.
 * Unmarshalling gives the current list to the adapter and stores the list it returns; marshalling
 * hands the field to the adapter as it is.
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

public class EquivalentIDMetadatas implements Serializable, IUnmarshallable, IMarshallable
{


	/**
	 * Starts empty, so a fresh wrapper has a list to give the adapter; the setter can replace it.
	 */
	private List<EquivalentIDMetadataType> equivalentIDMetadataList = new ArrayList<EquivalentIDMetadataType>();
	
	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public EquivalentIDMetadatas() {
		
	}
	public List<EquivalentIDMetadataType> getEquivalentIDMetadataList() {
		return equivalentIDMetadataList;
	}
	public void setEquivalentIDMetadataList(
			List<EquivalentIDMetadataType> equivalentIDMetadataList) {
		this.equivalentIDMetadataList = equivalentIDMetadataList;
	}
	
	
  /**
   * A non-null argument is returned as it is; only null yields a new wrapper.
   */
  public static
    EquivalentIDMetadatas
      JiBX_farelogix_ndc_newinstance_1_0
        (
        EquivalentIDMetadatas a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
{
	if (a_instance == null) {
		a_instance = new EquivalentIDMetadatas();
	}
	return a_instance;
}
	
  public static
    EquivalentIDMetadatas
      JiBX_farelogix_ndc_unmarshal_1_0
        (
        EquivalentIDMetadatas a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
{
	// The adapter's newinstance receives the existing list, and its result goes through
	// unmarshal_1_311. The returned list replaces the field, so a reused wrapper may end up
	// holding a different list object.
	ctx.pushTrackedObject( a_instance );


	// collection: EquivalentIDMetadataList
	a_instance.setEquivalentIDMetadataList(
	JiBX_farelogix_ndcMungeAdapter
		.JiBX_farelogix_ndc_unmarshal_1_311(
		JiBX_farelogix_ndcMungeAdapter
		    .JiBX_farelogix_ndc_newinstance_1_0(
		    a_instance.getEquivalentIDMetadataList(),
		    ctx
		    ),
		ctx
		)
		)
		;

	ctx.popObject();
	return a_instance;
	}

  // implementation of org.jibx.runtime.IUnmarshallable interface required method

  public
    void
      unmarshal
        (
        IUnmarshallingContext ctx
        ) throws JiBXException
  {
    ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.EquivalentIDMetadatas" )
      .unmarshal( this,ctx );

  }

  public String JiBX_getName() {
  	return "com.evtavan.farelogix.ndc.EquivalentIDMetadatas";
  }	
  
  

  /**
   * Writing goes through the adapter's marshal_1_312, a separate method from the unmarshal_1_311
   * used for reading.
   */
  public static
    void
      JiBX_farelogix_ndc_marshal_1_0
        (
        EquivalentIDMetadatas a_instance,
        MarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushObject( a_instance );


		// collection: EquivalentIDMetadataList
		{
			JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_marshal_1_312(
				a_instance.getEquivalentIDMetadataList(),
				ctx
				);
		}



	ctx.popObject();
  }

	  // implementation of org.jibx.runtime.IMarshallable interface required method

	  public
	    void
	      marshal
	        (
	        IMarshallingContext ctx
	        ) throws JiBXException
	  {
	    ctx.getMarshaller( "com.evtavan.farelogix.ndc.EquivalentIDMetadatas" )
	      .marshal( this,ctx );
	  }
	  

  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.EquivalentIDMetadatas";
  }
}
