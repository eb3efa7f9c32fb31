package com.evtavan.farelogix.ws.CommonTicketingTypes;

/**
 * This is a JiBX-bound holder for a ticket image's attributes. The accessors simply store and
 * return what the binding sets, and no getter for validatingCarrier is defined.
 */
public class TicketImage implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {

    private String validatingCarrier;

    private String ticketNumber;

    private String docType;

    private String docName;

    /**
     * The status of the ticket.
     */
    private Status status;

    private Conjunctive conjunctive;

    private java.math.BigInteger conjTotal;

    private String conjPos;

    private String first;

    private String next;

    private String prior;

    private String last;

    private String origin;

    private String destination;

    private String source;

    private String tktSource;

    private String countryRef;

    public void setValidatingCarrier(String validatingCarrier){
        this.validatingCarrier = validatingCarrier;
    }
    public String getTicketNumber(){
        return this.ticketNumber;
    }

    public void setTicketNumber(String ticketNumber){
        this.ticketNumber = ticketNumber;
    }
    public String getDocType(){
        return this.docType;
    }

    public void setDocType(String docType){
        this.docType = docType;
    }
    public String getDocName(){
        return this.docName;
    }

    public void setDocName(String docName){
        this.docName = docName;
    }
    public Status getStatus(){
        return this.status;
    }

    public void setStatus(Status status){
        this.status = status;
    }
    public Conjunctive getConjunctive(){
        return this.conjunctive;
    }

    public void setConjunctive(Conjunctive conjunctive){
        this.conjunctive = conjunctive;
    }
    public java.math.BigInteger getConjTotal(){
        return this.conjTotal;
    }

    public void setConjTotal(java.math.BigInteger conjTotal){
        this.conjTotal = conjTotal;
    }
    public String getConjPos(){
        return this.conjPos;
    }

    public void setConjPos(String conjPos){
        this.conjPos = conjPos;
    }
    public String getFirst(){
        return this.first;
    }

    public void setFirst(String first){
        this.first = first;
    }
    public String getNext(){
        return this.next;
    }

    public void setNext(String next){
        this.next = next;
    }
    public String getPrior(){
        return this.prior;
    }

    public void setPrior(String prior){
        this.prior = prior;
    }
    public String getLast(){
        return this.last;
    }

    public void setLast(String last){
        this.last = last;
    }
    public String getOrigin(){
        return this.origin;
    }

    public void setOrigin(String origin){
        this.origin = origin;
    }
    public String getDestination(){
        return this.destination;
    }

    public void setDestination(String destination){
        this.destination = destination;
    }
    public String getSource(){
        return this.source;
    }

    public void setSource(String source){
        this.source = source;
    }
    public String getTktSource(){
        return this.tktSource;
    }

    public void setTktSource(String tktSource){
        this.tktSource = tktSource;
    }
    public String getCountryRef(){
        return this.countryRef;
    }

    public void setCountryRef(String countryRef){
        this.countryRef = countryRef;
    }

    //-------CLASS FACTORY METHODS-------
    /**
     * Factory method for an instance of this class.
     *
     * @param target - an existing instance, or null to create a new one
     */
    public static TicketImage JiBX_binding_CommonTicketingTypes_newinstance_1_0(TicketImage target,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // A null target yields a new instance, and an existing one is returned unchanged. The
        // unmarshal methods rely on this to fill a reused object.
        if(target == null)
            target = new TicketImage();
        return target;
    }

    /**
* Unmarshalling from attributes method for an instance of this class.
     *
     * @param target - the object which will contain the information of this occurence
     */
    public static TicketImage JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TicketImage target,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Registering with tracking unmarshaller.
        ictx.pushTrackedObject(target);
        // start - unmarshal attributes //
        target.setValidatingCarrier(ictx.attributeText(null, "ValidatingCarrier"));
        // The two-argument attributeText form marks a required attribute: these calls, like
        // ValidatingCarrier, Origin and Destination, fail the unmarshal when the attribute is
        // missing. The three-argument calls return null when the attribute is absent.
        target.setTicketNumber(ictx.attributeText(null, "TicketNumber"));
        target.setDocType(ictx.attributeText(null, "DocType"));
        target.setDocName(ictx.attributeText(null, "DocName"));
        // Passing the current Status lets the factory reuse an existing instance, so repeated
        // unmarshalling into one target updates it in place.
        target.setStatus(com.evtavan.farelogix.ws.CommonTicketingTypes.Status.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Status.JiBX_binding_CommonTicketingTypes_newinstance_1_0(target.getStatus(), ictx), ictx));
        // Conjunctive is optional: when its attribute test fails the field is set to null, and the
        // existing value is not reused. Status has no such test, so its unmarshaller always runs.
        target.setConjunctive(!com.evtavan.farelogix.ws.CommonTicketingTypes.Conjunctive.JiBX_binding_CommonTicketingTypes_attrTest_1_0(ictx) ? null : com.evtavan.farelogix.ws.CommonTicketingTypes.Conjunctive.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Conjunctive.JiBX_binding_CommonTicketingTypes_newinstance_1_0(target.getConjunctive(), ictx), ictx));
        { // start scope for parsing _item //
            java.lang.String _item;
            java.math.BigInteger _item2;
            // ConjTotal is optional, so the three-argument attributeText returns null when it is
            // absent. The value is trimmed first because BigInteger rejects surrounding
            // whitespace.
            _item = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "ConjTotal", null));
            if(_item == null)
                _item2 = null;
            else
                _item2 = new java.math.BigInteger(_item);
            target.setConjTotal(_item2);
        } // end scope for parsing _item //
        target.setConjPos(ictx.attributeText(null, "ConjPos", null));
        target.setFirst(ictx.attributeText(null, "First", null));
        target.setNext(ictx.attributeText(null, "Next", null));
        target.setPrior(ictx.attributeText(null, "Prior", null));
        target.setLast(ictx.attributeText(null, "Last", null));
        target.setOrigin(ictx.attributeText(null, "Origin"));
        target.setDestination(ictx.attributeText(null, "Destination"));
        target.setSource(ictx.attributeText(null, "Source", null));
        target.setTktSource(ictx.attributeText(null, "TktSource", null));
        target.setCountryRef(ictx.attributeText(null, "CountryRef", null));
        // end - unmarshal attributes //
        ictx.popObject();
        // Attributes that are absent and optional overwrite earlier field values with null.
        // Reusing a target therefore does not keep stale values for those fields.
        return target;
    }

}
