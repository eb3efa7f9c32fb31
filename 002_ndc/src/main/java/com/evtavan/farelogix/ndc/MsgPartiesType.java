/*
 * Holds the sender, an optional Participants list and an optional Recipient of a message, and
 * converts them to and from XML through the JiBX runtime. The sender and the recipient are each an
 * exclusive choice: an int index records which branch was set, setters refuse a second, different
 * branch until the matching clear method runs, and the marshal code writes only the branch the
 * index names. Unmarshalling reads the XML in the order Sender, Participants, Recipient and reuses
 * any child objects already held, and marshalling writes the same order back. Participant keeps
 * nine independent optional fields, and Participants hands its list to an adapter class in both
 * directions.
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
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Implements Serializable plus the JiBX IMarshallable and IUnmarshallable interfaces, so an
 * instance can be written with marshal(ctx) or filled with unmarshal(ctx), both of which look up
 * the registered marshaller or unmarshaller by this class name. Instances start with no sender
 * selected, null participants and null recipient.
 */
public class MsgPartiesType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Index of the selected sender choice, -1 if none is selected.
     */
    private int senderSelect = -1;
    /**
     * Choice indexes 0 to 9, one per sender slot. The ifSender* tests compare senderSelect against
     * these values, so each index must stay unique; two equal constants would make two branches
     * report as selected and both be written on marshal.
     */
    private static final int SENDER_AGENT_USER_SENDER_CHOICE = 0;
    private static final int SENDER_AGGREGATOR_SENDER_CHOICE = 1;
    private static final int SENDER_ENABLED_SYSTEM_SENDER_CHOICE = 2;
    private static final int SENDER_MARKETING_CARRIER_SENDER_CHOICE = 3;
    /**
     * Index 4; for example setSenderORASender stores 4, after which only ifSenderORASender returns
     * true.
     */
    private static final int SENDER_ORA_SENDER_CHOICE = 4;
    private static final int SENDER_OPERATING_CARRIER_SENDER_CHOICE = 5;
    private static final int SENDER_POA_SENDER_CHOICE = 6;
    private static final int SENDER_RETAIL_PARTNER_SENDER_CHOICE = 7;
    private static final int SENDER_TRAVEL_AGENCY_SENDER_CHOICE = 8;
    /**
     * Index 9 is the last sender choice; the nested Recipient choice has no corporate branch and
     * stops at index 8.
     */
    private static final int SENDER_CORPORATE_SENDER_CHOICE = 9;

    /**
     * Accepts the new index when nothing is selected (-1) or when it equals the current one, so
     * calling the same setter twice is allowed. Any other index throws. Example: after
     * setSenderORASender the index is 4; setSenderPOASender then asks for 6, 4 != 6, and the call
     * fails before the POA field is touched, because every setter calls this before assigning its
     * field.
     */
    private void setSenderSelect(int senderSelect) {
        if (this.senderSelect == -1) {
            this.senderSelect = senderSelect;
        } else if (this.senderSelect != senderSelect) {
            // Raised both for callers switching branches and during unmarshal into an object that
            // already has a different sender selected.
            throw new IllegalStateException(
                "Need to call clearSenderSelect() before changing existing choice");
        }
    }
    /**
     * Resets only the choice index. The field set under the old choice keeps its value, but after
     * switching branches only the new sender is marshalled.
     */
    public void clearSenderSelect() {
        this.senderSelect = -1;
    }
    /**
     * One slot per sender branch. After clearSenderSelect() and a different setter, two slots can
     * hold values at once; the getters return whatever a slot holds, while the ifSender* tests and
     * marshalling follow senderSelect alone.
     */
    private AgentUserSender senderAgentUserSender;
    private AggregatorSender senderAggregatorSender;
    private EnabledSystemSender senderEnabledSystemSender;
    private MarketingCarrierSender senderMarketingCarrierSender;
    private ORASender senderORASender;
    private OperatingCarrierSender senderOperatingCarrierSender;
    private POASender senderPOASender;
    private RetailPartnerSender senderRetailPartnerSender;
    private TravelAgencySender senderTravelAgencySender;
    private CorporateSender senderCorporateSender;


    /**
     * Check if senderAgentUserSender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderAgentUserSender() {
        // Compares only the index, so this is true after setSenderAgentUserSender(null) even
        // though the field is null.
        return senderSelect == SENDER_AGENT_USER_SENDER_CHOICE;
    }


    /**
     * Get senderAgentUserSender field.
     *
     * @return senderAgentUserSender field
     */
    public AgentUserSender getSenderAgentUserSender() {
        // Returns the stored slot whether or not choice 0 is selected, so a value left over from
        // an earlier choice is still visible here.
        return senderAgentUserSender;
    }


    /**
     * Set senderAgentUserSender field.
     *
     * @param senderAgentUserSender field
     */
    public void setSenderAgentUserSender(AgentUserSender senderAgentUserSender) {
        // The index is claimed before the field is assigned, so a conflicting call throws and
        // leaves senderAgentUserSender unchanged. Passing null still selects choice 0; marshalling
        // then skips the null value and writes an empty Sender element.
        setSenderSelect(SENDER_AGENT_USER_SENDER_CHOICE);
        this.senderAgentUserSender = senderAgentUserSender;
    }


    /**
     * Check if senderAggregatorSender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderAggregatorSender() {
        // True only when senderSelect is 1; an object fresh from the constructor has -1 and
        // answers false for every branch.
        return senderSelect == SENDER_AGGREGATOR_SENDER_CHOICE;
    }


    /**
     * Get senderAggregatorSender field.
     *
     * @return senderAggregatorSender field
     */
    public AggregatorSender getSenderAggregatorSender() {
        // Plain read of the slot; it does not check that choice 1 is the selected one.
        return senderAggregatorSender;
    }


    /**
     * Set senderAggregatorSender field.
     *
     * @param senderAggregatorSender field
     */
    public void setSenderAggregatorSender(AggregatorSender senderAggregatorSender) {
        // Claims index 1 first. Example: if setSenderAgentUserSender already stored 0, this call
        // compares 0 with 1 and throws IllegalStateException, so the aggregator slot keeps its old
        // value.
        setSenderSelect(SENDER_AGGREGATOR_SENDER_CHOICE);
        this.senderAggregatorSender = senderAggregatorSender;
    }


    /**
     * Check if senderEnabledSystemSender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderEnabledSystemSender() {
        // Checks for index 2; the result ignores whether senderEnabledSystemSender is null.
        return senderSelect == SENDER_ENABLED_SYSTEM_SENDER_CHOICE;
    }


    /**
     * Get senderEnabledSystemSender field.
     *
     * @return senderEnabledSystemSender field
     */
    public EnabledSystemSender getSenderEnabledSystemSender() {
        // May return a value even when another sender is selected, if this slot was filled before
        // clearSenderSelect().
        return senderEnabledSystemSender;
    }


    /**
     * Set senderEnabledSystemSender field.
     *
     * @param senderEnabledSystemSender field
     */
    public void setSenderEnabledSystemSender(EnabledSystemSender senderEnabledSystemSender) {
        // Claims index 2; calling it a second time with a new value simply replaces the field,
        // because the index already equals 2.
        setSenderSelect(SENDER_ENABLED_SYSTEM_SENDER_CHOICE);
        this.senderEnabledSystemSender = senderEnabledSystemSender;
    }


    /**
     * Check if senderMarketingCarrierSender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderMarketingCarrierSender() {
        // True for index 3 only.
        return senderSelect == SENDER_MARKETING_CARRIER_SENDER_CHOICE;
    }


    /**
     * Get senderMarketingCarrierSender field.
     *
     * @return senderMarketingCarrierSender field
     */
    public MarketingCarrierSender getSenderMarketingCarrierSender() {
        // Returns the slot without looking at senderSelect.
        return senderMarketingCarrierSender;
    }


    /**
     * Set senderMarketingCarrierSender field.
     *
     * @param senderMarketingCarrierSender field
     */
    public void setSenderMarketingCarrierSender(MarketingCarrierSender senderMarketingCarrierSender) {
        // Claims index 3 before storing. After clearSenderSelect() this succeeds even if another
        // slot still holds a value; that other value stays in memory but is not written on
        // marshal.
        setSenderSelect(SENDER_MARKETING_CARRIER_SENDER_CHOICE);
        this.senderMarketingCarrierSender = senderMarketingCarrierSender;
    }


    /**
     * Check if senderORASender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderORASender() {
        // True for index 4 only.
        return senderSelect == SENDER_ORA_SENDER_CHOICE;
    }


    /**
     * Get senderORASender field.
     *
     * @return senderORASender field
     */
    public ORASender getSenderORASender() {
        // Reads the slot directly; selection is not checked.
        return senderORASender;
    }


    /**
     * Set senderORASender field.
     *
     * @param senderORASender field
     */
    public void setSenderORASender(ORASender senderORASender) {
        // Claims index 4; any other prior selection, for example 5 from the operating carrier
        // setter, makes this throw.
        setSenderSelect(SENDER_ORA_SENDER_CHOICE);
        this.senderORASender = senderORASender;
    }


    /**
     * Check if senderOperatingCarrierSender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderOperatingCarrierSender() {
        // True for index 5 only.
        return senderSelect == SENDER_OPERATING_CARRIER_SENDER_CHOICE;
    }


    /**
     * Get senderOperatingCarrierSender field.
     *
     * @return senderOperatingCarrierSender field
     */
    public OperatingCarrierSender getSenderOperatingCarrierSender() {
        // Returns the slot regardless of the selected choice.
        return senderOperatingCarrierSender;
    }


    /**
     * Set senderOperatingCarrierSender field.
     *
     * @param senderOperatingCarrierSender field
     */
    public void setSenderOperatingCarrierSender(OperatingCarrierSender senderOperatingCarrierSender) {
        // Claims index 5, then stores the value, which may be null; a null value selects the
        // branch but writes nothing inside Sender.
        setSenderSelect(SENDER_OPERATING_CARRIER_SENDER_CHOICE);
        this.senderOperatingCarrierSender = senderOperatingCarrierSender;
    }


    /**
     * Check if senderPOASender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderPOASender() {
        // True for index 6 only.
        return senderSelect == SENDER_POA_SENDER_CHOICE;
    }


    /**
     * Get senderPOASender field.
     *
     * @return senderPOASender field
     */
    public POASender getSenderPOASender() {
        // Returns the slot regardless of the selected choice.
        return senderPOASender;
    }


    /**
     * Set senderPOASender field.
     *
     * @param senderPOASender field
     */
    public void setSenderPOASender(POASender senderPOASender) {
        // Claims index 6. Example: a fresh object has -1, so the index becomes 6 and the value is
        // stored; a later setSenderTravelAgencySender then throws because 6 != 8.
        setSenderSelect(SENDER_POA_SENDER_CHOICE);
        this.senderPOASender = senderPOASender;
    }


    /**
     * Check if senderRetailPartnerSender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderRetailPartnerSender() {
        // True for index 7 only.
        return senderSelect == SENDER_RETAIL_PARTNER_SENDER_CHOICE;
    }


    /**
     * Get senderRetailPartnerSender field.
     *
     * @return senderRetailPartnerSender field
     */
    public RetailPartnerSender getSenderRetailPartnerSender() {
        // Returns the slot regardless of the selected choice.
        return senderRetailPartnerSender;
    }


    /**
     * Set senderRetailPartnerSender field.
     *
     * @param senderRetailPartnerSender field
     */
    public void setSenderRetailPartnerSender(RetailPartnerSender senderRetailPartnerSender) {
        // Claims index 7, then stores the value; repeated calls with the same branch are accepted.
        setSenderSelect(SENDER_RETAIL_PARTNER_SENDER_CHOICE);
        this.senderRetailPartnerSender = senderRetailPartnerSender;
    }


    /**
     * Check if senderTravelAgencySender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderTravelAgencySender() {
        // True for index 8 only.
        return senderSelect == SENDER_TRAVEL_AGENCY_SENDER_CHOICE;
    }


    /**
     * Get senderTravelAgencySender field.
     *
     * @return senderTravelAgencySender field
     */
    public TravelAgencySender getSenderTravelAgencySender() {
        // Returns the slot regardless of the selected choice.
        return senderTravelAgencySender;
    }


    /**
     * Set senderTravelAgencySender field.
     *
     * @param senderTravelAgencySender field
     */
    public void setSenderTravelAgencySender(TravelAgencySender senderTravelAgencySender) {
        // Claims index 8 before storing, so a conflicting earlier choice aborts the call with the
        // field unchanged.
        setSenderSelect(SENDER_TRAVEL_AGENCY_SENDER_CHOICE);
        this.senderTravelAgencySender = senderTravelAgencySender;
    }


    /**
     * Check if senderCorporateSender is the current choice.
     *
     * @return <code>true</code> if selection state matches
     */
    public boolean ifSenderCorporateSender() {
        // True for index 9, the highest sender index.
        return senderSelect == SENDER_CORPORATE_SENDER_CHOICE;
    }


    /**
     * Get senderCorporateSender field.
     *
     * @return senderCorporateSender field
     */
    public CorporateSender getSenderCorporateSender() {
        // Returns the slot regardless of the selected choice.
        return senderCorporateSender;
    }


    /**
     * Set senderCorporateSender field.
     *
     * @param senderCorporateSender field
     */
    public void setSenderCorporateSender(CorporateSender senderCorporateSender) {
        // Claims index 9, then stores the value; unmarshal reaches this setter only after all nine
        // other sender types failed their presence test.
        setSenderSelect(SENDER_CORPORATE_SENDER_CHOICE);
        this.senderCorporateSender = senderCorporateSender;
    }
    /**
     * Both are optional. A null value means the element is left out on marshal, and unmarshal
     * stores null when the element is absent, replacing any earlier value.
     */
    private Participants participants;
    private Recipient recipient;


    /**
     * Get participants field.
     *
     * @return participants field
     */
    public Participants getParticipants() {
        // Returns the held object; unmarshal may return the same instance after refilling it,
        // since it passes this value to the nested newinstance method.
        return participants;
    }


    /**
     * Set participants field.
     *
     * @param participants field
     */
    public void setParticipants(Participants participants) {
        // No selection rule applies here; any value, including null, is accepted and replaces the
        // previous one.
        this.participants = participants;
    }


    /**
     * Get recipient field.
     *
     * @return recipient field
     */
    public Recipient getRecipient() {
        // Returns the held Recipient, which has its own exclusive choice of recipient branch.
        return recipient;
    }


    /**
     * Set recipient field.
     *
     * @param recipient field
     */
    public void setRecipient(Recipient recipient) {
        // Replaces the reference with no checks; null makes marshal omit the Recipient element.
        this.recipient = recipient;
    }
    /**
     * The JiBX runtime reads this static field to find the binding factory class it names for this
     * class.
     */
    public final static String JiBX_bindingList
        = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /**
     * Writes the Sender element first, then Participants and Recipient. The sender field named by
     * senderSelect is written inside Sender, when non-null. The Sender element is written even
     * when no sender is written, which gives an empty Sender.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(MsgPartiesType obj, MarshallingContext ctx)
        throws JiBXException {
        // Puts obj on the context's object stack while its content is written; the popObject call
        // at the end of the method balances it.
        ctx.pushObject(obj);
        // Opens the Sender element, declares the namespace at index 3 with prefix ns1 on it, and
        // closes the start tag so that child elements can follow. The context returned by
        // closeStartContent is assigned back to ctx and used for all later writes.
        ctx = ctx.startTagNamespaces(0, "Sender", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        // The index picks the branch and the null check keeps a null value from reaching the
        // marshaller. The child marshaller is looked up by class name in the active binding.
        if (obj.ifSenderAgentUserSender() && obj.getSenderAgentUserSender() != null) {
            AgentUserSender objAgentUserSender =  obj.getSenderAgentUserSender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AgentUserSender").marshal(objAgentUserSender, ctx);
        }
        // At most one of these ten tests can pass because senderSelect holds a single index.
        // Example: with senderSelect 1 only this block writes, and every other block is skipped.
        if (obj.ifSenderAggregatorSender() && obj.getSenderAggregatorSender() != null) {
            AggregatorSender objAggregatorSender =  obj.getSenderAggregatorSender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AggregatorSender").marshal(objAggregatorSender, ctx);
        }
        // Runs for index 2 with a non-null value; an enabled system sender that was selected but
        // set to null writes nothing.
        if (obj.ifSenderEnabledSystemSender() && obj.getSenderEnabledSystemSender() != null) {
            EnabledSystemSender objEnabledSystemSender =  obj.getSenderEnabledSystemSender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EnabledSystemSender").marshal(objEnabledSystemSender, ctx);
        }
        // Runs for index 3 with a non-null value.
        if (obj.ifSenderMarketingCarrierSender() && obj.getSenderMarketingCarrierSender() != null) {
            MarketingCarrierSender objMarketingCarrierSender =  obj.getSenderMarketingCarrierSender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MarketingCarrierSender").marshal(objMarketingCarrierSender, ctx);
        }
        // Runs for index 4 with a non-null value.
        if (obj.ifSenderORASender() && obj.getSenderORASender() != null) {
            ORASender objORASender =  obj.getSenderORASender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ORASender").marshal(objORASender, ctx);
        }
        // Runs for index 5 with a non-null value.
        if (obj.ifSenderOperatingCarrierSender() && obj.getSenderOperatingCarrierSender() != null) {
            OperatingCarrierSender objOperatingCarrierSender =  obj.getSenderOperatingCarrierSender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.OperatingCarrierSender").marshal(objOperatingCarrierSender, ctx);
        }
        // Runs for index 6 with a non-null value.
        if (obj.ifSenderPOASender() && obj.getSenderPOASender() != null) {
            POASender objPOASender =  obj.getSenderPOASender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.POASender").marshal(objPOASender, ctx);
        }
        // Runs for index 7 with a non-null value.
        if (obj.ifSenderRetailPartnerSender() && obj.getSenderRetailPartnerSender() != null) {
            RetailPartnerSender objRetailPartnerSender =  obj.getSenderRetailPartnerSender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.RetailPartnerSender").marshal(objRetailPartnerSender, ctx);
        }
        // Runs for index 8 with a non-null value.
        if (obj.ifSenderTravelAgencySender() && obj.getSenderTravelAgencySender() != null) {
            TravelAgencySender objTravelAgencySender =  obj.getSenderTravelAgencySender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TravelAgencySender").marshal(objTravelAgencySender, ctx);
        }
        // Runs for index 9 with a non-null value; with senderSelect still -1 none of the ten
        // blocks run.
        if (obj.ifSenderCorporateSender() && obj.getSenderCorporateSender() != null) {
            CorporateSender objCorporateSender =  obj.getSenderCorporateSender();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CorporateSender").marshal(objCorporateSender, ctx);
        }
        // Closes Sender unconditionally, so the element is always present in the output, as the
        // element that unmarshal reads first.
        ctx.endTag(0, "Sender");
        // Written only when participants is non-null. The Participants tags are written here, and
        // the nested static method writes only the content between them.
        if (obj.getParticipants() != null) {
            Participants participants =  obj.getParticipants();
            ctx.startTag(0, "Participants");
            // Writes the list content through the adapter used by Participants; an empty list
            // gives an empty Participants element.
            Participants.JiBX_farelogix_ndc_marshal_1_0(participants, ctx);
            ctx.endTag(0, "Participants");
        }
        // Written only when recipient is non-null; as with Participants, the tags come from this
        // method and the content from Recipient's static marshal.
        if (obj.getRecipient() != null) {
            Recipient recipient =  obj.getRecipient();
            ctx.startTag(0, "Recipient");
            // Recipient's marshal writes at most one recipient branch, chosen by its own
            // recipientSelect.
            Recipient.JiBX_farelogix_ndc_marshal_1_0(recipient, ctx);
            ctx.endTag(0, "Recipient");
        }
        // Balances pushObject; skipping it would leave obj on the stack for whatever the context
        // writes next.
        ctx.popObject();
    }
    /**
     * Instance entry point from IMarshallable.
     */
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        // Looks up the marshaller registered for this class name and passes this object to it.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MsgPartiesType").marshal(this, ctx);
    }
    /**
     * Fills obj from the current parser position and returns it. obj must be non-null, because its
     * getters are called before any new child is created; the newinstance method below provides
     * one.
     */
    public static MsgPartiesType JiBX_farelogix_ndc_unmarshal_1_0(MsgPartiesType obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Tracks obj on the unmarshalling stack for the duration of the call; popObject before the
        // return balances it.
        ctx.pushTrackedObject(obj);
        // unmarshal group element Sender
        ctx.parsePastStartTag(null, "Sender");
        // The else-if chain tries each sender type's isPresent in the fixed order and takes the
        // first match, so at most one sender is read from inside Sender. If none matches,
        // senderSelect and all sender slots are left as they were.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserSender").isPresent(ctx)) {
            AgentUserSender agentUserSender$g;
            AgentUserSender agentUserSender$g1;
            // Repeats the outer test, which has just passed, so the else branch runs and the
            // current slot value is handed to the unmarshaller.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserSender").isPresent(ctx)) {
                 agentUserSender$g = null;
            } else {
                // Passing the existing value lets the unmarshaller fill that object instead of
                // creating a new one when the slot is already set.
                agentUserSender$g1 = obj.getSenderAgentUserSender();
                agentUserSender$g = (AgentUserSender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserSender").unmarshal(agentUserSender$g1, ctx);
            }
            // Selects choice 0. If obj was reused and already had a different sender selected,
            // this throws IllegalStateException, so a reused object needs clearSenderSelect()
            // before unmarshalling.
            obj.setSenderAgentUserSender(agentUserSender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorSender").isPresent(ctx)) {
            AggregatorSender aggregatorSender$g;
            AggregatorSender aggregatorSender$g1;
            // Mirrors the outer test for the aggregator type, so the unmarshal branch below is the
            // one taken.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorSender").isPresent(ctx)) {
                 aggregatorSender$g = null;
            } else {
                // Any aggregator sender already held is offered to the unmarshaller for reuse.
                aggregatorSender$g1 = obj.getSenderAggregatorSender();
                aggregatorSender$g = (AggregatorSender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorSender").unmarshal(aggregatorSender$g1, ctx);
            }
            // Selects choice 1; a reused object that already has choice 0 makes this throw.
            obj.setSenderAggregatorSender(aggregatorSender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSystemSender").isPresent(ctx)) {
            EnabledSystemSender enabledSystemSender$g;
            EnabledSystemSender enabledSystemSender$g1;
            // Same repeated presence test, here for the enabled system sender type.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSystemSender").isPresent(ctx)) {
                 enabledSystemSender$g = null;
            } else {
                // Any existing slot value is offered for reuse.
                enabledSystemSender$g1 = obj.getSenderEnabledSystemSender();
                enabledSystemSender$g = (EnabledSystemSender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSystemSender").unmarshal(enabledSystemSender$g1, ctx);
            }
            // Selects choice 2 with the value just read.
            obj.setSenderEnabledSystemSender(enabledSystemSender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierSender").isPresent(ctx)) {
            MarketingCarrierSender marketingCarrierSender$g;
            MarketingCarrierSender marketingCarrierSender$g1;
            // Repeated presence test for the marketing carrier sender type.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierSender").isPresent(ctx)) {
                 marketingCarrierSender$g = null;
            } else {
                // Any existing slot value is offered for reuse.
                marketingCarrierSender$g1 = obj.getSenderMarketingCarrierSender();
                marketingCarrierSender$g = (MarketingCarrierSender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierSender").unmarshal(marketingCarrierSender$g1, ctx);
            }
            // Selects choice 3 with the value just read.
            obj.setSenderMarketingCarrierSender(marketingCarrierSender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ORASender").isPresent(ctx)) {
            ORASender oRASender$g;
            ORASender oRASender$g1;
            // Repeated presence test for the ORASender type.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ORASender").isPresent(ctx)) {
                 oRASender$g = null;
            } else {
                // Any existing slot value is offered for reuse.
                oRASender$g1 = obj.getSenderORASender();
                oRASender$g = (ORASender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ORASender").unmarshal(oRASender$g1, ctx);
            }
            // Selects choice 4 with the value just read.
            obj.setSenderORASender(oRASender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierSender").isPresent(ctx)) {
            OperatingCarrierSender operatingCarrierSender$g;
            OperatingCarrierSender operatingCarrierSender$g1;
            // Repeated presence test for the operating carrier sender type.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierSender").isPresent(ctx)) {
                 operatingCarrierSender$g = null;
            } else {
                // Any existing slot value is offered for reuse.
                operatingCarrierSender$g1 = obj.getSenderOperatingCarrierSender();
                operatingCarrierSender$g = (OperatingCarrierSender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierSender").unmarshal(operatingCarrierSender$g1, ctx);
            }
            // Selects choice 5 with the value just read.
            obj.setSenderOperatingCarrierSender(operatingCarrierSender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.POASender").isPresent(ctx)) {
            POASender pOASender$g;
            POASender pOASender$g1;
            // Repeated presence test for the POASender type.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.POASender").isPresent(ctx)) {
                 pOASender$g = null;
            } else {
                // Any existing slot value is offered for reuse.
                pOASender$g1 = obj.getSenderPOASender();
                pOASender$g = (POASender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.POASender").unmarshal(pOASender$g1, ctx);
            }
            // Selects choice 6 with the value just read.
            obj.setSenderPOASender(pOASender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RetailPartnerSender").isPresent(ctx)) {
            RetailPartnerSender retailPartnerSender$g;
            RetailPartnerSender retailPartnerSender$g1;
            // Repeated presence test for the retail partner sender type.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RetailPartnerSender").isPresent(ctx)) {
                 retailPartnerSender$g = null;
            } else {
                // Any existing slot value is offered for reuse.
                retailPartnerSender$g1 = obj.getSenderRetailPartnerSender();
                retailPartnerSender$g = (RetailPartnerSender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RetailPartnerSender").unmarshal(retailPartnerSender$g1, ctx);
            }
            // Selects choice 7 with the value just read.
            obj.setSenderRetailPartnerSender(retailPartnerSender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencySender").isPresent(ctx)) {
            TravelAgencySender travelAgencySender$g;
            TravelAgencySender travelAgencySender$g1;
            // Repeated presence test for the travel agency sender type.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencySender").isPresent(ctx)) {
                 travelAgencySender$g = null;
            } else {
                // Any existing slot value is offered for reuse.
                travelAgencySender$g1 = obj.getSenderTravelAgencySender();
                travelAgencySender$g = (TravelAgencySender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencySender").unmarshal(travelAgencySender$g1, ctx);
            }
            // Selects choice 8 with the value just read.
            obj.setSenderTravelAgencySender(travelAgencySender$g);
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CorporateSender").isPresent(ctx)) {
            CorporateSender corporateSender$g;
            CorporateSender corporateSender$g1;
            // Repeated presence test for the corporate sender type, the last one the chain tries.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CorporateSender").isPresent(ctx)) {
                 corporateSender$g = null;
            } else {
                // Any existing slot value is offered for reuse.
                corporateSender$g1 = obj.getSenderCorporateSender();
                corporateSender$g = (CorporateSender)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CorporateSender").unmarshal(corporateSender$g1, ctx);
            }
            // Selects choice 9 with the value just read.
            obj.setSenderCorporateSender(corporateSender$g);
        }
        // Moves past the Sender end tag so the parser is positioned at whatever follows, which the
        // next tests check for Participants.
        ctx.parsePastCurrentEndTag(null, "Sender");
        // Participants is optional and is read only when it is the next element, which keeps the
        // Sender, Participants, Recipient order that marshal writes.
        if (((IUnmarshallingContext)ctx).isAt(null, "Participants")) {
            ctx.parsePastStartTag(null, "Participants");
            // Reuses the Participants already held, or creates one when it is null, so a reused
            // obj keeps its Participants instance.
            Participants participants = Participants.JiBX_farelogix_ndc_newinstance_1_0(obj.getParticipants(), ctx);
            // The nested unmarshal returns the object it filled, which is stored back through the
            // setter.
            obj.setParticipants(Participants.JiBX_farelogix_ndc_unmarshal_1_0(participants, ctx));
            ctx.parsePastCurrentEndTag(null, "Participants");
        } else {
            // Absence clears the field, so an object reused for a message without Participants
            // does not keep stale entries.
            obj.setParticipants((Participants)null);
        }
        // Recipient is optional and checked only after Participants, matching the write order.
        if (((IUnmarshallingContext)ctx).isAt(null, "Recipient")) {
            ctx.parsePastStartTag(null, "Recipient");
            // Reuses an existing Recipient, including its recipientSelect; if the XML names a
            // different recipient branch, Recipient's setter throws.
            Recipient recipient = Recipient.JiBX_farelogix_ndc_newinstance_1_0(obj.getRecipient(), ctx);
            // Recipient's unmarshal reads only the content between the tags handled here.
            obj.setRecipient(Recipient.JiBX_farelogix_ndc_unmarshal_1_0(recipient, ctx));
            ctx.parsePastCurrentEndTag(null, "Recipient");
        } else {
            // Absence clears the field, dropping any recipient from a reused object.
            obj.setRecipient((Recipient)null);
        }
        // Balances pushTrackedObject before returning.
        ctx.popObject();
        // Returns the same obj passed in, now filled.
        return obj;
    }
    public String JiBX_getName() {
        // Returns the same class name string that marshal and unmarshal use as their lookup key.
        return "com.evtavan.farelogix.ndc.MsgPartiesType";
    }
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        // Looks up the unmarshaller registered for this class name and has it fill this object in
        // place.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MsgPartiesType").unmarshal(this, ctx);
    }
    /**
     * Reports whether content for this type starts at the current parser position by testing the
     * three child element names in turn.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        // test unmarshal group element Sender
        if (((IUnmarshallingContext)ctx).isAt(null, "Sender")) {
            // Sender is the first element that unmarshal reads.
            return true;
        }
        if (((IUnmarshallingContext)ctx).isAt(null, "Participants")) {
            // A Participants element here also counts as a match.
            return true;
        }
        if (((IUnmarshallingContext)ctx).isAt(null, "Recipient")) {
            // A Recipient element here also counts as a match.
            return true;
        }
        // Any other position, for example an unrelated element, yields false.
        return false;
    }
    public static MsgPartiesType JiBX_farelogix_ndc_newinstance_1_0(MsgPartiesType obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Returns the given object unchanged when non-null, so unmarshal fills an existing
        // instance in place; only a null argument causes a new one.
        if (obj == null) {
            obj = new MsgPartiesType();
        }
        return obj;
    }


    /**
     * Holds the list of Participant entries written inside the Participants element; the list
     * starts as an empty ArrayList rather than null.
     */
    public static class Participants implements Serializable {


        /**
         * Get participantList field.
         *
         * @return participantList field
         */
        public List<Participant> getParticipantList() {
            // Returns the list itself, so changes made by the caller are what marshal writes.
            return participantList;
        }


        /**
         * Set participantList field.
         *
         * @param participant field
         */
        public void setParticipantList(List<Participant> participant) {
            // Replaces the list reference; the parameter name differs from the field but they mean
            // the same list.
            this.participantList = participant;
        }
        /**
         * Starts empty, so a new Participants marshals with no entries rather than failing on a
         * null list.
         */
        private List<Participant> participantList = new ArrayList<Participant>();

        public static Participants JiBX_farelogix_ndc_newinstance_1_0(Participants obj, UnmarshallingContext ctx)
            throws JiBXException {
            // Reuses a non-null instance, so its current list reaches the adapter during
            // unmarshal.
            if (obj == null) {
                obj = new Participants();
            }
            return obj;
        }
        /**
         * Fills obj's list through the adapter class and returns obj; the Participants start and
         * end tags are handled by the caller in MsgPartiesType.
         */
        public static Participants JiBX_farelogix_ndc_unmarshal_1_0(Participants obj, UnmarshallingContext ctx)
            throws JiBXException {
            // Tracks obj while the list is read; popObject below balances it.
            ctx.pushTrackedObject(obj);
            // start unmarshalling field obj.participantList
            List<Participant> participantList = obj.getParticipantList();
            // The current list is passed through the adapter's newinstance method, and its result
            // becomes the list that the adapter's unmarshal method fills.
            participantList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(participantList, ctx);
            // Whatever the adapter's unmarshal method returns replaces participantList on obj.
            obj.setParticipantList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_224(participantList, ctx));
            // end of field obj.participantList
            ctx.popObject();
            // Returns the same obj passed in.
            return obj;
        }
        /**
         * Writes the list content only; the surrounding tags come from the MsgPartiesType marshal.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Participants obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            // start marshalling field obj.participantList
            List<Participant> participantList =  obj.getParticipantList();
            // Each entry is written through the adapter's marshal method, with no null check on
            // the list here.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_225(participantList, ctx);
            // end marshalling section
            ctx.popObject();
        }


        /**
         * Unlike the Sender and Recipient choices, its nine fields are independent: any
         * combination may be set, there is no selection index, and no setter throws.
         */
        public static class Participant implements Serializable {


            /**
             * Get aggregatorParticipant field.
             *
             * @return aggregatorParticipant field
             */
            public AggregatorParticipantType getAggregatorParticipant() {
                return aggregatorParticipant;
            }


            /**
             * Set aggregatorParticipant field.
             *
             * @param aggregatorParticipant field
             */
            public void setAggregatorParticipant(AggregatorParticipantType aggregatorParticipant) {
                // No choice check: setting this leaves the other eight fields untouched.
                this.aggregatorParticipant = aggregatorParticipant;
            }
            private AggregatorParticipantType aggregatorParticipant;


            /**
             * Get enabledSystemParticipant field.
             *
             * @return enabledSystemParticipant field
             */
            public EnabledSysParticipantType getEnabledSystemParticipant() {
                return enabledSystemParticipant;
            }


            /**
             * Set enabledSystemParticipant field.
             *
             * @param enabledSystemParticipant field
             */
            public void setEnabledSystemParticipant(EnabledSysParticipantType enabledSystemParticipant) {
                // Independent of the other fields; null simply means the element is omitted on
                // marshal.
                this.enabledSystemParticipant = enabledSystemParticipant;
            }
            private EnabledSysParticipantType enabledSystemParticipant;


            /**
             * Get marketingCarrierParticipant field.
             *
             * @return marketingCarrierParticipant field
             */
            public MarketingCarrierParticipantType getMarketingCarrierParticipant() {
                return marketingCarrierParticipant;
            }


            /**
             * Set marketingCarrierParticipant field.
             *
             * @param marketingCarrierParticipant field
             */
            public void setMarketingCarrierParticipant(MarketingCarrierParticipantType marketingCarrierParticipant) {
                // Independent of the other fields; any combination with them is allowed.
                this.marketingCarrierParticipant = marketingCarrierParticipant;
            }
            private MarketingCarrierParticipantType marketingCarrierParticipant;


            /**
             * Get oRAParticipant field.
             *
             * @return oRAParticipant field
             */
            public ORAAirlineParticipantType getORAParticipant() {
                return ORAParticipant;
            }


            /**
             * Set oRAParticipant field.
             *
             * @param oRAParticipant field
             */
            public void setORAParticipant(ORAAirlineParticipantType oRAParticipant) {
                // The field is named ORAParticipant while the parameter is oRAParticipant; both
                // refer to the same value.
                this.ORAParticipant = oRAParticipant;
            }
            private ORAAirlineParticipantType ORAParticipant;


            /**
             * Get operatingCarrierParticipant field.
             *
             * @return operatingCarrierParticipant field
             */
            public OperatingCarrierParticipantType getOperatingCarrierParticipant() {
                return operatingCarrierParticipant;
            }


            /**
             * Set operatingCarrierParticipant field.
             *
             * @param operatingCarrierParticipant field
             */
            public void setOperatingCarrierParticipant(OperatingCarrierParticipantType operatingCarrierParticipant) {
                // Independent of the other fields.
                this.operatingCarrierParticipant = operatingCarrierParticipant;
            }
            private OperatingCarrierParticipantType operatingCarrierParticipant;


            /**
             * Get pOAParticipant field.
             *
             * @return pOAParticipant field
             */
            public POAAirlineParticipantType getPOAParticipant() {
                return POAParticipant;
            }


            /**
             * Set pOAParticipant field.
             *
             * @param pOAParticipant field
             */
            public void setPOAParticipant(POAAirlineParticipantType pOAParticipant) {
                // The field is named POAParticipant while the parameter is pOAParticipant; both
                // refer to the same value.
                this.POAParticipant = pOAParticipant;
            }
            private POAAirlineParticipantType POAParticipant;


            /**
             * Get retailSupplierParticipant field.
             *
             * @return retailSupplierParticipant field
             */
            public RetailSupplierParticipantType getRetailSupplierParticipant() {
                return retailSupplierParticipant;
            }


            /**
             * Set retailSupplierParticipant field.
             *
             * @param retailSupplierParticipant field
             */
            public void setRetailSupplierParticipant(RetailSupplierParticipantType retailSupplierParticipant) {
                // Independent of the other fields.
                this.retailSupplierParticipant = retailSupplierParticipant;
            }
            private RetailSupplierParticipantType retailSupplierParticipant;


            /**
             * Get travelAgencyParticipant field.
             *
             * @return travelAgencyParticipant field
             */
            public TravelAgencyParticipantType getTravelAgencyParticipant() {
                return travelAgencyParticipant;
            }


            /**
             * Set travelAgencyParticipant field.
             *
             * @param travelAgencyParticipant field
             */
            public void setTravelAgencyParticipant(TravelAgencyParticipantType travelAgencyParticipant) {
                // Independent of the other fields.
                this.travelAgencyParticipant = travelAgencyParticipant;
            }
            private TravelAgencyParticipantType travelAgencyParticipant;


            /**
             * Get corporateParticipant field.
             *
             * @return corporateParticipant field
             */
            public CorporateParticipant getCorporateParticipant() {
                return corporateParticipant;
            }


            /**
             * Set corporateParticipant field.
             *
             * @param corporateParticipant field
             */
            public void setCorporateParticipant(CorporateParticipant corporateParticipant) {
                // Independent of the other fields; this is the last field in both the read and the
                // write order.
                this.corporateParticipant = corporateParticipant;
            }
            private CorporateParticipant corporateParticipant;

            public static Participant JiBX_farelogix_ndc_newinstance_1_0(Participant obj, UnmarshallingContext ctx)
                throws JiBXException {
                // Reuses a non-null instance, so unmarshal can refill its existing field objects.
                if (obj == null) {
                    obj = new Participant();
                }
                return obj;
            }
            /**
             * Reads up to nine optional children strictly in field order: aggregator, enabled
             * system, marketing carrier, ORA, operating carrier, POA, retail supplier, travel
             * agency, corporate. Each child is tested once, in sequence, so an element that
             * appears out of this order is not picked up by an earlier test.
             */
            public static Participant JiBX_farelogix_ndc_unmarshal_1_0(Participant obj, UnmarshallingContext ctx)
                throws JiBXException {
                // Tracks obj while its fields are read; popObject at the end balances it.
                ctx.pushTrackedObject(obj);
                // unmarshal field aggregatorParticipant
                AggregatorParticipantType aggregatorParticipant$g;
                AggregatorParticipantType aggregatorParticipant$g1;
                // When the aggregator participant is absent, the field becomes null, overwriting
                // any value in a reused Participant.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorParticipantType").isPresent(ctx)) {
                     aggregatorParticipant$g = null;
                } else {
                    // When present, the existing value is handed to the unmarshaller to be filled
                    // in place.
                    aggregatorParticipant$g1 = obj.getAggregatorParticipant();
                    aggregatorParticipant$g = (AggregatorParticipantType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorParticipantType").unmarshal(aggregatorParticipant$g1, ctx);
                }
                // Stored unconditionally, so the field always reflects this read: either the
                // parsed object or null.
                obj.setAggregatorParticipant(aggregatorParticipant$g);
                // unmarshal field enabledSystemParticipant
                EnabledSysParticipantType enabledSystemParticipant$g;
                EnabledSysParticipantType enabledSystemParticipant$g1;
                // Same pattern for the enabled system participant: absent sets null, present
                // reuses the held value.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSysParticipantType").isPresent(ctx)) {
                     enabledSystemParticipant$g = null;
                } else {
                    enabledSystemParticipant$g1 = obj.getEnabledSystemParticipant();
                    enabledSystemParticipant$g = (EnabledSysParticipantType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSysParticipantType").unmarshal(enabledSystemParticipant$g1, ctx);
                }
                // Stores the parsed object or null.
                obj.setEnabledSystemParticipant(enabledSystemParticipant$g);
                // unmarshal field marketingCarrierParticipant
                MarketingCarrierParticipantType marketingCarrierParticipant$g;
                MarketingCarrierParticipantType marketingCarrierParticipant$g1;
                // Marketing carrier participant: absent sets null, present reuses the held value.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierParticipantType").isPresent(ctx)) {
                     marketingCarrierParticipant$g = null;
                } else {
                    marketingCarrierParticipant$g1 = obj.getMarketingCarrierParticipant();
                    marketingCarrierParticipant$g = (MarketingCarrierParticipantType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierParticipantType").unmarshal(marketingCarrierParticipant$g1, ctx);
                }
                // Stores the parsed object or null.
                obj.setMarketingCarrierParticipant(marketingCarrierParticipant$g);
                // unmarshal field ORAParticipant
                ORAAirlineParticipantType oRAParticipant$g;
                ORAAirlineParticipantType oRAParticipant$g1;
                // ORA participant, checked after the marketing carrier one in the fixed order.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ORAAirlineParticipantType").isPresent(ctx)) {
                     oRAParticipant$g = null;
                } else {
                    oRAParticipant$g1 = obj.getORAParticipant();
                    oRAParticipant$g = (ORAAirlineParticipantType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ORAAirlineParticipantType").unmarshal(oRAParticipant$g1, ctx);
                }
                // Stores the parsed object or null.
                obj.setORAParticipant(oRAParticipant$g);
                // unmarshal field operatingCarrierParticipant
                OperatingCarrierParticipantType operatingCarrierParticipant$g;
                OperatingCarrierParticipantType operatingCarrierParticipant$g1;
                // Operating carrier participant: absent sets null, present reuses the held value.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierParticipantType").isPresent(ctx)) {
                     operatingCarrierParticipant$g = null;
                } else {
                    operatingCarrierParticipant$g1 = obj.getOperatingCarrierParticipant();
                    operatingCarrierParticipant$g = (OperatingCarrierParticipantType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierParticipantType").unmarshal(operatingCarrierParticipant$g1, ctx);
                }
                // Stores the parsed object or null.
                obj.setOperatingCarrierParticipant(operatingCarrierParticipant$g);
                // unmarshal field POAParticipant
                POAAirlineParticipantType pOAParticipant$g;
                POAAirlineParticipantType pOAParticipant$g1;
                // POA participant, the sixth check in the sequence.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.POAAirlineParticipantType").isPresent(ctx)) {
                     pOAParticipant$g = null;
                } else {
                    pOAParticipant$g1 = obj.getPOAParticipant();
                    pOAParticipant$g = (POAAirlineParticipantType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.POAAirlineParticipantType").unmarshal(pOAParticipant$g1, ctx);
                }
                // Stores the parsed object or null.
                obj.setPOAParticipant(pOAParticipant$g);
                // unmarshal field retailSupplierParticipant
                RetailSupplierParticipantType retailSupplierParticipant$g;
                RetailSupplierParticipantType retailSupplierParticipant$g1;
                // Retail supplier participant: absent sets null, present reuses the held value.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RetailSupplierParticipantType").isPresent(ctx)) {
                     retailSupplierParticipant$g = null;
                } else {
                    retailSupplierParticipant$g1 = obj.getRetailSupplierParticipant();
                    retailSupplierParticipant$g = (RetailSupplierParticipantType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RetailSupplierParticipantType").unmarshal(retailSupplierParticipant$g1, ctx);
                }
                // Stores the parsed object or null.
                obj.setRetailSupplierParticipant(retailSupplierParticipant$g);
                // unmarshal field travelAgencyParticipant
                TravelAgencyParticipantType travelAgencyParticipant$g;
                TravelAgencyParticipantType travelAgencyParticipant$g1;
                // Travel agency participant, the eighth check in the sequence.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencyParticipantType").isPresent(ctx)) {
                     travelAgencyParticipant$g = null;
                } else {
                    travelAgencyParticipant$g1 = obj.getTravelAgencyParticipant();
                    travelAgencyParticipant$g = (TravelAgencyParticipantType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencyParticipantType").unmarshal(travelAgencyParticipant$g1, ctx);
                }
                // Stores the parsed object or null.
                obj.setTravelAgencyParticipant(travelAgencyParticipant$g);
                // unmarshal field corporateParticipant
                CorporateParticipant corporateParticipant$g;
                CorporateParticipant corporateParticipant$g1;
                // Corporate participant, the last of the nine checks.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CorporateParticipant").isPresent(ctx)) {
                     corporateParticipant$g = null;
                } else {
                    corporateParticipant$g1 = obj.getCorporateParticipant();
                    corporateParticipant$g = (CorporateParticipant)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CorporateParticipant").unmarshal(corporateParticipant$g1, ctx);
                }
                // Stores the parsed object or null; after this all nine fields have been assigned.
                obj.setCorporateParticipant(corporateParticipant$g);
                // Balances pushTrackedObject before returning obj.
                ctx.popObject();
                return obj;
            }
            /**
             * Writes each non-null field in the same order unmarshal reads them, so a written
             * Participant reads back into the same fields. If all nine are null, nothing is
             * written for this entry.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Participant obj, MarshallingContext ctx)
                throws JiBXException {
                // Keeps obj on the context's object stack while its children are written.
                ctx.pushObject(obj);
                // start marshalling field aggregatorParticipant
                if (obj.getAggregatorParticipant() != null) {
                    // Written through the marshaller registered for the aggregator participant
                    // type.
                    AggregatorParticipantType aggregatorParticipant$g =  obj.getAggregatorParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AggregatorParticipantType").marshal(aggregatorParticipant$g, ctx);
                }
                // start marshalling field enabledSystemParticipant
                if (obj.getEnabledSystemParticipant() != null) {
                    // Written only when non-null, after the aggregator participant.
                    EnabledSysParticipantType enabledSystemParticipant$g =  obj.getEnabledSystemParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EnabledSysParticipantType").marshal(enabledSystemParticipant$g, ctx);
                }
                // start marshalling field marketingCarrierParticipant
                if (obj.getMarketingCarrierParticipant() != null) {
                    // Written only when non-null, third in order.
                    MarketingCarrierParticipantType marketingCarrierParticipant$g =  obj.getMarketingCarrierParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MarketingCarrierParticipantType").marshal(marketingCarrierParticipant$g, ctx);
                }
                // start marshalling field ORAParticipant
                if (obj.getORAParticipant() != null) {
                    // Written only when non-null, fourth in order.
                    ORAAirlineParticipantType oRAParticipant$g =  obj.getORAParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ORAAirlineParticipantType").marshal(oRAParticipant$g, ctx);
                }
                // start marshalling field operatingCarrierParticipant
                if (obj.getOperatingCarrierParticipant() != null) {
                    // Written only when non-null, fifth in order.
                    OperatingCarrierParticipantType operatingCarrierParticipant$g =  obj.getOperatingCarrierParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.OperatingCarrierParticipantType").marshal(operatingCarrierParticipant$g, ctx);
                }
                // start marshalling field POAParticipant
                if (obj.getPOAParticipant() != null) {
                    // Written only when non-null, sixth in order.
                    POAAirlineParticipantType pOAParticipant$g =  obj.getPOAParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.POAAirlineParticipantType").marshal(pOAParticipant$g, ctx);
                }
                // start marshalling field retailSupplierParticipant
                if (obj.getRetailSupplierParticipant() != null) {
                    // Written only when non-null, seventh in order.
                    RetailSupplierParticipantType retailSupplierParticipant$g =  obj.getRetailSupplierParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.RetailSupplierParticipantType").marshal(retailSupplierParticipant$g, ctx);
                }
                // start marshalling field travelAgencyParticipant
                if (obj.getTravelAgencyParticipant() != null) {
                    // Written only when non-null, eighth in order.
                    TravelAgencyParticipantType travelAgencyParticipant$g =  obj.getTravelAgencyParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TravelAgencyParticipantType").marshal(travelAgencyParticipant$g, ctx);
                }
                // start marshalling field corporateParticipant
                if (obj.getCorporateParticipant() != null) {
                    // Written only when non-null, last in order.
                    CorporateParticipant corporateParticipant$g =  obj.getCorporateParticipant();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CorporateParticipant").marshal(corporateParticipant$g, ctx);
                }
                // end marshalling section
                ctx.popObject();
            }

        }


    }

    /**
     * A nine-way exclusive choice of recipient, following the same selection rules as the outer
     * sender choice but with no corporate branch. The Recipient tags themselves are written and
     * parsed by MsgPartiesType; this class handles only the content.
     */
    public static class Recipient implements Serializable {


        /**
         * Check if agentUserRecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifAgentUserRecipient() {
            // Compares only the index, so this is true after setAgentUserRecipient(null) as well.
            return recipientSelect == AGENT_USER_RECIPIENT_CHOICE;
        }


        /**
         * Get agentUserRecipient field.
         *
         * @return agentUserRecipient field
         */
        public AgentUserRecipient getAgentUserRecipient() {
            // Returns the slot whether or not choice 0 is selected.
            return agentUserRecipient;
        }


        /**
         * Set agentUserRecipient field.
         *
         * @param agentUserRecipient field
         */
        public void setAgentUserRecipient(AgentUserRecipient agentUserRecipient) {
            // Claims index 0 before storing, so a conflicting earlier choice throws and leaves the
            // field unchanged.
            setRecipientSelect(AGENT_USER_RECIPIENT_CHOICE);
            this.agentUserRecipient = agentUserRecipient;
        }
        private AgentUserRecipient agentUserRecipient;


        /**
         * Check if aggregatorRecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifAggregatorRecipient() {
            // True only for index 1.
            return recipientSelect == AGGREGATOR_RECIPIENT_CHOICE;
        }


        /**
         * Get aggregatorRecipient field.
         *
         * @return aggregatorRecipient field
         */
        public AggregatorRecipient getAggregatorRecipient() {
            return aggregatorRecipient;
        }


        /**
         * Set aggregatorRecipient field.
         *
         * @param aggregatorRecipient field
         */
        public void setAggregatorRecipient(AggregatorRecipient aggregatorRecipient) {
            // Claims index 1. Example: after setAgentUserRecipient stored 0, this compares 0 with
            // 1 and throws until clearRecipientSelect() is called.
            setRecipientSelect(AGGREGATOR_RECIPIENT_CHOICE);
            this.aggregatorRecipient = aggregatorRecipient;
        }
        private AggregatorRecipient aggregatorRecipient;


        /**
         * Check if enabledSystemRecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifEnabledSystemRecipient() {
            // True only for index 2.
            return recipientSelect == ENABLED_SYSTEM_RECIPIENT_CHOICE;
        }


        /**
         * Get enabledSystemRecipient field.
         *
         * @return enabledSystemRecipient field
         */
        public EnabledSystemRecipient getEnabledSystemRecipient() {
            return enabledSystemRecipient;
        }


        /**
         * Set enabledSystemRecipient field.
         *
         * @param enabledSystemRecipient field
         */
        public void setEnabledSystemRecipient(EnabledSystemRecipient enabledSystemRecipient) {
            // Claims index 2, then stores the value; calling it again with the same branch only
            // replaces the value.
            setRecipientSelect(ENABLED_SYSTEM_RECIPIENT_CHOICE);
            this.enabledSystemRecipient = enabledSystemRecipient;
        }
        private EnabledSystemRecipient enabledSystemRecipient;


        /**
         * Check if marketingCarrierRecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifMarketingCarrierRecipient() {
            // True only for index 3.
            return recipientSelect == MARKETING_CARRIER_RECIPIENT_CHOICE;
        }


        /**
         * Get marketingCarrierRecipient field.
         *
         * @return marketingCarrierRecipient field
         */
        public MarketingCarrierRecipient getMarketingCarrierRecipient() {
            return marketingCarrierRecipient;
        }


        /**
         * Set marketingCarrierRecipient field.
         *
         * @param marketingCarrierRecipient field
         */
        public void setMarketingCarrierRecipient(MarketingCarrierRecipient marketingCarrierRecipient) {
            // Claims index 3, then stores the value.
            setRecipientSelect(MARKETING_CARRIER_RECIPIENT_CHOICE);
            this.marketingCarrierRecipient = marketingCarrierRecipient;
        }
        private MarketingCarrierRecipient marketingCarrierRecipient;


        /**
         * Check if oRARecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifORARecipient() {
            // True only for index 4.
            return recipientSelect == ORA_RECIPIENT_CHOICE;
        }


        /**
         * Get oRARecipient field.
         *
         * @return oRARecipient field
         */
        public ORARecipient getORARecipient() {
            // The field is named ORARecipient, the same as its type, so inside this class the type
            // name in field position refers to the field.
            return ORARecipient;
        }


        /**
         * Set oRARecipient field.
         *
         * @param oRARecipient field
         */
        public void setORARecipient(ORARecipient oRARecipient) {
            // Claims index 4, then stores the value in the ORARecipient field.
            setRecipientSelect(ORA_RECIPIENT_CHOICE);
            this.ORARecipient = oRARecipient;
        }
        private ORARecipient ORARecipient;


        /**
         * Check if operatingCarrierRecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifOperatingCarrierRecipient() {
            // True only for index 5.
            return recipientSelect == OPERATING_CARRIER_RECIPIENT_CHOICE;
        }


        /**
         * Get operatingCarrierRecipient field.
         *
         * @return operatingCarrierRecipient field
         */
        public OperatingCarrierRecipient getOperatingCarrierRecipient() {
            return operatingCarrierRecipient;
        }


        /**
         * Set operatingCarrierRecipient field.
         *
         * @param operatingCarrierRecipient field
         */
        public void setOperatingCarrierRecipient(OperatingCarrierRecipient operatingCarrierRecipient) {
            // Claims index 5, then stores the value.
            setRecipientSelect(OPERATING_CARRIER_RECIPIENT_CHOICE);
            this.operatingCarrierRecipient = operatingCarrierRecipient;
        }
        private OperatingCarrierRecipient operatingCarrierRecipient;


        /**
         * Check if pOARecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifPOARecipient() {
            // True only for index 6.
            return recipientSelect == POA_RECIPIENT_CHOICE;
        }


        /**
         * Get pOARecipient field.
         *
         * @return pOARecipient field
         */
        public POARecipient getPOARecipient() {
            // Like ORARecipient, the field shares its name with its type.
            return POARecipient;
        }


        /**
         * Set pOARecipient field.
         *
         * @param pOARecipient field
         */
        public void setPOARecipient(POARecipient pOARecipient) {
            // Claims index 6, then stores the value in the POARecipient field.
            setRecipientSelect(POA_RECIPIENT_CHOICE);
            this.POARecipient = pOARecipient;
        }
        private POARecipient POARecipient;


        /**
         * Check if retailPartnerRecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifRetailPartnerRecipient() {
            // True only for index 7.
            return recipientSelect == RETAIL_PARTNER_RECIPIENT_CHOICE;
        }


        /**
         * Get retailPartnerRecipient field.
         *
         * @return retailPartnerRecipient field
         */
        public RetailPartnerRecipient getRetailPartnerRecipient() {
            return retailPartnerRecipient;
        }


        /**
         * Set retailPartnerRecipient field.
         *
         * @param retailPartnerRecipient field
         */
        public void setRetailPartnerRecipient(RetailPartnerRecipient retailPartnerRecipient) {
            // Claims index 7, then stores the value.
            setRecipientSelect(RETAIL_PARTNER_RECIPIENT_CHOICE);
            this.retailPartnerRecipient = retailPartnerRecipient;
        }
        private RetailPartnerRecipient retailPartnerRecipient;


        /**
         * Check if travelAgencyRecipient is the current choice.
         *
         * @return <code>true</code> if selection state matches
         */
        public boolean ifTravelAgencyRecipient() {
            // True only for index 8, the highest recipient index.
            return recipientSelect == TRAVEL_AGENCY_RECIPIENT_CHOICE;
        }


        /**
         * Get travelAgencyRecipient field.
         *
         * @return travelAgencyRecipient field
         */
        public TravelAgencyRecipient getTravelAgencyRecipient() {
            return travelAgencyRecipient;
        }


        /**
         * Set travelAgencyRecipient field.
         *
         * @param travelAgencyRecipient field
         */
        public void setTravelAgencyRecipient(TravelAgencyRecipient travelAgencyRecipient) {
            // Claims index 8, then stores the value; unmarshal reaches this setter only after the
            // other eight recipient types failed their presence test.
            setRecipientSelect(TRAVEL_AGENCY_RECIPIENT_CHOICE);
            this.travelAgencyRecipient = travelAgencyRecipient;
        }
        private TravelAgencyRecipient travelAgencyRecipient;
        // Index of the selected recipient choice, -1 if none is selected
        private int recipientSelect = -1;
        /**
         * Indexes 0 to 8, one per recipient slot; they must stay unique for the ifXxx tests to
         * tell branches apart.
         */
        private static final int AGENT_USER_RECIPIENT_CHOICE = 0;
        private static final int AGGREGATOR_RECIPIENT_CHOICE = 1;
        private static final int ENABLED_SYSTEM_RECIPIENT_CHOICE = 2;
        private static final int MARKETING_CARRIER_RECIPIENT_CHOICE = 3;
        private static final int ORA_RECIPIENT_CHOICE = 4;
        private static final int OPERATING_CARRIER_RECIPIENT_CHOICE = 5;
        private static final int POA_RECIPIENT_CHOICE = 6;
        private static final int RETAIL_PARTNER_RECIPIENT_CHOICE = 7;
        private static final int TRAVEL_AGENCY_RECIPIENT_CHOICE = 8;

        /**
         * The same rule as the sender index: -1 accepts any choice, an equal index is accepted
         * again, and a different one throws. Example: index 7 is set, and setTravelAgencyRecipient
         * asks for 8, so it throws.
         */
        private void setRecipientSelect(int recipientSelect) {
            if (this.recipientSelect == -1) {
                this.recipientSelect = recipientSelect;
            } else if (this.recipientSelect != recipientSelect) {
                throw new IllegalStateException(
                    "Need to call clearRecipientSelect() before changing existing choice");
            }
        }
        /**
         * Resets the index only. A recipient value set earlier keeps its slot but is no longer
         * written, and every ifXxx test returns false until a setter runs.
         */
        public void clearRecipientSelect() {
            this.recipientSelect = -1;
        }

        public static Recipient JiBX_farelogix_ndc_newinstance_1_0(Recipient obj, UnmarshallingContext ctx)
            throws JiBXException {
            // Reuses a non-null instance, including its current recipientSelect, so a reused
            // Recipient needs clearRecipientSelect() before it can take a different branch.
            if (obj == null) {
                obj = new Recipient();
            }
            return obj;
        }
        /**
         * Reads at most one recipient from the current position and returns obj. No start or end
         * tag is parsed here, because the MsgPartiesType unmarshal handles the Recipient tags
         * around this call.
         */
        public static Recipient JiBX_farelogix_ndc_unmarshal_1_0(Recipient obj, UnmarshallingContext ctx)
            throws JiBXException {
            // Tracks obj while the choice is read; popObject below balances it.
            ctx.pushTrackedObject(obj);
            // unmarshal group element AgentUserRecipient
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserRecipient").isPresent(ctx)) {
                // Reached when the AgentUserRecipient test matches; later branches are tried only
                // when earlier ones fail, so the first matching type in this order wins.
                AgentUserRecipient agentUserRecipient$g;
                AgentUserRecipient agentUserRecipient$g1;
                // Repeats the outer test, which has just passed, so the unmarshal branch is taken.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserRecipient").isPresent(ctx)) {
                     agentUserRecipient$g = null;
                } else {
                    // The value already held is offered to the unmarshaller for reuse.
                    agentUserRecipient$g1 = obj.getAgentUserRecipient();
                    agentUserRecipient$g = (AgentUserRecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserRecipient").unmarshal(agentUserRecipient$g1, ctx);
                }
                // Selects choice 0; throws if obj already had a different recipient selected.
                obj.setAgentUserRecipient(agentUserRecipient$g);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorRecipient").isPresent(ctx)) {
                AggregatorRecipient aggregatorRecipient$g;
                AggregatorRecipient aggregatorRecipient$g1;
                // Repeated presence test for the aggregator recipient type.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorRecipient").isPresent(ctx)) {
                     aggregatorRecipient$g = null;
                } else {
                    // The value already held is offered to the unmarshaller for reuse.
                    aggregatorRecipient$g1 = obj.getAggregatorRecipient();
                    aggregatorRecipient$g = (AggregatorRecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorRecipient").unmarshal(aggregatorRecipient$g1, ctx);
                }
                // Selects choice 1 with the value just read.
                obj.setAggregatorRecipient(aggregatorRecipient$g);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSystemRecipient").isPresent(ctx)) {
                EnabledSystemRecipient enabledSystemRecipient$g;
                EnabledSystemRecipient enabledSystemRecipient$g1;
                // Repeated presence test for the enabled system recipient type.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSystemRecipient").isPresent(ctx)) {
                     enabledSystemRecipient$g = null;
                } else {
                    enabledSystemRecipient$g1 = obj.getEnabledSystemRecipient();
                    enabledSystemRecipient$g = (EnabledSystemRecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSystemRecipient").unmarshal(enabledSystemRecipient$g1, ctx);
                }
                // Selects choice 2 with the value just read.
                obj.setEnabledSystemRecipient(enabledSystemRecipient$g);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierRecipient").isPresent(ctx)) {
                MarketingCarrierRecipient marketingCarrierRecipient$g;
                MarketingCarrierRecipient marketingCarrierRecipient$g1;
                // Repeated presence test for the marketing carrier recipient type.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierRecipient").isPresent(ctx)) {
                     marketingCarrierRecipient$g = null;
                } else {
                    marketingCarrierRecipient$g1 = obj.getMarketingCarrierRecipient();
                    marketingCarrierRecipient$g = (MarketingCarrierRecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierRecipient").unmarshal(marketingCarrierRecipient$g1, ctx);
                }
                // Selects choice 3 with the value just read.
                obj.setMarketingCarrierRecipient(marketingCarrierRecipient$g);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ORARecipient").isPresent(ctx)) {
                ORARecipient oRARecipient$g;
                ORARecipient oRARecipient$g1;
                // Repeated presence test for the ORARecipient type.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ORARecipient").isPresent(ctx)) {
                     oRARecipient$g = null;
                } else {
                    oRARecipient$g1 = obj.getORARecipient();
                    oRARecipient$g = (ORARecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ORARecipient").unmarshal(oRARecipient$g1, ctx);
                }
                // Selects choice 4 with the value just read.
                obj.setORARecipient(oRARecipient$g);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierRecipient").isPresent(ctx)) {
                OperatingCarrierRecipient operatingCarrierRecipient$g;
                OperatingCarrierRecipient operatingCarrierRecipient$g1;
                // Repeated presence test for the operating carrier recipient type.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierRecipient").isPresent(ctx)) {
                     operatingCarrierRecipient$g = null;
                } else {
                    operatingCarrierRecipient$g1 = obj.getOperatingCarrierRecipient();
                    operatingCarrierRecipient$g = (OperatingCarrierRecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierRecipient").unmarshal(operatingCarrierRecipient$g1, ctx);
                }
                // Selects choice 5 with the value just read.
                obj.setOperatingCarrierRecipient(operatingCarrierRecipient$g);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.POARecipient").isPresent(ctx)) {
                POARecipient pOARecipient$g;
                POARecipient pOARecipient$g1;
                // Repeated presence test for the POARecipient type.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.POARecipient").isPresent(ctx)) {
                     pOARecipient$g = null;
                } else {
                    pOARecipient$g1 = obj.getPOARecipient();
                    pOARecipient$g = (POARecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.POARecipient").unmarshal(pOARecipient$g1, ctx);
                }
                // Selects choice 6 with the value just read.
                obj.setPOARecipient(pOARecipient$g);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RetailPartnerRecipient").isPresent(ctx)) {
                RetailPartnerRecipient retailPartnerRecipient$g;
                RetailPartnerRecipient retailPartnerRecipient$g1;
                // Repeated presence test for the retail partner recipient type.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RetailPartnerRecipient").isPresent(ctx)) {
                     retailPartnerRecipient$g = null;
                } else {
                    retailPartnerRecipient$g1 = obj.getRetailPartnerRecipient();
                    retailPartnerRecipient$g = (RetailPartnerRecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RetailPartnerRecipient").unmarshal(retailPartnerRecipient$g1, ctx);
                }
                // Selects choice 7 with the value just read.
                obj.setRetailPartnerRecipient(retailPartnerRecipient$g);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencyRecipient").isPresent(ctx)) {
                TravelAgencyRecipient travelAgencyRecipient$g;
                TravelAgencyRecipient travelAgencyRecipient$g1;
                // Repeated presence test for the travel agency recipient type, the last one the
                // chain tries.
                if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencyRecipient").isPresent(ctx)) {
                     travelAgencyRecipient$g = null;
                } else {
                    travelAgencyRecipient$g1 = obj.getTravelAgencyRecipient();
                    travelAgencyRecipient$g = (TravelAgencyRecipient)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencyRecipient").unmarshal(travelAgencyRecipient$g1, ctx);
                }
                // Selects choice 8. If no recipient type matched at all, obj keeps its earlier
                // selection and values.
                obj.setTravelAgencyRecipient(travelAgencyRecipient$g);
            }
            // Balances pushTrackedObject before returning.
            ctx.popObject();
            // Returns the same obj passed in; the caller stores it back through setRecipient.
            return obj;
        }
        /**
         * Writes the recipient field named by recipientSelect, when non-null, so a field left
         * after clearRecipientSelect() is not written.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Recipient obj, MarshallingContext ctx)
            throws JiBXException {
            // Keeps obj on the context's object stack while its chosen branch is written.
            ctx.pushObject(obj);
            // start marshalling group element AgentUserRecipient
            if (obj.ifAgentUserRecipient() && obj.getAgentUserRecipient() != null) {
                // Written only when index 0 is selected and the value is non-null.
                AgentUserRecipient agentUserRecipient$g =  obj.getAgentUserRecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AgentUserRecipient").marshal(agentUserRecipient$g, ctx);
            }
            // start marshalling group element AggregatorRecipient
            if (obj.ifAggregatorRecipient() && obj.getAggregatorRecipient() != null) {
                // Written only for index 1 with a non-null value; at most one of these nine blocks
                // runs.
                AggregatorRecipient aggregatorRecipient$g =  obj.getAggregatorRecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AggregatorRecipient").marshal(aggregatorRecipient$g, ctx);
            }
            // start marshalling group element EnabledSystemRecipient
            if (obj.ifEnabledSystemRecipient() && obj.getEnabledSystemRecipient() != null) {
                // Written only for index 2 with a non-null value.
                EnabledSystemRecipient enabledSystemRecipient$g =  obj.getEnabledSystemRecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EnabledSystemRecipient").marshal(enabledSystemRecipient$g, ctx);
            }
            // start marshalling group element MarketingCarrierRecipient
            if (obj.ifMarketingCarrierRecipient() && obj.getMarketingCarrierRecipient() != null) {
                // Written only for index 3 with a non-null value.
                MarketingCarrierRecipient marketingCarrierRecipient$g =  obj.getMarketingCarrierRecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MarketingCarrierRecipient").marshal(marketingCarrierRecipient$g, ctx);
            }
            // start marshalling group element ORARecipient
            if (obj.ifORARecipient() && obj.getORARecipient() != null) {
                // Written only for index 4 with a non-null value.
                ORARecipient oRARecipient$g =  obj.getORARecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ORARecipient").marshal(oRARecipient$g, ctx);
            }
            // start marshalling group element OperatingCarrierRecipient
            if (obj.ifOperatingCarrierRecipient() && obj.getOperatingCarrierRecipient() != null) {
                // Written only for index 5 with a non-null value.
                OperatingCarrierRecipient operatingCarrierRecipient$g =  obj.getOperatingCarrierRecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.OperatingCarrierRecipient").marshal(operatingCarrierRecipient$g, ctx);
            }
            // start marshalling group element POARecipient
            if (obj.ifPOARecipient() && obj.getPOARecipient() != null) {
                // Written only for index 6 with a non-null value.
                POARecipient pOARecipient$g =  obj.getPOARecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.POARecipient").marshal(pOARecipient$g, ctx);
            }
            // start marshalling group element RetailPartnerRecipient
            if (obj.ifRetailPartnerRecipient() && obj.getRetailPartnerRecipient() != null) {
                // Written only for index 7 with a non-null value.
                RetailPartnerRecipient retailPartnerRecipient$g =  obj.getRetailPartnerRecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.RetailPartnerRecipient").marshal(retailPartnerRecipient$g, ctx);
            }
            // start marshalling group element TravelAgencyRecipient
            if (obj.ifTravelAgencyRecipient() && obj.getTravelAgencyRecipient() != null) {
                // Written only for index 8 with a non-null value; with recipientSelect at -1
                // nothing is written and the caller's Recipient element is left empty.
                TravelAgencyRecipient travelAgencyRecipient$g =  obj.getTravelAgencyRecipient();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TravelAgencyRecipient").marshal(travelAgencyRecipient$g, ctx);
            }
            // end marshalling section
            ctx.popObject();
        }

    }

    /**
     * Returns the same fully qualified class name string used by JiBX_getName and as the
     * marshaller and unmarshaller lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MsgPartiesType";
    }
}
