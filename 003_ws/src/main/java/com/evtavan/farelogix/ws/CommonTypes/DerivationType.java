package com.evtavan.farelogix.ws.CommonTypes;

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

/**
 * XML choice of exactly one derivation element: Account, Contract, a certificate list, PromoCode,
 * Discount or TourCode.
 */
public class DerivationType implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holds one of the choice constants below, or -1 when nothing is chosen; the if methods
     * compare against it.
     */
    private int choiceSelect = -1;
    private static final int ACCOUNT_CHOICE = 0;
    private static final int CONTRACT_CHOICE = 1;
    private static final int CERTIFICATE_LIST_CHOICE = 2;
    private static final int PROMO_CODE_CHOICE = 3;
    private static final int DISCOUNT_CHOICE = 4;
    private static final int TOUR_CODE_CHOICE = 5;


    private String account;
    private String contract;
    /**
     * Starts as an empty list, and its getter never touches choiceSelect, so ifCertificateList
     * stays false until setCertificateList is called.
     */
    private List<Certificate> certificateList = new ArrayList<Certificate>();
    private String promoCode;
    private Discount discount;
    private String tourCode;

   /**
    * One certificate: a required Number, plus optional ProgramName and Holder.
    */
   public static class Certificate implements Serializable {
       private String number;
       private ProgramName programName;
       private Holder holder;
       public String getNumber() {
           return number;
       }

       public void setNumber(String number) {
           this.number = number;
       }

       public ProgramName getProgramName() {
           return programName;
       }

       public void setProgramName(ProgramName programName) {
           this.programName = programName;
       }

       public Holder getHolder() {
           return holder;
       }

       public void setHolder(Holder holder) {
           this.holder = holder;
       }


        /**
         * Factory method for instances of class Certificate.
         */
         
        public static Certificate JiBX_binding_CommonTypes_newinstance_1_0(Certificate s, UnmarshallingContext ctx) throws JiBXException {
        	if(s==null) s = new Certificate();
            return s;
        }


        /**
         * Unmarshaller for elements and object references defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
         * DIRECT EXTENSION: This class does not override a base class. 
         */

        public static Certificate JiBX_binding_CommonTypes_unmarshal_1_0(Certificate s, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(s);

            // process normal child elements, if any
            s.setNumber(ctx.parseElementText((String) null, "Number"));
            // ProgramName and Holder are optional; a missing element sets the field to null.
            if (ctx.isAt((String) null, "ProgramName")) {
                ctx.parseToStartTag((String) null, "ProgramName");
                // Attributes must be read while positioned on the start tag, before parsing past
                // it to the text content.
                s.setProgramName(ProgramName.JiBX_binding_CommonTypes_unmarshalAttr_1_0(ProgramName.JiBX_binding_CommonTypes_newinstance_1_0(s.getProgramName(), ctx), ctx));
                ctx.parsePastStartTag((String) null, "ProgramName");
                s.setProgramName(ProgramName.JiBX_binding_CommonTypes_unmarshal_1_0(s.getProgramName(), ctx));
                ctx.parsePastCurrentEndTag((String) null, "ProgramName");
            }
            else {
                s.setProgramName((ProgramName)null);
            }
            if (ctx.isAt((String) null, "Holder")) {
                ctx.parseToStartTag((String) null, "Holder");
                s.setHolder(Holder.JiBX_binding_CommonTypes_unmarshalAttr_1_0(Holder.JiBX_binding_CommonTypes_newinstance_1_0(s.getHolder(), ctx), ctx));
                ctx.parsePastStartTag((String) null, "Holder");
                // Holder has attributes only, so the parser moves directly from its start tag to
                // its end tag.
                ctx.parsePastCurrentEndTag((String) null, "Holder");
            }
            else {
                s.setHolder((Holder)null);
            }

            ctx.popObject();
            return s;
        }

        /**
         * Content marshaller for object method value, normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
         */

        public static void JiBX_binding_CommonTypes_marshal_1_0(Certificate s, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(s);
            String number = s.getNumber();
            // Number is required and is always written, even when null.
            ctx.element(0, "Number", number);
            if(s.getProgramName()!=null) {
            		ProgramName programName = s.getProgramName();
            	ctx.startTagAttributes(0, "ProgramName");ProgramName.JiBX_binding_CommonTypes_marshalAttr_1_0(programName, ctx);ctx.closeStartContent();ProgramName.JiBX_binding_CommonTypes_marshal_1_0(programName, ctx);ctx.endTag(0, "ProgramName")
            ;
            }
            if(s.getHolder()!=null) {
            		Holder holder = s.getHolder();
            	// Holder is written as an empty element carrying only attributes.
            	ctx.startTagAttributes(0, "Holder");Holder.JiBX_binding_CommonTypes_marshalAttr_1_0(holder, ctx);ctx.closeStartEmpty()
            ;
            }
            ctx.popObject();
        }



       /**
        * Element text with an optional Type attribute.
        */
       public static class ProgramName implements Serializable {
           private String string;
           private String type;

           public String getString() {
               return string;
           }

           public void setString(String string) {
               this.string = string;
           }

           public String getType() {
               return type;
           }

           public void setType(String type) {
               this.type = type;
           }


            /**
             * Factory method for instances of class ProgramName.
             */
             
            public static ProgramName JiBX_binding_CommonTypes_newinstance_1_0(ProgramName s, UnmarshallingContext ctx) throws JiBXException {
            	if(s==null) s = new ProgramName();
                return s;
            }


            /**
             * Unmarshaller for attributes defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
             */

            public static ProgramName JiBX_binding_CommonTypes_unmarshalAttr_1_0(ProgramName s, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(s);

                // process normal attributes, if any
                s.setType(ctx.attributeText((String) null, "Type", null));

                ctx.popObject();
                return s;
            }

            /**
             * Unmarshaller for elements and object references defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
             * DIRECT EXTENSION: This class does not override a base class. 
             */

            public static ProgramName JiBX_binding_CommonTypes_unmarshal_1_0(ProgramName s, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(s);

                s.setString(ctx.parseContentText());
                ctx.popObject();
                return s;
            }

            /**
             * Marshaller for attributes defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
             */

            public static void JiBX_binding_CommonTypes_marshalAttr_1_0(ProgramName s, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(s);
                if(s.getType()!=null) {
                String type = s.getType();
                ctx.attribute(0, "Type", type);
                }
                ctx.popObject();
            }

            /**
             * Marshaller for elements and object references defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
             */

            public static void JiBX_binding_CommonTypes_marshal_1_0(ProgramName s, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(s);

                // The text content is written without a null check.
                ctx.content(s.getString());

                ctx.popObject();
            }


        }


       /**
        * Optional string attributes; each one that is null is left out on output.
        */
       public static class Holder implements Serializable {
           private String ownerID;
           private String IATA;
           private String corpID;
           private String FQTVNumber;

           public String getOwnerID() {
               return ownerID;
           }

           public void setOwnerID(String ownerID) {
               this.ownerID = ownerID;
           }

           public String getIATA() {
               return IATA;
           }

           public void setIATA(String IATA) {
               this.IATA = IATA;
           }

           public String getCorpID() {
               return corpID;
           }

           public void setCorpID(String corpID) {
               this.corpID = corpID;
           }

           public String getFQTVNumber() {
               return FQTVNumber;
           }

           public void setFQTVNumber(String FQTVNumber) {
               this.FQTVNumber = FQTVNumber;
           }


            /**
             * Factory method for instances of class Holder.
             */
             
            public static Holder JiBX_binding_CommonTypes_newinstance_1_0(Holder s, UnmarshallingContext ctx) throws JiBXException {
            	if(s==null) s = new Holder();
                return s;
            }


            /**
             * Unmarshaller for attributes defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
             */

            public static Holder JiBX_binding_CommonTypes_unmarshalAttr_1_0(Holder s, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(s);

                // process normal attributes, if any
                s.setOwnerID(ctx.attributeText((String) null, "OwnerID", null));
                s.setIATA(ctx.attributeText((String) null, "IATA", null));
                s.setCorpID(ctx.attributeText((String) null, "CorpID", null));
                s.setFQTVNumber(ctx.attributeText((String) null, "FQTVNumber", null));

                ctx.popObject();
                return s;
            }

            /**
             * Marshaller for attributes defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
             */

            public static void JiBX_binding_CommonTypes_marshalAttr_1_0(Holder s, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(s);
                if(s.getOwnerID()!=null) {
                String ownerID = s.getOwnerID();
                ctx.attribute(0, "OwnerID", ownerID);
                }
                if(s.getIATA()!=null) {
                String iata = s.getIATA();
                ctx.attribute(0, "IATA", iata);
                }
                if(s.getCorpID()!=null) {
                String corpID = s.getCorpID();
                ctx.attribute(0, "CorpID", corpID);
                }
                if(s.getFQTVNumber()!=null) {
                String fqtvNumber = s.getFQTVNumber();
                ctx.attribute(0, "FQTVNumber", fqtvNumber);
                }
                ctx.popObject();
            }


        }


    }

   /**
    * Two optional child elements, each null when absent.
    */
   public static class Discount implements Serializable {
       private String discountID;
       private String ticketDesignator;

       public String getDiscountID() {
           return discountID;
       }

       public void setDiscountID(String discountID) {
           this.discountID = discountID;
       }

       public String getTicketDesignator() {
           return ticketDesignator;
       }

       public void setTicketDesignator(String ticketDesignator) {
           this.ticketDesignator = ticketDesignator;
       }

        /**
         * Factory method for instances of class Discount.
         */
         
        public static Discount JiBX_binding_CommonTypes_newinstance_1_0(Discount s, UnmarshallingContext ctx) throws JiBXException {
        	if(s==null) s = new Discount();
            return s;
        }


        /**
         * Unmarshaller for elements and object references defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
         * DIRECT EXTENSION: This class does not override a base class. 
         */

        public static Discount JiBX_binding_CommonTypes_unmarshal_1_0(Discount s, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(s);

            // process normal child elements, if any
            s.setDiscountID(ctx.parseElementText((String) null, "DiscountID", null));
            s.setTicketDesignator(ctx.parseElementText((String) null, "TicketDesignator", null));

            ctx.popObject();
            return s;
        }

        /**
         * Content marshaller for object method value, normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
         */

        public static void JiBX_binding_CommonTypes_marshal_1_0(Discount s, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(s);
            if(s.getDiscountID()!=null) {
            	String discountID = s.getDiscountID();
            	ctx.element(0, "DiscountID", discountID);
            }
            if(s.getTicketDesignator()!=null) {
            	String ticketDesignator = s.getTicketDesignator();
            	ctx.element(0, "TicketDesignator", ticketDesignator);
            }
            ctx.popObject();
        }


    }

    /**
     * Enforces that at most one of the six alternatives is active, tracked by choiceSelect with -1
     * meaning none.
     */
    private void setChoiceSelect(int selectID) {
        // Once an alternative is chosen, a setter for any other alternative throws until
        // clearChoiceSelect is called; setting the same alternative again is allowed.
        if (choiceSelect==-1) {
            this.choiceSelect = selectID;
        }
        else
        if (this.choiceSelect!=selectID)
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
    }

    /** Clear any choice selection.*/
    public void clearChoiceSelect() {
        this.choiceSelect = -1;
    }

    public boolean ifAccount(){
        return this.choiceSelect==ACCOUNT_CHOICE;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        setChoiceSelect(ACCOUNT_CHOICE);
        this.account = account;
    }

    public boolean ifContract(){
        return this.choiceSelect==CONTRACT_CHOICE;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        setChoiceSelect(CONTRACT_CHOICE);
        this.contract = contract;
    }

    public boolean ifCertificateList(){
        return this.choiceSelect==CERTIFICATE_LIST_CHOICE;
    }

    public List<Certificate> getCertificateList() {
        return certificateList;
    }

    public void setCertificateList(List<Certificate> list) {
        setChoiceSelect(CERTIFICATE_LIST_CHOICE);
        this.certificateList = list;
    }


    public boolean ifPromoCode(){
        return this.choiceSelect==PROMO_CODE_CHOICE;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        setChoiceSelect(PROMO_CODE_CHOICE);
        this.promoCode = promoCode;
    }

    public boolean ifDiscount(){
        return this.choiceSelect==DISCOUNT_CHOICE;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        setChoiceSelect(DISCOUNT_CHOICE);
        this.discount = discount;
    }

    public boolean ifTourCode(){
        return this.choiceSelect==TOUR_CODE_CHOICE;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String tourCode) {
        setChoiceSelect(TOUR_CODE_CHOICE);
        this.tourCode = tourCode;
    }

    /**
     * Factory method for instances of class DerivationType.
     */
     
    public static DerivationType JiBX_binding_CommonTypes_newinstance_1_0(DerivationType s, UnmarshallingContext ctx) throws JiBXException {
    	if(s==null) s = new DerivationType();
        return s;
    }


    /**
     * Unmarshaller for elements and object references defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
     * DIRECT EXTENSION: This class does not override a base class. 
     */

    public static DerivationType JiBX_binding_CommonTypes_unmarshal_1_0(DerivationType s, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(s);

        // process normal child elements, if any
        if (ctx.isAt((String) null, "Account")) {
            s.setAccount(ctx.parseElementText((String) null, "Account"));
        }
        else
        if (ctx.isAt((String) null, "Contract")) {
            s.setContract(ctx.parseElementText((String) null, "Contract"));
        }
        else
        if (JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_9(ctx)) {
            // The inner test repeats the outer one and is always true here, so the list is always
            // unmarshalled in this branch.
            s.setCertificateList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_9(ctx) ? null : JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_9(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(s.getCertificateList(), ctx), ctx));
        }
        else
        if (ctx.isAt((String) null, "PromoCode")) {
            s.setPromoCode(ctx.parseElementText((String) null, "PromoCode"));
        }
        else
        if (((IUnmarshallingContext)ctx).isAt((String) null, "Discount")) {
            // This inner test repeats the outer one, so the null branch below cannot be reached
            // from here.
            if (((IUnmarshallingContext)ctx).isAt((String) null, "Discount")) {
                ctx.parsePastStartTag((String) null, "Discount");
                Discount discount = Discount.JiBX_binding_CommonTypes_newinstance_1_0(s.getDiscount(), ctx);
                discount = Discount.JiBX_binding_CommonTypes_unmarshal_1_0(discount, ctx);
                s.setDiscount(discount);
                ctx.parsePastCurrentEndTag((String) null, "Discount");
            }
            else {
                s.setDiscount((Discount)null);
            }
        }
        else
        if (ctx.isAt((String) null, "TourCode")) {
            s.setTourCode(ctx.parseElementText((String) null, "TourCode"));
        }


        ctx.popObject();
        return s;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DerivationType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.DerivationType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.DerivationType";
    }

    /**
     * Content marshaller for object method value, normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
     */

    public static void JiBX_binding_CommonTypes_marshal_1_0(DerivationType s, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(s);
        // Single-value alternatives are written only when selected, so stale values left behind
        // after clearChoiceSelect are not output.
        if(s.ifAccount()) {
        	String account = s.getAccount();
        	ctx.element(0, "Account", account);
        }
        if(s.ifContract()) {
        	String contract = s.getContract();
        	ctx.element(0, "Contract", contract);
        }
        // Unlike the other alternatives, the certificate list is also written when no choice is
        // selected, so a list filled through the getter is still output; it is skipped when
        // another alternative is chosen.
        List certificateList = s.getCertificateList();
        if(certificateList!=null && (s.ifCertificateList() || s.choiceSelect==-1)) {
        	JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_10(certificateList, ctx);
        }
        if(s.ifPromoCode()) {
        	String promoCode = s.getPromoCode();
        	ctx.element(0, "PromoCode", promoCode);
        }
        if(s.ifDiscount()) {
        	Discount discount = s.getDiscount();
        	ctx.startTag(0, "Discount");
        	Discount.JiBX_binding_CommonTypes_marshal_1_0(discount, ctx);
        	ctx.endTag(0, "Discount");
        }
        if(s.ifTourCode()) {
        	String tourCode = s.getTourCode();
        	ctx.element(0, "TourCode", tourCode);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.DerivationType").marshal(this, ctx);
    }

    /**
     * Tests whether the parser is at the start of one of the choice alternatives.
     */
    public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Used by enclosing bindings to decide whether this choice is present before unmarshalling
        // it.
        return ctx.isAt((String) null, "Account") || ctx.isAt((String) null, "Contract") || JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_9(ctx) || ctx.isAt((String) null, "PromoCode") || ((IUnmarshallingContext)ctx).isAt((String) null, "Discount") || ctx.isAt((String) null, "TourCode");
    }

    static public final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
}
