/*
 * Holds one tax-exemption notice as a choice between a Query branch and a Results branch, and
 * converts it to and from XML through JiBX marshalling and unmarshalling contexts. Each class
 * pairs plain getters and setters with static newinstance, unmarshalAttr, unmarshal, marshalAttr
 * and marshal methods. A parent reads a child's attributes while the parser sits on the child's
 * start tag, then moves past that tag, reads the content and consumes the end tag; marshalling
 * writes in the same order. The choiceSelect field, shared by setQuery and setResults, locks an
 * instance to the first branch set until clearChoiceSelect is called. Absent optional elements
 * leave their fields null, and list-valued children are handed to JiBX_farelogix_ndcMungeAdapter.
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
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Adds the Query/Results choice to the attributes inherited from TrxProcessObjectBaseType, and
 * implements the JiBX interfaces so a context can marshal or unmarshal it by class name.
 */
public class TaxExemptionNoticeType extends TrxProcessObjectBaseType
    implements IUnmarshallable, IMarshallable, Serializable
{
    // -1 while neither Query nor Results has been chosen
    private int choiceSelect = - 1;
    
    /**
     * The two selector codes; ifQuery and ifResults compare choiceSelect against them, so they
     * must stay distinct from each other and from -1.
     */
    private static final int QUERY_CHOICE = 0;
    private static final int RESULTS_CHOICE = 1;
    
    /**
     * Only one of query and results is reported as selected, but clearChoiceSelect does not null
     * either field, so a value set before a switch stays stored while it is not selected.
     */
    private Query query;
    private Results results;
    /**
     * Names the binding factory class that JiBX uses to find the marshallers for this type.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Accepts the first choice made and any repeat of the same choice. For example, two setQuery
     * calls in a row pass, but setQuery followed by setResults throws IllegalStateException.
     * Unmarshalling depends on repeats passing, because it calls setQuery or setResults twice for
     * one element.
     */
    private void setChoiceSelect(int choice) {
        if (choiceSelect == - 1) {
            choiceSelect = choice;
        } else {
            if (choiceSelect != choice) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        } 
    }
    
    /**
     * Resets only the selector; the query and results fields keep whatever they held, and the next
     * setter picks the new branch.
     */
    public void clearChoiceSelect() {
        choiceSelect = - 1;
    }

    /**
     * True only after setQuery has been called since the last clear, even if it was called with
     * null.
     */
    public boolean ifQuery() {
        return choiceSelect == QUERY_CHOICE;
    }
    
    public Query getQuery() {
        return query;
    }
    
    /**
     * Selects the Query branch before storing the value, so a rejected switch throws before the
     * field changes.
     */
    public void setQuery(Query query) {
        this.setChoiceSelect(QUERY_CHOICE);
        this.query = query;
    }
    
    public boolean ifResults() {
        return choiceSelect == RESULTS_CHOICE;
    }
    
    public Results getResults() {
        return results;
    }
    
    /**
     * Selects the Results branch before storing the value; it throws if Query is already selected
     * and the choice has not been cleared.
     */
    public void setResults(Results results) {
        this.setChoiceSelect(RESULTS_CHOICE);
        this.results = results;
    }
    
    /**
     * Returns the given instance when there is one, so unmarshalling fills an existing object
     * instead of replacing it; a new instance is made only for null.
     */
    public static TaxExemptionNoticeType JiBX_farelogix_ndc_newinstance_2_0(
        TaxExemptionNoticeType obj, UnmarshallingContext ctx
    ) throws JiBXException {
        if (obj == null) {
            obj = new TaxExemptionNoticeType();
        }
        return obj;
    }
    
    /**
     * This type adds no attributes of its own, so reading them is delegated to the base type while
     * this object is on the context's object stack.
     */
    public static TaxExemptionNoticeType JiBX_farelogix_ndc_unmarshalAttr_2_0(
        TaxExemptionNoticeType obj, UnmarshallingContext ctx
    ) throws JiBXException {
        ctx.pushTrackedObject(obj);
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads whichever branch element comes first. If the current element is neither Query nor
     * Results, nothing is set and choiceSelect keeps its previous value, which is -1 on a fresh
     * instance. When this runs on a reused instance whose other branch is selected, the setter
     * throws, so the caller must clear the choice first.
     */
    public static TaxExemptionNoticeType JiBX_farelogix_ndc_unmarshal_2_0(
        TaxExemptionNoticeType obj, UnmarshallingContext ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        // Query is checked before Results, so if Query is the current element, Results is not
        // examined at all.
        if (ctx.isAt(null, "Query")) {
            boolean present = ctx.isAt(null, "Query");
            if (present) {
                ctx.parseToStartTag(null, "Query");
                // Stops on the start tag so the Query attributes can be read first; the Query
                // object from the earlier newinstance call is then reused for the content.
                obj.setQuery(
                    Query.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        Query.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getQuery(), ctx
                        ), ctx
                    )
                );
                // Steps past the start tag only after the attributes are read, since attributes
                // are no longer available once the parser leaves the tag.
                ctx.parsePastStartTag(null, "Query");
                // Calling setQuery a second time with the same object passes setChoiceSelect
                // because the choice is unchanged.
                obj.setQuery(
                    Query.JiBX_farelogix_ndc_unmarshal_1_0(
                        obj.getQuery(), ctx
                    )
                );
                // Consumes the Query end tag so the parser is left on whatever follows the
                // element.
                ctx.parsePastCurrentEndTag(null, "Query");
            } else {
                obj.setQuery((Query)null);
            } 
        } else {
            // Reached only when Query is not the current element; Results follows the same steps:
            // attributes at the start tag, then content, then the end tag.
            if (ctx.isAt(null, "Results")) {
                boolean present2 = ctx.isAt(null, "Results");
                if (present2) {
                    ctx.parseToStartTag(null, "Results");
                    obj.setResults(
                        Results.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                            Results.JiBX_farelogix_ndc_newinstance_1_0(
                                obj.getResults(), ctx
                            ), ctx
                        )
                    );
                    ctx.parsePastStartTag(null, "Results");
                    obj.setResults(
                        Results.JiBX_farelogix_ndc_unmarshal_1_0(
                            obj.getResults(), ctx
                        )
                    );
                    ctx.parsePastCurrentEndTag(null, "Results");
                } else {
                    obj.setResults((Results)null);
                } 
            } 
        } 
        // Pops the object pushed on entry, keeping the context's object stack balanced for the
        // caller.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Delegates to whatever unmarshaller the context has registered under this class name, rather
     * than calling the static methods directly.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller(
            "com.evtavan.farelogix.ndc.TaxExemptionNoticeType"
        ).unmarshal(this, ctx);
    }
    
    /**
     * Returns the fully qualified class name, which is the key that marshal and unmarshal use to
     * look up their handlers.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.TaxExemptionNoticeType";
    }
    
    /**
     * Writes only the inherited attributes, because this type declares none of its own; it must be
     * called while the enclosing start tag is still open.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(
        TaxExemptionNoticeType obj, MarshallingContext ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
    
    /**
     * Writes at most one branch element, because choiceSelect can equal only one selector code.
     * When no choice is made, nothing is written. The selected branch object is dereferenced
     * without a null check, so it must be set before marshalling.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(
        TaxExemptionNoticeType obj, MarshallingContext ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        // Uses the selector rather than a null test, so a query value left over from before a
        // clearChoiceSelect is not written.
        if (obj.ifQuery()) {
            Query query = obj.getQuery();
            // Opens the tag in a form that still accepts attributes; closeStartContent must follow
            // before any child content is written.
            ctx.startTagAttributes(0, "Query");
            Query.JiBX_farelogix_ndc_marshalAttr_1_0(query, ctx);
            ctx.closeStartContent();
            Query.JiBX_farelogix_ndc_marshal_1_0(query, ctx);
            ctx.endTag(0, "Query");
        } 
        // Tested independently of the Query case, but since choiceSelect holds one value, both
        // cases never run for the same object.
        if (obj.ifResults()) {
            Results results = obj.getResults();
            ctx.startTagAttributes(0, "Results");
            Results.JiBX_farelogix_ndc_marshalAttr_1_0(results, ctx);
            ctx.closeStartContent();
            Results.JiBX_farelogix_ndc_marshal_1_0(results, ctx);
            ctx.endTag(0, "Results");
        } 
        ctx.popObject();
    }
    
    /**
     * Looks up the marshaller registered under this class name and passes it this object.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionNoticeType").
            marshal(this, ctx);
    }
    
    /**
     * Reports whether the current start tag carries any attributes this type recognizes; since it
     * has only inherited ones, the base type's test decides.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(
        UnmarshallingContext ctx
    ) throws JiBXException {
        return TrxProcessObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    /**
     * Tells a caller whether the current element can start this type's content; only Query or
     * Results qualifies.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "Query") || ctx.isAt(null, "Results");
    }
    
    /**
     * Query branch: an optional ExemptAllInd attribute, followed by optional Named and Rules
     * children in that order.
     */
    public static class Query implements Serializable
    {
        private Named named;
        private RuleSetType rules;
        /**
         * A Boolean rather than a boolean, so an absent attribute can be kept as null and is then
         * not written back.
         */
        private Boolean exemptAllInd;
        
        public Named getNamed() {
            return named;
        }
        
        public void setNamed(Named named) {
            this.named = named;
        }
        
        public RuleSetType getRules() {
            return rules;
        }
        
        public void setRules(RuleSetType rules) {
            this.rules = rules;
        }
        
        public Boolean getExemptAllInd() {
            return exemptAllInd;
        }
        
        public void setExemptAllInd(Boolean exemptAllInd) {
            this.exemptAllInd = exemptAllInd;
        }
        
        /**
         * Returns the given Query when it is non-null, so a Query already held by the parent is
         * filled again rather than replaced.
         */
        public static Query JiBX_farelogix_ndc_newinstance_1_0(
            Query obj, UnmarshallingContext ctx
        ) throws JiBXException {
            if (obj == null) {
                obj = new Query();
            }
            return obj;
        }
        
        /**
         * Reads the one attribute this class defines, ExemptAllInd, and must run while the parser
         * is still on the Query start tag.
         */
        public static Query JiBX_farelogix_ndc_unmarshalAttr_1_0(
            Query obj, UnmarshallingContext ctx
        ) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Trims surrounding whitespace before conversion; an absent attribute gives null here
            // instead of a default value.
            String ExemptAllIndText = WhitespaceConversions.trim(
                ctx.attributeText(null, "ExemptAllInd", null)
            );
            // Present text is converted with Utility.deserializeBoolean; when the attribute is
            // absent, null is stored, clearing any value kept from an earlier parse.
            if (ExemptAllIndText != null) {
                obj.setExemptAllInd(
                    Utility.deserializeBoolean(ExemptAllIndText)
                );
            } else {
                obj.setExemptAllInd((Boolean)null);
            } 
            ctx.popObject();
            return obj;
        }
        
        /**
         * Reads Named and then Rules. Each one is optional and is matched only if it is the
         * current element, so the two must appear in this order. A missing child sets the field to
         * null, even on a reused Query.
         */
        public static Query JiBX_farelogix_ndc_unmarshal_1_0(
            Query obj, UnmarshallingContext ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            // Named has no attributes, so the parser moves straight past its start tag to the
            // content.
            if (ctx.isAt(null, "Named")) {
                ctx.parsePastStartTag(null, "Named");
                obj.setNamed(
                    Named.JiBX_farelogix_ndc_unmarshal_1_0(
                        Named.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getNamed(), ctx
                        ), ctx
                    )
                );
                ctx.parsePastCurrentEndTag(null, "Named");
            } else {
                obj.setNamed((Named)null);
            } 
            // Rules carries attributes, so unlike Named the parser first stops on its start tag so
            // that RuleSetType can read them.
            if (ctx.isAt(null, "Rules")) {
                ctx.parseToStartTag(null, "Rules");
                obj.setRules(
                    RuleSetType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        RuleSetType.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getRules(), ctx
                        ), ctx
                    )
                );
                ctx.parsePastStartTag(null, "Rules");
                obj.setRules(
                    RuleSetType.JiBX_farelogix_ndc_unmarshal_1_0(
                        obj.getRules(), ctx
                    )
                );
                ctx.parsePastCurrentEndTag(null, "Rules");
            } else {
                obj.setRules((RuleSetType)null);
            } 
            ctx.popObject();
            return obj;
        }
        
        /**
         * Writes ExemptAllInd only when it is non-null, so an absent attribute that was read as
         * null round-trips as absent.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(
            Query obj, MarshallingContext ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            Boolean ExemptAllInd = obj.getExemptAllInd();
            if (ExemptAllInd != null) {
                ctx.attribute(
                    0, "ExemptAllInd", Utility.serializeBoolean(ExemptAllInd)
                );
            } 
            ctx.popObject();
        }
        
        /**
         * Writes Named before Rules, the same order in which the unmarshal method expects them;
         * each is skipped when null.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(
            Query obj, MarshallingContext ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            // Named is written with a plain startTag because it has no attributes, while Rules
            // uses startTagAttributes so that its attributes can be added.
            Named named = obj.getNamed();
            if (named != null) {
                ctx.startTag(0, "Named");
                Named.JiBX_farelogix_ndc_marshal_1_0(named, ctx);
                ctx.endTag(0, "Named");
            } 
            RuleSetType rules = obj.getRules();
            if (rules != null) {
                ctx.startTagAttributes(0, "Rules");
                RuleSetType.JiBX_farelogix_ndc_marshalAttr_1_0(rules, ctx);
                ctx.closeStartContent();
                RuleSetType.JiBX_farelogix_ndc_marshal_1_0(rules, ctx);
                ctx.endTag(0, "Rules");
            } 
            ctx.popObject();
        }
        
        /**
         * Groups up to four optional lists that restrict the query: Countries, Entities,
         * Territories and TaxCodes, in that fixed order.
         */
        public static class Named implements Serializable
        {
            private Countries countries;
            private Entities entities;
            private Territories territories;
            private TaxCodes taxCodes;
            
            public Countries getCountries() {
                return countries;
            }
            
            public void setCountries(Countries countries) {
                this.countries = countries;
            }
            
            public Entities getEntities() {
                return entities;
            }
            
            public void setEntities(Entities entities) {
                this.entities = entities;
            }
            
            public Territories getTerritories() {
                return territories;
            }
            
            public void setTerritories(Territories territories) {
                this.territories = territories;
            }
            
            public TaxCodes getTaxCodes() {
                return taxCodes;
            }
            
            public void setTaxCodes(TaxCodes taxCodes) {
                this.taxCodes = taxCodes;
            }
            
            /**
             * Returns the given Named when it is non-null, so reparsing fills the existing object.
             */
            public static Named JiBX_farelogix_ndc_newinstance_1_0(
                Named obj, UnmarshallingContext ctx
            ) throws JiBXException {
                if (obj == null) {
                    obj = new Named();
                }
                return obj;
            }
            
            /**
             * Reads the four children in a fixed order; each isAt check looks only at the current
             * element. For example, if TaxCodes came first, the checks for Countries, Entities and
             * Territories would fail and set those fields to null before TaxCodes is read.
             */
            public static Named JiBX_farelogix_ndc_unmarshal_1_0(
                Named obj, UnmarshallingContext ctx
            ) throws JiBXException {
                ctx.pushTrackedObject(obj);
                // Countries has no attributes, so its start tag is skipped straight away and the
                // content is read into the existing or a new Countries.
                if (ctx.isAt(null, "Countries")) {
                    ctx.parsePastStartTag(null, "Countries");
                    obj.setCountries(
                        Countries.JiBX_farelogix_ndc_unmarshal_1_0(
                            Countries.JiBX_farelogix_ndc_newinstance_1_0(
                                obj.getCountries(), ctx
                            ), ctx
                        )
                    );
                    ctx.parsePastCurrentEndTag(null, "Countries");
                } else {
                    obj.setCountries((Countries)null);
                } 
                if (ctx.isAt(null, "Entities")) {
                    ctx.parsePastStartTag(null, "Entities");
                    obj.setEntities(
                        Entities.JiBX_farelogix_ndc_unmarshal_1_0(
                            Entities.JiBX_farelogix_ndc_newinstance_1_0(
                                obj.getEntities(), ctx
                            ), ctx
                        )
                    );
                    ctx.parsePastCurrentEndTag(null, "Entities");
                } else {
                    obj.setEntities((Entities)null);
                } 
                // Territories follows the same pattern: it is optional, a missing element stores
                // null, and the end tag is consumed after the content.
                if (ctx.isAt(null, "Territories")) {
                    ctx.parsePastStartTag(null, "Territories");
                    obj.setTerritories(
                        Territories.JiBX_farelogix_ndc_unmarshal_1_0(
                            Territories.
                                JiBX_farelogix_ndc_newinstance_1_0(obj.
                                getTerritories(), ctx), ctx
                        )
                    );
                    ctx.parsePastCurrentEndTag(null, "Territories");
                } else {
                    obj.setTerritories((Territories)null);
                } 
                // TaxCodes is the last child checked; if an element appears after it, this method
                // does not consume it.
                if (ctx.isAt(null, "TaxCodes")) {
                    ctx.parsePastStartTag(null, "TaxCodes");
                    obj.setTaxCodes(
                        TaxCodes.JiBX_farelogix_ndc_unmarshal_1_0(
                            TaxCodes.
                                JiBX_farelogix_ndc_newinstance_1_0(obj.
                                getTaxCodes(), ctx), ctx
                        )
                    );
                    ctx.parsePastCurrentEndTag(null, "TaxCodes");
                } else {
                    obj.setTaxCodes((TaxCodes)null);
                } 
                ctx.popObject();
                return obj;
            }
            
            /**
             * Writes each non-null child in the same order the unmarshal method reads them, so
             * marshalled output can be parsed back into the same fields.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(
                Named obj, MarshallingContext ctx
            ) throws JiBXException {
                ctx.pushObject(obj);
                Countries countries = obj.getCountries();
                if (countries != null) {
                    ctx.startTag(0, "Countries");
                    Countries.
                        JiBX_farelogix_ndc_marshal_1_0(countries, ctx);
                    ctx.endTag(0, "Countries");
                } 
                Entities entities = obj.getEntities();
                if (entities != null) {
                    ctx.startTag(0, "Entities");
                    Entities.
                        JiBX_farelogix_ndc_marshal_1_0(entities, ctx);
                    ctx.endTag(0, "Entities");
                } 
                Territories territories = obj.getTerritories();
                if (territories != null) {
                    ctx.startTag(0, "Territories");
                    Territories.
                        JiBX_farelogix_ndc_marshal_1_0(territories, ctx);
                    ctx.endTag(0, "Territories");
                } 
                TaxCodes taxCodes = obj.getTaxCodes();
                if (taxCodes != null) {
                    ctx.startTag(0, "TaxCodes");
                    TaxCodes.
                        JiBX_farelogix_ndc_marshal_1_0(taxCodes, ctx);
                    ctx.endTag(0, "TaxCodes");
                } 
                ctx.popObject();
            }
            
            /**
             * Wrapper element around a list of CountryCodeType values; the list itself is read and
             * written by JiBX_farelogix_ndcMungeAdapter.
             */
            public static class Countries implements Serializable
            {
                private List<CountryCodeType> countryCodeList;
                
                /**
                 * Starts with an empty list, so a newly made Countries never exposes a null list
                 * before it is parsed.
                 */
                public Countries() {
                    this.countryCodeList = new ArrayList<CountryCodeType>();
                }
                
                public List<CountryCodeType> getCountryCodeList() {
                    return countryCodeList;
                }
                
                public void setCountryCodeList(
                    List<CountryCodeType> countryCodeList
                ) {
                    this.countryCodeList = countryCodeList;
                }
                
                public static Countries JiBX_farelogix_ndc_newinstance_1_0(
                    Countries obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    if (obj == null) {
                        obj = new Countries();
                    }
                    return obj;
                }
                
                /**
                 * Passes the current list into the adapter's newinstance, then stores whatever
                 * list the adapter's unmarshal returns, replacing the field.
                 */
                public static Countries JiBX_farelogix_ndc_unmarshal_1_0(
                    Countries obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The parent has already moved past the Countries start tag, so the adapter
                    // reads the repeated items as content, and the parent consumes the end tag
                    // afterwards.
                    obj.setCountryCodeList(
                        JiBX_farelogix_ndcMungeAdapter.
                            JiBX_farelogix_ndc_unmarshal_1_6(
                                JiBX_farelogix_ndcMungeAdapter.
                                    JiBX_farelogix_ndc_newinstance_1_0(obj.
                                    getCountryCodeList(), ctx), ctx
                            )
                    );
                    ctx.popObject();
                    return obj;
                }
                
                /**
                 * Hands the list to the adapter with no null check here, so the caller must keep
                 * the list non-null when marshalling.
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(
                    Countries obj, MarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushObject(obj);
                    JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_marshal_1_39(
                            obj.getCountryCodeList(), ctx
                        );
                    ctx.popObject();
                }
            }
            
            /**
             * Wrapper element around a list of strings, read and written by the same adapter
             * through a different pair of its methods.
             */
            public static class Entities implements Serializable
            {
                private List<String> entityList;
                
                public Entities() {
                    this.entityList = new ArrayList<String>();
                }
                
                public List<String> getEntityList() {
                    return entityList;
                }
                
                public void setEntityList(List<String> entityList) {
                    this.entityList = entityList;
                }
                
                public static Entities JiBX_farelogix_ndc_newinstance_1_0(
                    Entities obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    if (obj == null) {
                        obj = new Entities();
                    }
                    return obj;
                }
                
                /**
                 * Like Countries, stores the list returned by the adapter, after passing it the
                 * list already held.
                 */
                public static Entities JiBX_farelogix_ndc_unmarshal_1_0(
                    Entities obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setEntityList(
                        JiBX_farelogix_ndcMungeAdapter.
                            JiBX_farelogix_ndc_unmarshal_1_198(
                                JiBX_farelogix_ndcMungeAdapter.
                                    JiBX_farelogix_ndc_newinstance_1_0(obj.
                                    getEntityList(), ctx), ctx
                            )
                    );
                    ctx.popObject();
                    return obj;
                }
                
                public static void JiBX_farelogix_ndc_marshal_1_0(
                    Entities obj, MarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushObject(obj);
                    JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_marshal_1_200(
                            obj.getEntityList(), ctx
                        );
                    ctx.popObject();
                }
            }
            
            /**
             * Wrapper element around a list of strings, handled by the adapter in the same way as
             * Entities but through its own methods.
             */
            public static class Territories implements Serializable
            {
                private List<String> territoryList;
                
                public Territories() {
                    this.territoryList = new ArrayList<String>();
                }
                
                public List<String> getTerritoryList() {
                    return territoryList;
                }
                
                public void setTerritoryList(List<String> territoryList) {
                    this.territoryList = territoryList;
                }
                
                public static Territories JiBX_farelogix_ndc_newinstance_1_0(
                    Territories obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    if (obj == null) {
                        obj = new Territories();
                    }
                    return obj;
                }
                
                /**
                 * Stores the list that the adapter returns; the parent consumes the Territories
                 * end tag once this method returns.
                 */
                public static Territories JiBX_farelogix_ndc_unmarshal_1_0(
                    Territories obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setTerritoryList(
                        JiBX_farelogix_ndcMungeAdapter.
                            JiBX_farelogix_ndc_unmarshal_1_199(
                                JiBX_farelogix_ndcMungeAdapter.
                                    JiBX_farelogix_ndc_newinstance_1_0(obj.
                                    getTerritoryList(), ctx), ctx
                            )
                    );
                    ctx.popObject();
                    return obj;
                }
                
                public static void JiBX_farelogix_ndc_marshal_1_0(
                    Territories obj, MarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushObject(obj);
                    JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_marshal_1_201(
                            obj.getTerritoryList(), ctx
                        );
                    ctx.popObject();
                }
            }
            
            /**
             * Wrapper element around a list of TaxCode entries; the adapter loops over the items
             * and uses the TaxCode methods below for each one.
             */
            public static class TaxCodes implements Serializable
            {
                private List<TaxCodes.TaxCode> taxCodeList;
                
                public TaxCodes() {
                    this.taxCodeList = new ArrayList<TaxCodes.TaxCode>();
                }
                
                public List<TaxCodes.TaxCode> getTaxCodeList() {
                    return taxCodeList;
                }
                
                public void setTaxCodeList(List<TaxCodes.TaxCode> taxCodeList) {
                    this.taxCodeList = taxCodeList;
                }
                
                public static TaxCodes JiBX_farelogix_ndc_newinstance_1_0(
                    TaxCodes obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    if (obj == null) {
                        obj = new TaxCodes();
                    }
                    return obj;
                }
                
                /**
                 * Stores the list that the adapter returns; the starting list comes from this
                 * instance, which the constructor sets to an empty list.
                 */
                public static TaxCodes JiBX_farelogix_ndc_unmarshal_1_0(
                    TaxCodes obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    obj.setTaxCodeList(
                        JiBX_farelogix_ndcMungeAdapter.
                            JiBX_farelogix_ndc_unmarshal_1_262(
                                JiBX_farelogix_ndcMungeAdapter.
                                    JiBX_farelogix_ndc_newinstance_1_0(obj.
                                    getTaxCodeList(), ctx), ctx
                            )
                    );
                    ctx.popObject();
                    return obj;
                }
                
                public static void JiBX_farelogix_ndc_marshal_1_0(
                    TaxCodes obj, MarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushObject(obj);
                    JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_marshal_1_264(
                            obj.getTaxCodeList(), ctx
                        );
                    ctx.popObject();
                }
                
                /**
                 * One tax code entry: a required Designator element followed by an optional Nature
                 * element.
                 */
                public static class TaxCode implements Serializable
                {
                    private String designator;
                    private String nature;
                    
                    public String getDesignator() {
                        return designator;
                    }
                    
                    public void setDesignator(String designator) {
                        this.designator = designator;
                    }
                    
                    public String getNature() {
                        return nature;
                    }
                    
                    public void setNature(String nature) {
                        this.nature = nature;
                    }
                    
                    public static TaxCodes.TaxCode JiBX_farelogix_ndc_newinstance_1_0(
                        TaxCodes.TaxCode obj, UnmarshallingContext ctx
                    ) throws JiBXException {
                        if (obj == null) {
                            obj = new TaxCodes.TaxCode();
                        }
                        return obj;
                    }
                    
                    /**
                     * Reads Designator with the form that takes no default, so the element is
                     * required. Nature has a null default, so when it is absent the field becomes
                     * null rather than an error.
                     */
                    public static TaxCodes.TaxCode JiBX_farelogix_ndc_unmarshal_1_0(
                        TaxCodes.TaxCode obj, UnmarshallingContext ctx
                    ) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Designator must come before Nature, because each parseElementText call
                        // reads the current element and moves past it.
                        obj.setDesignator(
                            ctx.parseElementText(null, "Designator")
                        );
                        obj.setNature(
                            ctx.parseElementText(null, "Nature", null)
                        );
                        ctx.popObject();
                        return obj;
                    }
                    
                    /**
                     * Writes Designator every time and Nature only when it is non-null, matching
                     * the unmarshal method where Designator is required and Nature is optional.
                     */
                    public static void JiBX_farelogix_ndc_marshal_1_0(
                        TaxCodes.TaxCode obj, MarshallingContext ctx
                    ) throws JiBXException {
                        ctx.pushObject(obj);
                        String designator = obj.getDesignator();
                        // element returns the context it was called on, so base here is the same
                        // context, and Nature is written right after Designator.
                        MarshallingContext base = ctx.
                            element(0, "Designator", designator);
                        String nature = obj.getNature();
                        if (nature != null) {
                            base.element(0, "Nature", nature);
                        } 
                        ctx.popObject();
                    }
                }
            }
        }
    }
    
    /**
     * Results branch: an optional ExemptionAppliedInd attribute and a list of TaxExemption
     * entries.
     */
    public static class Results implements Serializable
    {
        private List<Results.TaxExemption> taxExemptionList;
        private Boolean exemptionAppliedInd;
        
        /**
         * Starts with an empty list, but unmarshalling stores null when no entries are present, so
         * after a parse this list may be null.
         */
        public Results() {
            this.taxExemptionList = new ArrayList<Results.TaxExemption>();
        }
        
        public List<Results.TaxExemption> getTaxExemptionList() {
            return taxExemptionList;
        }
        
        public void setTaxExemptionList(
            List<Results.TaxExemption> taxExemptionList
        ) {
            this.taxExemptionList = taxExemptionList;
        }
        
        public Boolean getExemptionAppliedInd() {
            return exemptionAppliedInd;
        }
        
        public void setExemptionAppliedInd(Boolean exemptionAppliedInd) {
            this.exemptionAppliedInd = exemptionAppliedInd;
        }
        
        public static Results JiBX_farelogix_ndc_newinstance_1_0(
            Results obj, UnmarshallingContext ctx
        ) throws JiBXException {
            if (obj == null) {
                obj = new Results();
            }
            return obj;
        }
        
        /**
         * Reads ExemptionAppliedInd while the parser is on the Results start tag; the text is
         * trimmed and absent values become null, as with ExemptAllInd.
         */
        public static Results JiBX_farelogix_ndc_unmarshalAttr_1_0(
            Results obj, UnmarshallingContext ctx
        ) throws JiBXException {
            ctx.pushTrackedObject(obj);
            String ExemptionAppliedIndText = WhitespaceConversions.trim(
                ctx.attributeText(null, "ExemptionAppliedInd", null)
            );
            if (ExemptionAppliedIndText != null) {
                obj.setExemptionAppliedInd(
                    Utility.deserializeBoolean(ExemptionAppliedIndText)
                );
            } else {
                obj.setExemptionAppliedInd((Boolean)null);
            } 
            ctx.popObject();
            return obj;
        }
        
        /**
         * Unlike the Named lists, the entry list here is tested for first and set to null when
         * absent. For example, an empty Results element leaves getTaxExemptionList returning null,
         * not an empty list.
         */
        public static Results JiBX_farelogix_ndc_unmarshal_1_0(
            Results obj, UnmarshallingContext ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            // The adapter's test checks whether the current element starts a TaxExemption entry,
            // without consuming anything.
            boolean present9 = JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_test_1_263(ctx);
            if (!present9) {
                // The raw List cast clears any entries left from an earlier parse of a reused
                // instance.
                obj.setTaxExemptionList((List)null);
            } else {
                obj.setTaxExemptionList(
                    JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_unmarshal_1_264(
                            JiBX_farelogix_ndcMungeAdapter.
                                JiBX_farelogix_ndc_newinstance_1_0(obj.
                                getTaxExemptionList(), ctx), ctx
                        )
                );
            } 
            ctx.popObject();
            return obj;
        }
        
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(
            Results obj, MarshallingContext ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            Boolean ExemptionAppliedInd = obj.getExemptionAppliedInd();
            if (ExemptionAppliedInd != null) {
                ctx.attribute(
                    0,
                    "ExemptionAppliedInd",
                    Utility.serializeBoolean(ExemptionAppliedInd)
                );
            } 
            ctx.popObject();
        }
        
        /**
         * Skips the list entirely when it is null, so a Results parsed without entries marshals
         * back without them; an empty non-null list is still handed to the adapter.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(
            Results obj, MarshallingContext ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            List taxExemptionList = obj.getTaxExemptionList();
            if (taxExemptionList != null) {
                JiBX_farelogix_ndcMungeAdapter.
                    JiBX_farelogix_ndc_marshal_1_266(taxExemptionList, ctx);
            } 
            ctx.popObject();
        }
        
        /**
         * One exemption entry: an optional RuleID element, followed by optional Associations
         * content handled by a separately registered JiBX mapping.
         */
        public static class TaxExemption implements Serializable
        {
            private Results.TaxExemption.RuleID ruleID;
            private Associations associations;
            
            public Results.TaxExemption.RuleID getRuleID() {
                return ruleID;
            }
            
            public void setRuleID(Results.TaxExemption.RuleID ruleID) {
                this.ruleID = ruleID;
            }
            
            public Associations getAssociations() {
                return associations;
            }
            
            public void setAssociations(Associations associations) {
                this.associations = associations;
            }
            
            public static Results.TaxExemption JiBX_farelogix_ndc_newinstance_1_0(
                Results.TaxExemption obj, UnmarshallingContext ctx
            ) throws JiBXException {
                if (obj == null) {
                    obj = new Results.TaxExemption();
                }
                return obj;
            }
            
            /**
             * Reads RuleID and then Associations; each is optional and is set to null when absent,
             * which also clears values on a reused entry.
             */
            public static Results.TaxExemption JiBX_farelogix_ndc_unmarshal_1_0(
                Results.TaxExemption obj, UnmarshallingContext ctx
            ) throws JiBXException {
                ctx.pushTrackedObject(obj);
                // RuleID carries the Context and Name attributes, so the parser stops on its start
                // tag to read them before moving into the text content.
                if (ctx.isAt(null, "RuleID")) {
                    ctx.parseToStartTag(null, "RuleID");
                    obj.setRuleID(
                        Results.TaxExemption.RuleID.
                            JiBX_farelogix_ndc_unmarshalAttr_1_0(Results.
                            TaxExemption.RuleID.JiBX_farelogix_ndc_newinstance_1_0(
                            obj.getRuleID(), ctx), ctx
                        )
                    );
                    ctx.parsePastStartTag(null, "RuleID");
                    obj.setRuleID(
                        Results.TaxExemption.RuleID.
                            JiBX_farelogix_ndc_unmarshal_1_0(obj.
                            getRuleID(), ctx)
                    );
                    ctx.parsePastCurrentEndTag(null, "RuleID");
                } else {
                    obj.setRuleID((Results.TaxExemption.RuleID)null);
                } 
                // Associations has its own mapping, so presence is asked of the unmarshaller that
                // the context has registered under that class name, rather than found with an isAt
                // check here.
                boolean present11 = ctx.
                    getUnmarshaller("com.evtavan.farelogix.ndc.Associations").
                    isPresent(ctx);
                Associations associations = null;
                if (present11) {
                    // The existing Associations is handed to the unmarshaller, so it can be filled
                    // again rather than replaced.
                    Associations base = obj.getAssociations();
                    associations = 
                        (Associations)ctx.
                        getUnmarshaller("com.evtavan.farelogix.ndc.Associations").
                        unmarshal(base, ctx);
                } 
                // Set on both paths, so an entry without Associations ends up with null even if it
                // held a value before.
                obj.setAssociations(associations);
                ctx.popObject();
                return obj;
            }
            
            /**
             * Writes RuleID with its attributes, then hands Associations to its registered
             * marshaller, in the same order the unmarshal method reads them.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(
                Results.TaxExemption obj, MarshallingContext ctx
            ) throws JiBXException {
                ctx.pushObject(obj);
                Results.TaxExemption.RuleID ruleID = obj.getRuleID();
                if (ruleID != null) {
                    ctx.startTagAttributes(0, "RuleID");
                    Results.TaxExemption.
                        RuleID.JiBX_farelogix_ndc_marshalAttr_1_0(ruleID, ctx);
                    ctx.closeStartContent();
                    Results.TaxExemption.
                        RuleID.JiBX_farelogix_ndc_marshal_1_0(ruleID, ctx);
                    ctx.endTag(0, "RuleID");
                } 
                Associations associations = obj.getAssociations();
                // The registered marshaller writes the whole Associations element itself, so no
                // start or end tag is written here.
                if (associations != null) {
                    ctx.
                        getMarshaller("com.evtavan.farelogix.ndc.Associations").
                        marshal(associations, ctx);
                } 
                ctx.popObject();
            }
            
            /**
             * Text element with two optional attributes: string holds the element's text, while
             * context and name hold the Context and Name attributes.
             */
            public static class RuleID implements Serializable
            {
                private String string;
                private String context;
                private String name;
                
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
                
                public String getName() {
                    return name;
                }
                
                public void setName(String name) {
                    this.name = name;
                }
                
                public static Results.TaxExemption.RuleID JiBX_farelogix_ndc_newinstance_1_0(
                    Results.TaxExemption.RuleID obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    if (obj == null) {
                        obj = new Results.TaxExemption.RuleID();
                    }
                    return obj;
                }
                
                /**
                 * Stores Context and Name exactly as given, without trimming, unlike the boolean
                 * attributes; a missing attribute becomes null.
                 */
                public static Results.TaxExemption.RuleID JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    Results.TaxExemption.RuleID obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // Each attribute is read separately and defaults to null, so their order in
                    // the XML does not matter.
                    obj.setContext(ctx.attributeText(null, "Context", null));
                    obj.setName(ctx.attributeText(null, "Name", null));
                    ctx.popObject();
                    return obj;
                }
                
                /**
                 * Reads the text content of the element; the parent has already read the
                 * attributes and then moved past the start tag.
                 */
                public static Results.TaxExemption.RuleID JiBX_farelogix_ndc_unmarshal_1_0(
                    Results.TaxExemption.RuleID obj, UnmarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushObject(obj);
                    obj.setString(
                        ctx.parseContentText()
                    );
                    ctx.popObject();
                    return obj;
                }
                
                /**
                 * Writes Context and then Name, each only when non-null; it must run before the
                 * parent calls closeStartContent.
                 */
                public static void JiBX_farelogix_ndc_marshalAttr_1_0(
                    Results.TaxExemption.RuleID obj, MarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushObject(obj);
                    // base follows the context returned by attribute, so that later attributes are
                    // added to the same start tag.
                    MarshallingContext base = ctx;
                    String context = obj.getContext();
                    if (context != null) {
                        base = base.attribute(0, "Context", context);
                    } 
                    String name = obj.getName();
                    // The return value is not needed, because Name is the last attribute written.
                    if (name != null) {
                        base.attribute(0, "Name", name);
                    } 
                    ctx.popObject();
                }
                
                /**
                 * Writes the stored string as the element's text content between the tags that the
                 * parent opened and closes.
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(
                    Results.TaxExemption.RuleID obj, MarshallingContext ctx
                ) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.content(
                        obj.getString()
                    );
                    ctx.popObject();
                }
            }
        }
    }
    /**
     * Returns the same class name as JiBX_getName, which identifies this object to the JiBX
     * runtime.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TaxExemptionNoticeType";
    }
}
