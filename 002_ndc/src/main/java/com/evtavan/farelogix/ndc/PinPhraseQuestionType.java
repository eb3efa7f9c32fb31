/*
 * Holds the data of a question element and converts it to and from XML through JiBX marshalling
 * hooks. The element has an optional Status, a required Challenge carrying either a source URL or
 * a Parameters block, required Associations, and optional AuthAccount, Device and
 * OriginalTransactionID. Each nested class pairs a plain bean with static newinstance, unmarshal
 * and marshal hooks, and the outer hooks call them in element order. Unmarshalling walks the
 * children in a fixed sequence and stores each one through its setter, and marshalling writes them
 * in that same sequence. The challengeSelect field links the two challenge setters so that only
 * one alternative is active at a time.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PinPhraseQuestionType implements Serializable {

    private Status status;
    /**
     * Records which challenge alternative is active: -1 means none, otherwise
     * CHALLENGE_SOURCE_URL_CHOICE (0) or PARAMETERS_CHOICE (1). Only the two challenge setters
     * change it, and during marshalling it decides which alternative is written.
     */
    private int challengeSelect = -1;
    private static final int CHALLENGE_SOURCE_URL_CHOICE = 0;
    private static final int PARAMETERS_CHOICE = 1;
    private String challengeSourceURL;
    private Parameters parameters;
    private MultiAssociationType associations;
    private AuthAccountType authAccount;
    private Device device;
    private OriginalTransactionID originalTransactionID;


	/**
	 * Element text plus an optional Context attribute. Its hooks read and write the attribute
	 * separately from the content, so the caller can move the parser or writer between the start
	 * tag and the text.
	 */
	public static class Status implements Serializable {

        private String string;
        private String context;
		public String getString() {
			return string;
		}
		public void setString(String string) {
			this.string = string;
		}
		public String getContext() {
			return context;
		}
		public void setContext(String context) {
			this.context = context;
		}


    	//JiBX:
	public static Status JiBX_farelogix_ndc_newinstance_1_0(Status value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    // A Status the caller already holds is reused, so unmarshalling into an existing object
    // overwrites its fields. Only a null input gets a fresh instance.
    if (value == null) {
        value = new Status ();
    }
    return value;
}

	}
	}


	public static Status JiBX_farelogix_ndc_unmarshalAttr_1_0(Status value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    // Must run while the parser is still on the Status start tag, because attributes are read from
    // there. An absent Context yields null and clears any earlier value.
    ctx.pushTrackedObject(value);
    
// unmarshal attribute 'Context'
    value.setContext (ctx.attributeText (null, "Context", null));

    ctx.popObject();
    return value;
}

	}
	}


	public static Status JiBX_farelogix_ndc_unmarshal_1_0(Status value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    ctx.pushObject(value);
    // Runs after the start tag has been passed and reads the element's text content into string.
    value.setString (ctx.parseContentText ());
    ctx.popObject();
    return value;
}

	}
	}


	public static void JiBX_farelogix_ndc_marshalAttr_1_0(Status value,MarshallingContext ctx) throws JiBXException {
	{
    {
    int JiBX_varindex_begin_attr = 0;
    
    // Only adds the attribute. The caller must already have opened the start tag with
    // startTagAttributes and closes it afterwards with closeStartContent. A null Context writes no
    // attribute at all.
    ctx.pushObject(value);
    
// marshal attribute 'Context'
    if (value.getContext () != null) {
        ctx.attribute (JiBX_varindex_begin_attr, "Context", value.getContext ());
    }

    ctx.popObject();
}

	}
	}


	public static void JiBX_farelogix_ndc_marshal_1_0(Status value,MarshallingContext ctx) throws JiBXException {
	{
    {
    ctx.pushObject(value);
    // Writes the text as element content, so it must come after the start tag has been closed.
    ctx.content (value.getString ());
    ctx.popObject();
}

	}
	}


}


	/**
	 * Optional ChallengeQuestion and PhrasePrompt texts followed by an optional Positions block.
	 * The hooks handle these three children in that order and work inside a Parameters element
	 * that the caller has already opened.
	 */
	public static class Parameters implements Serializable {

	    private String challengeQuestion;
	    private String phrasePrompt;
	    private Positions positions;
		public String getChallengeQuestion() {
			return challengeQuestion;
		}
		public void setChallengeQuestion(String challengeQuestion) {
			this.challengeQuestion = challengeQuestion;
		}
		public String getPhrasePrompt() {
			return phrasePrompt;
		}
		public void setPhrasePrompt(String phrasePrompt) {
			this.phrasePrompt = phrasePrompt;
		}
		public Positions getPositions() {
			return positions;
		}
		public void setPositions(Positions positions) {
			this.positions = positions;
		}


    	//JiBX:
	public static Parameters JiBX_farelogix_ndc_newinstance_1_0(Parameters value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    if (value == null) {
        value = new Parameters ();
    }
    return value;
}

	}
	}
	public static void JiBX_farelogix_ndc_marshal_1_0(Parameters value,MarshallingContext ctx) throws JiBXException {
	{
    {
    int JiBX_varindex_begin_ele = 0;
    
    // Each child is written only when non-null, so a Parameters whose fields are all null produces
    // an empty element.
    ctx.pushObject(value);
    
// marshal field challengeQuestion
    if (value.getChallengeQuestion () != null) {
        ctx.element (JiBX_varindex_begin_ele, "ChallengeQuestion", value.getChallengeQuestion ());
    }

// marshal field phrasePrompt

    if (value.getPhrasePrompt () != null) {
        ctx.element (JiBX_varindex_begin_ele, "PhrasePrompt", value.getPhrasePrompt ());
    }

// marshal object positions

    if (value.getPositions () != null) {
        Positions JiBX_farelogix_ndc_value_1 = value.getPositions ();
        
        // The Positions wrapper tag is written here, and the nested hook writes only what goes
        // inside it.
        ctx.startTag (JiBX_varindex_begin_ele, "Positions");
        
        Positions.JiBX_farelogix_ndc_marshal_1_0(JiBX_farelogix_ndc_value_1, ctx);
        
        ctx.endTag (JiBX_varindex_begin_ele, "Positions");
    }

    ctx.popObject();
}

	}
	}
	public static Parameters JiBX_farelogix_ndc_unmarshal_1_0(Parameters value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    // parseElementText with a null default leaves a missing ChallengeQuestion or PhrasePrompt as
    // null instead of failing, so either text may be absent.
    ctx.pushTrackedObject(value);
    
// unmarshal field challengeQuestion
    value.setChallengeQuestion (ctx.parseElementText (null, "ChallengeQuestion", null));

// unmarshal field phrasePrompt
    value.setPhrasePrompt (ctx.parseElementText (null, "PhrasePrompt", null));

// unmarshal object positions
    if (ctx.isAt (null, "Positions")) {
        ctx.parsePastStartTag (null, "Positions");
        
        // An existing Positions object is passed to newinstance and reused. When the element is
        // missing, the else branch resets the field to null.
        Positions JiBX_farelogix_ndc_value_1 = value.getPositions ();
        
        JiBX_farelogix_ndc_value_1 = Positions.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value_1, ctx);
        
        JiBX_farelogix_ndc_value_1 = Positions.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_value_1, ctx);
        
        value.setPositions (JiBX_farelogix_ndc_value_1);
        
        ctx.parsePastCurrentEndTag (null, "Positions");
    } else {
        value.setPositions ((Positions)null);
    }

    ctx.popObject();
    return value;
}

	}
	}


	public static class Positions implements Serializable {

		/**
		 * Starts as an empty list, so a freshly built Positions has a list to hand to the munge
		 * adapter. The setter stores whatever reference it is given.
		 */
		private List<BigInteger> positionList = new ArrayList<>();
		public List<BigInteger> getPositionList() {
			return positionList;
		}
		public void setPositionList(List<BigInteger> list) {
			positionList = list;
		}


    	//JiBX:
	public static Positions JiBX_farelogix_ndc_newinstance_1_0(Positions value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    if (value == null) {
        value = new Positions ();
    }
    return value;
}

	}
	}


	public static Positions JiBX_farelogix_ndc_unmarshal_1_0(Positions value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    // The current list goes through the adapter's newinstance hook and then its unmarshal hook,
    // and the list that comes back replaces positionList.
    ctx.pushTrackedObject(value);
    
// unmarshal the position list through the munge adapter
    value.setPositionList (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_229(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(value.getPositionList (), ctx), ctx));

    ctx.popObject();
    return value;
}

	}
	}


	public static void JiBX_farelogix_ndc_marshal_1_0(Positions value,MarshallingContext ctx) throws JiBXException {
	{
    {
    ctx.pushObject(value);
    // Turning the list into elements is left entirely to the adapter. This hook only brackets the
    // call with the object stack push and pop.
    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_230(value.getPositionList (), ctx);
    ctx.popObject();
}

	}
	}


}


}


	/**
	 * Extends DeviceType with an optional position. Its hooks handle the inherited content first
	 * through DeviceType's hooks and the position afterwards, so in the XML the base content comes
	 * before the position.
	 */
	public static class Device extends DeviceType implements Serializable {

		private PositionType position;
		public PositionType getPosition() {
			return position;
		}
		public void setPosition(PositionType position) {
			this.position = position;
		}


    	//JiBX:
	public static Device JiBX_farelogix_ndc_newinstance_2_0(Device value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    if (value == null) {
        value = new Device ();
    }
    return value;
}

	}
	}


	public static Device JiBX_farelogix_ndc_unmarshal_2_0(Device value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    ctx.pushTrackedObject(value);
    
    DeviceType.JiBX_farelogix_ndc_unmarshal_1_0(value, ctx);

// unmarshal optional object position through the PositionType unmarshaller
    PositionType JiBX_farelogix_ndc_type_1;
    
    // Looks up the unmarshaller registered under the PositionType class name and asks whether the
    // parser is at its element. If it is not, position becomes null, which clears any earlier
    // value.
    if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ctx)) {
        JiBX_farelogix_ndc_type_1 = null;
    } else {
        PositionType JiBX_farelogix_ndc_value_1 = value.getPosition ();
        // The existing position is handed to the registered unmarshaller, and the object it
        // returns is stored.
        JiBX_farelogix_ndc_type_1 = (PositionType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").unmarshal(JiBX_farelogix_ndc_value_1, ctx);
    }
    value.setPosition (JiBX_farelogix_ndc_type_1);
    ctx.popObject();
    return value;
}

	}
	}


	public static void JiBX_farelogix_ndc_marshal_2_0(Device value,MarshallingContext ctx) throws JiBXException {
	{
    {
    ctx.pushObject(value);
    
    // Base DeviceType content is written before the position, matching the order in which
    // unmarshal_2_0 reads them.
    DeviceType.JiBX_farelogix_ndc_marshal_1_0(value, ctx);

// marshal object position through the PositionType marshaller
    if (value.getPosition () != null) {
        // Written by the marshaller registered under the PositionType class name. A null position
        // writes nothing.
        PositionType JiBX_farelogix_ndc_value_1 = value.getPosition ();
        
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(JiBX_farelogix_ndc_value_1, ctx);
    }

    ctx.popObject();
}

	}
	}


}


    	/**
    	 * Same shape as Status but with a source attribute: text content plus one optional
    	 * attribute, read and written in two separate steps around the start tag.
    	 */
    	public static class OriginalTransactionID implements Serializable {

        private String string;
        private String source;
		public String getString() {
			return string;
		}
		public void setString(String string) {
			this.string = string;
		}
		public String getSource() {
			return source;
		}
		public void setSource(String source) {
			this.source = source;
		}


    	//JiBX:
	public static OriginalTransactionID JiBX_farelogix_ndc_newinstance_1_0(OriginalTransactionID value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    if (value == null) {
        value = new OriginalTransactionID ();
    }
    return value;
}

	}
	}


	public static OriginalTransactionID JiBX_farelogix_ndc_unmarshalAttr_1_0(OriginalTransactionID value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    // Reads the source attribute while the parser sits on the start tag. A missing attribute sets
    // source to null.
    ctx.pushTrackedObject(value);
    
// unmarshal attribute 'source'
    value.setSource (ctx.attributeText (null, "source", null));

    ctx.popObject();
    return value;
}

	}
	}


	public static OriginalTransactionID JiBX_farelogix_ndc_unmarshal_1_0(OriginalTransactionID value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    ctx.pushObject(value);
    value.setString (ctx.parseContentText ());
    ctx.popObject();
    return value;
}

	}
	}


	public static void JiBX_farelogix_ndc_marshalAttr_1_0(OriginalTransactionID value,MarshallingContext ctx) throws JiBXException {
	{
    {
    int JiBX_varindex_begin_attr = 0;
    
    ctx.pushObject(value);
    
// marshal attribute 'source'
    if (value.getSource () != null) {
        // A null source writes no attribute.
        ctx.attribute (JiBX_varindex_begin_attr, "source", value.getSource ());
    }

    ctx.popObject();
}

	}
	}


	public static void JiBX_farelogix_ndc_marshal_1_0(OriginalTransactionID value,MarshallingContext ctx) throws JiBXException {
	{
    {
    ctx.pushObject(value);
    // Writes the text after the caller has closed the start tag.
    ctx.content (value.getString ());
    ctx.popObject();
}

	}
	}


}


   	//JiBX:
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    public Status getStatus() {
		return status;
	}


	public void setStatus(Status status) {
		this.status = status;
	}


	/**
	 * Locks in the first alternative chosen. From -1 either choice is accepted, repeating the
	 * current choice is allowed, and a different choice throws IllegalStateException. For example,
	 * after setChallengeSourceURL, a call to setParameters throws until clearChallengeSelect
	 * resets the selector to -1.
	 */
	private void setChallengeSelect(int choice) {
        if (challengeSelect == -1) {
            challengeSelect = choice;
        } else if (challengeSelect != choice) {
            throw new IllegalStateException
                ("Need to call clearChallengeSelect() before changing existing choice");
        }
    }
    
    /** Clear current choice setting for <i>choice</i> structure. This allows changing the existing choice to another option. */
    public void clearChallengeSelect() {
        // Only the selector is reset. The previously stored URL or Parameters stays in its field
        // and is still returned by its getter.
        challengeSelect = -1;
    }
    
    public boolean ifChallengeSourceURL() {
        return challengeSelect == CHALLENGE_SOURCE_URL_CHOICE;
    }
    
    public String getChallengeSourceURL() {
        return challengeSourceURL;
    }
    
    
    public void setChallengeSourceURL(String value) {
        // The choice is recorded before the value is stored, so a conflicting choice throws before
        // anything changes. Even a null value counts as choosing this alternative.
        setChallengeSelect(CHALLENGE_SOURCE_URL_CHOICE);
        this.challengeSourceURL = value;
    }
    
    
    
    public boolean ifParameters() {
        return challengeSelect == PARAMETERS_CHOICE;
    }
    
    
    public Parameters getParameters() {
        return parameters;
    }
    
    
    public void setParameters(Parameters parameters) {
        // Same rule as the URL setter: a null Parameters still selects this alternative, and the
        // conflict check runs first.
        setChallengeSelect(PARAMETERS_CHOICE);
        this.parameters = parameters;
    }



	public MultiAssociationType getAssociations() {
		return associations;
	}


	public void setAssociations(MultiAssociationType associations) {
		this.associations = associations;
	}


	public AuthAccountType getAuthAccount() {
		return authAccount;
	}


	public void setAuthAccount(AuthAccountType authAccount) {
		this.authAccount = authAccount;
	}


	public Device getDevice() {
		return device;
	}


	public void setDevice(Device device) {
		this.device = device;
	}


	public OriginalTransactionID getOriginalTransactionID() {
		return originalTransactionID;
	}


	public void setOriginalTransactionID(OriginalTransactionID originalTransactionID) {
		this.originalTransactionID = originalTransactionID;
	}



    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {
    	// Returns true when the parser is positioned at any one of the six child element names
    	// this type reads.
    	return ((IUnmarshallingContext)ctx).isAt(null,"Associations") || 
    		   ((IUnmarshallingContext)ctx).isAt(null,"AuthAccount") || 
    		   ((IUnmarshallingContext)ctx).isAt(null,"Challenge") || 
    		   ((IUnmarshallingContext)ctx).isAt(null,"Device") || 
    		   ((IUnmarshallingContext)ctx).isAt(null,"OriginalTransactionID") || 
    		   ((IUnmarshallingContext)ctx).isAt(null,"Status");
    	
    }
    
    
	public static PinPhraseQuestionType JiBX_farelogix_ndc_newinstance_1_0(PinPhraseQuestionType value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    // Same reuse rule as the nested types: a supplied instance is filled in place.
    if (value == null) {
        value = new PinPhraseQuestionType ();
    }
    return value;
}

	}
	}	
	
    
	public static PinPhraseQuestionType JiBX_farelogix_ndc_unmarshal_1_0(PinPhraseQuestionType value,UnmarshallingContext ctx) throws JiBXException {
	{
    {
    // Children are read strictly in order: optional Status, required Challenge, required
    // Associations, then optional AuthAccount, Device and OriginalTransactionID. An absent
    // optional child is set to null, so unmarshalling into a reused object clears stale values.
    ctx.pushTrackedObject(value);
    
    // parseToStartTag stops on the Status start tag so that its Context attribute can be read.
    // parsePastStartTag then moves into the text content.
    if (((IUnmarshallingContext)ctx).isAt(null,"Status")) {	    ctx.parseToStartTag (null, "Status");
	    	Status JiBX_farelogix_ndc_value_1 = value.getStatus ();
	    	JiBX_farelogix_ndc_value_1 = Status.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value_1, ctx);
	        JiBX_farelogix_ndc_value_1 = Status.JiBX_farelogix_ndc_unmarshalAttr_1_0(JiBX_farelogix_ndc_value_1, ctx);
	      ctx.parsePastStartTag(null, "Status");
	
		    JiBX_farelogix_ndc_value_1 = Status.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_value_1, ctx);	
	        value.setStatus (JiBX_farelogix_ndc_value_1);
		ctx.parsePastCurrentEndTag (null, "Status");
	} else {
	        value.setStatus ((Status)null);
	}
// unmarshal required choice Challenge
	    ctx.parsePastStartTag(null, "Challenge");
// SourceURL is tried first, then Parameters, and the matching setter records the choice. If
// neither is present, no setter runs and challengeSelect keeps its prior value, which is -1 for a
// new object. If a reused object already holds the other choice, the setter throws
// IllegalStateException.
if (((IUnmarshallingContext)ctx).isAt(null, "SourceURL")) {
    value.setChallengeSourceURL (ctx.parseElementText (null, "SourceURL"));
}else if ((((IUnmarshallingContext)ctx).isAt(null,"Parameters"))){
    if (((IUnmarshallingContext)ctx).isAt (null, "Parameters")) {
        ctx.parsePastStartTag (null, "Parameters");
        
        Parameters JiBX_farelogix_ndc_value_1 = value.getParameters ();
        
        JiBX_farelogix_ndc_value_1 = Parameters.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value_1, ctx);
        
        JiBX_farelogix_ndc_value_1 = Parameters.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_value_1, ctx);
        
        value.setParameters (JiBX_farelogix_ndc_value_1);
        
        ctx.parsePastCurrentEndTag (null, "Parameters");
    } else {
        value.setParameters ((Parameters)null);
    }
}
    
    ctx.parsePastCurrentEndTag(null, "Challenge");

  // unmarshal required object associations
    ctx.parsePastStartTag (null, "Associations");
    
    // Associations is read with no presence check, just like Challenge, so it must come directly
    // after Challenge. An existing associations object is reused.
    MultiAssociationType JiBX_farelogix_ndc_value_1 = value.getAssociations ();
    
    JiBX_farelogix_ndc_value_1 = MultiAssociationType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value_1, ctx);
    
    JiBX_farelogix_ndc_value_1 = MultiAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_value_1, ctx);
    
    value.setAssociations (JiBX_farelogix_ndc_value_1);
    
    ctx.parsePastCurrentEndTag (null, "Associations");


        // AuthAccount carries no attributes handled here, so the parser moves past its start tag
        // at once and the content hook reads the rest.
        if (((IUnmarshallingContext)ctx).isAt(null,"AuthAccount")) {	    ctx.parsePastStartTag (null, "AuthAccount");

	    	AuthAccountType JiBX_farelogix_ndc_value_2 = value.getAuthAccount ();
	    	JiBX_farelogix_ndc_value_2 = AuthAccountType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value_2, ctx);
	    	JiBX_farelogix_ndc_value_2 = AuthAccountType.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_value_2, ctx);	
	        value.setAuthAccount (JiBX_farelogix_ndc_value_2);
		ctx.parsePastCurrentEndTag (null, "AuthAccount");
	} else {
	        value.setAuthAccount ((AuthAccountType)null);
	}
  // unmarshal optional object device
    if (((IUnmarshallingContext)ctx).isAt(null,"Device")) {
		    ctx.parsePastStartTag (null, "Device");
    
    // Device uses the _2_0 hooks, which read the inherited DeviceType content before the position.
    Device JiBX_farelogix_ndc_type_2 = value.getDevice ();
    
    JiBX_farelogix_ndc_type_2 = Device.JiBX_farelogix_ndc_newinstance_2_0(JiBX_farelogix_ndc_type_2, ctx);
    JiBX_farelogix_ndc_type_2 = Device.JiBX_farelogix_ndc_unmarshal_2_0(JiBX_farelogix_ndc_type_2, ctx);
    
    value.setDevice (JiBX_farelogix_ndc_type_2);
    
    ctx.parsePastCurrentEndTag (null, "Device");
    }else {
	        value.setDevice ((Device)null);
	}


  // unmarshal optional object originalTransactionID
    if (((IUnmarshallingContext)ctx).isAt(null,"OriginalTransactionID")) {	    ctx.parseToStartTag (null, "OriginalTransactionID");
	    	// Same pattern as Status: the parser stays on the start tag while the source attribute
	    	// is read, then moves into the text content.
	    	OriginalTransactionID JiBX_farelogix_ndc_value_3 = value.getOriginalTransactionID ();
	    	JiBX_farelogix_ndc_value_3 = OriginalTransactionID.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value_3, ctx);
	        JiBX_farelogix_ndc_value_3 = OriginalTransactionID.JiBX_farelogix_ndc_unmarshalAttr_1_0(JiBX_farelogix_ndc_value_3, ctx);
	      ctx.parsePastStartTag(null, "OriginalTransactionID");
	
		    JiBX_farelogix_ndc_value_3 = OriginalTransactionID.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_value_3, ctx);	
	        value.setOriginalTransactionID (JiBX_farelogix_ndc_value_3);
	ctx.parsePastCurrentEndTag (null, "OriginalTransactionID");
	} else {
	        value.setOriginalTransactionID ((OriginalTransactionID)null);
	}
    

    ctx.popObject();
    return value;
}

	}
	}
	public static void JiBX_farelogix_ndc_marshal_1_0(PinPhraseQuestionType value,MarshallingContext ctx) throws JiBXException {
	{
    {
    // Writes the children in the same order in which unmarshal_1_0 reads them. Null optional
    // children are skipped entirely.
    ctx.pushObject(value);
    if (value.getStatus() != null) {
    	    Status JiBX_farelogix_ndc_value_1 = value.getStatus ();
    	    // startTagAttributes leaves the start tag open so marshalAttr can add Context.
    	    // closeStartContent then closes it before the text is written.
    	    ctx.startTagAttributes (0, "Status");
		    Status.JiBX_farelogix_ndc_marshalAttr_1_0(JiBX_farelogix_ndc_value_1, ctx);
		    ctx.closeStartContent();
		    Status.JiBX_farelogix_ndc_marshal_1_0(JiBX_farelogix_ndc_value_1, ctx);
		    ctx.endTag(0, "Status");
    }
    
    {
    	MarshallingContext JiBX_marshallingContext_2 = ctx;
    	// Challenge is opened with startTagNamespaces, which declares namespace index 3 under the
    	// prefix ns1 on this element. It is written every time, even when neither alternative is
    	// selected.
    	JiBX_marshallingContext_2 = JiBX_marshallingContext_2.startTagNamespaces(0, "Challenge", new int[] {3}, new String [] {"ns1"});
    	JiBX_marshallingContext_2.closeStartContent();
    // At most one branch can run because challengeSelect holds a single value. With the selector
    // at -1, an empty Challenge element is written.
    if (value.ifChallengeSourceURL()) {
        JiBX_marshallingContext_2.element (0, "SourceURL", value.getChallengeSourceURL ());
    }
    if (value.ifParameters()) {
        Parameters JiBX_farelogix_ndc_value_1 = value.getParameters ();
        ctx.startTag (0, "Parameters");
        Parameters.JiBX_farelogix_ndc_marshal_1_0(JiBX_farelogix_ndc_value_1,ctx);
        ctx.endTag(0, "Parameters");
    }
    JiBX_marshallingContext_2.endTag (0, "Challenge");
    }

    
    {
	    MarshallingContext JiBX_marshallingContext_2 = ctx;
	    // Associations is opened the same way, with the same namespace declaration, and is written
	    // every time.
	    JiBX_marshallingContext_2 = JiBX_marshallingContext_2.startTagNamespaces(0, "Associations", new int[] {3}, new String [] {"ns1"});
	    JiBX_marshallingContext_2.closeStartContent();
	    
	    MultiAssociationType.JiBX_farelogix_ndc_marshal_1_0(value.getAssociations(),ctx);
	    JiBX_marshallingContext_2.endTag (0, "Associations");
    }


    if (value.getAuthAccount() != null) {
	    	AuthAccountType JiBX_farelogix_ndc_value_2 = value.getAuthAccount ();
	    	ctx.startTag (0, "AuthAccount");
    		AuthAccountType.JiBX_farelogix_ndc_marshal_1_0(JiBX_farelogix_ndc_value_2, ctx);
	    	ctx.endTag(0, "AuthAccount");
    	}
	    
    	
    if (value.getDevice() != null) {
	    	Device JiBX_farelogix_ndc_value_2 = value.getDevice ();
	    	ctx.startTag (0, "Device");
	    	// Device uses the _2_0 marshal hook, which writes the DeviceType content before the
	    	// position.
	    	Device.JiBX_farelogix_ndc_marshal_2_0(JiBX_farelogix_ndc_value_2, ctx);
	    	ctx.endTag(0, "Device");
    	}


    if (value.getOriginalTransactionID() != null) {
    	    OriginalTransactionID JiBX_farelogix_ndc_value_3 = value.getOriginalTransactionID ();
    	    // Same open-attribute-close sequence as Status, with source as the only attribute.
    	    ctx.startTagAttributes (0, "OriginalTransactionID");
		    OriginalTransactionID.JiBX_farelogix_ndc_marshalAttr_1_0(JiBX_farelogix_ndc_value_3, ctx);
		    ctx.closeStartContent();
		    OriginalTransactionID.JiBX_farelogix_ndc_marshal_1_0(JiBX_farelogix_ndc_value_3, ctx);
		    ctx.endTag(0, "OriginalTransactionID");
    }
    
    
    ctx.popObject();
}

	}
	}	

	
}
