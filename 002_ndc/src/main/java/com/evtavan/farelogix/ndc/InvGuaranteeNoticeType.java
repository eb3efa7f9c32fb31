/*
 * Holds an XML choice between a Query element, which carries an optional GuaranteeRequestInd
 * boolean attribute, and a Results element, plus an optional refs attribute, and converts it to
 * and from XML through JiBX marshalling and unmarshalling contexts. The choiceSelect field records
 * which branch is set, and the setters keep one branch until clearChoiceSelect is called. Reading
 * runs newinstance, then unmarshalAttr while the parser is on the start tag, then unmarshal for
 * the content; writing mirrors this with marshalAttr and then marshal. Results nests an optional
 * InventoryGuarantee, which holds an ID, time limits handled by the CoreDateGrpType
 * (un)marshaller, and optional Associations.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class InvGuaranteeNoticeType implements Serializable, IUnmarshallable,
        IMarshallable
{
    
    /**
     * Selector for the choice: -1 means no branch is chosen, 0 is Query and 1 is Results.
     * Marshalling writes only the selected branch, so an instance left at -1 produces no child
     * element.
     */
    private int choiceSelect = -1;
    private static final int QUERY_CHOICE = 0;
    private static final int RESULTS_CHOICE = 1;
    private Boolean query;
    private Results results;
    private String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * The first call fixes the branch, and repeating the same choice is allowed, so setQuery can
     * be called twice. A different choice throws; for example, after setQuery(TRUE), calling
     * setResults(r) throws IllegalStateException until clearChoiceSelect runs.
     */
    private void setChoiceSelect(int choice)
    {
        if (choiceSelect == -1) choiceSelect = choice;
        else if (choiceSelect != choice) throw new IllegalStateException(
                "Need to call clearChoiceSelect() before changing existing choice");
    }
    
    /**
     * Resets only the selector. The query and results fields keep their old values, so the getters
     * can still return data from the branch that was dropped.
     */
    public void clearChoiceSelect()
    {
        choiceSelect = -1;
    }
    
    /**
     * True whenever the Query branch was selected, even if setQuery was given null.
     */
    public boolean ifQuery()
    {
        return choiceSelect == QUERY_CHOICE;
    }
    
    public Boolean getQuery()
    {
        return this.query;
    }
    
    /**
     * Passing null still selects the Query branch; marshalling then writes a Query element without
     * the GuaranteeRequestInd attribute.
     */
    public void setQuery(Boolean query)
    {
        this.setChoiceSelect(QUERY_CHOICE);
        this.query = query;
    }
    
    public boolean ifResults()
    {
        return choiceSelect == RESULTS_CHOICE;
    }
    
    public Results getResults()
    {
        return this.results;
    }
    
    public void setResults(Results results)
    {
        this.setChoiceSelect(RESULTS_CHOICE);
        this.results = results;
    }
    
    public String getRefs()
    {
        return this.refs;
    }
    
    public void setRefs(String refs)
    {
        this.refs = refs;
    }
    
    /**
     * Reuses the instance it is given and creates a new one only when s is null.
     */
    public static InvGuaranteeNoticeType JiBX_farelogix_ndc_newinstance_1_0(InvGuaranteeNoticeType s,
            UnmarshallingContext ctx) throws JiBXException
    {
        if (s == null) s = new InvGuaranteeNoticeType();
        return s;
    }
    
    /**
     * Reads refs exactly as it appears, with no trimming, and yields null when the attribute is
     * absent. s is pushed as the current object only while the attribute is read.
     */
    public static InvGuaranteeNoticeType JiBX_farelogix_ndc_unmarshalAttr_1_0(InvGuaranteeNoticeType s,
            UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(s);
        s.setRefs(ctx.attributeText((String) null, "refs", (String) null));
        ctx.popObject();
        return s;
    }
    
    /**
     * Reads at most one child. Query is tried first and Results only when the current element is
     * not Query. If neither is present, s and its choice are left unchanged.
     */
    public static InvGuaranteeNoticeType JiBX_farelogix_ndc_unmarshal_1_0(InvGuaranteeNoticeType s,
            UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(s);
        Results results;
        Boolean query;
        
        if ((((IUnmarshallingContext) ctx).isAt(null, "Query"))) {
            if ((((IUnmarshallingContext) ctx).isAt(null, "Query"))) {
                ctx.parseToStartTag((String) null, "Query");
                // The attribute is trimmed before it is parsed. An absent attribute gives a null
                // query, but setQuery is still called, so the Query branch is selected.
                String attr = WhitespaceConversions.trim(ctx.attributeText((String) null, "GuaranteeRequestInd",
                        (String) null));
                query = attr == null ? null : Utility.deserializeBoolean(attr);
                s.setQuery(query);
                // Query has no content to read, so the parser steps past its start tag and then
                // past its end tag.
                ctx.parsePastStartTag((String) null, "Query");
                ctx.parsePastCurrentEndTag((String) null, "Query");
            }
        } else {
            if ((((IUnmarshallingContext) ctx).isAt(null, "Results"))) {
                if ((((IUnmarshallingContext) ctx).isAt(null, "Results"))) {
                    ctx.parseToStartTag((String) null, "Results");
                    // If s already holds a Results object, it is reused and its fields are
                    // overwritten rather than a new object being allocated.
                    results = Results.JiBX_farelogix_ndc_newinstance_1_0(s.getResults(), ctx);
                    // Attributes belong to the start tag, so they must be read before
                    // parsePastStartTag moves the parser into the content.
                    results = Results.JiBX_farelogix_ndc_unmarshalAttr_1_0(results, ctx);
                    ctx.parsePastStartTag((String) null, "Results");
                    results = Results.JiBX_farelogix_ndc_unmarshal_1_0(results, ctx);
                    ctx.parsePastCurrentEndTag((String) null, "Results");
                } else results = (Results) null;
                // This selects the Results branch. If s had already been set to Query, the call
                // throws IllegalStateException.
                s.setResults(results);
            }
        }
        ctx.popObject();
        return s;
    }
    
    /**
     * Looks up the unmarshaller registered under this class name and passes this instance, so the
     * parsed data fill the current object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.InvGuaranteeNoticeType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.InvGuaranteeNoticeType";
    }
    
    /**
     * Writes the refs attribute only when it is non-null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(InvGuaranteeNoticeType s, MarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushObject(s);
        if (s.getRefs() != null) {
            ctx.attribute(0, "refs", s.getRefs());
        }
        ctx.popObject();
    }
    
    /**
     * The two branches test one selector value, so at most one of them writes an element; a
     * selector of -1 writes nothing.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(InvGuaranteeNoticeType s, MarshallingContext ctx)
            throws JiBXException
    {
        Results results;
        
        ctx.pushObject(s);
        if (s.ifQuery()) {
            // Query is opened with an extra namespace declaration and closed as an empty element,
            // because it carries only its optional attribute.
            MarshallingContext context = ctx.startTagNamespaces(0, "Query", new int[] { 3 }, new String[] { "ns1" });
            if (s.getQuery() != null) {
                context = context.attribute(0, "GuaranteeRequestInd", Utility.serializeBoolean(s.getQuery()));
            }
            context.closeStartEmpty();
        }
        if (s.ifResults()) {
            results = s.getResults();
            // The Results start tag is left open so that NoGuaranteeInd can be added as an
            // attribute before closeStartContent closes it.
            ctx.startTagAttributes(0, "Results");
            Results.JiBX_farelogix_ndc_marshalAttr_1_0(results, ctx);
            ctx.closeStartContent();
            Results.JiBX_farelogix_ndc_marshal_1_0(results, ctx);
            ctx.endTag(0, "Results");
        }
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.InvGuaranteeNoticeType").marshal(this, ctx);
    }
    
    /**
     * True only when the current start tag has a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        boolean flag = false;
        flag = (flag || ctx.hasAttribute(null, "refs"));
        return flag;
    }
    
    /**
     * True when the parser is at either a Query or a Results element, the two choices this type
     * can read.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        boolean flag = false;
        flag = (flag || (((IUnmarshallingContext) ctx).isAt(null, "Query")));
        flag = (flag || (((IUnmarshallingContext) ctx).isAt(null, "Results")));
        return flag;
    }
    
    /**
     * Carries an optional NoGuaranteeInd attribute and an optional InventoryGuarantee child
     * element.
     */
    public static class Results implements Serializable
    {
        
        private InventoryGuarantee inventoryGuarantee;
        private Boolean noGuaranteeInd;
        
        public Results()
        {
        }
        
        public InventoryGuarantee getInventoryGuarantee()
        {
            return this.inventoryGuarantee;
        }
        
        public void setInventoryGuarantee(InventoryGuarantee inventoryGuarantee)
        {
            this.inventoryGuarantee = inventoryGuarantee;
        }
        
        public Boolean getNoGuaranteeInd()
        {
            return this.noGuaranteeInd;
        }
        
        public void setNoGuaranteeInd(Boolean noGuaranteeInd)
        {
            this.noGuaranteeInd = noGuaranteeInd;
        }
        
        public static Results JiBX_farelogix_ndc_newinstance_1_0(Results s, UnmarshallingContext ctx)
                throws JiBXException
        {
            if (s == null) s = new Results();
            return s;
        }
        
        /**
         * NoGuaranteeInd is trimmed before it is parsed, and an absent attribute leaves the field
         * null.
         */
        public static Results JiBX_farelogix_ndc_unmarshalAttr_1_0(Results s, UnmarshallingContext ctx)
                throws JiBXException
        {
            ctx.pushTrackedObject(s);
            Boolean noGuaranteeInd;
            String attr = WhitespaceConversions.trim(ctx.attributeText((String) null, "NoGuaranteeInd", (String) null));
            noGuaranteeInd = attr == null ? null : Utility.deserializeBoolean(attr);
            s.setNoGuaranteeInd(noGuaranteeInd);
            ctx.popObject();
            return s;
        }
        
        /**
         * InventoryGuarantee is optional. When it is absent the field is set to null, which clears
         * any value left in a reused instance.
         */
        public static Results JiBX_farelogix_ndc_unmarshal_1_0(Results s, UnmarshallingContext ctx)
                throws JiBXException
        {
            ctx.pushObject(s);
            InventoryGuarantee inventoryGuarantee;
            
            if ((((IUnmarshallingContext) ctx).isAt(null, "InventoryGuarantee"))) {
                // The attributes of InventoryGuarantee are not read here, so the parser passes its
                // start tag straight away and unmarshals the content.
                ctx.parsePastStartTag((String) null, "InventoryGuarantee");
                inventoryGuarantee = InventoryGuarantee.JiBX_farelogix_ndc_newinstance_1_0(s.getInventoryGuarantee(), ctx);
                inventoryGuarantee = InventoryGuarantee.JiBX_farelogix_ndc_unmarshal_1_0(inventoryGuarantee, ctx);
                ctx.parsePastCurrentEndTag((String) null, "InventoryGuarantee");
            } else inventoryGuarantee = (InventoryGuarantee) null;
            s.setInventoryGuarantee(inventoryGuarantee);
            ctx.popObject();
            return s;
        }
        
        /**
         * Writes NoGuaranteeInd only when it is non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Results s, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(s);
            if (s.getNoGuaranteeInd() != null) {
                ctx.attribute(0, "NoGuaranteeInd", Utility.serializeBoolean(s.getNoGuaranteeInd()));
            }
            ctx.popObject();
        }
        
        /**
         * Writes the InventoryGuarantee element only when one is set, wrapping its content between
         * start and end tags.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Results s, MarshallingContext ctx) throws JiBXException
        {
            InventoryGuarantee inventoryGuarantee;
            
            ctx.pushObject(s);
            if (s.getInventoryGuarantee() != null) {
                inventoryGuarantee = s.getInventoryGuarantee();
                ctx.startTag(0, "InventoryGuarantee");
                InventoryGuarantee.JiBX_farelogix_ndc_marshal_1_0(inventoryGuarantee, ctx);
                ctx.endTag(0, "InventoryGuarantee");
            }
            ctx.popObject();
        }
        
        /**
         * Holds an InvGuaranteeID text value, time limits and optional Associations.
         */
        public static class InventoryGuarantee implements Serializable
        {
            
            private String invGuaranteeID;
            private CoreDateGrpType inventoryGuaranteeTimeLimits;
            private MultiAssociationType associations;
            
            public InventoryGuarantee()
            {
            }
            
            public String getInvGuaranteeID()
            {
                return this.invGuaranteeID;
            }
            
            public void setInvGuaranteeID(String invGuaranteeID)
            {
                this.invGuaranteeID = invGuaranteeID;
            }
            
            public CoreDateGrpType getInventoryGuaranteeTimeLimits()
            {
                return this.inventoryGuaranteeTimeLimits;
            }
            
            public void setInventoryGuaranteeTimeLimits(CoreDateGrpType inventoryGuaranteeTimeLimits)
            {
                this.inventoryGuaranteeTimeLimits = inventoryGuaranteeTimeLimits;
            }
            
            public MultiAssociationType getAssociations()
            {
                return this.associations;
            }
            
            public void setAssociations(MultiAssociationType associations)
            {
                this.associations = associations;
            }
            
            public static InventoryGuarantee JiBX_farelogix_ndc_newinstance_1_0(InventoryGuarantee s,
                    UnmarshallingContext ctx) throws JiBXException
            {
                if (s == null) s = new InventoryGuarantee();
                return s;
            }
            
            public static InventoryGuarantee JiBX_farelogix_ndc_unmarshal_1_0(InventoryGuarantee s,
                    UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(s);
                MultiAssociationType associations;
                CoreDateGrpType timeLimits;
                
                // The null default means a missing InvGuaranteeID element yields null rather than
                // an error.
                s.setInvGuaranteeID(ctx.parseElementText((String) null, "InvGuaranteeID", (String) null));
                timeLimits = s.getInventoryGuaranteeTimeLimits();
                // The time limits go to the unmarshaller registered under the CoreDateGrpType
                // name, which is given the current value so it can reuse it. No isAt check is made
                // first.
                timeLimits = (CoreDateGrpType) (((IUnmarshallingContext) ctx)
                        .getUnmarshaller("com.evtavan.farelogix.ndc.CoreDateGrpType")).unmarshal(timeLimits, ctx);
                s.setInventoryGuaranteeTimeLimits(timeLimits);
                // Associations is optional; absent gives null, and its attributes are not read.
                if ((((IUnmarshallingContext) ctx).isAt(null, "Associations"))) {
                    ctx.parsePastStartTag((String) null, "Associations");
                    associations = MultiAssociationType.JiBX_farelogix_ndc_newinstance_1_0(s.getAssociations(), ctx);
                    associations = MultiAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(associations, ctx);
                    ctx.parsePastCurrentEndTag((String) null, "Associations");
                } else associations = (MultiAssociationType) null;
                s.setAssociations(associations);
                ctx.popObject();
                return s;
            }
            
            public static void JiBX_farelogix_ndc_marshal_1_0(InventoryGuarantee s, MarshallingContext ctx)
                    throws JiBXException
            {
                MultiAssociationType associations;
                CoreDateGrpType timeLimits;
                
                ctx.pushObject(s);
                // The InvGuaranteeID element is written only when the ID is non-null.
                if (s.getInvGuaranteeID() != null) {
                    ctx.element(0, "InvGuaranteeID", s.getInvGuaranteeID());
                }
                // Writing the time limits is delegated to the marshaller registered under the
                // CoreDateGrpType class name.
                timeLimits = s.getInventoryGuaranteeTimeLimits();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.CoreDateGrpType").marshal(timeLimits,
                        ctx);
                if (s.getAssociations() != null) {
                    associations = s.getAssociations();
                    ctx.startTag(0, "Associations");
                    MultiAssociationType.JiBX_farelogix_ndc_marshal_1_0(associations, ctx);
                    ctx.endTag(0, "Associations");
                }
                ctx.popObject();
            }
        }
    }
    /**
     * Returns the same class name that JiBX_getName returns.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.InvGuaranteeNoticeType";
    }
}
