/*
 * Models one certificate record and converts it to and from XML through JiBX: number, issuing
 * airline, optional program name, name, credits used, holder details and the segment references it
 * applies to. The top-level unmarshal reads child elements in a fixed order. First come two
 * required text elements, then the optional ProgramName, CertificateName, CreditsUsed and Holder,
 * then the segment reference list through JiBX_binding_CommonTypesMungeAdapter. Marshal writes
 * them in the same order and skips null optional values. ProgramName and Holder are text elements
 * that also carry attributes, so each has an attribute reader/writer that runs while the start tag
 * is open and a content reader/writer that runs after it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CertificateType implements Serializable {
	
	/** Номер сертификата */
	private String number;
	
	/** Код авиакомпании  */
	private String issuingAirline;
	
	/**
	 * Null when the ProgramName element is absent; otherwise holds the element's text and its
	 * optional Type attribute.
	 */
	private ProgramName programName;
	
	/** Название сертификата */
	private String certificateName;
	
	/** Потраченных кредитов  */
	private BigInteger creditsUsed;
	
	/** Информация о владельце сертификата */
	private Holder holder;
	
	/** ID сегмента, в котором используется данный сертификат */
	private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();
	
	public String getNumber(){
		return number;
	}
	
	public void setNumber(String number){
		this.number = number;
	}
	
	public String getIssuingAirline(){
		return issuingAirline;
	}
	
	public void setIssuingAirline(String issuingAirline){
		this.issuingAirline = issuingAirline;
	}
	
	public ProgramName getProgramName(){
		return programName;
	}
	
	public void setProgramName(ProgramName programName){
		this.programName = programName;
	}
	
	public String getCertificateName(){
		return certificateName;
	}
	
	public void setCertificateName(String certificateName){
		this.certificateName = certificateName;
	}
	
	public BigInteger getCreditsUsed(){
		return creditsUsed;
	}
	
	public void setCreditsUsed(BigInteger creditsUsed){
		this.creditsUsed = creditsUsed;
	}
	
	public Holder getHolder(){
		return holder;
	}
	
	public void setHolder(Holder holder){
		this.holder = holder;
	}
	
	public List<SegmentIDRef> getSegmentIDRefList(){
		return segmentIDRefList;
	}
	
	public void setSegmentIDRefList(List<SegmentIDRef> value){
		this.segmentIDRefList = value;
	}
	
	/**
	 * Type stays null when the attribute is missing, and marshalAttr then omits it, so an absent
	 * attribute stays absent after a read and write.
	 */
	public static class ProgramName implements Serializable{
		
		private String string;
		
		private String type;
		
		public String getString(){
			return string;
		}
		
		public void setString(String string){
			this.string = string;
		}
		
		public String getType(){
			return type;
		}
		
		public void setType(String type){
			this.type = type;
		}
		
		//
		// JiBX code follows:
		//
		
		public static ProgramName JiBX_binding_CommonTypes_newinstance_1_0(ProgramName a_instance, UnmarshallingContext jibx_ctx) throws JiBXException {
			
			if (a_instance == null) {
				a_instance = new ProgramName();
			}
			return a_instance;
		}
		
		public static ProgramName JiBX_binding_CommonTypes_unmarshalAttr_1_0(ProgramName instance, UnmarshallingContext jibx_ctx)
		    throws JiBXException {
			
			jibx_ctx.pushTrackedObject(instance);
			// The null default means a missing Type attribute leaves type null rather than failing
			// the parse.
			instance.setType(jibx_ctx.attributeText(null, "Type", null));
			jibx_ctx.popObject();
			return instance;
		}
		
		public static ProgramName JiBX_binding_CommonTypes_unmarshal_1_0(ProgramName instance, UnmarshallingContext jibx_ctx)
		    throws JiBXException {
			
			// Reads all character content of the current element, so the owner must already have
			// stepped past the ProgramName start tag.
			jibx_ctx.pushObject(instance);
			instance.setString(
			    jibx_ctx.parseContentText()
			);
			jibx_ctx.popObject();
			return instance;
		}
		
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(ProgramName instance, MarshallingContext jibx_ctx)
		    throws JiBXException {
			
			jibx_ctx.pushObject(instance);
			// Only non-null values become attributes; this must run before the owner calls
			// closeStartContent.
			if (instance.getType() != null) {
				jibx_ctx.attribute(0x0, "Type", instance.getType());
			}
			jibx_ctx.popObject();
		}
		
		public static void JiBX_binding_CommonTypes_marshal_1_0(ProgramName instance, MarshallingContext jibx_ctx) throws JiBXException {
			
			jibx_ctx.pushObject(instance);
			jibx_ctx.content(instance.getString());
			jibx_ctx.popObject();
		}
		
	}
	
	/**
	 * All four attributes are optional: each is read with a null default and written only when
	 * non-null, while the element's text goes to string.
	 */
	public static class Holder implements Serializable{
		
		private String string;
		
		private String ownerID;
		
		private String IATA;
		
		private String corpID;
		
		private String FQTVNumber;
		
		public String getString(){
			return string;
		}
		
		public void setString(String string){
			this.string = string;
		}
		
		public String getOwnerID(){
			return ownerID;
		}
		
		public void setOwnerID(String ownerID){
			this.ownerID = ownerID;
		}
		
		public String getIATA(){
			return IATA;
		}
		
		public void setIATA(String IATA){
			this.IATA = IATA;
		}
		
		public String getCorpID(){
			return corpID;
		}
		
		public void setCorpID(String corpID){
			this.corpID = corpID;
		}
		
		public String getFQTVNumber(){
			return FQTVNumber;
		}
		
		public void setFQTVNumber(String FQTVNumber){
			this.FQTVNumber = FQTVNumber;
		}
		
		//
		// JiBX code follows:
		//
		
		public static Holder JiBX_binding_CommonTypes_newinstance_1_0(Holder a_instance, UnmarshallingContext jibx_ctx) throws JiBXException {
			
			if (a_instance == null) {
				a_instance = new Holder();
			}
			return a_instance;
		}
		
		public static Holder JiBX_binding_CommonTypes_unmarshalAttr_1_0(Holder instance, UnmarshallingContext jibx_ctx) throws JiBXException {
			
			// Runs while the parser is still at the Holder start tag, as arranged by the owner's
			// parseToStartTag, because the attributes belong to that tag.
			jibx_ctx.pushTrackedObject(instance);
			instance.setOwnerID(jibx_ctx.attributeText(null, "OwnerID", null));
			instance.setIATA(jibx_ctx.attributeText(null, "IATA", null));
			instance.setCorpID(jibx_ctx.attributeText(null, "CorpID", null));
			instance.setFQTVNumber(jibx_ctx.attributeText(null, "FQTVNumber", null));
			jibx_ctx.popObject();
			return instance;
		}
		
		public static Holder JiBX_binding_CommonTypes_unmarshal_1_0(Holder instance, UnmarshallingContext jibx_ctx) throws JiBXException {
			
			jibx_ctx.pushObject(instance);
			instance.setString(
			    jibx_ctx.parseContentText()
			);
			jibx_ctx.popObject();
			return instance;
		}
		
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(Holder instance, MarshallingContext jibx_ctx) throws JiBXException {
			
			jibx_ctx.pushObject(instance);
			if (instance.getOwnerID() != null) {
				jibx_ctx.attribute(0x0, "OwnerID", instance.getOwnerID());
			}
			if (instance.getIATA() != null) {
				jibx_ctx.attribute(0x0, "IATA", instance.getIATA());
			}
			if (instance.getCorpID() != null) {
				jibx_ctx.attribute(0x0, "CorpID", instance.getCorpID());
			}
			if (instance.getFQTVNumber() != null) {
				jibx_ctx.attribute(0x0, "FQTVNumber", instance.getFQTVNumber());
			}
			jibx_ctx.popObject();
		}
		
		public static void JiBX_binding_CommonTypes_marshal_1_0(Holder instance, MarshallingContext jibx_ctx) throws JiBXException {
			
			// Writes text only; the owner has already written the attributes and closed the start
			// tag.
			jibx_ctx.pushObject(instance);
			jibx_ctx.content(instance.getString());
			jibx_ctx.popObject();
		}
		
	}
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	
	//
	// JiBX code follows:
	//
	
	public static CertificateType JiBX_binding_CommonTypes_newinstance_1_0(CertificateType a_instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		// Returns the passed instance when there is one, so unmarshalling into an existing
		// certificate fills it in place.
		if (a_instance == null) {
			a_instance = new CertificateType();
		}
		return a_instance;
	}
	
	public static CertificateType JiBX_binding_CommonTypes_unmarshal_1_0(CertificateType instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		jibx_ctx.pushTrackedObject(instance);
		// Number and IssuingAirline use the required form, so a certificate without either element
		// fails with a JiBXException.
		instance.setNumber(
		    jibx_ctx.parseElementText(null, "Number")
		);
		instance.setIssuingAirline(
		    jibx_ctx.parseElementText(null, "IssuingAirline")
		);
		//+b ob
		if (((IUnmarshallingContext)jibx_ctx).isAt(null, "ProgramName")) {
			jibx_ctx.parseToStartTag(null, "ProgramName");
			instance.setProgramName(
			    ProgramName.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
			        ProgramName.JiBX_binding_CommonTypes_newinstance_1_0(
			            instance.getProgramName(), jibx_ctx
			        ),
			        jibx_ctx
			    )
			);
			jibx_ctx.parsePastStartTag(null, "ProgramName");
			instance.setProgramName(
			    ProgramName.JiBX_binding_CommonTypes_unmarshal_1_0(
			        instance.getProgramName(),
			        jibx_ctx
			    )
			);
			jibx_ctx.parsePastCurrentEndTag(null, "ProgramName");
		}
		else {
			instance.setProgramName((ProgramName)null);
		}
		//-e ob
		instance.setCertificateName(
		    jibx_ctx.parseElementText(null, "CertificateName", null)
		);
		//+b BigInteger
		String CreditsUsed = WhitespaceConversions.trim(jibx_ctx.parseElementText(null, "CreditsUsed", null));
		// CertificateName above and CreditsUsed here use the null-default form, so both are
		// optional. CreditsUsed text is trimmed first, so " 250 " becomes 250, while non-numeric
		// text makes new BigInteger throw NumberFormatException.
		instance.setCreditsUsed(
		    CreditsUsed == null ?
		    null
		    :
		    new BigInteger(CreditsUsed)
		);
		//-e BigInteger
		//+b ob
		if (((IUnmarshallingContext)jibx_ctx).isAt(null, "Holder")) {
			// Same order as for ProgramName: attributes at the start tag, then the text, then past
			// the end tag; an absent Holder sets holder to null.
			jibx_ctx.parseToStartTag(null, "Holder");
			instance.setHolder(
			    Holder.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
			        Holder.JiBX_binding_CommonTypes_newinstance_1_0(
			            instance.getHolder(), jibx_ctx
			        ),
			        jibx_ctx
			    )
			);
			jibx_ctx.parsePastStartTag(null, "Holder");
			instance.setHolder(
			    Holder.JiBX_binding_CommonTypes_unmarshal_1_0(
			        instance.getHolder(),
			        jibx_ctx
			    )
			);
			jibx_ctx.parsePastCurrentEndTag(null, "Holder");
		}
		else {
			instance.setHolder((Holder)null);
		}
		//-e ob
		//+b list
		//+b ref
		instance.setSegmentIDRefList(
		    JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_0(jibx_ctx) ?
		    JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_1(
		        JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
		            instance.getSegmentIDRefList(), jibx_ctx
		        ),
		        jibx_ctx
		    )
		    :
		    null
		);
		//-e ref
		//-e list
		jibx_ctx.popObject();
		// At this point segmentIDRefList is null when the adapter's test found no segment
		// reference, replacing the initial empty list; otherwise it holds what the adapter's
		// unmarshal returned.
		return instance;
	}
	
	public static void JiBX_binding_CommonTypes_marshal_1_0(CertificateType instance, MarshallingContext jibx_ctx) throws JiBXException {
		
		jibx_ctx.pushObject(instance);
		// Number and IssuingAirline are written without a null check, matching their required
		// reads; the optional values below are written only when non-null.
		jibx_ctx.element(0x0, "Number", instance.getNumber());
		jibx_ctx.element(0x0, "IssuingAirline", instance.getIssuingAirline());
		//+b ob
		if (instance.getProgramName() != null) {
			ProgramName a_programName = instance.getProgramName();
			// Attributes must be written between startTagAttributes and closeStartContent, before
			// the text content and the end tag.
			jibx_ctx.startTagAttributes(0x0, "ProgramName");
			ProgramName.JiBX_binding_CommonTypes_marshalAttr_1_0(a_programName, jibx_ctx);
			jibx_ctx.closeStartContent();
			ProgramName.JiBX_binding_CommonTypes_marshal_1_0(a_programName, jibx_ctx);
			jibx_ctx.endTag(0x0, "ProgramName");
		}
		//-e ob
		if (instance.getCertificateName() != null) {
			jibx_ctx.element(0x0, "CertificateName", instance.getCertificateName());
		}
		if (instance.getCreditsUsed() != null) {
			// BigInteger.toString gives plain decimal digits, which the reader's new BigInteger
			// parses back to the same value.
			jibx_ctx.element(0x0, "CreditsUsed", instance.getCreditsUsed().toString());
		}
		//+b ob
		if (instance.getHolder() != null) {
			Holder a_holder = instance.getHolder();
			jibx_ctx.startTagAttributes(0x0, "Holder");
			Holder.JiBX_binding_CommonTypes_marshalAttr_1_0(a_holder, jibx_ctx);
			jibx_ctx.closeStartContent();
			Holder.JiBX_binding_CommonTypes_marshal_1_0(a_holder, jibx_ctx);
			jibx_ctx.endTag(0x0, "Holder");
		}
		//-e ob
		//+b list
		//+b ref
		List focusList0 = instance.getSegmentIDRefList();
		// A null list, as left by unmarshalling input with no segment references, writes nothing.
		if (focusList0 != null) {
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_2(
			    focusList0,
			    jibx_ctx
			);
		}
		//-e ref
		//-e list
		jibx_ctx.popObject();
	}
	
	public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext jibx_ctx) throws JiBXException {
		
		// Lets a caller detect a certificate from any of its possible child elements, not only
		// Number, including a match from the adapter's segment reference test.
		return jibx_ctx.isAt(null, "Number") || jibx_ctx.isAt(null, "IssuingAirline") ||
		((IUnmarshallingContext)jibx_ctx).isAt(null, "ProgramName") || jibx_ctx.isAt(null, "CertificateName") ||
		jibx_ctx.isAt(null, "CreditsUsed") || ((IUnmarshallingContext)jibx_ctx).isAt(null, "Holder") ||
		JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_0(jibx_ctx);
	}
	
}
