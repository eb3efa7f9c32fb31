/*
 * Converts a ticket-issue request between XML and an object tree through static binding methods
 * written against the JiBX runtime. Reading starts with TicketIssueRQ's unmarshalAttr, which
 * handles the root attributes, and then unmarshal, which handles the child elements. These walk
 * the input in one fixed element order and pass each nested element to its own class's newinstance
 * and unmarshal methods, while repeated elements go through
 * JiBX_binding_TicketIssueRQMungeAdapter. Writing follows the same order through the marshal and
 * marshalAttr methods, so both directions must change together. Several classes keep a
 * choiceSelect field so that only one alternative branch can be set at a time.
 */
package com.evtavan.farelogix.ws.TicketIssueRQ;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root request object. Because it implements IUnmarshallable and IMarshallable, a JiBX context can
 * call unmarshal or marshal on it directly. Both calls look up the handler registered under this
 * class's full name instead of calling the static methods below. The fields follow the element
 * order that unmarshal_1_0 and marshal_1_0 use: SaleInfo, one of four request branches,
 * RecordLocator, three optional groups, ReferenceDefinitions and the TicketBlock list. ReValidate,
 * RePrice, OverrideDupeTicket and the PayloadStdAttributes values are carried as attributes of the
 * root element.
 */
public class TicketIssueRQ implements Serializable, IUnmarshallable, IMarshallable {
 	/**
 	 * Optional. It is read and written by the marshaller and unmarshaller registered under the
 	 * CommonTypes SaleInfo class name, and it is left null when the input has no such element.
 	 */
 	private	SaleInfo	saleInfo	;
	/**
	 * Records which request branch is in use. The value -1 means none; otherwise it holds one of
	 * the four constants below. Only the branch setters change it, and marshal_1_0 writes only the
	 * branch it names, so this field alone decides which alternative appears in the output.
	 */
	private int choiceSelect = -1;
	/**
	 * Branch identifiers for choiceSelect. They are only compared for equality, so all that
	 * matters is that they differ from each other and from -1.
	 */
	private static final int FLIGHT_REQ_CHOICE = 0;
	private static final int TRAVELER_REQ_CHOICE = 1;
	private static final int EXCHANGE_REQ_CHOICE = 2;
	private static final int STORED_FARE_REQ_CHOICE = 3;
	/**
	 * Starts as an empty list but does not select the flight branch by itself. Until
	 * setFlightReqList runs, ifFlightReq is false and marshalling writes no FlightReq element,
	 * even if items were added through the getter.
	 */
	private List<TktFlight>	flightReqList	= new ArrayList<TktFlight>();
	private List<TktTraveler>	travelerReqList	= new ArrayList<TktTraveler>();
	/**
	 * All three exchange fields belong to one branch. Each of their setters selects
	 * EXCHANGE_REQ_CHOICE, so they can be set in any order, and more than once, without tripping
	 * the selector.
	 */
	private String	exchangeReqTktExchangeRequestExchangeReqNumber;
	private String	exchangeReqTktExchangeRequestOriginalTicketNumber;
	private String	exchangeReqSource;
	/**
	 * Stored-fare branch values. FareNumber is required when the branch is read or written;
	 * RefType may stay null and is then left out of the output.
	 */
	private String	storedFareReqTktStoredFareFareNumber;
	private String	storedFareReqTktStoredFareRefType;
 	/**
 	 * Text of the RecordLocator element, which is mandatory in both directions. Unmarshalling
 	 * calls parseToStartTag for it without a presence test, and marshalling always writes the
 	 * element, whatever this field holds.
 	 */
 	private	String	recordLocatorString	;
 	private	String	recordLocatorSource	;
 	/**
 	 * Optional attributes of RecordLocator. Null means the attribute was absent on input, and it
 	 * is then omitted on output.
 	 */
 	private	String	recordLocatorAggregatorLocator	;
 	/**
 	 * The three groups are optional child elements. When an element is missing, unmarshalling sets
 	 * its group to null, so an object reused for a second parse does not keep a group left over
 	 * from the first.
 	 */
 	private	QualifierGroup	qualifierGroup	;
 	private	DocumentGroup	documentGroup	;
 	private	PrinterGroup	printerGroup	;
 	private	ReferenceDefinitions	referenceDefinitions	;
 	/**
 	 * Starts empty. After unmarshalling it becomes null, not empty, when the input holds no ticket
 	 * blocks, because the adapter test fails and null is passed to the setter.
 	 */
 	private	List<TicketBlock>	ticketBlockList	= new ArrayList<TicketBlock>();
 	/**
 	 * Attributes shared with other payloads. They are read and written on the root element through
 	 * PayloadStdAttributes' own CommonTypes binding methods.
 	 */
 	private	PayloadStdAttributes	payloadStdAttributes	;
 	/**
 	 * Attribute values kept as raw strings. No format check is applied to them in either
 	 * direction.
 	 */
 	private	String	reValidate	;
 	private	String	rePrice	;
 	/**
 	 * Holds the parsed OverrideDupeTicket attribute. The only text accepted for it is the enum
 	 * constant Y.
 	 */
 	private	OverrideDupeTicket	overrideDupeTicket	;
	/**
	 * Names the binding factory class between vertical bars. The JiBX runtime reads this static
	 * field to find the factory for this class, so it must keep this exact name and format.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketIssueRQ.JiBX_binding_TicketIssueRQFactory|";


 	public SaleInfo getSaleInfo() {
	    return this.saleInfo;
	}
 	public void setSaleInfo(SaleInfo saleInfo) {
	    this.saleInfo = saleInfo;
	}
	/**
	 * Enforces the one-branch rule. The first setter call fixes the branch, and later calls for
	 * the same branch are allowed. A call for a different branch throws IllegalStateException. For
	 * example, calling setFlightReqList and then setExchangeReqSource fails, but calling
	 * clearChoiceSelect between the two lets the second call succeed.
	 */
	private void setChoiceSelect(final int choice) {
		if (choiceSelect == -1) {
			choiceSelect = choice;
		}
		else if (choiceSelect != choice) {
			throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
		}
	}
	/**
	 * Clear choice selector.
	 */
	public void clearChoiceSelect() {
		// Only the selector is reset. Fields of the previously chosen branch keep their values,
		// but every ifX method reports false until a setter picks a branch again, so those old
		// values are no longer written.
		choiceSelect = -1;
	}
	/**
	 * marshal_1_0 uses this test to decide whether to write the FlightReq element.
	 */
	public boolean ifFlightReq() {
	    return choiceSelect == FLIGHT_REQ_CHOICE;
	}
	/**
	 * Returns the live list, so changes made through it are seen when marshalling. Such changes do
	 * not select the flight branch, though; only the setter does that.
	 */
	public List<TktFlight> getFlightReqList() {
	    return this.flightReqList;
	}
	/**
	 * Selects the flight branch before storing the list, so it throws IllegalStateException when
	 * another branch is already chosen. unmarshal_1_0 also goes through this setter when it reads
	 * FlightReq.
	 */
	public void setFlightReqList(List<TktFlight> flightReqList) {
	    setChoiceSelect(FLIGHT_REQ_CHOICE);
	    this.flightReqList = flightReqList;
	}
	/**
	 * marshal_1_0 uses this test to decide whether to write the TravelerReq element.
	 */
	public boolean ifTravelerReq() {
	    return choiceSelect == TRAVELER_REQ_CHOICE;
	}
	/**
	 * Returns the live traveler list. Like the flight list, it is created empty and is not written
	 * unless the traveler branch is selected.
	 */
	public List<TktTraveler> getTravelerReqList() {
	    return this.travelerReqList;
	}
	/**
	 * Selects the traveler branch. Fails with IllegalStateException if the flight, exchange or
	 * stored-fare branch was chosen first and not cleared.
	 */
	public void setTravelerReqList(List<TktTraveler> travelerReqList) {
	    setChoiceSelect(TRAVELER_REQ_CHOICE);
	    this.travelerReqList = travelerReqList;
	}
	/**
	 * True once any of the three exchange setters has run and the selector has not been cleared
	 * since.
	 */
	public boolean ifExchangeReq() {
	    return choiceSelect == EXCHANGE_REQ_CHOICE;
	}
	public String getExchangeReqTktExchangeRequestExchangeReqNumber() {
	    return this.exchangeReqTktExchangeRequestExchangeReqNumber;
	}
	/**
	 * Selecting the same branch again is allowed, so this setter does not throw after the source
	 * or original ticket number of the same exchange request has been set.
	 */
	public void setExchangeReqTktExchangeRequestExchangeReqNumber(String exchangeReqTktExchangeRequestExchangeReqNumber) {
	    setChoiceSelect(EXCHANGE_REQ_CHOICE);
	    this.exchangeReqTktExchangeRequestExchangeReqNumber = exchangeReqTktExchangeRequestExchangeReqNumber;
	}
	public String getExchangeReqTktExchangeRequestOriginalTicketNumber() {
	    return this.exchangeReqTktExchangeRequestOriginalTicketNumber;
	}
	public void setExchangeReqTktExchangeRequestOriginalTicketNumber(String exchangeReqTktExchangeRequestOriginalTicketNumber) {
	    setChoiceSelect(EXCHANGE_REQ_CHOICE);
	    this.exchangeReqTktExchangeRequestOriginalTicketNumber = exchangeReqTktExchangeRequestOriginalTicketNumber;
	}
	/**
	 * Optional Source attribute of ExchangeReq. When this is null, the attribute is left off on
	 * output.
	 */
	public String getExchangeReqSource() {
	    return this.exchangeReqSource;
	}
	public void setExchangeReqSource(String exchangeReqSource) {
	    setChoiceSelect(EXCHANGE_REQ_CHOICE);
	    this.exchangeReqSource = exchangeReqSource;
	}
	/**
	 * True once either stored-fare setter has run and the selector has not been cleared since.
	 */
	public boolean ifStoredFareReq() {
	    return choiceSelect == STORED_FARE_REQ_CHOICE;
	}
	public String getStoredFareReqTktStoredFareFareNumber() {
	    return this.storedFareReqTktStoredFareFareNumber;
	}
	/**
	 * Required FareNumber attribute of TktStoredFare. marshal_1_0 writes it without a null test.
	 */
	public void setStoredFareReqTktStoredFareFareNumber(String storedFareReqTktStoredFareFareNumber) {
	    setChoiceSelect(STORED_FARE_REQ_CHOICE);
	    this.storedFareReqTktStoredFareFareNumber = storedFareReqTktStoredFareFareNumber;
	}
	public String getStoredFareReqTktStoredFareRefType() {
	    return this.storedFareReqTktStoredFareRefType;
	}
	/**
	 * Optional RefType of TktStoredFare. The setter selects the stored-fare branch even when it is
	 * given null.
	 */
	public void setStoredFareReqTktStoredFareRefType(String storedFareReqTktStoredFareRefType) {
	    setChoiceSelect(STORED_FARE_REQ_CHOICE);
	    this.storedFareReqTktStoredFareRefType = storedFareReqTktStoredFareRefType;
	}
 	public String getRecordLocatorString() {
	    return this.recordLocatorString;
	}
 	/**
 	 * Plain setter with no branch involved. The value becomes the RecordLocator element text.
 	 */
 	public void setRecordLocatorString(String recordLocatorString) {
	    this.recordLocatorString = recordLocatorString;
	}
 	public String getRecordLocatorSource() {
	    return this.recordLocatorSource;
	}
 	public void setRecordLocatorSource(String recordLocatorSource) {
	    this.recordLocatorSource = recordLocatorSource;
	}
 	public String getRecordLocatorAggregatorLocator() {
	    return this.recordLocatorAggregatorLocator;
	}
 	public void setRecordLocatorAggregatorLocator(String recordLocatorAggregatorLocator) {
	    this.recordLocatorAggregatorLocator = recordLocatorAggregatorLocator;
	}
 	/**
 	 * Null after unmarshalling when no QualifierGroup element followed RecordLocator.
 	 */
 	public QualifierGroup getQualifierGroup() {
	    return this.qualifierGroup;
	}
 	public void setQualifierGroup(QualifierGroup qualifierGroup) {
	    this.qualifierGroup = qualifierGroup;
	}
 	/**
 	 * Null after unmarshalling when no DocumentGroup element was present.
 	 */
 	public DocumentGroup getDocumentGroup() {
	    return this.documentGroup;
	}
 	public void setDocumentGroup(DocumentGroup documentGroup) {
	    this.documentGroup = documentGroup;
	}
 	/**
 	 * Null after unmarshalling when no PrinterGroup element was present.
 	 */
 	public PrinterGroup getPrinterGroup() {
	    return this.printerGroup;
	}
 	public void setPrinterGroup(PrinterGroup printerGroup) {
	    this.printerGroup = printerGroup;
	}
 	/**
 	 * Null after unmarshalling when the registered ReferenceDefinitions unmarshaller found no
 	 * element.
 	 */
 	public ReferenceDefinitions getReferenceDefinitions() {
	    return this.referenceDefinitions;
	}
 	public void setReferenceDefinitions(ReferenceDefinitions referenceDefinitions) {
	    this.referenceDefinitions = referenceDefinitions;
	}
 	/**
 	 * Returns the live list. It is null after an unmarshal that found no ticket blocks, so callers
 	 * should test for null before iterating.
 	 */
 	public List<TicketBlock> getTicketBlockList() {
	    return this.ticketBlockList;
	}
 	/**
 	 * Null is accepted and makes marshal_1_0 skip ticket-block output entirely. An empty list is
 	 * still handed to the adapter.
 	 */
 	public void setTicketBlockList(List<TicketBlock> ticketBlockList) {
	    this.ticketBlockList = ticketBlockList;
	}
 	public PayloadStdAttributes getPayloadStdAttributes() {
	    return this.payloadStdAttributes;
	}
 	/**
 	 * Null skips all PayloadStdAttributes attributes on output.
 	 */
 	public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
	    this.payloadStdAttributes = payloadStdAttributes;
	}
 	public String getReValidate() {
	    return this.reValidate;
	}
 	/**
 	 * Raw attribute text. Null removes the ReValidate attribute from the output.
 	 */
 	public void setReValidate(String reValidate) {
	    this.reValidate = reValidate;
	}
 	public String getRePrice() {
	    return this.rePrice;
	}
 	/**
 	 * Raw attribute text. Null removes the RePrice attribute from the output.
 	 */
 	public void setRePrice(String rePrice) {
	    this.rePrice = rePrice;
	}
 	public OverrideDupeTicket getOverrideDupeTicket() {
	    return this.overrideDupeTicket;
	}
 	/**
 	 * Null omits the attribute; otherwise the constant's name, Y, is written.
 	 */
 	public void setOverrideDupeTicket(OverrideDupeTicket overrideDupeTicket) {
	    this.overrideDupeTicket = overrideDupeTicket;
	}


    /**
     * Reuses the object the caller passes in and creates a new one only when it is null, so
     * unmarshalling can fill an existing instance.
     */
    public static TicketIssueRQ JiBX_binding_TicketIssueRQ_newinstance_1_0(TicketIssueRQ obj, UnmarshallingContext ctx) throws JiBXException {
    if(obj == null) {
        obj = new TicketIssueRQ();
    }

    return obj;
    }

    /**
     * Reads the root element's attributes. It must run while the parser still sits on the root
     * start tag, before unmarshal_1_0 consumes the content, because attributes can no longer be
     * read once the start tag has been passed.
     */
    public static TicketIssueRQ JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(TicketIssueRQ obj, UnmarshallingContext ctx) throws JiBXException {
    String text;

    // Each push here is paired with the popObject call just before the return.
    ctx.pushTrackedObject(obj);
    // The attribute test checks whether any PayloadStdAttributes attribute is present. If none is,
    // the field is set to null rather than to an empty object.
    obj.setPayloadStdAttributes(
        !PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx)?null:PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(obj.getPayloadStdAttributes(), ctx), ctx));
    // The third argument is the value returned when the attribute is absent, so a missing
    // ReValidate or RePrice yields null.
    obj.setReValidate(ctx.attributeText(null, "ReValidate", null));
    obj.setRePrice(ctx.attributeText(null, "RePrice", null));
    // Trimming lets " Y " parse as Y. An absent attribute stays null, and any text other than Y
    // makes valueOf throw IllegalArgumentException.
    text = WhitespaceConversions.trim(ctx.attributeText(null, "OverrideDupeTicket", null));
    obj.setOverrideDupeTicket(text==null?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.OverrideDupeTicket.valueOf(text));
    ctx.popObject();
    return obj;
    }

    /**
     * Reads the root's child elements in a fixed order: SaleInfo, one request branch,
     * RecordLocator, QualifierGroup, DocumentGroup, PrinterGroup, ReferenceDefinitions and ticket
     * blocks. Each optional step only checks the current position, so an element placed out of
     * this order is not matched there. A required step reached at that point then throws a
     * JiBXException.
     */
    public static TicketIssueRQ JiBX_binding_TicketIssueRQ_unmarshal_1_0(TicketIssueRQ obj, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);
    // isPresent checks for a SaleInfo start tag. When there is none, the field is set to null and
    // parsing moves on.
    obj.setSaleInfo(
        !((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").isPresent(ctx)?null:(SaleInfo)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").unmarshal(obj.getSaleInfo(), ctx));
    // The nested else chain reads at most one of FlightReq, TravelerReq, ExchangeReq and
    // StoredFareReq, taking the first that matches the current tag. If none matches, no setter
    // runs and choiceSelect keeps whatever value the object already had.
    if(((IUnmarshallingContext)ctx).isAt(null, "FlightReq")) {
        // The wrapper tags are consumed here, and the adapter reads the repeated items between
        // them. The list already held by the object is passed in through newinstance.
        ctx.parsePastStartTag(null, "FlightReq");
        // Going through the setter selects the flight branch, so parsing into an object that
        // already holds a different branch throws IllegalStateException.
        obj.setFlightReqList(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_0(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getFlightReqList(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "FlightReq");
    }
    else {
        // Same pattern as FlightReq: it fills the traveler list and selects the traveler branch.
        if(((IUnmarshallingContext)ctx).isAt(null, "TravelerReq")) {
            ctx.parsePastStartTag(null, "TravelerReq");
            obj.setTravelerReqList(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_1(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getTravelerReqList(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "TravelerReq");
        }
        else {
            if(((IUnmarshallingContext)ctx).isAt(null, "ExchangeReq")) {
                if(((IUnmarshallingContext)ctx).isAt(null, "ExchangeReq")) {
                    // parseToStartTag leaves the start tag unconsumed so its Source attribute can
                    // still be read. Source is optional and defaults to null.
                    ctx.parseToStartTag(null, "ExchangeReq");
                    obj.setExchangeReqSource(ctx.attributeText(null, "Source", null));
                    ctx.parsePastStartTag(null, "ExchangeReq");
                    ctx.parseToStartTag(null, "TktExchangeRequest");
                    // Both TktExchangeRequest attributes are read without a default, so if either
                    // one is missing a JiBXException is raised.
                    obj.setExchangeReqTktExchangeRequestExchangeReqNumber(ctx.attributeText(null, "ExchangeReqNumber"));
                    obj.setExchangeReqTktExchangeRequestOriginalTicketNumber(ctx.attributeText(null, "OriginalTicketNumber"));
                    // The inner element is consumed next, and then the ExchangeReq end tag closes
                    // the branch.
                    ctx.parsePastStartTag(null, "TktExchangeRequest");
                    ctx.parsePastCurrentEndTag(null, "TktExchangeRequest");
                    ctx.parsePastCurrentEndTag(null, "ExchangeReq");
                }
            }
            else {
                if(((IUnmarshallingContext)ctx).isAt(null, "StoredFareReq")) {
                    if(((IUnmarshallingContext)ctx).isAt(null, "StoredFareReq")) {
                        // StoredFareReq itself carries nothing; its data sits on the single
                        // TktStoredFare child.
                        ctx.parsePastStartTag(null, "StoredFareReq");
                        ctx.parseToStartTag(null, "TktStoredFare");
                        // FareNumber is required and throws when missing. RefType below is
                        // optional and defaults to null.
                        obj.setStoredFareReqTktStoredFareFareNumber(ctx.attributeText(null, "FareNumber"));
                        obj.setStoredFareReqTktStoredFareRefType(ctx.attributeText(null, "RefType", null));
                        ctx.parsePastStartTag(null, "TktStoredFare");
                        ctx.parsePastCurrentEndTag(null, "TktStoredFare");
                        ctx.parsePastCurrentEndTag(null, "StoredFareReq");
                    }
                }
            }
        }
    }
    // There is no presence test here, so a request without RecordLocator at this point fails with
    // a JiBXException.
    ctx.parseToStartTag(null, "RecordLocator");
    // Attributes are read before parsePastStartTag because they are only reachable while the start
    // tag is current.
    obj.setRecordLocatorSource(ctx.attributeText(null, "Source", null));
    obj.setRecordLocatorAggregatorLocator(ctx.attributeText(null, "AggregatorLocator", null));
    ctx.parsePastStartTag(null, "RecordLocator");
    // The element text becomes the locator string, and the end tag is consumed right after it.
    obj.setRecordLocatorString(ctx.parseContentText());
    ctx.parsePastCurrentEndTag(null, "RecordLocator");
    // Each optional group is read between its own wrapper tags here, so the group's unmarshal
    // method sees only its children.
    if(((IUnmarshallingContext)ctx).isAt(null, "QualifierGroup")) {
        ctx.parsePastStartTag(null, "QualifierGroup");
        obj.setQualifierGroup(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getQualifierGroup(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "QualifierGroup");
    }
    else {
        // The explicit null clears any value left over from an earlier parse into the same object.
        obj.setQualifierGroup((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup)null);
    }
    if(((IUnmarshallingContext)ctx).isAt(null, "DocumentGroup")) {
        ctx.parsePastStartTag(null, "DocumentGroup");
        obj.setDocumentGroup(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getDocumentGroup(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "DocumentGroup");
    }
    else {
        obj.setDocumentGroup((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup)null);
    }
    if(((IUnmarshallingContext)ctx).isAt(null, "PrinterGroup")) {
        ctx.parsePastStartTag(null, "PrinterGroup");
        obj.setPrinterGroup(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getPrinterGroup(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "PrinterGroup");
    }
    else {
        obj.setPrinterGroup((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup)null);
    }
    // Handled by the registered CommonTypes unmarshaller. The field is null when no
    // ReferenceDefinitions element follows.
    obj.setReferenceDefinitions(
        !((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions").isPresent(ctx)?null:(ReferenceDefinitions)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions").unmarshal(obj.getReferenceDefinitions(), ctx));
    // The adapter's test looks for a ticket block. When there is none, the field becomes null and
    // replaces the initial empty list.
    obj.setTicketBlockList(
        !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_15(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_16(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getTicketBlockList(), ctx), ctx));
    // Balances the pushObject at the top of the method.
    ctx.popObject();
    return obj;
    }
    /**
     * Delegates to the unmarshaller registered in the context under this class's full name,
     * passing this object as the instance to fill.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException  {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ").unmarshal(this, ctx);
    }
    /**
     * Returns the full class name, which is also the key that marshal and unmarshal use to look up
     * the registered handler.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ";
    }

    /**
     * Writes the root attributes, so it must run while the root start tag is still open, before
     * marshal_1_0 writes any child content.
     */
    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(TicketIssueRQ obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);
    MarshallingContext mCtx = ctx;
    PayloadStdAttributes payloadStdAttributes = obj.getPayloadStdAttributes();
    // PayloadStdAttributes writes its own attributes onto the same open start tag.
    if(payloadStdAttributes!=null) {
        PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(payloadStdAttributes, ctx);
    }
    // Each attribute is written only when set. attribute returns the context itself for chaining,
    // so reassigning mCtx keeps writing to the same output.
    if(obj.getReValidate() != null) {
    mCtx = mCtx.attribute(0, "ReValidate", obj.getReValidate());
    }
    if(obj.getRePrice() != null) {
    mCtx = mCtx.attribute(0, "RePrice", obj.getRePrice());
    }
    // The enum's name is written, which for the single constant is the text Y.
    if(obj.getOverrideDupeTicket() != null) {
    mCtx.attribute(0, "OverrideDupeTicket", obj.getOverrideDupeTicket().name());
    }
    ctx.popObject();}

    /**
     * Writes the child elements in the same order that unmarshal_1_0 reads them. Keeping the two
     * in step is what lets a written request be parsed back.
     */
    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(TicketIssueRQ obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);
    // Delegates to the marshaller registered under the SaleInfo class name, and is skipped when
    // the field is null.
    if(obj.getSaleInfo()!=null) {
        SaleInfo saleInfo = obj.getSaleInfo();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").marshal(saleInfo, ctx);
    }
    // Because choiceSelect holds a single value, at most one of the four branch blocks below
    // writes anything. None of them writes while the selector is -1, even if the branch fields
    // hold data.
    if(obj.ifFlightReq()) {
    MarshallingContext mCtx1;

    // startTag writes a complete start tag, and the adapter then writes every list item inside
    // FlightReq before the end tag.
    mCtx1 = ctx.startTag(0, "FlightReq");
    JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_16(obj.getFlightReqList(), ctx);
    mCtx1.endTag(0, "FlightReq");
    }
    if(obj.ifTravelerReq()) {
    MarshallingContext mCtx2;

    // Same structure as FlightReq, with the adapter writing the traveler items inside TravelerReq.
    mCtx2 = ctx.startTag(0, "TravelerReq");
    JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_17(obj.getTravelerReqList(), ctx);
    mCtx2.endTag(0, "TravelerReq");
    }
    if(obj.ifExchangeReq()) {
    MarshallingContext mCtx3;

    // startTagAttributes keeps the tag open so the optional Source attribute can be added.
    // closeStartContent then ends the tag so the child element can follow.
    mCtx3 = ctx.startTagAttributes(0, "ExchangeReq");
    if(obj.getExchangeReqSource() != null) {
    mCtx3 = mCtx3.attribute(0, "Source", obj.getExchangeReqSource());
    }
    MarshallingContext mCtx4 = mCtx3.closeStartContent();
    // TktExchangeRequest is written as an empty element that carries both attributes. Neither
    // attribute is tested for null first.
    ctx.startTagAttributes(0, "TktExchangeRequest").attribute(0, "ExchangeReqNumber", obj.getExchangeReqTktExchangeRequestExchangeReqNumber()).attribute(0, "OriginalTicketNumber", obj.getExchangeReqTktExchangeRequestOriginalTicketNumber()).closeStartEmpty();
    mCtx4.endTag(0, "ExchangeReq");
    }
    if(obj.ifStoredFareReq()) {
    MarshallingContext mCtx5;

    mCtx5 = ctx.startTag(0, "StoredFareReq");
    // TktStoredFare stays open after FareNumber so RefType can be added only when set.
    // closeStartEmpty then finishes it as an empty element.
    MarshallingContext mCtx6 = ctx.startTagAttributes(0, "TktStoredFare").attribute(0, "FareNumber", obj.getStoredFareReqTktStoredFareFareNumber());
    if(obj.getStoredFareReqTktStoredFareRefType() != null) {
    mCtx6 = mCtx6.attribute(0, "RefType", obj.getStoredFareReqTktStoredFareRefType());
    }
    mCtx6.closeStartEmpty();
    mCtx5.endTag(0, "StoredFareReq");
    }
    // RecordLocator is always written. Its optional attributes are added before the start tag is
    // closed for the text content.
    MarshallingContext mCtx7 = ctx.startTagAttributes(0, "RecordLocator");
    if(obj.getRecordLocatorSource() != null) {
    mCtx7 = mCtx7.attribute(0, "Source", obj.getRecordLocatorSource());
    }
    if(obj.getRecordLocatorAggregatorLocator() != null) {
    mCtx7 = mCtx7.attribute(0, "AggregatorLocator", obj.getRecordLocatorAggregatorLocator());
    }
    // Closes the start tag, writes the locator text and ends the element in one chain.
    mCtx7.closeStartContent().content(obj.getRecordLocatorString()).endTag(0, "RecordLocator");
    // The group's wrapper tags are written here, and the group's marshal method writes only its
    // children. This mirrors unmarshal_1_0, which consumes the wrapper itself.
    if(obj.getQualifierGroup()!=null) {
    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup qualifierGroup = obj.getQualifierGroup();

    ctx.startTag(0, "QualifierGroup");
    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.JiBX_binding_TicketIssueRQ_marshal_1_0(qualifierGroup, ctx);
    ctx.endTag(0, "QualifierGroup");
    }
    if(obj.getDocumentGroup()!=null) {
    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup documentGroup = obj.getDocumentGroup();

    ctx.startTag(0, "DocumentGroup");
    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.JiBX_binding_TicketIssueRQ_marshal_1_0(documentGroup, ctx);
    ctx.endTag(0, "DocumentGroup");
    }
    if(obj.getPrinterGroup()!=null) {
    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup printerGroup = obj.getPrinterGroup();

    ctx.startTag(0, "PrinterGroup");
    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.JiBX_binding_TicketIssueRQ_marshal_1_0(printerGroup, ctx);
    ctx.endTag(0, "PrinterGroup");
    }
    // ReferenceDefinitions goes through the marshaller registered under its CommonTypes class
    // name.
    if(obj.getReferenceDefinitions()!=null) {
        ReferenceDefinitions referenceDefinitions = obj.getReferenceDefinitions();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions").marshal(referenceDefinitions, ctx);
    }
    // A null list writes nothing; an empty list is still handed to the adapter.
    List<TicketBlock> ticketBlockList = obj.getTicketBlockList();
    if(ticketBlockList!=null) {
        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_30(ticketBlockList, ctx);
    }
    ctx.popObject();}

    /**
     * Delegates to the marshaller registered in the context under this class's full name, passing
     * this object as the one to write.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException  {
        ctx.getMarshaller("com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ").marshal(this, ctx);
    }
    
	/**
	 * Content of the QualifierGroup element. The parent writes and consumes the wrapper tags, so
	 * these methods deal only with the children, in this order: Commission, ValidatingCarrier,
	 * FormOfPayment items, ExchangeDocuments items and TravelStats.
	 */
	public static class QualifierGroup  implements java.io.Serializable{
	 	/**
	 	 * Optional. Unmarshalling sets it to null when no Commission element is present.
	 	 */
	 	private	Commission	commission	;
	 	/**
	 	 * Optional simple element. Null means it was absent on input, and it is omitted on output.
	 	 */
	 	private	String	validatingCarrier	;
	 	/**
	 	 * Both lists start empty and become null after unmarshalling when their items are absent.
	 	 */
	 	private	List<FormOfPayment>	formOfPaymentList	= new ArrayList<FormOfPayment>();
	 	private	List<ExchangeDocuments>	exchangeDocumentList	= new ArrayList<ExchangeDocuments>();
	 	private	TravelStats	travelStats	;
	
	
	 	public Commission getCommission() {
		    return this.commission;
		}
	 	public void setCommission(Commission commission) {
		    this.commission = commission;
		}
	 	public String getValidatingCarrier() {
		    return this.validatingCarrier;
		}
	 	public void setValidatingCarrier(String validatingCarrier) {
		    this.validatingCarrier = validatingCarrier;
		}
	 	public List<FormOfPayment> getFormOfPaymentList() {
		    return this.formOfPaymentList;
		}
	 	public void setFormOfPaymentList(List<FormOfPayment> formOfPaymentList) {
		    this.formOfPaymentList = formOfPaymentList;
		}
	 	public List<ExchangeDocuments> getExchangeDocumentList() {
		    return this.exchangeDocumentList;
		}
	 	public void setExchangeDocumentList(List<ExchangeDocuments> exchangeDocumentList) {
		    this.exchangeDocumentList = exchangeDocumentList;
		}
	 	public TravelStats getTravelStats() {
		    return this.travelStats;
		}
	 	public void setTravelStats(TravelStats travelStats) {
		    this.travelStats = travelStats;
		}


    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup obj, UnmarshallingContext ctx) throws JiBXException {
    if(obj == null) {
        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup();
    }

    return obj;
    }

    /**
     * Reads the children in a fixed order: Commission, ValidatingCarrier, the FormOfPayment list,
     * the ExchangeDocuments list and TravelStats. Each part is optional here and is matched only
     * at its own position.
     */
    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup obj, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(obj);
    if(((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
        // Commission is read in two passes. The attributes are read while its start tag is
        // current, and the text is read after parsePastStartTag; both passes fill the same object.
        ctx.parseToStartTag(null, "Commission");
        obj.setCommission(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission.JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getCommission(), ctx), ctx));
        ctx.parsePastStartTag(null, "Commission");
        // The content pass receives the object built by the attribute pass, so Type,
        // NumberOfDecimals and the text all end up on one instance.
        obj.setCommission(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission.JiBX_binding_TicketIssueRQ_unmarshal_1_0(obj.getCommission(), ctx));
        ctx.parsePastCurrentEndTag(null, "Commission");
    }
    else {
        obj.setCommission((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission)null);
    }
    // Optional element text. The third argument makes a missing ValidatingCarrier yield null.
    obj.setValidatingCarrier(ctx.parseElementText(null, "ValidatingCarrier", null));
    // The adapter test checks for a FormOfPayment item. If the test fails, the list becomes null
    // rather than staying empty.
    obj.setFormOfPaymentList(
        !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_2(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_11(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getFormOfPaymentList(), ctx), ctx));
    // Same pattern for exchange documents, using the adapter's own test and unmarshal methods.
    obj.setExchangeDocumentList(
        !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_11(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_14(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getExchangeDocumentList(), ctx), ctx));
    // The TravelStats wrapper tags are handled here; TravelStats' unmarshal reads only the flag
    // elements inside.
    if(((IUnmarshallingContext)ctx).isAt(null, "TravelStats")) {
        ctx.parsePastStartTag(null, "TravelStats");
        obj.setTravelStats(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getTravelStats(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "TravelStats");
    }
    else {
        obj.setTravelStats((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats)null);
    }
    ctx.popObject();
    return obj;
    }

    /**
     * Writes the children in the same order the unmarshal method reads them, skipping null parts.
     */
    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);
    if(obj.getCommission()!=null) {
        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission commission = obj.getCommission();

        // The start tag stays open while Commission's marshalAttr adds its attributes.
        // closeStartContent then lets the text follow.
        ctx.startTagAttributes(0, "Commission");
        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission.JiBX_binding_TicketIssueRQ_marshalAttr_1_0(commission, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission.JiBX_binding_TicketIssueRQ_marshal_1_0(commission, ctx);
        ctx.endTag(0, "Commission");
    }
    if(obj.getValidatingCarrier()!=null) {
        ctx.element(0, "ValidatingCarrier", obj.getValidatingCarrier());
    }
    // A null list is skipped, while an empty list is still passed to the adapter.
    List<FormOfPayment> formOfPaymentList = obj.getFormOfPaymentList();
    if(formOfPaymentList!=null) {
        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_25(formOfPaymentList, ctx);
    }
    List<ExchangeDocuments> exchangeDocumentList = obj.getExchangeDocumentList();
    if(exchangeDocumentList!=null) {
        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_28(exchangeDocumentList, ctx);
    }
    // The wrapper tags are written here, and TravelStats' marshal method writes the flags inside
    // them.
    if(obj.getTravelStats()!=null) {
        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats travelStats = obj.getTravelStats();

        ctx.startTag(0, "TravelStats");
        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats.JiBX_binding_TicketIssueRQ_marshal_1_0(travelStats, ctx);
        ctx.endTag(0, "TravelStats");
    }
    ctx.popObject();}
		/**
		 * Value of the Commission element. The text is kept in string, and Type and
		 * NumberOfDecimals come from its attributes.
		 */
		public static class Commission  implements java.io.Serializable{
		 	private	String	string	;
		 	private	String	type	;
		 	/**
		 	 * Parsed from the optional NumberOfDecimals attribute; null when the attribute is
		 	 * absent.
		 	 */
		 	private	BigInteger	numberOfDecimals	;
		
		
		 	public String getString() {
			    return this.string;
			}
		 	public void setString(String string) {
			    this.string = string;
			}
		 	public String getType() {
			    return this.type;
			}
		 	public void setType(String type) {
			    this.type = type;
			}
		 	public BigInteger getNumberOfDecimals() {
			    return this.numberOfDecimals;
			}
		 	public void setNumberOfDecimals(BigInteger numberOfDecimals) {
			    this.numberOfDecimals = numberOfDecimals;
			}
		
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission obj, UnmarshallingContext ctx) throws JiBXException {
		    if(obj == null) {
		        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission();
		    }
		
		    return obj;
		    }
		
		    /**
		     * Runs while the Commission start tag is current. Type is required and throws when
		     * missing; NumberOfDecimals is optional.
		     */
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission obj, UnmarshallingContext ctx) throws JiBXException {
		    String text;
		
		    ctx.pushTrackedObject(obj);
		    obj.setType(ctx.attributeText(null, "Type"));
		    // The text is trimmed before parsing, so " 2 " becomes 2. Text such as "2.5" or "two"
		    // makes the BigInteger constructor throw NumberFormatException.
		    text = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
		    obj.setNumberOfDecimals(text==null?null:new BigInteger(text));
		    ctx.popObject();
		    return obj;
		    }
		
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission obj, UnmarshallingContext ctx) throws JiBXException {
		    ctx.pushObject(obj);
		    // The whole element text becomes the commission string, with no trimming.
		    obj.setString(ctx.parseContentText());
		    ctx.popObject();
		    return obj;
		    }
		
		    /**
		     * Type is written without a null test, matching its required status on input.
		     */
		    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission obj, MarshallingContext ctx) throws JiBXException {
		    ctx.pushObject(obj);
		    MarshallingContext mCtx = ctx.attribute(0, "Type", obj.getType());
		    if(obj.getNumberOfDecimals()!=null) {
		        // toString gives plain decimal digits, so a value of 2 is written as "2" and
		        // parses back to the same number.
		        mCtx.attribute(0, "NumberOfDecimals", obj.getNumberOfDecimals().toString());
		    }
		    ctx.popObject();}
		
		    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.Commission obj, MarshallingContext ctx) throws JiBXException {
		    ctx.pushObject(obj);
		    // Writes the stored text between the tags that the parent opens and closes.
		    ctx.content(obj.getString());
		    ctx.popObject();}
		    
		} //TicketIssueRQ.QualifierGroup.Commission
		/**
		 * Holds three lists, read in this order: CreditCard items, Other items, then Traveler
		 * items. The first two are optional and become null when absent.
		 */
		public static class FormOfPayment  implements java.io.Serializable{
		 	private	List<CreditCard>	creditCardList	= new ArrayList<CreditCard>();
		 	private	List<Other>	otherList	= new ArrayList<Other>();
		 	private	List<Traveler>	travelerList	= new ArrayList<Traveler>();
		
		
		 	public List<CreditCard> getCreditCardList() {
			    return this.creditCardList;
			}
		 	public void setCreditCardList(List<CreditCard> creditCardList) {
			    this.creditCardList = creditCardList;
			}
		 	public List<Other> getOtherList() {
			    return this.otherList;
			}
		 	public void setOtherList(List<Other> otherList) {
			    this.otherList = otherList;
			}
		 	public List<Traveler> getTravelerList() {
			    return this.travelerList;
			}
		 	public void setTravelerList(List<Traveler> travelerList) {
			    this.travelerList = travelerList;
			}
		
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
		    if(obj == null) {
		        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment();
		    }
		
		    return obj;
		    }
		
		    /**
		     * The card list and the other list are guarded by adapter tests. The traveler list has
		     * no presence test and is always handed to the adapter.
		     */
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
		    ctx.pushTrackedObject(obj);
		    obj.setCreditCardList(
		        !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_3(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_7(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getCreditCardList(), ctx), ctx));
		    obj.setOtherList(
		        !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_7(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_8(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getOtherList(), ctx), ctx));
		    obj.setTravelerList(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_10(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getTravelerList(), ctx), ctx));
		    ctx.popObject();
		    return obj;
		    }
		
		    /**
		     * Mirrors the read order: cards, then others, then travelers.
		     */
		    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment obj, MarshallingContext ctx) throws JiBXException {
		    ctx.pushObject(obj);
		    List<CreditCard> creditCardList = obj.getCreditCardList();
		    if(creditCardList!=null) {
		        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_21(creditCardList, ctx);
		    }
		    List<Other> otherList = obj.getOtherList();
		    if(otherList!=null) {
		        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_22(otherList, ctx);
		    }
		    // Called without a null check, so the traveler list must be non-null when marshalling.
		    JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_24(obj.getTravelerList(), ctx);
		    ctx.popObject();}
		    
				/**
				 * One credit-card payment. It has a required code, number and expiry date,
				 * optional security and approval values, and then optional nested groups, plus a
				 * PartialAmount attribute on the element itself.
				 */
				public static class CreditCard  implements java.io.Serializable{
				 	private	String	CCCode	;
				 	/**
				 	 * Parsed as a Long, so a number outside the Long range fails on input with
				 	 * NumberFormatException.
				 	 */
				 	private	Long	CCNumber	;
				 	private	BigInteger	CCExpirationMonth	;
				 	private	BigInteger	CCExpirationYear	;
				 	private	String	securityID	;
				 	private	String	approvalCode	;
				 	private	AuthorizationData	authorizationData	;
				 	private	ReportingData	reportingData	;
				 	/**
				 	 * Holds whichever cardholder-name form was read. It is null when none of
				 	 * CardholderFirstName, CardholderLastName or CardholderFullName appears.
				 	 */
				 	private	Choice	choice	;
				 	private	Authorization	authorization	;
				 	private	PaymentPlanInfo	paymentPlanInfo	;
				 	private	ExtendedPayment	extendedPayment	;
				 	/**
				 	 * The field name differs from the element name CCAddressGroup; only the
				 	 * unmarshal and marshal methods connect the two.
				 	 */
				 	private	CCAddressGroup	CCAddressGroup1	;
				 	/**
				 	 * Attribute of the CreditCard element. It is read and written by the attribute
				 	 * methods rather than the content methods.
				 	 */
				 	private	String	partialAmount	;
				
				
				 	public String getCCCode() {
					    return this.CCCode;
					}
				 	public void setCCCode(String CCCode) {
					    this.CCCode = CCCode;
					}
				 	public Long getCCNumber() {
					    return this.CCNumber;
					}
				 	public void setCCNumber(Long CCNumber) {
					    this.CCNumber = CCNumber;
					}
				 	public BigInteger getCCExpirationMonth() {
					    return this.CCExpirationMonth;
					}
				 	public void setCCExpirationMonth(BigInteger CCExpirationMonth) {
					    this.CCExpirationMonth = CCExpirationMonth;
					}
				 	public BigInteger getCCExpirationYear() {
					    return this.CCExpirationYear;
					}
				 	public void setCCExpirationYear(BigInteger CCExpirationYear) {
					    this.CCExpirationYear = CCExpirationYear;
					}
				 	public String getSecurityID() {
					    return this.securityID;
					}
				 	public void setSecurityID(String securityID) {
					    this.securityID = securityID;
					}
				 	public String getApprovalCode() {
					    return this.approvalCode;
					}
				 	public void setApprovalCode(String approvalCode) {
					    this.approvalCode = approvalCode;
					}
				 	public AuthorizationData getAuthorizationData() {
					    return this.authorizationData;
					}
				 	public void setAuthorizationData(AuthorizationData authorizationData) {
					    this.authorizationData = authorizationData;
					}
				 	public ReportingData getReportingData() {
					    return this.reportingData;
					}
				 	public void setReportingData(ReportingData reportingData) {
					    this.reportingData = reportingData;
					}
				 	public Choice getChoice() {
					    return this.choice;
					}
				 	public void setChoice(Choice choice) {
					    this.choice = choice;
					}
				 	public Authorization getAuthorization() {
					    return this.authorization;
					}
				 	public void setAuthorization(Authorization authorization) {
					    this.authorization = authorization;
					}
				 	public PaymentPlanInfo getPaymentPlanInfo() {
					    return this.paymentPlanInfo;
					}
				 	public void setPaymentPlanInfo(PaymentPlanInfo paymentPlanInfo) {
					    this.paymentPlanInfo = paymentPlanInfo;
					}
				 	public ExtendedPayment getExtendedPayment() {
					    return this.extendedPayment;
					}
				 	public void setExtendedPayment(ExtendedPayment extendedPayment) {
					    this.extendedPayment = extendedPayment;
					}
				 	public CCAddressGroup getCCAddressGroup1() {
					    return this.CCAddressGroup1;
					}
				 	public void setCCAddressGroup1(CCAddressGroup CCAddressGroup1) {
					    this.CCAddressGroup1 = CCAddressGroup1;
					}
				 	public String getPartialAmount() {
					    return this.partialAmount;
					}
				 	public void setPartialAmount(String partialAmount) {
					    this.partialAmount = partialAmount;
					}
				
				    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
				    if(obj == null) {
				        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard();
				    }
				
				    return obj;
				    }
				
				    /**
				     * Runs while the CreditCard start tag is current. PartialAmount is optional
				     * and defaults to null.
				     */
				    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
				    ctx.pushTrackedObject(obj);
				    obj.setPartialAmount(ctx.attributeText(null, "PartialAmount", null));
				    ctx.popObject();
				    return obj;
				    }
				
				    /**
				     * Reads the card content in a fixed order. An element out of place is either
				     * treated as absent by the isAt tests or makes a later required read throw.
				     */
				    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
				    String text;
				
				    ctx.pushObject(obj);
				    // Required; a missing CCCode raises a JiBXException.
				    obj.setCCCode(ctx.parseElementText(null, "CCCode"));
				    // The text is trimmed before conversion, so " 1234 " becomes 1234L. A value
				    // above 9223372036854775807, or text with non-digits, throws
				    // NumberFormatException.
				    text = WhitespaceConversions.trim(ctx.parseElementText(null, "CCNumber"));
				    obj.setCCNumber(text==null?null:new Long(text));
				    // CCExpiration is a required wrapper that holds a required Month and a
				    // required Year, each parsed from trimmed text as a BigInteger.
				    ctx.parsePastStartTag(null, "CCExpiration");
				    text = WhitespaceConversions.trim(ctx.parseElementText(null, "Month"));
				    obj.setCCExpirationMonth(text==null?null:new BigInteger(text));
				    text = WhitespaceConversions.trim(ctx.parseElementText(null, "Year"));
				    obj.setCCExpirationYear(text==null?null:new BigInteger(text));
				    ctx.parsePastCurrentEndTag(null, "CCExpiration");
				    // Both values are optional and default to null when absent.
				    obj.setSecurityID(ctx.parseElementText(null, "SecurityID", null));
				    obj.setApprovalCode(ctx.parseElementText(null, "ApprovalCode", null));
				    // The wrapper tags are consumed here, and the nested method reads only the
				    // flag elements inside.
				    if(((IUnmarshallingContext)ctx).isAt(null, "AuthorizationData")) {
				        ctx.parsePastStartTag(null, "AuthorizationData");
				        obj.setAuthorizationData(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getAuthorizationData(), ctx), ctx));
				        ctx.parsePastCurrentEndTag(null, "AuthorizationData");
				    }
				    else {
				        obj.setAuthorizationData((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData)null);
				    }
				    if(((IUnmarshallingContext)ctx).isAt(null, "ReportingData")) {
				        ctx.parsePastStartTag(null, "ReportingData");
				        obj.setReportingData(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getReportingData(), ctx), ctx));
				        ctx.parsePastCurrentEndTag(null, "ReportingData");
				    }
				    else {
				        obj.setReportingData((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData)null);
				    }
				    // The choice test is true when CardholderFirstName, CardholderLastName or
				    // CardholderFullName comes next. Otherwise choice is set to null.
				    obj.setChoice(
				        !com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.JiBX_binding_TicketIssueRQ_test_1_0(ctx)?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
				    // Authorization's own test checks for its element, and its unmarshal method
				    // then consumes the whole element, tags included.
				    obj.setAuthorization(
				        !com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization.JiBX_binding_TicketIssueRQ_test_1_0(ctx)?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getAuthorization(), ctx), ctx));
				    // PaymentPlanInfo's wrapper is consumed here. Authorization and
				    // ExtendedPayment differ: their own methods parse their start and end tags.
				    if(((IUnmarshallingContext)ctx).isAt(null, "PaymentPlanInfo")) {
				        ctx.parsePastStartTag(null, "PaymentPlanInfo");
				        obj.setPaymentPlanInfo(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getPaymentPlanInfo(), ctx), ctx));
				        ctx.parsePastCurrentEndTag(null, "PaymentPlanInfo");
				    }
				    else {
				        obj.setPaymentPlanInfo((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo)null);
				    }
				    // ExtendedPayment reads its own tags, so only the presence test happens here.
				    obj.setExtendedPayment(
				        !com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment.JiBX_binding_TicketIssueRQ_test_1_0(ctx)?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getExtendedPayment(), ctx), ctx));
				    // Stored in CCAddressGroup1; null when the element is missing.
				    if(((IUnmarshallingContext)ctx).isAt(null, "CCAddressGroup")) {
				        ctx.parsePastStartTag(null, "CCAddressGroup");
				        obj.setCCAddressGroup1(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getCCAddressGroup1(), ctx), ctx));
				        ctx.parsePastCurrentEndTag(null, "CCAddressGroup");
				    }
				    else {
				        obj.setCCAddressGroup1((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup)null);
				    }
				    ctx.popObject();
				    return obj;
				    }
				
				    /**
				     * Writes PartialAmount onto the open CreditCard start tag, but only when it is
				     * set.
				     */
				    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard obj, MarshallingContext ctx) throws JiBXException {
				    ctx.pushObject(obj);
				    if(obj.getPartialAmount() != null) {
				        ctx.attribute(0, "PartialAmount", obj.getPartialAmount());
				    }
				    ctx.popObject();}
				
				    /**
				     * Writes the card content in the order the unmarshal method reads it.
				     */
				    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard obj, MarshallingContext ctx) throws JiBXException {
				    MarshallingContext mCtx0;
				
				    ctx.pushObject(obj);
				    // toString is called on CCNumber, so it must be non-null before marshalling.
				    // CCCode is passed as is.
				    mCtx0 = ctx.element(0, "CCCode", obj.getCCCode()).element(0, "CCNumber", obj.getCCNumber().toString());
				    // The CCExpiration wrapper and its two children are written in one chain.
				    // toString is called on Month and Year, so both must be set.
				    ctx.startTag(0, "CCExpiration").element(0, "Month", obj.getCCExpirationMonth().toString()).element(0, "Year", obj.getCCExpirationYear().toString()).endTag(0, "CCExpiration");
				    // SecurityID and ApprovalCode are written on the same context. element returns
				    // the context, so mCtx0 only serves as a chaining handle.
				    if(obj.getSecurityID() != null) {
				    mCtx0 = mCtx0.element(0, "SecurityID", obj.getSecurityID());
				    }
				    if(obj.getApprovalCode() != null) {
				    mCtx0.element(0, "ApprovalCode", obj.getApprovalCode());
				    }
				    if(obj.getAuthorizationData()!=null) {
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData authorizationData = obj.getAuthorizationData();
				        ctx.startTag(0, "AuthorizationData");
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData.JiBX_binding_TicketIssueRQ_marshal_1_0(authorizationData, ctx);
				        ctx.endTag(0, "AuthorizationData");
				    }
				    if(obj.getReportingData()!=null) {
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData reportingData = obj.getReportingData();
				        ctx.startTag(0, "ReportingData");
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.JiBX_binding_TicketIssueRQ_marshal_1_0(reportingData, ctx);
				        ctx.endTag(0, "ReportingData");
				    }
				    // The choice writes its own elements with no wrapper, matching how its
				    // unmarshal method reads them.
				    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice choice = obj.getChoice();
				    if(choice!=null) {
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.JiBX_binding_TicketIssueRQ_marshal_1_0(choice, ctx);
				    }
				    // Authorization and ExtendedPayment write their own start and end tags, so no
				    // wrapper is added here.
				    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization authorization = obj.getAuthorization();
				    if(authorization!=null) {
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization.JiBX_binding_TicketIssueRQ_marshal_1_0(authorization, ctx);
				    }
				    if(obj.getPaymentPlanInfo()!=null) {
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo paymentPlanInfo = obj.getPaymentPlanInfo();
				        ctx.startTag(0, "PaymentPlanInfo");
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.JiBX_binding_TicketIssueRQ_marshal_1_0(paymentPlanInfo, ctx);
				        ctx.endTag(0, "PaymentPlanInfo");
				    }
				    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment extendedPayment = obj.getExtendedPayment();
				    if(extendedPayment!=null) {
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment.JiBX_binding_TicketIssueRQ_marshal_1_0(extendedPayment, ctx);
				    }
				    if(obj.getCCAddressGroup1()!=null) {
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup ccAddressGroup1 = obj.getCCAddressGroup1();
				        ctx.startTag(0, "CCAddressGroup");
				        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup.JiBX_binding_TicketIssueRQ_marshal_1_0(ccAddressGroup1, ctx);
				        ctx.endTag(0, "CCAddressGroup");
				    }
				    ctx.popObject();}
				    
						/**
						 * Each field records only whether an empty flag element was present. In
						 * this mapping the elements carry no values.
						 */
						public static class AuthorizationData  implements java.io.Serializable{
						 	private	boolean	transactionIdentifier	;
						 	private	boolean	authResCode	;
						 	private	boolean	validationCode	;
						 	private	boolean	authCharInd	;
						 	private	boolean	ecommerceInd	;
						 	private	boolean	bankNetRefDate	;
						 	private	boolean	banknetReferenceNumber	;
						 	private	boolean	paymentID	;
						 	private	boolean	addVerfCode	;
						
						
						 	/**
						 	 * The flag accessors use if/flag naming instead of get/set. Each
						 	 * boolean defaults to false, meaning absent.
						 	 */
						 	public boolean ifTransactionIdentifierPresent() {
							    return this.transactionIdentifier;
							}
						 	public void flagTransactionIdentifierPresent(boolean transactionIdentifier) {
							    this.transactionIdentifier = transactionIdentifier;
							}
						 	public boolean ifAuthResCodePresent() {
							    return this.authResCode;
							}
						 	public void flagAuthResCodePresent(boolean authResCode) {
							    this.authResCode = authResCode;
							}
						 	public boolean ifValidationCodePresent() {
							    return this.validationCode;
							}
						 	public void flagValidationCodePresent(boolean validationCode) {
							    this.validationCode = validationCode;
							}
						 	public boolean ifAuthCharIndPresent() {
							    return this.authCharInd;
							}
						 	public void flagAuthCharIndPresent(boolean authCharInd) {
							    this.authCharInd = authCharInd;
							}
						 	public boolean ifEcommerceIndPresent() {
							    return this.ecommerceInd;
							}
						 	public void flagEcommerceIndPresent(boolean ecommerceInd) {
							    this.ecommerceInd = ecommerceInd;
							}
						 	public boolean ifBankNetRefDatePresent() {
							    return this.bankNetRefDate;
							}
						 	public void flagBankNetRefDatePresent(boolean bankNetRefDate) {
							    this.bankNetRefDate = bankNetRefDate;
							}
						 	public boolean ifBanknetReferenceNumberPresent() {
							    return this.banknetReferenceNumber;
							}
						 	public void flagBanknetReferenceNumberPresent(boolean banknetReferenceNumber) {
							    this.banknetReferenceNumber = banknetReferenceNumber;
							}
						 	public boolean ifPaymentIDPresent() {
							    return this.paymentID;
							}
						 	public void flagPaymentIDPresent(boolean paymentID) {
							    this.paymentID = paymentID;
							}
						 	public boolean ifAddVerfCodePresent() {
							    return this.addVerfCode;
							}
						 	public void flagAddVerfCodePresent(boolean addVerfCode) {
							    this.addVerfCode = addVerfCode;
							}
						
						    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData obj, UnmarshallingContext ctx) throws JiBXException {
						    if(obj == null) {
						        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData();
						    }
						
						    return obj;
						    }
						
						    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData obj, UnmarshallingContext ctx) throws JiBXException {
						    boolean first;
						    boolean present;
						
						    ctx.pushTrackedObject(obj);
						    // each flag records whether the element occurs at all; repeated occurrences are skipped
						    first = true;
						    // For input with two TransactionIdentifier elements, the first check
						    // sets the flag to true and the loop skips both elements. Marshalling
						    // later writes a single empty TransactionIdentifier.
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "TransactionIdentifier");
						        if(first) obj.flagTransactionIdentifierPresent(present);
						        if(!present) break;
						        // parsePastElement skips the element together with any content it
						        // has, so nothing inside it is kept.
						        ctx.parsePastElement(null, "TransactionIdentifier");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "AuthResCode");
						        if(first) obj.flagAuthResCodePresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "AuthResCode");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "ValidationCode");
						        if(first) obj.flagValidationCodePresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "ValidationCode");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "AuthCharInd");
						        if(first) obj.flagAuthCharIndPresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "AuthCharInd");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "EcommerceInd");
						        if(first) obj.flagEcommerceIndPresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "EcommerceInd");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "BankNetRefDate");
						        if(first) obj.flagBankNetRefDatePresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "BankNetRefDate");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "BanknetReferenceNumber");
						        if(first) obj.flagBanknetReferenceNumberPresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "BanknetReferenceNumber");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "PaymentID");
						        if(first) obj.flagPaymentIDPresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "PaymentID");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "AddVerfCode");
						        if(first) obj.flagAddVerfCodePresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "AddVerfCode");
						        first = false;
						    }
						    ctx.popObject();
						    return obj;
						    }
						
						    /**
						     * Writes each set flag as an empty element, in the same fixed order
						     * the unmarshal method checks them. Unset flags produce nothing.
						     */
						    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData obj, MarshallingContext ctx) throws JiBXException {
						    ctx.pushObject(obj);
						    if(obj.ifTransactionIdentifierPresent()) {
						        ctx.startTagAttributes(0, "TransactionIdentifier").closeStartEmpty();
						    }
						    if(obj.ifAuthResCodePresent()) {
						        ctx.startTagAttributes(0, "AuthResCode").closeStartEmpty();
						    }
						    if(obj.ifValidationCodePresent()) {
						        ctx.startTagAttributes(0, "ValidationCode").closeStartEmpty();
						    }
						    if(obj.ifAuthCharIndPresent()) {
						        ctx.startTagAttributes(0, "AuthCharInd").closeStartEmpty();
						    }
						    if(obj.ifEcommerceIndPresent()) {
						        ctx.startTagAttributes(0, "EcommerceInd").closeStartEmpty();
						    }
						    if(obj.ifBankNetRefDatePresent()) {
						        ctx.startTagAttributes(0, "BankNetRefDate").closeStartEmpty();
						    }
						    if(obj.ifBanknetReferenceNumberPresent()) {
						        ctx.startTagAttributes(0, "BanknetReferenceNumber").closeStartEmpty();
						    }
						    if(obj.ifPaymentIDPresent()) {
						        ctx.startTagAttributes(0, "PaymentID").closeStartEmpty();
						    }
						    if(obj.ifAddVerfCodePresent()) {
						        ctx.startTagAttributes(0, "AddVerfCode").closeStartEmpty();
						    }
						    ctx.popObject();}
						    
						} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.AuthorizationData
						/**
						 * Reporting values, read in this order: AccountNumber, CostCenter,
						 * Department, EmployeeID, then any GenericElement items. Each one is
						 * optional.
						 */
						public static class ReportingData  implements java.io.Serializable{
						 	private	AccountNumber	accountNumber	;
						 	private	CostCenter	costCenter	;
						 	private	Department	department	;
						 	private	EmployeeID	employeeID	;
						 	private	List<GenericElement>	genericElementList	= new ArrayList<GenericElement>();
						
						
						 	public AccountNumber getAccountNumber() {
							    return this.accountNumber;
							}
						 	public void setAccountNumber(AccountNumber accountNumber) {
							    this.accountNumber = accountNumber;
							}
						 	public CostCenter getCostCenter() {
							    return this.costCenter;
							}
						 	public void setCostCenter(CostCenter costCenter) {
							    this.costCenter = costCenter;
							}
						 	public Department getDepartment() {
							    return this.department;
							}
						 	public void setDepartment(Department department) {
							    this.department = department;
							}
						 	public EmployeeID getEmployeeID() {
							    return this.employeeID;
							}
						 	public void setEmployeeID(EmployeeID employeeID) {
							    this.employeeID = employeeID;
							}
						 	public List<GenericElement> getGenericElementList() {
							    return this.genericElementList;
							}
						 	public void setGenericElementList(List<GenericElement> genericElementList) {
							    this.genericElementList = genericElementList;
							}
						
						    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData obj, UnmarshallingContext ctx) throws JiBXException {
						    if(obj == null) {
						        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData();
						    }
						
						    return obj;
						    }
						
						    /**
						     * Each of the four single elements is read in two passes, attributes
						     * first and then text. Null is stored when the element is missing.
						     */
						    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData obj, UnmarshallingContext ctx) throws JiBXException {
						    ctx.pushTrackedObject(obj);
						    if(((IUnmarshallingContext)ctx).isAt(null, "AccountNumber")) {
						        // parseToStartTag keeps the start tag current so AccountNumber's
						        // attribute method can read it before the text is parsed.
						        ctx.parseToStartTag(null, "AccountNumber");
						        obj.setAccountNumber(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber.JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getAccountNumber(), ctx), ctx));
						        ctx.parsePastStartTag(null, "AccountNumber");
						        // The content pass gets the object produced by the attribute pass,
						        // so the attributes and the text land on one instance.
						        obj.setAccountNumber(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber.JiBX_binding_TicketIssueRQ_unmarshal_1_0(obj.getAccountNumber(), ctx));
						        ctx.parsePastCurrentEndTag(null, "AccountNumber");
						    }
						    else {
						        obj.setAccountNumber((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber)null);
						    }
						    if(((IUnmarshallingContext)ctx).isAt(null, "CostCenter")) {
						        ctx.parseToStartTag(null, "CostCenter");
						        obj.setCostCenter(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter.JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getCostCenter(), ctx), ctx));
						        ctx.parsePastStartTag(null, "CostCenter");
						        obj.setCostCenter(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter.JiBX_binding_TicketIssueRQ_unmarshal_1_0(obj.getCostCenter(), ctx));
						        ctx.parsePastCurrentEndTag(null, "CostCenter");
						    }
						    else {
						        obj.setCostCenter((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter)null);
						    }
						    if(((IUnmarshallingContext)ctx).isAt(null, "Department")) {
						        ctx.parseToStartTag(null, "Department");
						        obj.setDepartment(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department.JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getDepartment(), ctx), ctx));
						        ctx.parsePastStartTag(null, "Department");
						        obj.setDepartment(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department.JiBX_binding_TicketIssueRQ_unmarshal_1_0(obj.getDepartment(), ctx));
						        ctx.parsePastCurrentEndTag(null, "Department");
						    }
						    else {
						        obj.setDepartment((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department)null);
						    }
						    if(((IUnmarshallingContext)ctx).isAt(null, "EmployeeID")) {
						        ctx.parseToStartTag(null, "EmployeeID");
						        obj.setEmployeeID(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID.JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getEmployeeID(), ctx), ctx));
						        ctx.parsePastStartTag(null, "EmployeeID");
						        obj.setEmployeeID(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID.JiBX_binding_TicketIssueRQ_unmarshal_1_0(obj.getEmployeeID(), ctx));
						        ctx.parsePastCurrentEndTag(null, "EmployeeID");
						    }
						    else {
						        obj.setEmployeeID((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID)null);
						    }
						    // The GenericElement list becomes null when the adapter's test finds
						    // no item, replacing the initial empty list.
						    obj.setGenericElementList(
						        !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_4(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_4(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getGenericElementList(), ctx), ctx));
						    ctx.popObject();
						    return obj;
						    }
						
						    /**
						     * Each single element is written the same way: an open start tag,
						     * attributes from its marshalAttr method, a closed start tag, the text
						     * and an end tag. The order matches the unmarshal method.
						     */
						    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData obj, MarshallingContext ctx) throws JiBXException {
						    ctx.pushObject(obj);
						    if(obj.getAccountNumber()!=null) {
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber accountNumber = obj.getAccountNumber();
						
						        ctx.startTagAttributes(0, "AccountNumber");
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber.JiBX_binding_TicketIssueRQ_marshalAttr_1_0(accountNumber, ctx);
						        ctx.closeStartContent();
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber.JiBX_binding_TicketIssueRQ_marshal_1_0(accountNumber, ctx);
						        ctx.endTag(0, "AccountNumber");
						    }
						    if(obj.getCostCenter()!=null) {
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter costCenter = obj.getCostCenter();
						
						        ctx.startTagAttributes(0, "CostCenter");
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter.JiBX_binding_TicketIssueRQ_marshalAttr_1_0(costCenter, ctx);
						        ctx.closeStartContent();
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter.JiBX_binding_TicketIssueRQ_marshal_1_0(costCenter, ctx);
						        ctx.endTag(0, "CostCenter");
						    }
						    if(obj.getDepartment()!=null) {
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department department = obj.getDepartment();
						
						        ctx.startTagAttributes(0, "Department");
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department.JiBX_binding_TicketIssueRQ_marshalAttr_1_0(department, ctx);
						        ctx.closeStartContent();
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department.JiBX_binding_TicketIssueRQ_marshal_1_0(department, ctx);
						        ctx.endTag(0, "Department");
						    }
						    if(obj.getEmployeeID()!=null) {
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID employeeID = obj.getEmployeeID();
						
						        ctx.startTagAttributes(0, "EmployeeID");
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID.JiBX_binding_TicketIssueRQ_marshalAttr_1_0(employeeID, ctx);
						        ctx.closeStartContent();
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID.JiBX_binding_TicketIssueRQ_marshal_1_0(employeeID, ctx);
						        ctx.endTag(0, "EmployeeID");
						    }
						    List<GenericElement> genericElementList = obj.getGenericElementList();
						    if(genericElementList!=null) {
						        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_18(genericElementList, ctx);
						    }
						    ctx.popObject();}
						    
								/**
								 * A text value with descriptive attributes. Min, Max, Format and
								 * Mandatory are optional; DataElementID and DataElementName are
								 * required. All values are kept as strings, and the code does not
								 * check Min or Max against the text.
								 */
								public static class AccountNumber  implements java.io.Serializable{
								 	private	String	string	;
								 	private	String	min	;
								 	private	String	max	;
								 	private	String	format	;
								 	private	String	mandatory	;
								 	private	String	dataElementID	;
								 	private	String	dataElementName	;
								
								
								 	public String getString() {
									    return this.string;
									}
								 	public void setString(String string) {
									    this.string = string;
									}
								 	public String getMin() {
									    return this.min;
									}
								 	public void setMin(String min) {
									    this.min = min;
									}
								 	public String getMax() {
									    return this.max;
									}
								 	public void setMax(String max) {
									    this.max = max;
									}
								 	public String getFormat() {
									    return this.format;
									}
								 	public void setFormat(String format) {
									    this.format = format;
									}
								 	public String getMandatory() {
									    return this.mandatory;
									}
								 	public void setMandatory(String mandatory) {
									    this.mandatory = mandatory;
									}
								 	public String getDataElementID() {
									    return this.dataElementID;
									}
								 	public void setDataElementID(String dataElementID) {
									    this.dataElementID = dataElementID;
									}
								 	public String getDataElementName() {
									    return this.dataElementName;
									}
								 	public void setDataElementName(String dataElementName) {
									    this.dataElementName = dataElementName;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Runs while the AccountNumber start tag is current. The four
								     * optional attributes default to null, while a missing
								     * DataElementID or DataElementName raises a JiBXException.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    obj.setMin(ctx.attributeText(null, "Min", null));
								    obj.setMax(ctx.attributeText(null, "Max", null));
								    obj.setFormat(ctx.attributeText(null, "Format", null));
								    obj.setMandatory(ctx.attributeText(null, "Mandatory", null));
								    obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
								    obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
								    ctx.popObject();
								    return obj;
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    // The element text is stored untrimmed.
								    obj.setString(ctx.parseContentText());
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Optional attributes are written only when non-null. The two
								     * required attributes are always written, and they come last.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    MarshallingContext mCtx = ctx;
								    if(obj.getMin()!=null) {
								        mCtx = mCtx.attribute(0, "Min", obj.getMin());
								    }
								    if(obj.getMax()!=null) {
								        mCtx = mCtx.attribute(0, "Max", obj.getMax());
								    }
								    if(obj.getFormat()!=null) {
								        mCtx = mCtx.attribute(0, "Format", obj.getFormat());
								    }
								    if(obj.getMandatory()!=null) {
								        mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
								    }
								    mCtx.attribute(0, "DataElementID", obj.getDataElementID()).attribute(0, "DataElementName", obj.getDataElementName());
								    ctx.popObject();}
								
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    ctx.content(obj.getString());
								    ctx.popObject();}
								    
								} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.AccountNumber
								/**
								 * Same shape as AccountNumber: the text is kept in string, with
								 * four optional attributes and two required ones.
								 */
								public static class CostCenter  implements java.io.Serializable{
								 	private	String	string	;
								 	private	String	min	;
								 	private	String	max	;
								 	private	String	format	;
								 	private	String	mandatory	;
								 	private	String	dataElementID	;
								 	private	String	dataElementName	;
								
								
								 	public String getString() {
									    return this.string;
									}
								 	public void setString(String string) {
									    this.string = string;
									}
								 	public String getMin() {
									    return this.min;
									}
								 	public void setMin(String min) {
									    this.min = min;
									}
								 	public String getMax() {
									    return this.max;
									}
								 	public void setMax(String max) {
									    this.max = max;
									}
								 	public String getFormat() {
									    return this.format;
									}
								 	public void setFormat(String format) {
									    this.format = format;
									}
								 	public String getMandatory() {
									    return this.mandatory;
									}
								 	public void setMandatory(String mandatory) {
									    this.mandatory = mandatory;
									}
								 	public String getDataElementID() {
									    return this.dataElementID;
									}
								 	public void setDataElementID(String dataElementID) {
									    this.dataElementID = dataElementID;
									}
								 	public String getDataElementName() {
									    return this.dataElementName;
									}
								 	public void setDataElementName(String dataElementName) {
									    this.dataElementName = dataElementName;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter();
								    }
								
								    return obj;
								    }
								
								    /**
								     * The four optional attributes default to null. DataElementID
								     * and DataElementName have no default, so they are required
								     * here as well.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    obj.setMin(ctx.attributeText(null, "Min", null));
								    obj.setMax(ctx.attributeText(null, "Max", null));
								    obj.setFormat(ctx.attributeText(null, "Format", null));
								    obj.setMandatory(ctx.attributeText(null, "Mandatory", null));
								    obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
								    obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
								    ctx.popObject();
								    return obj;
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    // The element text is stored untrimmed.
								    obj.setString(ctx.parseContentText());
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Same output rules as the other reporting elements: optional
								     * attributes only when set, required ones always.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    MarshallingContext mCtx = ctx;
								    if(obj.getMin()!=null) {
								        mCtx = mCtx.attribute(0, "Min", obj.getMin());
								    }
								    if(obj.getMax()!=null) {
								        mCtx = mCtx.attribute(0, "Max", obj.getMax());
								    }
								    if(obj.getFormat()!=null) {
								        mCtx = mCtx.attribute(0, "Format", obj.getFormat());
								    }
								    if(obj.getMandatory()!=null) {
								        mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
								    }
								    mCtx.attribute(0, "DataElementID", obj.getDataElementID()).attribute(0, "DataElementName", obj.getDataElementName());
								    ctx.popObject();}
								
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    ctx.content(obj.getString());
								    ctx.popObject();}
								    
								} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.CostCenter
								/**
								 * Same shape as AccountNumber and CostCenter, mapped to the
								 * Department element.
								 */
								public static class Department  implements java.io.Serializable{
								 	private	String	string	;
								 	private	String	min	;
								 	private	String	max	;
								 	private	String	format	;
								 	private	String	mandatory	;
								 	private	String	dataElementID	;
								 	private	String	dataElementName	;
								
								
								 	public String getString() {
									    return this.string;
									}
								 	public void setString(String string) {
									    this.string = string;
									}
								 	public String getMin() {
									    return this.min;
									}
								 	public void setMin(String min) {
									    this.min = min;
									}
								 	public String getMax() {
									    return this.max;
									}
								 	public void setMax(String max) {
									    this.max = max;
									}
								 	public String getFormat() {
									    return this.format;
									}
								 	public void setFormat(String format) {
									    this.format = format;
									}
								 	public String getMandatory() {
									    return this.mandatory;
									}
								 	public void setMandatory(String mandatory) {
									    this.mandatory = mandatory;
									}
								 	public String getDataElementID() {
									    return this.dataElementID;
									}
								 	public void setDataElementID(String dataElementID) {
									    this.dataElementID = dataElementID;
									}
								 	public String getDataElementName() {
									    return this.dataElementName;
									}
								 	public void setDataElementName(String dataElementName) {
									    this.dataElementName = dataElementName;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Reads the Department attributes while its start tag is
								     * current. The two identifier attributes are required.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    obj.setMin(ctx.attributeText(null, "Min", null));
								    obj.setMax(ctx.attributeText(null, "Max", null));
								    obj.setFormat(ctx.attributeText(null, "Format", null));
								    obj.setMandatory(ctx.attributeText(null, "Mandatory", null));
								    obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
								    obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
								    ctx.popObject();
								    return obj;
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    obj.setString(ctx.parseContentText());
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Writes the optional attributes when they are set, then
								     * DataElementID and DataElementName unconditionally.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    MarshallingContext mCtx = ctx;
								    if(obj.getMin()!=null) {
								        mCtx = mCtx.attribute(0, "Min", obj.getMin());
								    }
								    if(obj.getMax()!=null) {
								        mCtx = mCtx.attribute(0, "Max", obj.getMax());
								    }
								    if(obj.getFormat()!=null) {
								        mCtx = mCtx.attribute(0, "Format", obj.getFormat());
								    }
								    if(obj.getMandatory()!=null) {
								        mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
								    }
								    mCtx.attribute(0, "DataElementID", obj.getDataElementID()).attribute(0, "DataElementName", obj.getDataElementName());
								    ctx.popObject();}
								
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    ctx.content(obj.getString());
								    ctx.popObject();}
								    
								} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.Department
								/**
								 * Same shape as the other reporting elements, mapped to the
								 * EmployeeID element.
								 */
								public static class EmployeeID  implements java.io.Serializable{
								 	private	String	string	;
								 	private	String	min	;
								 	private	String	max	;
								 	private	String	format	;
								 	private	String	mandatory	;
								 	private	String	dataElementID	;
								 	private	String	dataElementName	;
								
								
								 	public String getString() {
									    return this.string;
									}
								 	public void setString(String string) {
									    this.string = string;
									}
								 	public String getMin() {
									    return this.min;
									}
								 	public void setMin(String min) {
									    this.min = min;
									}
								 	public String getMax() {
									    return this.max;
									}
								 	public void setMax(String max) {
									    this.max = max;
									}
								 	public String getFormat() {
									    return this.format;
									}
								 	public void setFormat(String format) {
									    this.format = format;
									}
								 	public String getMandatory() {
									    return this.mandatory;
									}
								 	public void setMandatory(String mandatory) {
									    this.mandatory = mandatory;
									}
								 	public String getDataElementID() {
									    return this.dataElementID;
									}
								 	public void setDataElementID(String dataElementID) {
									    this.dataElementID = dataElementID;
									}
								 	public String getDataElementName() {
									    return this.dataElementName;
									}
								 	public void setDataElementName(String dataElementName) {
									    this.dataElementName = dataElementName;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Reads the EmployeeID attributes. Only DataElementID and
								     * DataElementName lack defaults, so only they are required.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    obj.setMin(ctx.attributeText(null, "Min", null));
								    obj.setMax(ctx.attributeText(null, "Max", null));
								    obj.setFormat(ctx.attributeText(null, "Format", null));
								    obj.setMandatory(ctx.attributeText(null, "Mandatory", null));
								    obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
								    obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
								    ctx.popObject();
								    return obj;
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    obj.setString(ctx.parseContentText());
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Attribute output follows the same rule as for the other
								     * reporting elements.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    MarshallingContext mCtx = ctx;
								    if(obj.getMin()!=null) {
								        mCtx = mCtx.attribute(0, "Min", obj.getMin());
								    }
								    if(obj.getMax()!=null) {
								        mCtx = mCtx.attribute(0, "Max", obj.getMax());
								    }
								    if(obj.getFormat()!=null) {
								        mCtx = mCtx.attribute(0, "Format", obj.getFormat());
								    }
								    if(obj.getMandatory()!=null) {
								        mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
								    }
								    mCtx.attribute(0, "DataElementID", obj.getDataElementID()).attribute(0, "DataElementName", obj.getDataElementName());
								    ctx.popObject();}
								
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    ctx.content(obj.getString());
								    ctx.popObject();}
								    
								} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.EmployeeID
								/**
								 * Like the other reporting elements, but repeatable, and with an
								 * extra optional SystemProcess attribute.
								 */
								public static class GenericElement  implements java.io.Serializable{
								 	private	String	string	;
								 	private	String	min	;
								 	private	String	max	;
								 	private	String	format	;
								 	private	String	mandatory	;
								 	private	String	dataElementID	;
								 	private	String	dataElementName	;
								 	private	String	systemProcess	;
								
								
								 	public String getString() {
									    return this.string;
									}
								 	public void setString(String string) {
									    this.string = string;
									}
								 	public String getMin() {
									    return this.min;
									}
								 	public void setMin(String min) {
									    this.min = min;
									}
								 	public String getMax() {
									    return this.max;
									}
								 	public void setMax(String max) {
									    this.max = max;
									}
								 	public String getFormat() {
									    return this.format;
									}
								 	public void setFormat(String format) {
									    this.format = format;
									}
								 	public String getMandatory() {
									    return this.mandatory;
									}
								 	public void setMandatory(String mandatory) {
									    this.mandatory = mandatory;
									}
								 	public String getDataElementID() {
									    return this.dataElementID;
									}
								 	public void setDataElementID(String dataElementID) {
									    this.dataElementID = dataElementID;
									}
								 	public String getDataElementName() {
									    return this.dataElementName;
									}
								 	public void setDataElementName(String dataElementName) {
									    this.dataElementName = dataElementName;
									}
								 	public String getSystemProcess() {
									    return this.systemProcess;
									}
								 	public void setSystemProcess(String systemProcess) {
									    this.systemProcess = systemProcess;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement();
								    }
								
								    return obj;
								    }
								
								    /**
								     * SystemProcess is read after the two required identifiers and
								     * defaults to null.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    obj.setMin(ctx.attributeText(null, "Min", null));
								    obj.setMax(ctx.attributeText(null, "Max", null));
								    obj.setFormat(ctx.attributeText(null, "Format", null));
								    obj.setMandatory(ctx.attributeText(null, "Mandatory", null));
								    obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
								    obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
								    obj.setSystemProcess(ctx.attributeText(null, "SystemProcess", null));
								    ctx.popObject();
								    return obj;
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    obj.setString(ctx.parseContentText());
								    ctx.popObject();
								    return obj;
								    }
								
								    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    MarshallingContext mCtx = ctx;
								    if(obj.getMin()!=null) {
								        mCtx = mCtx.attribute(0, "Min", obj.getMin());
								    }
								    if(obj.getMax()!=null) {
								        mCtx = mCtx.attribute(0, "Max", obj.getMax());
								    }
								    if(obj.getFormat()!=null) {
								        mCtx = mCtx.attribute(0, "Format", obj.getFormat());
								    }
								    if(obj.getMandatory()!=null) {
								        mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
								    }
								    // SystemProcess is added after the required pair, and only
								    // when it is set.
								    MarshallingContext mCtx0 = mCtx.attribute(0, "DataElementID", obj.getDataElementID()).attribute(0, "DataElementName", obj.getDataElementName());
								    if(obj.getSystemProcess() != null) {
								        mCtx0.attribute(0, "SystemProcess", obj.getSystemProcess());
								    }
								    ctx.popObject();}
								
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    ctx.content(obj.getString());
								    ctx.popObject();}
								    
								} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData.GenericElement
								}//TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ReportingData
								/**
								 * Cardholder name, held either as a first/last-name Sequence or as
								 * one full-name string. The selector allows only one of the two
								 * forms to be set.
								 */
								public static class Choice  implements java.io.Serializable{
								 	/**
								 	 * Stays -1 until a setter runs; the two constants below mark
								 	 * which name form was chosen.
								 	 */
								 	private int choiceSelect = -1;
									private static final int CARDHOLDER_FIRST_NAME_CHOICE = 0;
									private static final int CARDHOLDER_FULL_NAME_CHOICE = 1;
									private	Sequence	cardholderFirstName	;
									private	String	cardholderFullName	;
								
									/**
									 * The first setter fixes the form. Setting the other form
									 * afterwards throws IllegalStateException unless
									 * clearChoiceSelect is called in between.
									 */
									private void setChoiceSelect(final int choice) {
										if (choiceSelect == -1) {
											choiceSelect = choice;
										}
										else if (choiceSelect != choice) {
											throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
										}
									}
									/**
									 * Clear choice selector.
									 */
									public void clearChoiceSelect() {
										// Leaves the stored name values in place; only the
										// selector is reset.
										choiceSelect = -1;
									}
								 	public boolean ifCardholderFirstName() {
									    return choiceSelect == CARDHOLDER_FIRST_NAME_CHOICE;
									}
								 	public Sequence getCardholderFirstName() {
									    return this.cardholderFirstName;
									}
								 	/**
								 	 * Takes a Sequence holding both name parts and selects the
								 	 * first-name form.
								 	 */
								 	public void setCardholderFirstName(Sequence cardholderFirstName) {
									    setChoiceSelect(CARDHOLDER_FIRST_NAME_CHOICE);
									    this.cardholderFirstName = cardholderFirstName;
									}
								 	public boolean ifCardholderFullName() {
									    return choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
									}
								 	public String getCardholderFullName() {
									    return this.cardholderFullName;
									}
								 	/**
								 	 * Selects the full-name form; fails if the Sequence form was
								 	 * chosen first.
								 	 */
								 	public void setCardholderFullName(String cardholderFullName) {
									    setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
									    this.cardholderFullName = cardholderFullName;
									}
								
								    /**
								     * True when the Sequence test sees CardholderFirstName or
								     * CardholderLastName, or when the next element is
								     * CardholderFullName.
								     */
								    public static boolean JiBX_binding_TicketIssueRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
								    return com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_TicketIssueRQ_test_1_0(ctx) ||
								           ctx.isAt(null, "CardholderFullName");
								    }
									/**
									 * A first-name and last-name pair. The first name is optional;
									 * the last name is required.
									 */
									public static class Sequence  implements java.io.Serializable{
									 	private	String	cardholderFirstName	;
									 	private	String	cardholderLastName	;
									
									
									 	public String getCardholderFirstName() {
										    return this.cardholderFirstName;
										}
									 	public void setCardholderFirstName(String cardholderFirstName) {
										    this.cardholderFirstName = cardholderFirstName;
										}
									 	public String getCardholderLastName() {
										    return this.cardholderLastName;
										}
									 	public void setCardholderLastName(String cardholderLastName) {
										    this.cardholderLastName = cardholderLastName;
										}
									
									    /**
									     * Either name can start the Sequence, because the first
									     * name may be missing.
									     */
									    public static boolean JiBX_binding_TicketIssueRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
									    return ctx.isAt(null, "CardholderFirstName") ||
									           ctx.isAt(null, "CardholderLastName");
									    }

									    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence obj, UnmarshallingContext ctx) throws JiBXException {
									    if(obj == null) {
									        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence();
									    }
									
									    return obj;
									    }
									
									    /**
									     * Reads CardholderFirstName with a null default, then
									     * CardholderLastName with no default. For input holding
									     * only CardholderLastName, the first name becomes null and
									     * the last name is set. Input holding only
									     * CardholderFirstName throws when the last name is not
									     * found.
									     */
									    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence obj, UnmarshallingContext ctx) throws JiBXException {
									    ctx.pushTrackedObject(obj);
									    obj.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName", null));
									    obj.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
									    ctx.popObject();
									    return obj;
									    }
									
									    /**
									     * Writes the first name only when it is set, then the last
									     * name unconditionally, in the order the reader expects.
									     */
									    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence obj, MarshallingContext ctx) throws JiBXException {
									    MarshallingContext mCtx0;
									
									    ctx.pushObject(obj);
									    mCtx0 = ctx;
									    if(obj.getCardholderFirstName()!=null) {
									        mCtx0 = mCtx0.element(0, "CardholderFirstName", obj.getCardholderFirstName());
									    }
									    mCtx0.element(0, "CardholderLastName", obj.getCardholderLastName());
									    ctx.popObject();}
									} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence

								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice();
								    }
								
								    return obj;
								    }
								
								    /**
								     * The Sequence branch is tried first. CardholderFullName is
								     * read only when neither Sequence element is at the current
								     * position.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    if(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_TicketIssueRQ_test_1_0(ctx)) {
								        obj.setCardholderFirstName(
								            !com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_TicketIssueRQ_test_1_0(ctx)?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getCardholderFirstName(), ctx), ctx));
								    }
								    else {
								        if(ctx.isAt(null, "CardholderFullName")) {
								            // The setter selects the full-name form on the object
								            // being filled.
								            obj.setCardholderFullName(ctx.parseElementText(null, "CardholderFullName"));
								        }
								    }
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * The Sequence is written whenever the field is non-null. The
								     * full name is written only when the full-name form is
								     * selected.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence cardholderFirstName = obj.getCardholderFirstName();
								    if(cardholderFirstName!=null) {
								        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice.Sequence.JiBX_binding_TicketIssueRQ_marshal_1_0(cardholderFirstName, ctx);
								    }
								    if(obj.ifCardholderFullName()) {
								        ctx.element(0, "CardholderFullName", obj.getCardholderFullName());
								    }
								    ctx.popObject();}
								    
								}//TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Choice
								/**
								 * Authorization text plus optional Amount and AirlineCode
								 * attributes, all kept as strings.
								 */
								public static class Authorization  implements java.io.Serializable{
								 	private	String	authorizationString	;
								 	private	String	authorizationAmount	;
								 	private	String	authorizationAirlineCode	;
								
								
								 	public String getAuthorizationString() {
									    return this.authorizationString;
									}
								 	public void setAuthorizationString(String authorizationString) {
									    this.authorizationString = authorizationString;
									}
								 	public String getAuthorizationAmount() {
									    return this.authorizationAmount;
									}
								 	public void setAuthorizationAmount(String authorizationAmount) {
									    this.authorizationAmount = authorizationAmount;
									}
								 	public String getAuthorizationAirlineCode() {
									    return this.authorizationAirlineCode;
									}
								 	public void setAuthorizationAirlineCode(String authorizationAirlineCode) {
									    this.authorizationAirlineCode = authorizationAirlineCode;
									}
								
								    /**
								     * Presence test that CreditCard uses before calling the
								     * unmarshal method.
								     */
								    public static boolean JiBX_binding_TicketIssueRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
								    return ((IUnmarshallingContext)ctx).isAt(null, "Authorization");
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Unlike most nested methods here, this one consumes its own
								     * start and end tags, so the caller only checks presence.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    ctx.parseToStartTag(null, "Authorization");
								    // Both attributes are optional and default to null. They are
								    // read before the start tag is passed.
								    obj.setAuthorizationAmount(ctx.attributeText(null, "Amount", null));
								    obj.setAuthorizationAirlineCode(ctx.attributeText(null, "AirlineCode", null));
								    ctx.parsePastStartTag(null, "Authorization");
								    obj.setAuthorizationString(ctx.parseContentText());
								    ctx.parsePastCurrentEndTag(null, "Authorization");
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Writes the whole Authorization element, adding each optional
								     * attribute only when set, followed by the text.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    MarshallingContext mCtx0 = ctx.startTagAttributes(0, "Authorization");
								    if(obj.getAuthorizationAmount()!=null) {
								        mCtx0 = mCtx0.attribute(0, "Amount", obj.getAuthorizationAmount());
								    }
								    if(obj.getAuthorizationAirlineCode()!=null) {
								        mCtx0 = mCtx0.attribute(0, "AirlineCode", obj.getAuthorizationAirlineCode());
								    }
								    mCtx0.closeStartContent().content(obj.getAuthorizationString()).endTag(0, "Authorization");
								    ctx.popObject();}
								    
								} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.Authorization
								/**
								 * Installment details. PlanCode, NbrOfInstallments and
								 * InstallmentAmount are required, followed by NetBalance items and
								 * an optional PaymentExtension.
								 */
								public static class PaymentPlanInfo  implements java.io.Serializable{
								 	private	String	planCode	;
								 	/**
								 	 * Parsed from trimmed text as a BigInteger, so " 12 " becomes
								 	 * 12.
								 	 */
								 	private	BigInteger	nbrOfInstallments	;
								 	private	String	installmentAmount	;
								 	private	List<NetBalance>	netBalanceList	= new ArrayList<NetBalance>();
								 	private	String	paymentExtension	;
								
								
								 	public String getPlanCode() {
									    return this.planCode;
									}
								 	public void setPlanCode(String planCode) {
									    this.planCode = planCode;
									}
								 	public BigInteger getNbrOfInstallments() {
									    return this.nbrOfInstallments;
									}
								 	public void setNbrOfInstallments(BigInteger nbrOfInstallments) {
									    this.nbrOfInstallments = nbrOfInstallments;
									}
								 	public String getInstallmentAmount() {
									    return this.installmentAmount;
									}
								 	public void setInstallmentAmount(String installmentAmount) {
									    this.installmentAmount = installmentAmount;
									}
								 	public List<NetBalance> getNetBalanceList() {
									    return this.netBalanceList;
									}
								 	public void setNetBalanceList(List<NetBalance> netBalanceList) {
									    this.netBalanceList = netBalanceList;
									}
								 	public String getPaymentExtension() {
									    return this.paymentExtension;
									}
								 	public void setPaymentExtension(String paymentExtension) {
									    this.paymentExtension = paymentExtension;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Reads the required fields first; if one is missing, a
								     * JiBXException is raised before the NetBalance list is
								     * reached.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo obj, UnmarshallingContext ctx) throws JiBXException {
								    String text;
								
								    ctx.pushTrackedObject(obj);
								    obj.setPlanCode(ctx.parseElementText(null, "PlanCode"));
								    text = WhitespaceConversions.trim(ctx.parseElementText(null, "NbrOfInstallments"));
								    obj.setNbrOfInstallments(text==null?null:new BigInteger(text));
								    obj.setInstallmentAmount(ctx.parseElementText(null, "InstallmentAmount"));
								    // The NetBalance list is read without a presence test, and the
								    // list already held by the object is passed to the adapter.
								    obj.setNetBalanceList(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_5(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getNetBalanceList(), ctx), ctx));
								    // Optional; a missing PaymentExtension leaves the field null.
								    obj.setPaymentExtension(ctx.parseElementText(null, "PaymentExtension", null));
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * toString is called on NbrOfInstallments, so it must be
								     * non-null when marshalling.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo obj, MarshallingContext ctx) throws JiBXException {
								    MarshallingContext mCtx0;
								
								    ctx.pushObject(obj);
								    mCtx0 = ctx.element(0, "PlanCode", obj.getPlanCode()).element(0, "NbrOfInstallments", obj.getNbrOfInstallments().toString()).element(0, "InstallmentAmount", obj.getInstallmentAmount());
								    // The list must be non-null, because it goes to the adapter
								    // without a check. mCtx0 is the same context, so
								    // PaymentExtension is still written after the list.
								    JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_19(obj.getNetBalanceList(), ctx);
								    if(obj.getPaymentExtension()!=null) {
								        mCtx0.element(0, "PaymentExtension", obj.getPaymentExtension());
								    }
								    ctx.popObject();}
								    
										/**
										 * One net balance, made of the required PassengerTypeCode
										 * attribute and a required Amount child element, both kept
										 * as strings.
										 */
										public static class NetBalance  implements java.io.Serializable{
										 	private	String	amount	;
										 	private	String	passengerTypeCode	;
										
										
										 	public String getAmount() {
											    return this.amount;
											}
										 	public void setAmount(String amount) {
											    this.amount = amount;
											}
										 	public String getPassengerTypeCode() {
											    return this.passengerTypeCode;
											}
										 	public void setPassengerTypeCode(String passengerTypeCode) {
											    this.passengerTypeCode = passengerTypeCode;
											}
										
										    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
										    if(obj == null) {
										        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance();
										    }
										
										    return obj;
										    }
										
										    /**
										     * Runs while the NetBalance start tag is current.
										     * PassengerTypeCode has no default, so it is required.
										     */
										    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
										    ctx.pushTrackedObject(obj);
										    obj.setPassengerTypeCode(ctx.attributeText(null, "PassengerTypeCode"));
										    ctx.popObject();
										    return obj;
										    }
										
										    /**
										     * Amount is a child element, not the element's own
										     * text, so it is read with parseElementText.
										     */
										    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, UnmarshallingContext ctx) throws JiBXException {
										    ctx.pushObject(obj);
										    obj.setAmount(ctx.parseElementText(null, "Amount"));
										    ctx.popObject();
										    return obj;
										    }
										
										    /**
										     * PassengerTypeCode is written unconditionally onto
										     * the open start tag.
										     */
										    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, MarshallingContext ctx) throws JiBXException {
										    ctx.pushObject(obj);
										    ctx.attribute(0, "PassengerTypeCode", obj.getPassengerTypeCode());
										    ctx.popObject();}
										
										    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance obj, MarshallingContext ctx) throws JiBXException {
										    ctx.pushObject(obj);
										    // Writes Amount as a child element inside the
										    // NetBalance element that the caller opened.
										    ctx.element(0, "Amount", obj.getAmount());
										    ctx.popObject();}
										    
										} //TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo.NetBalance
								}//TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.PaymentPlanInfo
								/**
								 * ExtendedPayment text plus three optional attributes. All are
								 * kept as strings, with no numeric parsing.
								 */
								public static class ExtendedPayment  implements java.io.Serializable{
								 	private	String	extendedPaymentString	;
								 	private	String	extendedPaymentNumberOfMonths	;
								 	private	String	extendedPaymentPlanCode	;
								 	private	String	extendedPaymentDepositAmount	;
								
								
								 	public String getExtendedPaymentString() {
									    return this.extendedPaymentString;
									}
								 	public void setExtendedPaymentString(String extendedPaymentString) {
									    this.extendedPaymentString = extendedPaymentString;
									}
								 	public String getExtendedPaymentNumberOfMonths() {
									    return this.extendedPaymentNumberOfMonths;
									}
								 	public void setExtendedPaymentNumberOfMonths(String extendedPaymentNumberOfMonths) {
									    this.extendedPaymentNumberOfMonths = extendedPaymentNumberOfMonths;
									}
								 	public String getExtendedPaymentPlanCode() {
									    return this.extendedPaymentPlanCode;
									}
								 	public void setExtendedPaymentPlanCode(String extendedPaymentPlanCode) {
									    this.extendedPaymentPlanCode = extendedPaymentPlanCode;
									}
								 	public String getExtendedPaymentDepositAmount() {
									    return this.extendedPaymentDepositAmount;
									}
								 	public void setExtendedPaymentDepositAmount(String extendedPaymentDepositAmount) {
									    this.extendedPaymentDepositAmount = extendedPaymentDepositAmount;
									}
								
								    /**
								     * Presence test that CreditCard uses before calling the
								     * unmarshal method.
								     */
								    public static boolean JiBX_binding_TicketIssueRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
								    return ((IUnmarshallingContext)ctx).isAt(null, "ExtendedPayment");
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Consumes its own start and end tags. The three attributes
								     * default to null and are read before the start tag is passed.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    ctx.parseToStartTag(null, "ExtendedPayment");
								    obj.setExtendedPaymentNumberOfMonths(ctx.attributeText(null, "NumberOfMonths", null));
								    obj.setExtendedPaymentPlanCode(ctx.attributeText(null, "PlanCode", null));
								    obj.setExtendedPaymentDepositAmount(ctx.attributeText(null, "DepositAmount", null));
								    ctx.parsePastStartTag(null, "ExtendedPayment");
								    // The element text becomes extendedPaymentString.
								    obj.setExtendedPaymentString(ctx.parseContentText());
								    ctx.parsePastCurrentEndTag(null, "ExtendedPayment");
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Writes the full element, adding each optional attribute only
								     * when it is non-null.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    MarshallingContext mCtx0 = ctx.startTagAttributes(0, "ExtendedPayment");
								    if(obj.getExtendedPaymentNumberOfMonths()!=null) {
								        mCtx0 = mCtx0.attribute(0, "NumberOfMonths", obj.getExtendedPaymentNumberOfMonths());
								    }
								    if(obj.getExtendedPaymentPlanCode()!=null) {
								        mCtx0 = mCtx0.attribute(0, "PlanCode", obj.getExtendedPaymentPlanCode());
								    }
								    if(obj.getExtendedPaymentDepositAmount()!=null) {
								        mCtx0 = mCtx0.attribute(0, "DepositAmount", obj.getExtendedPaymentDepositAmount());
								    }
								    mCtx0.closeStartContent().content(obj.getExtendedPaymentString()).endTag(0, "ExtendedPayment");
								    ctx.popObject();}
								    
								}//TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.ExtendedPayment
								/**
								 * Card billing address: any number of address lines, then City,
								 * PostalCode, an optional StateCode, CountryCode and an optional
								 * StreetNumber.
								 */
								public static class CCAddressGroup  implements java.io.Serializable{
								 	/**
								 	 * Address lines are read and written through the adapter, and
								 	 * the list starts empty.
								 	 */
								 	private	List<String>	addressList	= new ArrayList<String>();
								 	private	String	city	;
								 	private	String	postalCode	;
								 	private	String	stateCode	;
								 	private	String	countryCode	;
								 	private	String	streetNumber	;
								
								
								 	public List<String> getAddressList() {
									    return this.addressList;
									}
								 	public void setAddressList(List<String> addressList) {
									    this.addressList = addressList;
									}
								 	public String getCity() {
									    return this.city;
									}
								 	public void setCity(String city) {
									    this.city = city;
									}
								 	public String getPostalCode() {
									    return this.postalCode;
									}
								 	public void setPostalCode(String postalCode) {
									    this.postalCode = postalCode;
									}
								 	public String getStateCode() {
									    return this.stateCode;
									}
								 	public void setStateCode(String stateCode) {
									    this.stateCode = stateCode;
									}
								 	public String getCountryCode() {
									    return this.countryCode;
									}
								 	public void setCountryCode(String countryCode) {
									    this.countryCode = countryCode;
									}
								 	public String getStreetNumber() {
									    return this.streetNumber;
									}
								 	public void setStreetNumber(String streetNumber) {
									    this.streetNumber = streetNumber;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup();
								    }
								
								    return obj;
								    }
								
								    /**
								     * The address list comes first and has no presence test. City,
								     * PostalCode and CountryCode are required, while StateCode and
								     * StreetNumber default to null.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    obj.setAddressList(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_6(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getAddressList(), ctx), ctx));
								    obj.setCity(ctx.parseElementText(null, "City"));
								    obj.setPostalCode(ctx.parseElementText(null, "PostalCode"));
								    obj.setStateCode(ctx.parseElementText(null, "StateCode", null));
								    obj.setCountryCode(ctx.parseElementText(null, "CountryCode"));
								    obj.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Writes the fields in the read order, including optional ones
								     * only when they are set.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup obj, MarshallingContext ctx) throws JiBXException {
								    MarshallingContext mCtx0;
								
								    ctx.pushObject(obj);
								    // The address list is passed without a null check, so it must
								    // be non-null.
								    JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_20(obj.getAddressList(), ctx);
								    mCtx0 = ctx.element(0, "City", obj.getCity()).element(0, "PostalCode", obj.getPostalCode());
								    if(obj.getStateCode()!=null) {
								        mCtx0 = mCtx0.element(0, "StateCode", obj.getStateCode());
								    }
								    // CountryCode is written between the optional StateCode and
								    // StreetNumber, matching the read order.
								    mCtx0 = mCtx0.element(0, "CountryCode", obj.getCountryCode());
								    if(obj.getStreetNumber()!=null) {
								        mCtx0.element(0, "StreetNumber", obj.getStreetNumber());
								    }
								    ctx.popObject();}
								    
								}//TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard.CCAddressGroup
								}//TicketIssueRQ.QualifierGroup.FormOfPayment.CreditCard
								/**
								 * A non-card payment: the element text plus an optional
								 * PartialAmount attribute.
								 */
								public static class Other  implements java.io.Serializable{
								 	private	String	string	;
								 	private	String	partialAmount	;
								
								
								 	public String getString() {
									    return this.string;
									}
								 	public void setString(String string) {
									    this.string = string;
									}
								 	public String getPartialAmount() {
									    return this.partialAmount;
									}
								 	public void setPartialAmount(String partialAmount) {
									    this.partialAmount = partialAmount;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Runs while the Other start tag is current. PartialAmount
								     * defaults to null.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    obj.setPartialAmount(ctx.attributeText(null, "PartialAmount", null));
								    ctx.popObject();
								    return obj;
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    // Stores the element text untrimmed.
								    obj.setString(ctx.parseContentText());
								    ctx.popObject();
								    return obj;
								    }
								
								    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    // PartialAmount is written only when it is set.
								    if(obj.getPartialAmount() != null) {
								        ctx.attribute(0, "PartialAmount", obj.getPartialAmount());
								    }
								    ctx.popObject();}
								
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Other obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    ctx.content(obj.getString());
								    ctx.popObject();}
								    
								} //TicketIssueRQ.QualifierGroup.FormOfPayment.Other
								/**
								 * Holds a single TravelerInner. It is null when neither
								 * TravelerElementNumber nor a FareGroupNumber starts the content.
								 */
								public static class Traveler  implements java.io.Serializable{
								 	private	TravelerInner	travelerList	;
								
								
								 	public TravelerInner getTravelerList() {
									    return this.travelerList;
									}
								 	public void setTravelerList(TravelerInner travelerList) {
									    this.travelerList = travelerList;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Tests for TravelerInner content and stores null when the
								     * test fails.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    obj.setTravelerList(
								        !com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.JiBX_binding_TicketIssueRQ_test_1_0(ctx)?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getTravelerList(), ctx), ctx));
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Writes nothing besides the inner object, and nothing at all
								     * when that object is null.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner travelerList = obj.getTravelerList();
								    if(travelerList!=null) {
								        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.JiBX_binding_TicketIssueRQ_marshal_1_0(travelerList, ctx);
								    }
								    ctx.popObject();}
								    
									/**
									 * A TravelerElementNumber with an optional RefType, followed
									 * by FareGroupNumber items.
									 */
									public static class TravelerInner  implements java.io.Serializable{
									 	private	String	travelerElementNumberString	;
									 	private	String	travelerElementNumberRefType	;
									 	private	List<FareGroupNumber>	fareGroupNumberList	= new ArrayList<FareGroupNumber>();
									
									
									 	public String getTravelerElementNumberString() {
										    return this.travelerElementNumberString;
										}
									 	public void setTravelerElementNumberString(String travelerElementNumberString) {
										    this.travelerElementNumberString = travelerElementNumberString;
										}
									 	public String getTravelerElementNumberRefType() {
										    return this.travelerElementNumberRefType;
										}
									 	public void setTravelerElementNumberRefType(String travelerElementNumberRefType) {
										    this.travelerElementNumberRefType = travelerElementNumberRefType;
										}
									 	public List<FareGroupNumber> getFareGroupNumberList() {
										    return this.fareGroupNumberList;
										}
									 	public void setFareGroupNumberList(List<FareGroupNumber> fareGroupNumberList) {
										    this.fareGroupNumberList = fareGroupNumberList;
										}
									
									    /**
									     * True when the next element is TravelerElementNumber or
									     * when the adapter test sees a FareGroupNumber.
									     */
									    public static boolean JiBX_binding_TicketIssueRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
									    return ((IUnmarshallingContext)ctx).isAt(null, "TravelerElementNumber") ||
									           JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_8(ctx);
									    }
									
									    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner obj, UnmarshallingContext ctx) throws JiBXException {
									    if(obj == null) {
									        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner();
									    }
									
									    return obj;
									    }
									
									    /**
									     * Reads TravelerElementNumber without a separate presence
									     * test, taking RefType before the start tag is passed, and
									     * then reads the optional FareGroupNumber list.
									     */
									    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner obj, UnmarshallingContext ctx) throws JiBXException {
									    ctx.pushTrackedObject(obj);
									    ctx.parseToStartTag(null, "TravelerElementNumber");
									    obj.setTravelerElementNumberRefType(ctx.attributeText(null, "RefType", null));
									    ctx.parsePastStartTag(null, "TravelerElementNumber");
									    obj.setTravelerElementNumberString(ctx.parseContentText());
									    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
									    // The list becomes null when no FareGroupNumber follows.
									    obj.setFareGroupNumberList(
									        !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_8(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_9(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getFareGroupNumberList(), ctx), ctx));
									    ctx.popObject();
									    return obj;
									    }
									
									    /**
									     * TravelerElementNumber is always written, with RefType
									     * only when set. The list follows when it is non-null.
									     */
									    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner obj, MarshallingContext ctx) throws JiBXException {
									    ctx.pushObject(obj);
									    MarshallingContext mCtx0 = ctx.startTagAttributes(0, "TravelerElementNumber");
									    if(obj.getTravelerElementNumberRefType()!=null) {
									        mCtx0 = mCtx0.attribute(0, "RefType", obj.getTravelerElementNumberRefType());
									    }
									    mCtx0.closeStartContent().content(obj.getTravelerElementNumberString()).endTag(0, "TravelerElementNumber");
									    List<FareGroupNumber> fareGroupNumberList = obj.getFareGroupNumberList();
									    if(fareGroupNumberList!=null) {
									        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_23(fareGroupNumberList, ctx);
									    }
									    ctx.popObject();}
									    
										/**
										 * An integer element value with an optional RefType
										 * attribute.
										 */
										public static class FareGroupNumber  implements java.io.Serializable{
										 	private	BigInteger	integer	;
										 	private	String	refType	;
										
										
										 	public BigInteger getInteger() {
											    return this.integer;
											}
										 	public void setInteger(BigInteger integer) {
											    this.integer = integer;
											}
										 	public String getRefType() {
											    return this.refType;
											}
										 	public void setRefType(String refType) {
											    this.refType = refType;
											}
										
										    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber obj, UnmarshallingContext ctx) throws JiBXException {
										    if(obj == null) {
										        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber();
										    }
										
										    return obj;
										    }
										
										    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber obj, UnmarshallingContext ctx) throws JiBXException {
										    ctx.pushTrackedObject(obj);
										    obj.setRefType(ctx.attributeText(null, "RefType", null));
										    ctx.popObject();
										    return obj;
										    }
										
										    /**
										     * The text is trimmed before parsing, so " 3 " becomes
										     * 3. Text with non-digits makes the BigInteger
										     * constructor throw NumberFormatException.
										     */
										    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber obj, UnmarshallingContext ctx) throws JiBXException {
										    String text;
										
										    ctx.pushObject(obj);
										    text = WhitespaceConversions.trim(ctx.parseContentText());
										    obj.setInteger(text==null?null:new BigInteger(text));
										    ctx.popObject();
										    return obj;
										    }
										
										    /**
										     * RefType is written only when it is set.
										     */
										    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber obj, MarshallingContext ctx) throws JiBXException {
										    ctx.pushObject(obj);
										    if(obj.getRefType() != null) {
										        ctx.attribute(0, "RefType", obj.getRefType());
										    }
										    ctx.popObject();}
										
										    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber obj, MarshallingContext ctx) throws JiBXException {
										    ctx.pushObject(obj);
										    // toString is called on integer, so it must be
										    // non-null before marshalling.
										    ctx.content(obj.getInteger().toString());
										    ctx.popObject();}
										    
										} //TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner.FareGroupNumber
								}//TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler.TravelerInner
								}//TicketIssueRQ.QualifierGroup.FormOfPayment.Traveler
		}//TicketIssueRQ.QualifierGroup.FormOfPayment
						/**
						 * One exchange-document entry: a TravelerElementNumber element, an
						 * optional choice between segment numbers and a stored fare number, and
						 * then DocumentDetails items.
						 */
						public static class ExchangeDocuments  implements java.io.Serializable{
						 	private	String	travelerElementNumber	;
						 	private	Choice	choice	;
						 	private	List<DocumentDetails>	documentDetailList	= new ArrayList<DocumentDetails>();
						
						
						 	public String getTravelerElementNumber() {
							    return this.travelerElementNumber;
							}
						 	public void setTravelerElementNumber(String travelerElementNumber) {
							    this.travelerElementNumber = travelerElementNumber;
							}
						 	public Choice getChoice() {
							    return this.choice;
							}
						 	public void setChoice(Choice choice) {
							    this.choice = choice;
							}
						 	public List<DocumentDetails> getDocumentDetailList() {
							    return this.documentDetailList;
							}
						 	public void setDocumentDetailList(List<DocumentDetails> documentDetailList) {
							    this.documentDetailList = documentDetailList;
							}
						
						    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments obj, UnmarshallingContext ctx) throws JiBXException {
						    if(obj == null) {
						        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments();
						    }
						
						    return obj;
						    }
						
						    /**
						     * Reads TravelerElementNumber first, without a presence test, then the
						     * optional choice, then the DocumentDetails list.
						     */
						    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments obj, UnmarshallingContext ctx) throws JiBXException {
						    ctx.pushTrackedObject(obj);
						    ctx.parseToStartTag(null, "TravelerElementNumber");
						    obj.setTravelerElementNumber(ctx.attributeText(null, "RefType", null));
						    ctx.parsePastStartTag(null, "TravelerElementNumber");
						    ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
						    obj.setChoice(
						        !com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.JiBX_binding_TicketIssueRQ_test_1_0(ctx)?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
						    // The DocumentDetails list has no presence test and is always handed
						    // to the adapter.
						    obj.setDocumentDetailList(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_13(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getDocumentDetailList(), ctx), ctx));
						    ctx.popObject();
						    return obj;
						    }
						
						    /**
						     * Writes the parts in the order the unmarshal method reads them.
						     */
						    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments obj, MarshallingContext ctx) throws JiBXException {
						    ctx.pushObject(obj);
						    MarshallingContext mCtx0 = ctx.startTagAttributes(0, "TravelerElementNumber");
						    if(obj.getTravelerElementNumber()!=null) {
						        mCtx0 = mCtx0.attribute(0, "RefType", obj.getTravelerElementNumber());
						    }
						    mCtx0.closeStartEmpty();
						    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice choice = obj.getChoice();
						    if(choice!=null) {
						        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.JiBX_binding_TicketIssueRQ_marshal_1_0(choice, ctx);
						    }
						    // The details list is passed without a null check, so it must be
						    // non-null.
						    JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_27(obj.getDocumentDetailList(), ctx);
						    ctx.popObject();}
						    
								/**
								 * Either a list of segment element numbers or a stored fare
								 * number. The selector allows only one of the two.
								 */
								public static class Choice  implements java.io.Serializable{
								 	private int choiceSelect = -1;
									private static final int SEGMENT_ELEMENT_NUMBER_LIST_CHOICE = 0;
									private static final int STORED_FARE_NUMBER_CHOICE = 1;
									private	List<SegmentElementNumber>	segmentElementNumberList	= new ArrayList<SegmentElementNumber>();
									private	String	storedFareNumber	;
								
									/**
									 * The first setter fixes the branch. Switching branches
									 * without calling clearChoiceSelect throws
									 * IllegalStateException.
									 */
									private void setChoiceSelect(final int choice) {
										if (choiceSelect == -1) {
											choiceSelect = choice;
										}
										else if (choiceSelect != choice) {
											throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
										}
									}
									/**
									 * Clear choice selector.
									 */
									public void clearChoiceSelect() {
										choiceSelect = -1;
									}
								 	public boolean ifSegmentElementNumberList() {
									    return choiceSelect == SEGMENT_ELEMENT_NUMBER_LIST_CHOICE;
									}
								 	public List<SegmentElementNumber> getSegmentElementNumberList() {
									    return this.segmentElementNumberList;
									}
								 	/**
								 	 * Selects the segment-list branch before storing the list.
								 	 */
								 	public void setSegmentElementNumberList(List<SegmentElementNumber> segmentElementNumberList) {
									    setChoiceSelect(SEGMENT_ELEMENT_NUMBER_LIST_CHOICE);
									    this.segmentElementNumberList = segmentElementNumberList;
									}
								 	public boolean ifStoredFareNumber() {
									    return choiceSelect == STORED_FARE_NUMBER_CHOICE;
									}
								 	public String getStoredFareNumber() {
									    return this.storedFareNumber;
									}
								 	/**
								 	 * Selects the stored-fare branch; fails if the segment list
								 	 * was set first.
								 	 */
								 	public void setStoredFareNumber(String storedFareNumber) {
									    setChoiceSelect(STORED_FARE_NUMBER_CHOICE);
									    this.storedFareNumber = storedFareNumber;
									}
								
								    /**
								     * True when the adapter sees a SegmentElementNumber or when
								     * the next element is StoredFareNumber.
								     */
								    public static boolean JiBX_binding_TicketIssueRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
								    return JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_12(ctx) ||
								           ((IUnmarshallingContext)ctx).isAt(null, "StoredFareNumber");
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice();
								    }
								
								    return obj;
								    }
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice obj, UnmarshallingContext ctx) throws JiBXException {
								    ctx.pushTrackedObject(obj);
								    // The segment list is tried first. StoredFareNumber is read
								    // only when no segment number is at the current position.
								    if(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_12(ctx)) {
								        obj.setSegmentElementNumberList(
								            !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_12(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_12(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getSegmentElementNumberList(), ctx), ctx));
								    }
								    else {
								        if(((IUnmarshallingContext)ctx).isAt(null, "StoredFareNumber")) {
								            if(((IUnmarshallingContext)ctx).isAt(null, "StoredFareNumber")) {
								                ctx.parseToStartTag(null, "StoredFareNumber");
								                obj.setStoredFareNumber(ctx.attributeText(null, "RefType", null));
								                ctx.parsePastStartTag(null, "StoredFareNumber");
								                ctx.parsePastCurrentEndTag(null, "StoredFareNumber");
								            }
								        }
								    }
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * The segment list is written whenever it is non-null, and it
								     * starts as an empty list. The StoredFareNumber element is
								     * written only when that branch is selected.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice obj, MarshallingContext ctx) throws JiBXException {
								    ctx.pushObject(obj);
								    List<SegmentElementNumber> segmentElementNumberList = obj.getSegmentElementNumberList();
								    if(segmentElementNumberList!=null) {
								        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_26(segmentElementNumberList, ctx);
								    }
								    if(obj.ifStoredFareNumber()) {
								        MarshallingContext mCtx0 = ctx.startTagAttributes(0, "StoredFareNumber");
								        if(obj.getStoredFareNumber()!=null) {
								            mCtx0 = mCtx0.attribute(0, "RefType", obj.getStoredFareNumber());
								        }
								        mCtx0.closeStartEmpty();
								    }
								    ctx.popObject();}
								
									/**
									 * A segment reference that has only an optional RefType
									 * attribute.
									 */
									public static class SegmentElementNumber  implements java.io.Serializable{
									 	private	String	refType	;
									
									
									 	public String getRefType() {
										    return this.refType;
										}
									 	public void setRefType(String refType) {
										    this.refType = refType;
										}
									
									    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.SegmentElementNumber JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.SegmentElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
									    if(obj == null) {
									        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.SegmentElementNumber();
									    }
									
									    return obj;
									    }
									
									    /**
									     * Reads RefType, with a null default, while the start tag
									     * is current.
									     */
									    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.SegmentElementNumber JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.SegmentElementNumber obj, UnmarshallingContext ctx) throws JiBXException {
									    ctx.pushTrackedObject(obj);
									    obj.setRefType(ctx.attributeText(null, "RefType", null));
									    ctx.popObject();
									    return obj;
									    }
									
									    /**
									     * Writes RefType only when it is set.
									     */
									    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
									    ctx.pushObject(obj);
									    if(obj.getRefType() != null) {
									        ctx.attribute(0, "RefType", obj.getRefType());
									    }
									    ctx.popObject();}
									} //TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice.SegmentElementNumber
								}//TicketIssueRQ.QualifierGroup.ExchangeDocuments.Choice
								/**
								 * Document details: an optional CreditAmount, then either the
								 * DocNumber, DocIssuePlace and DocIssueDate trio or an
								 * OtherReference.
								 */
								public static class DocumentDetails  implements java.io.Serializable{
								 	private	CreditAmount	creditAmount	;
								 	/**
								 	 * Shared by the three document setters and the other-reference
								 	 * setter. The value -1 means neither branch is set.
								 	 */
								 	private int choiceSelect = -1;
									private static final int DOC_NUMBER_CHOICE = 0;
									private static final int OTHER_REFERENCE_CHOICE = 1;
									private	String	docNumber	;
									private	String	docIssuePlace	;
									/**
									 * Kept as a java.sql.Date and converted with the SQL date
									 * methods of JiBX's Utility class.
									 */
									private	Date	docIssueDate	;
									private	String	otherReference	;
								
									private void setChoiceSelect(final int choice) {
										if (choiceSelect == -1) {
											choiceSelect = choice;
										}
										else if (choiceSelect != choice) {
											throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
										}
									}
									/**
									 * Clear choice selector.
									 */
									public void clearChoiceSelect() {
										choiceSelect = -1;
									}
								 	public CreditAmount getCreditAmount() {
									    return this.creditAmount;
									}
								 	public void setCreditAmount(CreditAmount creditAmount) {
									    this.creditAmount = creditAmount;
									}
								 	public boolean ifDocNumber() {
									    return choiceSelect == DOC_NUMBER_CHOICE;
									}
								 	public String getDocNumber() {
									    return this.docNumber;
									}
								 	/**
								 	 * DocNumber, DocIssuePlace and DocIssueDate all select
								 	 * DOC_NUMBER_CHOICE, so they can be set together in any order.
								 	 */
								 	public void setDocNumber(String docNumber) {
									    setChoiceSelect(DOC_NUMBER_CHOICE);
									    this.docNumber = docNumber;
									}
								 	public String getDocIssuePlace() {
									    return this.docIssuePlace;
									}
								 	public void setDocIssuePlace(String docIssuePlace) {
									    setChoiceSelect(DOC_NUMBER_CHOICE);
									    this.docIssuePlace = docIssuePlace;
									}
								 	public Date getDocIssueDate() {
									    return this.docIssueDate;
									}
								 	public void setDocIssueDate(Date docIssueDate) {
									    setChoiceSelect(DOC_NUMBER_CHOICE);
									    this.docIssueDate = docIssueDate;
									}
								 	public boolean ifOtherReference() {
									    return choiceSelect == OTHER_REFERENCE_CHOICE;
									}
								 	public String getOtherReference() {
									    return this.otherReference;
									}
								 	/**
								 	 * Selects the other-reference branch; fails if any of the
								 	 * three document fields was set first.
								 	 */
								 	public void setOtherReference(String otherReference) {
									    setChoiceSelect(OTHER_REFERENCE_CHOICE);
									    this.otherReference = otherReference;
									}
								
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails obj, UnmarshallingContext ctx) throws JiBXException {
								    if(obj == null) {
								        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails();
								    }
								
								    return obj;
								    }
								
								    /**
								     * Reads an optional CreditAmount wrapper, then one of the two
								     * alternatives.
								     */
								    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails obj, UnmarshallingContext ctx) throws JiBXException {
								    String text;
								    boolean docNumberPresent;
								
								    ctx.pushTrackedObject(obj);
								    if(((IUnmarshallingContext)ctx).isAt(null, "CreditAmount")) {
								        ctx.parsePastStartTag(null, "CreditAmount");
								        obj.setCreditAmount(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getCreditAmount(), ctx), ctx));
								        ctx.parsePastCurrentEndTag(null, "CreditAmount");
								    }
								    else {
								        obj.setCreditAmount((com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount)null);
								    }
								    // The trio counts as present if any of its three elements
								    // comes next. From then on all three are required, in order,
								    // so input that starts with DocIssuePlace fails when DocNumber
								    // is read.
								    docNumberPresent = ctx.isAt(null, "DocNumber") ||
								          ctx.isAt(null, "DocIssuePlace") ||
								          ctx.isAt(null, "DocIssueDate");
								    if(docNumberPresent) {
								        obj.setDocNumber(ctx.parseElementText(null, "DocNumber"));
								        obj.setDocIssuePlace(ctx.parseElementText(null, "DocIssuePlace"));
								        text = WhitespaceConversions.trim(ctx.parseElementText(null, "DocIssueDate"));
								        // Converts trimmed schema date text to a java.sql.Date.
								        // Malformed text makes the conversion throw.
								        obj.setDocIssueDate(text==null?null:Utility.deserializeSqlDate(text));
								    }
								    else {
								        // Reached only when none of the trio's elements comes
								        // next. OtherReference is then optional.
								        if(ctx.isAt(null, "OtherReference")) {
								            obj.setOtherReference(ctx.parseElementText(null, "OtherReference"));
								        }
								    }
								    ctx.popObject();
								    return obj;
								    }
								
								    /**
								     * Writes CreditAmount with its wrapper tags when it is set,
								     * then whichever alternative the selector names.
								     */
								    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails obj, MarshallingContext ctx) throws JiBXException {
								    MarshallingContext mCtx0;
								
								    ctx.pushObject(obj);
								    mCtx0 = ctx;
								    if(obj.getCreditAmount()!=null) {
								        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount creditAmount = obj.getCreditAmount();
								        ctx.startTag(0, "CreditAmount");
								        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount.JiBX_binding_TicketIssueRQ_marshal_1_0(creditAmount, ctx);
								        ctx.endTag(0, "CreditAmount");
								    }
								    if(obj.ifDocNumber()) {
								        // All three trio elements are written together, and the
								        // date goes through serializeSqlDate.
								        mCtx0 = mCtx0.element(0, "DocNumber", obj.getDocNumber()).element(0, "DocIssuePlace", obj.getDocIssuePlace()).element(0, "DocIssueDate", Utility.serializeSqlDate(obj.getDocIssueDate()));
								    }
								    if(obj.ifOtherReference()) {
								        mCtx0.element(0, "OtherReference", obj.getOtherReference());
								    }
								    ctx.popObject();}
								    
									/**
									 * Credit amount: a currency code handled by a registered
									 * CommonTypes mapping, plus two required integer amounts.
									 */
									public static class CreditAmount  implements java.io.Serializable{
									 	private	CurrencyCode	currencyCode	;
									 	private	BigInteger	docAmount	;
									 	private	BigInteger	docAmountUsed	;
									
									
									 	public CurrencyCode getCurrencyCode() {
										    return this.currencyCode;
										}
									 	public void setCurrencyCode(CurrencyCode currencyCode) {
										    this.currencyCode = currencyCode;
										}
									 	public BigInteger getDocAmount() {
										    return this.docAmount;
										}
									 	public void setDocAmount(BigInteger docAmount) {
										    this.docAmount = docAmount;
										}
									 	public BigInteger getDocAmountUsed() {
										    return this.docAmountUsed;
										}
									 	public void setDocAmountUsed(BigInteger docAmountUsed) {
										    this.docAmountUsed = docAmountUsed;
										}
									
									    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount obj, UnmarshallingContext ctx) throws JiBXException {
									    if(obj == null) {
									        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount();
									    }
									
									    return obj;
									    }
									
									    /**
									     * CurrencyCode is read by the registered unmarshaller with
									     * no presence test, so it is treated as required.
									     * DocAmount and DocAmountUsed follow.
									     */
									    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount obj, UnmarshallingContext ctx) throws JiBXException {
									    String text;
									
									    ctx.pushTrackedObject(obj);
									    CurrencyCode currencyCode = obj.getCurrencyCode();
									    obj.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(currencyCode, ctx));
									    // Trimmed and parsed as a BigInteger, so " 150 " becomes
									    // 150. Decimal text such as "150.00" throws
									    // NumberFormatException.
									    text = WhitespaceConversions.trim(ctx.parseElementText(null, "DocAmount"));
									    obj.setDocAmount(text==null?null:new BigInteger(text));
									    text = WhitespaceConversions.trim(ctx.parseElementText(null, "DocAmountUsed"));
									    obj.setDocAmountUsed(text==null?null:new BigInteger(text));
									    ctx.popObject();
									    return obj;
									    }
									
									    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount obj, MarshallingContext ctx) throws JiBXException {
									    ctx.pushObject(obj);
									    CurrencyCode currencyCode = obj.getCurrencyCode();
									    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCode, ctx);
									    // toString is called on both amounts, so they must be
									    // non-null before marshalling.
									    ctx.element(0, "DocAmount", obj.getDocAmount().toString()).element(0, "DocAmountUsed", obj.getDocAmountUsed().toString());
									    ctx.popObject();}
									    
									} //TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails.CreditAmount
								}//TicketIssueRQ.QualifierGroup.ExchangeDocuments.DocumentDetails
						}//TicketIssueRQ.QualifierGroup.ExchangeDocuments
						/**
						 * Two presence flags, for empty PurposeCode and DestinationCode elements.
						 */
						public static class TravelStats  implements java.io.Serializable{
						 	private	boolean	purposeCode	;
						 	private	boolean	destinationCode	;
						
						
						 	public boolean ifPurposeCodePresent() {
							    return this.purposeCode;
							}
						 	public void flagPurposeCodePresent(boolean purposeCode) {
							    this.purposeCode = purposeCode;
							}
						 	public boolean ifDestinationCodePresent() {
							    return this.destinationCode;
							}
						 	public void flagDestinationCodePresent(boolean destinationCode) {
							    this.destinationCode = destinationCode;
							}
						
						    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats obj, UnmarshallingContext ctx) throws JiBXException {
						    if(obj == null) {
						        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats();
						    }
						
						    return obj;
						    }
						
						    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats obj, UnmarshallingContext ctx) throws JiBXException {
						    boolean first;
						    boolean present;
						
						    ctx.pushTrackedObject(obj);
						    // each flag records whether the element occurs at all; repeated occurrences are skipped
						    first = true;
						    // For input with one DestinationCode and no PurposeCode, the first
						    // loop sets purposeCode to false and stops at once. The second loop
						    // sets destinationCode to true and skips the element.
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "PurposeCode");
						        if(first) obj.flagPurposeCodePresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "PurposeCode");
						        first = false;
						    }
						    first = true;
						    while(true) {
						        present = ((IUnmarshallingContext)ctx).isAt(null, "DestinationCode");
						        if(first) obj.flagDestinationCodePresent(present);
						        if(!present) break;
						        ctx.parsePastElement(null, "DestinationCode");
						        first = false;
						    }
						    ctx.popObject();
						    return obj;
						    }
						
						    /**
						     * Writes each set flag as an empty element, PurposeCode before
						     * DestinationCode.
						     */
						    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.QualifierGroup.TravelStats obj, MarshallingContext ctx) throws JiBXException {
						    ctx.pushObject(obj);
						    if(obj.ifPurposeCodePresent()) {
						        ctx.startTagAttributes(0, "PurposeCode").closeStartEmpty();
						    }
						    if(obj.ifDestinationCodePresent()) {
						        ctx.startTagAttributes(0, "DestinationCode").closeStartEmpty();
						    }
						    ctx.popObject();}
						} //TicketIssueRQ.QualifierGroup.TravelStats
	} //TicketIssueRQ.QualifierGroup
		/**
		 * Document options: an optional Invoice flag and an optional choice between Itinerary and
		 * MiniItinerary.
		 */
		public static class DocumentGroup  implements java.io.Serializable{
		 	/**
		 	 * Y and N are the only accepted texts; valueOf rejects anything else.
		 	 */
		 	public static enum Invoice implements java.io.Serializable {
		 		 Y,
		 		 N,
		 	}
		 	private	Invoice	invoice	;
		 	private	Choice	choice	;
		
		
		 	public Invoice getInvoice() {
			    return this.invoice;
			}
		 	public void setInvoice(Invoice invoice) {
			    this.invoice = invoice;
			}
		 	public Choice getChoice() {
			    return this.choice;
			}
		 	public void setChoice(Choice choice) {
			    this.choice = choice;
			}
		
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup obj, UnmarshallingContext ctx) throws JiBXException {
		    if(obj == null) {
		        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup();
		    }
		
		    return obj;
		    }
		
		    /**
		     * Invoice is optional. Present text is trimmed and converted with valueOf, so " N "
		     * becomes N and "X" throws IllegalArgumentException.
		     */
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup obj, UnmarshallingContext ctx) throws JiBXException {
		    String text;
		
		    ctx.pushTrackedObject(obj);
		    text = WhitespaceConversions.trim(ctx.parseElementText(null, "Invoice", null));
		    obj.setInvoice(text==null?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Invoice.valueOf(text));
		    // The choice is set to null when neither Itinerary nor MiniItinerary comes next.
		    obj.setChoice(
		        !com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice.JiBX_binding_TicketIssueRQ_test_1_0(ctx)?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice.JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
		    ctx.popObject();
		    return obj;
		    }
		
		    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup obj, MarshallingContext ctx) throws JiBXException {
		    ctx.pushObject(obj);
		    if(obj.getInvoice() != null) {
		        // The enum name is written, so Y and N round-trip unchanged.
		        ctx.element(0, "Invoice", obj.getInvoice().name());
		    }
		    com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice choice = obj.getChoice();
		    if(choice!=null) {
		        com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice.JiBX_binding_TicketIssueRQ_marshal_1_0(choice, ctx);
		    }
		    ctx.popObject();}
		    
				/**
				 * Exactly one of Itinerary or MiniItinerary may be set, and each holds Y or N.
				 */
				public static class Choice  implements java.io.Serializable{
				 	public static enum Itinerary implements java.io.Serializable {
				 		 Y,
				 		 N,
				 	}
				 	public static enum MiniItinerary implements java.io.Serializable {
				 		 Y,
				 		 N,
				 	}
				 	private int choiceSelect = -1;
					private static final int ITINERARY_CHOICE = 0;
					private static final int MINI_ITINERARY_CHOICE = 1;
					private	Itinerary	itinerary	;
					private	MiniItinerary	miniItinerary	;
				
					/**
					 * The first setter fixes the branch. The other setter then throws
					 * IllegalStateException until clearChoiceSelect runs.
					 */
					private void setChoiceSelect(final int choice) {
						if (choiceSelect == -1) {
							choiceSelect = choice;
						}
						else if (choiceSelect != choice) {
							throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
						}
					}
					/**
					 * Clear choice selector.
					 */
					public void clearChoiceSelect() {
						choiceSelect = -1;
					}
				 	public boolean ifItinerary() {
					    return choiceSelect == ITINERARY_CHOICE;
					}
				 	public Itinerary getItinerary() {
					    return this.itinerary;
					}
				 	public void setItinerary(Itinerary itinerary) {
					    setChoiceSelect(ITINERARY_CHOICE);
					    this.itinerary = itinerary;
					}
				 	public boolean ifMiniItinerary() {
					    return choiceSelect == MINI_ITINERARY_CHOICE;
					}
				 	public MiniItinerary getMiniItinerary() {
					    return this.miniItinerary;
					}
				 	public void setMiniItinerary(MiniItinerary miniItinerary) {
					    setChoiceSelect(MINI_ITINERARY_CHOICE);
					    this.miniItinerary = miniItinerary;
					}
				
				    /**
				     * True when either element comes next.
				     */
				    public static boolean JiBX_binding_TicketIssueRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
				    return ((IUnmarshallingContext)ctx).isAt(null, "Itinerary") ||
				           ((IUnmarshallingContext)ctx).isAt(null, "MiniItinerary");
				    }
				
				    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice obj, UnmarshallingContext ctx) throws JiBXException {
				    if(obj == null) {
				        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice();
				    }
				
				    return obj;
				    }
				
				    /**
				     * Itinerary is tried first. MiniItinerary is read only when Itinerary is not
				     * at the current position.
				     */
				    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice obj, UnmarshallingContext ctx) throws JiBXException {
				    String text;
				
				    ctx.pushTrackedObject(obj);
				    if(((IUnmarshallingContext)ctx).isAt(null, "Itinerary")) {
				        if(((IUnmarshallingContext)ctx).isAt(null, "Itinerary")) {
				            ctx.parsePastStartTag(null, "Itinerary");
				            // The text is trimmed before valueOf, so " Y " becomes Y; any other
				            // text throws IllegalArgumentException.
				            text = WhitespaceConversions.trim(ctx.parseContentText());
				            obj.setItinerary(text==null?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice.Itinerary.valueOf(text));
				            ctx.parsePastCurrentEndTag(null, "Itinerary");
				        }
				    }
				    else {
				        if(((IUnmarshallingContext)ctx).isAt(null, "MiniItinerary")) {
				            if(((IUnmarshallingContext)ctx).isAt(null, "MiniItinerary")) {
				                ctx.parsePastStartTag(null, "MiniItinerary");
				                text = WhitespaceConversions.trim(ctx.parseContentText());
				                obj.setMiniItinerary(text==null?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice.MiniItinerary.valueOf(text));
				                ctx.parsePastCurrentEndTag(null, "MiniItinerary");
				            }
				        }
				    }
				    ctx.popObject();
				    return obj;
				    }
				
				    /**
				     * Only the selected branch is written. Its value must be non-null, because
				     * name is called on it.
				     */
				    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.DocumentGroup.Choice obj, MarshallingContext ctx) throws JiBXException {
				    ctx.pushObject(obj);
				    if(obj.ifItinerary()) {
				        ctx.startTag(0, "Itinerary").content(obj.getItinerary().name()).endTag(0, "Itinerary");
				    }
				    if(obj.ifMiniItinerary()) {
				        ctx.startTag(0, "MiniItinerary").content(obj.getMiniItinerary().name()).endTag(0, "MiniItinerary");
				    }
				    ctx.popObject();}
				} //TicketIssueRQ.DocumentGroup.Choice
		} //TicketIssueRQ.DocumentGroup
	/**
	 * A wrapper for the PrinterDestination list, which is read and written through the adapter.
	 */
	public static class PrinterGroup  implements java.io.Serializable{
	 	private	List<PrinterDestination>	printerDestinationList	= new ArrayList<PrinterDestination>();
	
	
	 	public List<PrinterDestination> getPrinterDestinationList() {
		    return this.printerDestinationList;
		}
	 	public void setPrinterDestinationList(List<PrinterDestination> printerDestinationList) {
		    this.printerDestinationList = printerDestinationList;
		}
	
	    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup obj, UnmarshallingContext ctx) throws JiBXException {
	    if(obj == null) {
	        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup();
	    }
	
	    return obj;
	    }
	
	    /**
	     * The list is read without a presence test, and the list already held by the object is
	     * passed to the adapter.
	     */
	    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushTrackedObject(obj);
	    obj.setPrinterDestinationList(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_15(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getPrinterDestinationList(), ctx), ctx));
	    ctx.popObject();
	    return obj;
	    }
	
	    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup obj, MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);
	    // Passed to the adapter without a null check, so the list must be non-null.
	    JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_29(obj.getPrinterDestinationList(), ctx);
	    ctx.popObject();}
	    
		/**
		 * Printer destination text with a required Type attribute and an optional CountryCode.
		 */
		public static class PrinterDestination  implements java.io.Serializable{
		 	/**
		 	 * The accepted Type codes. After trimming, the attribute text must match one of these
		 	 * names exactly.
		 	 */
		 	public static enum Type implements java.io.Serializable {
		 		 B,
		 		 I,
		 		 M,
		 		 T,
		 		 H,
		 	}
		 	private	String	string	;
		 	private	Type	type	;
		 	private	String	countryCode	;
		
		
		 	public String getString() {
			    return this.string;
			}
		 	public void setString(String string) {
			    this.string = string;
			}
		 	public Type getType() {
			    return this.type;
			}
		 	public void setType(Type type) {
			    this.type = type;
			}
		 	public String getCountryCode() {
			    return this.countryCode;
			}
		 	public void setCountryCode(String countryCode) {
			    this.countryCode = countryCode;
			}
		
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination obj, UnmarshallingContext ctx) throws JiBXException {
		    if(obj == null) {
		        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination();
		    }
		
		    return obj;
		    }
		
		    /**
		     * Runs while the start tag is current. Type is required and converted with valueOf, so
		     * a missing or unknown code fails. CountryCode defaults to null.
		     */
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination JiBX_binding_TicketIssueRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination obj, UnmarshallingContext ctx) throws JiBXException {
		    String text;
		
		    ctx.pushTrackedObject(obj);
		    text = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
		    obj.setType(text==null?null:com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination.Type.valueOf(text));
		    obj.setCountryCode(ctx.attributeText(null, "CountryCode", null));
		    ctx.popObject();
		    return obj;
		    }
		
		    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination obj, UnmarshallingContext ctx) throws JiBXException {
		    ctx.pushObject(obj);
		    // Stores the element text untrimmed.
		    obj.setString(ctx.parseContentText());
		    ctx.popObject();
		    return obj;
		    }
		
		    public static void JiBX_binding_TicketIssueRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination obj, MarshallingContext ctx) throws JiBXException {
		    ctx.pushObject(obj);
		    // Type must be non-null, because name is called on it. CountryCode follows only when
		    // it is set.
		    MarshallingContext mCtx = ctx.attribute(0, "Type", obj.getType().name());
		    if(obj.getCountryCode()!=null) {
		        mCtx.attribute(0, "CountryCode", obj.getCountryCode());
		    }
		    ctx.popObject();}
		
		    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.PrinterGroup.PrinterDestination obj, MarshallingContext ctx) throws JiBXException {
		    ctx.pushObject(obj);
		    ctx.content(obj.getString());
		    ctx.popObject();}
		    
		} //TicketIssueRQ.PrinterGroup.PrinterDestination
	} //TicketIssueRQ.PrinterGroup
	/**
	 * A numbered range with a document type. Start and End are parsed as integers, and no relation
	 * between them is checked.
	 */
	public static class TicketBlock  implements java.io.Serializable{
	 	private	BigInteger	start	;
	 	private	BigInteger	end	;
	 	private	String	docType	;
	
	
	 	public BigInteger getStart() {
		    return this.start;
		}
	 	public void setStart(BigInteger start) {
		    this.start = start;
		}
	 	public BigInteger getEnd() {
		    return this.end;
		}
	 	public void setEnd(BigInteger end) {
		    this.end = end;
		}
	 	public String getDocType() {
		    return this.docType;
		}
	 	public void setDocType(String docType) {
		    this.docType = docType;
		}
	
	    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TicketBlock JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TicketBlock obj, UnmarshallingContext ctx) throws JiBXException {
	    if(obj == null) {
	        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TicketBlock();
	    }
	
	    return obj;
	    }
	
	    /**
	     * All three elements are required. Start and End are trimmed before parsing, so " 100 "
	     * becomes 100, and text with non-digits throws NumberFormatException.
	     */
	    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TicketBlock JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TicketBlock obj, UnmarshallingContext ctx) throws JiBXException {
	    String text;
	
	    ctx.pushTrackedObject(obj);
	    text = WhitespaceConversions.trim(ctx.parseElementText(null, "Start"));
	    obj.setStart(text==null?null:new BigInteger(text));
	    text = WhitespaceConversions.trim(ctx.parseElementText(null, "End"));
	    obj.setEnd(text==null?null:new BigInteger(text));
	    obj.setDocType(ctx.parseElementText(null, "DocType"));
	    ctx.popObject();
	    return obj;
	    }
	
	    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TicketBlock obj, MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);
	    // toString is called on Start and End, so both must be non-null. DocType is written as is.
	    ctx.element(0, "Start", obj.getStart().toString()).element(0, "End", obj.getEnd().toString()).element(0, "DocType", obj.getDocType());
	    ctx.popObject();}
	    
	} //TicketIssueRQ.TicketBlock
	/**
	 * A TktTraveler element: a required Element attribute, optional ManualPricingInd and RefType
	 * attributes, and nested TktFlight items.
	 */
	public static class TktTraveler  implements java.io.Serializable{
	 	private	List<TktFlight>	tktTravelerTktFlightList	= new ArrayList<TktFlight>();
	 	private	String	tktTravelerElement	;
	 	private	String	tktTravelerManualPricingInd	;
	 	private	String	tktTravelerRefType	;
	
	
	 	public List<TktFlight> getTktTravelerTktFlightList() {
		    return this.tktTravelerTktFlightList;
		}
	 	public void setTktTravelerTktFlightList(List<TktFlight> tktTravelerTktFlightList) {
		    this.tktTravelerTktFlightList = tktTravelerTktFlightList;
		}
	 	public String getTktTravelerElement() {
		    return this.tktTravelerElement;
		}
	 	public void setTktTravelerElement(String tktTravelerElement) {
		    this.tktTravelerElement = tktTravelerElement;
		}
	 	public String getTktTravelerManualPricingInd() {
		    return this.tktTravelerManualPricingInd;
		}
	 	public void setTktTravelerManualPricingInd(String tktTravelerManualPricingInd) {
		    this.tktTravelerManualPricingInd = tktTravelerManualPricingInd;
		}
	 	public String getTktTravelerRefType() {
		    return this.tktTravelerRefType;
		}
	 	public void setTktTravelerRefType(String tktTravelerRefType) {
		    this.tktTravelerRefType = tktTravelerRefType;
		}
	
	    /**
	     * Presence test for a TktTraveler start tag at the current position.
	     */
	    public static boolean JiBX_binding_TicketIssueRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	    return ((IUnmarshallingContext)ctx).isAt(null, "TktTraveler");
	    }
	
	    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TktTraveler JiBX_binding_TicketIssueRQ_newinstance_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TktTraveler obj, UnmarshallingContext ctx) throws JiBXException {
	    if(obj == null) {
	        obj = new com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TktTraveler();
	    }
	
	    return obj;
	    }
	
	    /**
	     * Consumes its own start and end tags. The attributes are read before the start tag is
	     * passed, and Element has no default, so its absence raises a JiBXException.
	     */
	    public static com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TktTraveler JiBX_binding_TicketIssueRQ_unmarshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TktTraveler obj, UnmarshallingContext ctx) throws JiBXException {
	    ctx.pushTrackedObject(obj);
	    ctx.parseToStartTag(null, "TktTraveler");
	    obj.setTktTravelerElement(ctx.attributeText(null, "Element"));
	    obj.setTktTravelerManualPricingInd(ctx.attributeText(null, "ManualPricingInd", null));
	    obj.setTktTravelerRefType(ctx.attributeText(null, "RefType", null));
	    ctx.parsePastStartTag(null, "TktTraveler");
	    // The nested flight list becomes null when the adapter test finds no TktFlight.
	    obj.setTktTravelerTktFlightList(
	        !JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_test_1_1(ctx)?null:JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_unmarshal_1_0(JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_newinstance_1_0(obj.getTktTravelerTktFlightList(), ctx), ctx));
	    ctx.parsePastCurrentEndTag(null, "TktTraveler");
	    ctx.popObject();
	    return obj;
	    }
	
	    /**
	     * Element is written without a null test; the optional attributes are written only when
	     * they are set.
	     */
	    public static void JiBX_binding_TicketIssueRQ_marshal_1_0(com.evtavan.farelogix.ws.TicketIssueRQ.TicketIssueRQ.TktTraveler obj, MarshallingContext ctx) throws JiBXException {
	    ctx.pushObject(obj);
	    MarshallingContext mCtx0 = ctx.startTagAttributes(0, "TktTraveler").attribute(0, "Element", obj.getTktTravelerElement());
	    if(obj.getTktTravelerManualPricingInd()!=null) {
	        mCtx0 = mCtx0.attribute(0, "ManualPricingInd", obj.getTktTravelerManualPricingInd());
	    }
	    if(obj.getTktTravelerRefType()!=null) {
	        mCtx0 = mCtx0.attribute(0, "RefType", obj.getTktTravelerRefType());
	    }
	    // closeStartContent ends the start tag so the flight items can be written inside the
	    // element before the end tag.
	    mCtx0 = mCtx0.closeStartContent();
	    List<TktFlight> tktTravelerTktFlightList = obj.getTktTravelerTktFlightList();
	    if(tktTravelerTktFlightList!=null) {
	        JiBX_binding_TicketIssueRQMungeAdapter.JiBX_binding_TicketIssueRQ_marshal_1_16(tktTravelerTktFlightList, ctx);
	    }
	    mCtx0.endTag(0, "TktTraveler");
	    ctx.popObject();}
	    
	} //TicketIssueRQ.TktTraveler
	/**
	 * The single accepted value for the OverrideDupeTicket attribute; any other text fails when
	 * parsed.
	 */
	public static enum OverrideDupeTicket implements java.io.Serializable {
		 Y,
	}
}
