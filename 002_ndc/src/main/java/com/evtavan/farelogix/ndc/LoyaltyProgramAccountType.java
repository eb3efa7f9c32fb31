/*
 * Holds one loyalty program account and converts it to and from XML with the JiBX runtime.
 * Unmarshalling walks child elements in a fixed order: an optional Alliance, then an optional
 * Choice of Airline or ProviderName, then eight optional text elements, each stored through its
 * setter. Marshalling writes them back in the same order and skips null values, so a read followed
 * by a write keeps the element order. The static test method reports whether the parser is on any
 * element this type can start with. The nested Choice keeps at most one selected alternative and
 * refuses to switch to the other until it is cleared.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LoyaltyProgramAccountType implements Serializable {

    /**
     * Names the binding factory class between bar delimiters; the JiBX runtime reads this constant
     * to locate the factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    private AllianceType alliance;
    /**
     * Null when neither Airline nor ProviderName appeared during unmarshalling; marshal then
     * writes neither element.
     */
    private Choice choice;
    private String programName;
    private String programCode;
    private String accountNumber;
    private String URL;
    private String signInID;
    private String tierCode;
    private String tierName;
    private String tierPriority;

    public AllianceType getAlliance() {
        return alliance;
    }

    public void setAlliance(AllianceType alliance) {
        this.alliance = alliance;
    }

    public Choice getChoice() {
        return choice;
    }

    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getSignInID() {
        return signInID;
    }

    public void setSignInID(String signInID) {
        this.signInID = signInID;
    }

    public String getTierCode() {
        return tierCode;
    }

    public void setTierCode(String tierCode) {
        this.tierCode = tierCode;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public String getTierPriority() {
        return tierPriority;
    }

    public void setTierPriority(String tierPriority) {
        this.tierPriority = tierPriority;
    }

    /**
     * Reuses the object the caller already holds and allocates only when none was given, so
     * unmarshalling into an existing instance updates it in place.
     */
    public static LoyaltyProgramAccountType JiBX_farelogix_ndc_newinstance_1_0(LoyaltyProgramAccountType ret,
        UnmarshallingContext ctx) throws JiBXException {

        if (ret == null) {
            return new LoyaltyProgramAccountType();
        }
        return ret;
    }

    public static LoyaltyProgramAccountType JiBX_farelogix_ndc_unmarshal_1_0(LoyaltyProgramAccountType ret,
        UnmarshallingContext ctx) throws JiBXException {

		// Every field below is overwritten, and an absent optional element sets its field to null,
		// so values from an earlier use of ret do not survive. Element order is fixed: if
		// ProgramCode comes before ProgramName in the input, ProgramName is set to null and
		// ProgramCode is read. ProgramName is then left unconsumed, and every field after it
		// becomes null.
		ctx.pushTrackedObject(ret);
        if (ctx.isAt(null, "Alliance")) {
            ctx.parsePastStartTag(null, "Alliance");
            ret.setAlliance(AllianceType.JiBX_farelogix_ndc_unmarshal_1_0(AllianceType.
                JiBX_farelogix_ndc_newinstance_1_0(ret.getAlliance(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Alliance");
        } else {
            ret.setAlliance(null);
        }
        // The Choice is built only when the cursor is on Airline or ProviderName. An existing
        // Choice is reused, so if it already selected Airline and ProviderName is now parsed, its
        // setter throws IllegalStateException.
        ret.setChoice(Choice.JiBX_farelogix_ndc_test_1_0(ctx) == false ? null :
            Choice.JiBX_farelogix_ndc_unmarshal_1_0(Choice.
            JiBX_farelogix_ndc_newinstance_1_0(ret.getChoice(), ctx), ctx));
        // With a null default, parseElementText returns null instead of failing when the named
        // element is not next.
        ret.setProgramName(ctx.parseElementText(null, "ProgramName", null));
        ret.setProgramCode(ctx.parseElementText(null, "ProgramCode", null));
        ret.setAccountNumber(ctx.parseElementText(null, "AccountNumber", null));
        ret.setURL(ctx.parseElementText(null, "URL", null));
        ret.setSignInID(ctx.parseElementText(null, "SignInID", null));
        ret.setTierCode(ctx.parseElementText(null, "TierCode", null));
        ret.setTierName(ctx.parseElementText(null, "TierName", null));
        ret.setTierPriority(ctx.parseElementText(null, "TierPriority", null));

        // Pops the object pushed at entry; the push and the pop must stay paired or the context's
        // object stack drifts for the enclosing parse.
        ctx.popObject();
        return ret;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(LoyaltyProgramAccountType obj,
        MarshallingContext ctx) throws JiBXException {


		// Marshal order mirrors the unmarshal sequence above, which the reader depends on.
		ctx.pushObject(obj);

        AllianceType alliance = obj.getAlliance();
        if (alliance != null) {
            // Alliance gets its own wrapper tag here, while Choice writes its Airline or
            // ProviderName element itself, with no wrapper.
            ctx.startTag(0, "Alliance");
            AllianceType.JiBX_farelogix_ndc_marshal_1_0(alliance, ctx);
            ctx.endTag(0, "Alliance");
        }
        Choice choice = obj.getChoice();
        if (choice != null) {
            Choice.JiBX_farelogix_ndc_marshal_1_0(choice, ctx);
        }
        // Each text field is emitted only when it is non-null; an empty string still produces an
        // element.
        if (obj.getProgramName() != null) {
            ctx.element(0, "ProgramName", obj.getProgramName());
        }
        if (obj.getProgramCode() != null) {
            ctx.element(0, "ProgramCode", obj.getProgramCode());
        }
        if (obj.getAccountNumber() != null) {
            ctx.element(0, "AccountNumber", obj.getAccountNumber());
        }
        if (obj.getURL() != null) {
            ctx.element(0, "URL", obj.getURL());
        }
        if (obj.getSignInID() != null) {
            ctx.element(0, "SignInID", obj.getSignInID());
        }
        if (obj.getTierCode() != null) {
            ctx.element(0, "TierCode", obj.getTierCode());
        }
        if (obj.getTierName() != null) {
            ctx.element(0, "TierName", obj.getTierName());
        }
        if (obj.getTierPriority() != null) {
            ctx.element(0, "TierPriority", obj.getTierPriority());
        }

		ctx.popObject();
    }

    /**
     * Returns true as soon as the cursor is on a start tag this type could begin with, checking
     * the same elements in the same order as unmarshal. If none matches it returns false, so a
     * caller can treat the whole account as absent.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        if (ctx.isAt(null, "Alliance")) {
            return true;
        }
        if (Choice.JiBX_farelogix_ndc_test_1_0(ctx)) {
            return true;
        }
        if (ctx.isAt(null, "ProgramName")) {
            return true;
        }
        if (ctx.isAt(null, "ProgramCode")) {
            return true;
        }
        if (ctx.isAt(null, "AccountNumber")) {
            return true;
        }
        if (ctx.isAt(null, "URL")) {
            return true;
        }
        if (ctx.isAt(null, "SignInID")) {
            return true;
        }
        if (ctx.isAt(null, "TierCode")) {
            return true;
        }
        if (ctx.isAt(null, "TierName")) {
            return true;
        }
        if (ctx.isAt(null, "TierPriority")) {
            return true;
        }
        return false;
    }

    /**
     * Holds either an airline or a provider name; the chosen alternative is tracked by
     * choiceSelect, not by which field is non-null.
     */
    public static class Choice implements Serializable {

        private AirlineTypeAIDM airline;
        private String providerName;
        /**
         * -1 means no alternative has been chosen; 0 and 1 are the constants declared below.
         */
        private int choiceSelect = -1;

        /**
         * Locks in the first alternative set. Setting the same one again is allowed, for example
         * setAirline twice. But setAirline followed by setProviderName throws until
         * clearChoiceSelect resets the value to -1.
         */
        private void setChoiceSelect(int _choice) {
            if (choiceSelect == -1) {
                choiceSelect = _choice;
            } else if (choiceSelect != _choice) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector; the stored airline or provider name field keeps its previous
         * value.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        private static final int AIRLINE_CHOICE = 0;

        public boolean ifAirline() {
            return choiceSelect == AIRLINE_CHOICE;
        }

        public AirlineTypeAIDM getAirline() {
            return airline;
        }

        /**
         * Records the selection before storing the value, so passing null still marks airline as
         * the chosen alternative.
         */
        public void setAirline(AirlineTypeAIDM airline) {
            setChoiceSelect(AIRLINE_CHOICE);
            this.airline = airline;
        }
        private static final int PROVIDER_NAME_CHOICE = 1;

        public boolean ifProviderName() {
            return choiceSelect == PROVIDER_NAME_CHOICE;
        }

        public String getProviderName() {
            return providerName;
        }

        public void setProviderName(String providerName) {
            setChoiceSelect(PROVIDER_NAME_CHOICE);
            this.providerName = providerName;
        }

        /**
         * The enclosing type uses this to decide whether a Choice is present at all.
         */
        public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

            if (ctx.isAt(null, "Airline")) {
                return true;
            }
            if (ctx.isAt(null, "ProviderName")) {
                return true;
            }
            return false;
        }

        public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice ret,
            UnmarshallingContext ctx) throws JiBXException {

            if (ret == null) {
                return new Choice();
            }
            return ret;
        }

        public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice ret,
            UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(ret);
            // Only one alternative is read. If neither Airline nor ProviderName is next, ret is
            // returned unchanged.
            if (ctx.isAt(null, "Airline")) {
                if (ctx.isAt(null, "Airline")) {
                    ctx.parsePastStartTag(null, "Airline");
                    ret.setAirline(AirlineTypeAIDM.JiBX_farelogix_ndc_unmarshal_1_0(AirlineTypeAIDM.
                        JiBX_farelogix_ndc_newinstance_1_0(ret.getAirline(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Airline");
                } else {
                    ret.setAirline((AirlineTypeAIDM)null);
                }
            } else if (ctx.isAt(null, "ProviderName")) {
                // This parseElementText call has no default, so it requires the element to be
                // present; the enclosing isAt check ensures that.
                ret.setProviderName(ctx.parseElementText(null, "ProviderName"));
            }

            ctx.popObject();
            return ret;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Choice obj,
            MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);

            // Writes only the selected alternative's element, and at most one can be selected; a
            // Choice whose selector is still -1 produces no output.
            if (obj.ifAirline()) {
                AirlineTypeAIDM airline = obj.getAirline();
                ctx.startTag(0, "Airline");
                AirlineTypeAIDM.JiBX_farelogix_ndc_marshal_1_0(airline, ctx);
                ctx.endTag(0, "Airline");
            }
            if (obj.ifProviderName()) {
                String providerName = obj.getProviderName();
                ctx.element(0, "ProviderName", providerName);
            }

            ctx.popObject();
        }

    }
}
