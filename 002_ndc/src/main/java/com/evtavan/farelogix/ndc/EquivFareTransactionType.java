/*
 * Maps an equivalent-fare transaction between Java objects and XML for the JiBX runtime. The XML
 * has an optional EquivRate attribute, held as a BigDecimal, a required Amount child and an
 * optional Purpose child. Unmarshalling runs two passes on the same instance: the attribute
 * methods run while the parser is on the start tag, then the content methods run. Marshalling
 * mirrors that split. Amount is handed to CurrencyAmountOptType's static attribute and content
 * methods, and Purpose is converted to and from text by CouponPurposeListType.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class EquivFareTransactionType implements Serializable, IUnmarshallable, IMarshallable
{


    private CurrencyAmountOptType amount;
	private CouponPurposeListType purpose;
	private BigDecimal equivRate;
	/**
	 * Pipe-delimited name of the binding factory class that the JiBX runtime looks up for this
	 * class.
	 */
	public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	public EquivFareTransactionType() {
	}
	public CurrencyAmountOptType getAmount() {
		return amount;
	}
	public void setAmount(CurrencyAmountOptType amount) {
		this.amount = amount;
	}
	public CouponPurposeListType getPurpose() {
		return purpose;
	}
	public void setPurpose(CouponPurposeListType purpose) {
		this.purpose = purpose;
	}
	public BigDecimal getEquivRate() {
		return equivRate;
	}
	public void setEquivRate(BigDecimal equivRate) {
		this.equivRate = equivRate;
	}

  /**
   * A non-null argument is returned unchanged, so unmarshalling can fill an existing object in
   * place; only a null argument creates a new one.
   */
  public static
    EquivFareTransactionType
      JiBX_farelogix_ndc_newinstance_1_0
        (
        EquivFareTransactionType a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
	{
    	if (a_instance == null) {
    		a_instance = new EquivFareTransactionType();
    	}
    	return a_instance;
	}



  /**
   * The attribute text is read twice, once for the null test and once for parsing. With the null
   * default, an absent attribute leaves equivRate null. Text such as " 1.25 " is trimmed to "1.25"
   * and becomes a BigDecimal of 1.25. Non-numeric text makes the BigDecimal constructor throw
   * NumberFormatException.
   */
  public static
    EquivFareTransactionType
      JiBX_farelogix_ndc_unmarshalAttr_1_0
        (
          EquivFareTransactionType a_instance,
          UnmarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushTrackedObject( a_instance );


	// attribute definition for: EquivRate
	// no namespace for attribute
	a_instance.setEquivRate
	(
	 WhitespaceConversions.trim(
	 ctx.attributeText(null,"EquivRate",  null) ) == null ? null
	: new java.math.BigDecimal(
	WhitespaceConversions.trim(
	ctx.attributeText(null,"EquivRate",  null) )
	)
	)
	;

	ctx.popObject();
	return a_instance;
}




  /**
   * Amount is parsed without a presence test, so it is required. Its attributes must be read
   * before parsePastStartTag moves beyond the start tag; then its content is read and its end tag
   * consumed. Purpose is read with a null default, so a missing element leaves purpose null.
   */
  public static
    EquivFareTransactionType
      JiBX_farelogix_ndc_unmarshal_1_0
        (
        EquivFareTransactionType a_instance,
        UnmarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushObject( a_instance );


	// element definition for: Amount
	ctx.parseToStartTag( null,"Amount" );


		// element definition for: CurrencyAmountOptType
		// no namespace for element
		a_instance.setAmount
		(
		CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0
		    (
		  CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0
		    (
		    a_instance.getAmount(),
		    ctx
		    ),
		  ctx
		  )
		)
		;

		// end of element    		
		ctx.parsePastStartTag( null,"Amount" );
		
		// element definition for: CurrencyAmountOptType
		// no namespace for element
		a_instance.setAmount
		(
		CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0
		    (
		  a_instance.getAmount(),
		  ctx
		  )
		)
		;

		// end of element    		
		ctx.parsePastCurrentEndTag( null,"Amount" );
		



	// element definition for: Purpose
	// no namespace for element
	java.lang.String purposeText = WhitespaceConversions.trim(
	ctx.parseElementText(null,"Purpose",null) );
	// Null text skips the CouponPurposeListType conversion and clears purpose, so a reused
	// instance does not keep an old value.
	a_instance.setPurpose
	(
	purposeText == null ? null
	: CouponPurposeListType
    	._jibx_deserialize( purposeText )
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
    // Looks up the unmarshaller registered under this fully qualified class name and passes it
    // this object, so the name must match what JiBX_getName returns.
    ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.EquivFareTransactionType" )
      .unmarshal( this,ctx );

  }	
  
  public String JiBX_getName() {
  	return "com.evtavan.farelogix.ndc.EquivFareTransactionType";
  }
  
  public static
    void
      JiBX_farelogix_ndc_marshalAttr_1_0
        (
        EquivFareTransactionType a_instance,
        MarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushObject( a_instance );


	// EquivRate is written only when non-null, which matches reading, where an absent attribute
	// yields null.
	if( a_instance.getEquivRate() != null ) {


		// no namespace for attribute
		ctx.attribute
			(
			0,
			"EquivRate",
			Java5DecimalConvert.serializeDecimal( a_instance.getEquivRate() )
			)
		// end attribute definition for: EquivRate
		;

	}       		

	ctx.popObject();
}


  /**
   * Amount is always written, with namespace index 3 declared under prefix ns1 on its start tag;
   * Purpose is written only when non-null.
   */
  public static
    void
      JiBX_farelogix_ndc_marshal_1_0
        (
        EquivFareTransactionType a_instance,
        MarshallingContext ctx
        ) throws JiBXException
{
	ctx.pushObject( a_instance );



	// element definition for: Amount

		// no namespace for element
		ctx.startTagNamespaces( 0,"Amount", new int[]{3}, new String[]{"ns1"} );
		    // element binding for: CurrencyAmountOptType
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0
			    (
			  a_instance.getAmount(),
			  ctx );
				

	    // Ends the Amount start tag after CurrencyAmountOptType has added its attributes;
	    // attributes written later could not land on Amount.
	    ctx.closeStartContent();
		
		// no namespace for element
		    CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0
		        (
		      a_instance.getAmount(),
		      ctx );

		// end of element
		ctx.endTag( 0,"Amount" );


	// element definition for: Purpose
	if( a_instance.getPurpose() != null ) {
		ctx.element(
		0,
		"Purpose",
		CouponPurposeListType
    		._jibx_serialize( a_instance.getPurpose() )
		)
		;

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
    ctx.getMarshaller( "com.evtavan.farelogix.ndc.EquivFareTransactionType" )
      .marshal( this,ctx );
  }

  /**
   * True only when the current element carries an EquivRate attribute.
   */
  public static
    boolean
      JiBX_farelogix_ndc_attrTest_1_0
        (
        UnmarshallingContext ctx
        ) throws JiBXException
{
	if( ctx.hasAttribute(null,"EquivRate") ) {
		return true;
	} else {

		return false;
	}
}   



  /**
   * True when the parser is at an Amount or a Purpose element, the two child elements this type
   * reads.
   */
  public static
    boolean
      JiBX_farelogix_ndc_test_1_0
        (
        UnmarshallingContext ctx
        ) throws JiBXException
{
	if( ctx.isAt( null,"Amount" )
||	ctx.isAt( null,"Purpose" )
 ) {
		return true;
	} else {

		return false;
	}
}   



  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.EquivFareTransactionType";
  }
}
