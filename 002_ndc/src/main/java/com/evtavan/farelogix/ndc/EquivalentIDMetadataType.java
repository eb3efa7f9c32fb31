/*
 * Binds equivalent-ID metadata: a MetadataObjectBaseType extension that adds a list of EquivID
 * entries. Each entry carries an EquivalentIDKey, an ID_Value, an Owner and a MetadataObjAttrGroup
 * of attributes. Every unmarshal and marshal step handles the base type first, through
 * MetadataObjectBaseType's static 1_0 methods, and then this type's own part, so base attributes
 * and base content come before the list. The list as a whole is read and written by
 * JiBX_farelogix_ndcMungeAdapter, while EquivID's static methods read and write one entry.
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

public class EquivalentIDMetadataType extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable
{


	/**
	 * One list entry. Its attribute pass reads only the MetadataObjAttrGroup; its content pass
	 * reads the key, ID_Value and Owner, in that fixed order.
	 */
	public static class EquivID implements Serializable{
		private EquivalentIDKey equivalentIDKey;
		private String IDValue;
		private String owner;
		private MetadataObjAttrGroup metadataObjAttrGroup;
		public EquivalentIDKey getEquivalentIDKey() {
			return equivalentIDKey;
		}
		public void setEquivalentIDKey(EquivalentIDKey equivalentIDKey) {
			this.equivalentIDKey = equivalentIDKey;
		}
		public String getIDValue() {
			return IDValue;
		}
		public void setIDValue(String iDValue) {
			IDValue = iDValue;
		}
		public String getOwner() {
			return owner;
		}
		public void setOwner(String owner) {
			this.owner = owner;
		}
		public MetadataObjAttrGroup getMetadataObjAttrGroup() {
			return metadataObjAttrGroup;
		}
		public void setMetadataObjAttrGroup(
				MetadataObjAttrGroup metadataObjAttrGroup) {
			this.metadataObjAttrGroup = metadataObjAttrGroup;
		}

	  public static
	    EquivID
	      JiBX_farelogix_ndc_newinstance_1_0
	        (
	        EquivID a_instance,
	        UnmarshallingContext ctx
	        ) throws JiBXException
		{
	    	if (a_instance == null) {
	    		a_instance = new EquivID();
	    	}
	    	return a_instance;
		}	
	  
	  /**
	   * The group's newinstance gets the current group, so an existing group is refilled and a
	   * missing one is created before its attributes are read.
	   */
	  public static
	    EquivID
	      JiBX_farelogix_ndc_unmarshalAttr_1_0
	        (
	          EquivID a_instance,
	          UnmarshallingContext ctx
	        ) throws JiBXException
	{
		ctx.pushTrackedObject( a_instance );


		// attribute group: MetadataObjAttrGroup
			a_instance.setMetadataObjAttrGroup
			(
			MetadataObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0
			    (
				MetadataObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0
			    (
			    a_instance.getMetadataObjAttrGroup(),
			    ctx
			    ),
			  ctx
			  )
			)
			;

		ctx.popObject();
		return a_instance;
	}	
	  
	  
	  public static
	    EquivID
	      JiBX_farelogix_ndc_unmarshal_1_0
	        (
	        EquivID a_instance,
	        UnmarshallingContext ctx
	        ) throws JiBXException
	{
		// The key is parsed by the unmarshaller registered for EquivalentIDKey and reuses the
		// current key object. ID_Value and Owner are read with no default text, unlike Purpose in
		// EquivFareTransactionType, so neither element is optional here.
		ctx.pushObject( a_instance );


		// element: EquivalentIDKey
		a_instance.setEquivalentIDKey(
    		(EquivalentIDKey) ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.EquivalentIDKey" )
    	.unmarshal( a_instance.getEquivalentIDKey(),ctx )
    	
    	);
		
		// element definition for: ID_Value
		// no namespace for element
		a_instance.setIDValue
		(
		ctx.parseElementText(null,"ID_Value")
		)

			;
		
		// element definition for: Owner
		// no namespace for element
		a_instance.setOwner
		(
		ctx.parseElementText(null,"Owner")
		)

			;

		ctx.popObject();
		return a_instance;
		}	
	  
	  public static
	    void
	      JiBX_farelogix_ndc_marshalAttr_1_0
	        (
	        EquivID a_instance,
	        MarshallingContext ctx
	        ) throws JiBXException
	{
		ctx.pushObject( a_instance );


		// attribute group: MetadataObjAttrGroup

		{
			MetadataObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0
			    (
			  a_instance.getMetadataObjAttrGroup(),
			  ctx );
					

		}
		ctx.popObject();
	}
	  
	  /**
	   * Writes the key, ID_Value and Owner in the same order they are read. element returns the
	   * context, which lets the two text elements be chained.
	   */
	  public static
	    void
	      JiBX_farelogix_ndc_marshal_1_0
	        (
	        EquivID a_instance,
	        MarshallingContext ctx
	        ) throws JiBXException
	{
		ctx.pushObject( a_instance );

		// element: EquivalentIDKey

		{
		EquivalentIDKey equivalentIDKey = a_instance.getEquivalentIDKey();
		ctx.getMarshaller( "com.evtavan.farelogix.ndc.EquivalentIDKey" )
			.marshal( equivalentIDKey,ctx );
		}
		
		ctx.element(
				0,
				"ID_Value",
				a_instance.getIDValue()
				)
				.element(
						0,
						"Owner",
						a_instance.getOwner()
						);

		
		
		
		
		ctx.popObject();
	  }
	
	}

	/**
	 * Starts as an empty list, so a new instance needs no null check before being filled;
	 * setEquivIDList can replace it.
	 */
	private List<EquivID> equivIDList = new ArrayList<EquivID>();

	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public EquivalentIDMetadataType() {
	}
	
	public List<EquivID> getEquivIDList() {
		return equivIDList;
	}

	public void setEquivIDList(List<EquivID> equivIDList) {
		this.equivIDList = equivIDList;
	}

  /**
   * Same reuse rule as EquivID: a non-null argument is returned unchanged, and only null creates a
   * new object with an empty list.
   */
  public static
    EquivalentIDMetadataType
      JiBX_farelogix_ndc_newinstance_2_0
        (
        EquivalentIDMetadataType a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
	{
    	if (a_instance == null) {
    		a_instance = new EquivalentIDMetadataType();
    	}
    	return a_instance;
	}	
  
  public static
    EquivalentIDMetadataType
      JiBX_farelogix_ndc_unmarshalAttr_2_0
        (
          EquivalentIDMetadataType a_instance,
          UnmarshallingContext ctx
        ) throws JiBXException
{
	// This element's attributes all come from the base type; this type adds none of its own.
	ctx.pushTrackedObject( a_instance );


	// attributes of the base type
	MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0( a_instance,ctx );

	ctx.popObject();
	return a_instance;
}  
  public static
    EquivalentIDMetadataType
      JiBX_farelogix_ndc_unmarshal_2_0
        (
        EquivalentIDMetadataType a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
{
	// Base content must be consumed first, so that the parser reaches the EquivID entries after
	// it. The adapter's newinstance gets the current list, its result is passed to
	// unmarshal_1_322, and that method's result becomes the field.
	ctx.pushObject( a_instance );


	// content of the base type
	MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0( a_instance,ctx );

	// collection: EquivIDList
	a_instance.setEquivIDList( 
	JiBX_farelogix_ndcMungeAdapter
    	.JiBX_farelogix_ndc_unmarshal_1_322(
    	JiBX_farelogix_ndcMungeAdapter
    	    .JiBX_farelogix_ndc_newinstance_1_0(
    	    a_instance.getEquivIDList(),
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
    ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.EquivalentIDMetadataType" )
      .unmarshal( this,ctx );

  }	
  
  public String JiBX_getName() {
  	return "com.evtavan.farelogix.ndc.EquivalentIDMetadataType";
  }

  public static
    void
      JiBX_farelogix_ndc_marshalAttr_2_0
        (
        EquivalentIDMetadataType a_instance,
        MarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushObject( a_instance );


	// attributes of the base type
	MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0( a_instance,ctx );

	ctx.popObject();
}



  public static
    void
      JiBX_farelogix_ndc_marshal_2_0
        (
        EquivalentIDMetadataType a_instance,
        MarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushObject( a_instance );

	
	// Base content is written before the list, matching the read order in the unmarshal method.
	MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0
	    ( a_instance,ctx );

	// collection: EquivIDList
		JiBX_farelogix_ndcMungeAdapter
			.JiBX_farelogix_ndc_marshal_1_322(
			a_instance.getEquivIDList(),
			ctx
			);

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
    ctx.getMarshaller( "com.evtavan.farelogix.ndc.EquivalentIDMetadataType" )
      .marshal( this,ctx );
  }

  public static
    boolean
      JiBX_farelogix_ndc_attrTest_2_0
        (
        UnmarshallingContext ctx
        ) throws JiBXException
{
	// Attribute presence is decided only by the base type's attribute test.
	if( MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0( ctx )
){
		return true;
	} else {

		return false;
	}
}   



  public static
    boolean
      JiBX_farelogix_ndc_test_2_0
        (
        UnmarshallingContext ctx
        ) throws JiBXException
{
	// True when either the base type's content test or the adapter's test_1_502 matches the
	// parser's current position.
	if( MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0( ctx )) {
		return true;
	} else {
		if( JiBX_farelogix_ndcMungeAdapter
			.JiBX_farelogix_ndc_test_1_502( ctx )
 ) {
			return true;
		} else {

			return false;
		}
	}
}   



  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.EquivalentIDMetadataType";
  }
}
