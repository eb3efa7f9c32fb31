/*
 * Binds an error entry. Its attributes come from four sources: FreeTextType's attribute group, an
 * optional Type, an optional ErrorWarningAttributeGroup and an optional NodeList. Its content is
 * FreeTextType's content. It implements only Serializable, so it offers static attribute, content
 * and test methods but no instance marshal or unmarshal methods. The attribute and content passes
 * share one FreeTextType object, which is created if absent in the attribute pass and then filled
 * in the content pass.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ErrorType implements Serializable {

	private FreeTextType freeTextType;
	private String type;
	private ErrorWarningAttributeGroup errorWarningAttributeGroup;
	private String nodeList;
	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public FreeTextType getFreeTextType() {
		return freeTextType;
	}

	public void setFreeTextType(FreeTextType freeTextType) {
		this.freeTextType = freeTextType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ErrorWarningAttributeGroup getErrorWarningAttributeGroup() {
		return errorWarningAttributeGroup;
	}

	public void setErrorWarningAttributeGroup(
			ErrorWarningAttributeGroup errorWarningAttributeGroup) {
		this.errorWarningAttributeGroup = errorWarningAttributeGroup;
	}

	public String getNodeList() {
		return nodeList;
	}

	public void setNodeList(String nodeList) {
		this.nodeList = nodeList;
	}

  public static
    ErrorType
      JiBX_farelogix_ndc_newinstance_1_0
        (
        ErrorType a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
	{
    	if (a_instance == null) {
    		a_instance = new ErrorType();
    	}
    	return a_instance;
	}
	
	
  /**
   * Every field is assigned on each call, so an instance reused through newinstance loses old
   * values. Absent Type and NodeList attributes become null through their null defaults, and the
   * else branch below clears the warning group.
   */
  public static
    ErrorType
      JiBX_farelogix_ndc_unmarshalAttr_1_0
        (
          ErrorType a_instance,
          UnmarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushTrackedObject( a_instance );


	// attribute group: FreeTextType
	{
		a_instance.setFreeTextType
		(
		FreeTextType.JiBX_farelogix_ndc_unmarshalAttr_1_0
		    (
			FreeTextType.JiBX_farelogix_ndc_newinstance_1_0
		    (
		    a_instance.getFreeTextType(),
		    ctx
		    ),
		  ctx
		  )
		)
		;

	}

	// no namespace for attribute
	a_instance.setType
	(
		ctx.attributeText(null,"Type",  null)
	)

		;

	// The group is built only when at least one of its attributes is present; otherwise it is set
	// to null rather than keeping a previous value.
	if( ErrorWarningAttributeGroup.JiBX_farelogix_ndc_attrTest_1_0( ctx ) ) {
		a_instance.setErrorWarningAttributeGroup
		(
		ErrorWarningAttributeGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0
		    (
			ErrorWarningAttributeGroup.JiBX_farelogix_ndc_newinstance_1_0
		    (
		    a_instance.getErrorWarningAttributeGroup(),
		    ctx
		    ),
		  ctx
		  )
		)
		;

	} else {
		a_instance.setErrorWarningAttributeGroup( null );
	}

	// no namespace for attribute
	a_instance.setNodeList
	(
		ctx.attributeText(null,"NodeList",  null)

	)
		;

	ctx.popObject();
	return a_instance;
}	
	
  public static
    ErrorType
      JiBX_farelogix_ndc_unmarshal_1_0
        (
        ErrorType a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
{
	// The element's content is parsed entirely by FreeTextType, reusing the object filled in the
	// attribute pass.
	ctx.pushObject( a_instance );


	// content of FreeTextType
	a_instance.setFreeTextType(
	FreeTextType.JiBX_farelogix_ndc_unmarshal_1_0( a_instance.getFreeTextType(),ctx ));

	ctx.popObject();
	return a_instance;
	}

  public static
    void
      JiBX_farelogix_ndc_marshalAttr_1_0
        (
        ErrorType a_instance,
        MarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushObject( a_instance );


	// attribute group: FreeTextType
			FreeTextType.JiBX_farelogix_ndc_marshalAttr_1_0
			    (
			  a_instance.getFreeTextType(),
			  ctx );
			
			

	if( a_instance.getType() != null ) {


		// no namespace for attribute
		ctx.attribute
			(
			0,
			"Type",
			a_instance.getType()
			)
		// end attribute definition for: Type
		;

	}


	// Held in a local, so the getter is called once for both the check and the write.
	ErrorWarningAttributeGroup errorWarningAttributeGroup = a_instance.getErrorWarningAttributeGroup();
	if( errorWarningAttributeGroup != null ) {


		{
			ErrorWarningAttributeGroup.JiBX_farelogix_ndc_marshalAttr_1_0
			    (
			  errorWarningAttributeGroup,
			  ctx );
					

		}
	}

	if( a_instance.getNodeList() != null ) {


		// no namespace for attribute
		ctx.attribute
			(
			0,
			"NodeList",
			a_instance.getNodeList()
			)
		// end attribute definition for: NodeList
		;

	}


	ctx.popObject();
  }
	
	  public static
	    void
	      JiBX_farelogix_ndc_marshal_1_0
	        (
	        ErrorType a_instance,
	        MarshallingContext ctx
	        ) throws JiBXException
	{
		ctx.pushObject( a_instance );

			
				FreeTextType.JiBX_farelogix_ndc_marshal_1_0(a_instance.getFreeTextType(),ctx);
				

		ctx.popObject();
	  }
	
	  
	  public static
	    boolean
	      JiBX_farelogix_ndc_attrTest_1_0
	        (
	        UnmarshallingContext ctx
	        ) throws JiBXException
	{
		// True when any one of the four attribute sources is present; a single matching attribute
		// is enough.
		if( FreeTextType.JiBX_farelogix_ndc_attrTest_1_0( ctx )
||	ctx.hasAttribute(null,"Type")
||	ErrorWarningAttributeGroup.JiBX_farelogix_ndc_attrTest_1_0( ctx )
||	ctx.hasAttribute(null,"NodeList")
 ) {
			return true;
		} else {

			return false;
		}
	}   
	
	  public static
	    boolean
	      JiBX_farelogix_ndc_test_1_0
	        (
	        UnmarshallingContext ctx
	        ) throws JiBXException
	{
		// Content detection depends only on FreeTextType; Type, NodeList and the warning group are
		// attributes and play no part.
		if( FreeTextType.JiBX_farelogix_ndc_test_1_0( ctx )) {
			return true;
		} else {

			return false;
		}
	}
}
