/*
 * Holds a group booking's name, approval status, fare details, seat counts and time limits, and
 * reads and writes them as XML through JiBX binding methods. The static unmarshal method fills an
 * existing or newly created instance in a fixed element order: GroupName, optional GroupApproval,
 * the fare detail list, a GroupSize block of seat counts, then optional NameTimeLimit and
 * DepositTimeLimit. The static marshal method writes the same order. The nested GroupFareDetails
 * and DepositTimeLimit classes have their own newinstance, unmarshal and marshal methods, which
 * the parent's methods call. Optional parts that are missing from the input become null, and null
 * optional parts are skipped on output.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.Date;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * @description
 * Contains group fare and seat information.
 */
public class GroupInfo implements Serializable, IUnmarshallable, IMarshallable
{
	/**
	 * Read with parseElementText and no default, so a GroupName element is required on input.
	 */
	private String groupName;
	private String groupApproval;
	/**
	 * Starts as an empty list, but unmarshalling sets it to null when no fare detail elements
	 * follow, so readers must expect null.
	 */
	private List<GroupInfo.GroupFareDetails> groupFareDetailList = new ArrayList<>();
	/**
	 * Must be non-null before marshalling, because marshal calls toString on it with no null
	 * check; on input the ContractedSeats element is required.
	 */
	private BigInteger groupSizeContractedSeats;
	/**
	 * This seat count and the two below are optional: they are null when their element is absent,
	 * and they are not written when null.
	 */
	private BigInteger groupSizeAllocatedSeats;
	private BigInteger groupSizeAvailableSeats;
	private BigInteger groupSizeSplitOutSeats;
	private Date nameTimeLimit;
	private DepositTimeLimit depositTimeLimit;
	/**
	 * Names the binding factory class that the JiBX runtime reads to find the bindings for this
	 * class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupApproval() {
		return groupApproval;
	}

	public void setGroupApproval(String groupApproval) {
		this.groupApproval = groupApproval;
	}

	/**
	 * Returns the stored list itself, so changes made through it appear in later marshalled
	 * output.
	 */
	public List<GroupInfo.GroupFareDetails> getGroupFareDetailList() {
		return groupFareDetailList;
	}

	/**
	 * Stores the given list as is; null means that no fare detail elements are written.
	 */
	public void setGroupFareDetailList(List<GroupInfo.GroupFareDetails> groupFareDetailList) {
		this.groupFareDetailList = groupFareDetailList;
	}

	public BigInteger getGroupSizeContractedSeats() {
		return groupSizeContractedSeats;
	}

	public void setGroupSizeContractedSeats(BigInteger groupSizeContractedSeats) {
		this.groupSizeContractedSeats = groupSizeContractedSeats;
	}

	public BigInteger getGroupSizeAllocatedSeats() {
		return groupSizeAllocatedSeats;
	}

	public void setGroupSizeAllocatedSeats(BigInteger groupSizeAllocatedSeats) {
		this.groupSizeAllocatedSeats = groupSizeAllocatedSeats;
	}

	public BigInteger getGroupSizeAvailableSeats() {
		return groupSizeAvailableSeats;
	}

	public void setGroupSizeAvailableSeats(BigInteger groupSizeAvailableSeats) {
		this.groupSizeAvailableSeats = groupSizeAvailableSeats;
	}

	public BigInteger getGroupSizeSplitOutSeats() {
		return groupSizeSplitOutSeats;
	}

	public void setGroupSizeSplitOutSeats(BigInteger groupSizeSplitOutSeats) {
		this.groupSizeSplitOutSeats = groupSizeSplitOutSeats;
	}

	public Date getNameTimeLimit() {
		return nameTimeLimit;
	}

	public void setNameTimeLimit(Date nameTimeLimit) {
		this.nameTimeLimit = nameTimeLimit;
	}

	public DepositTimeLimit getDepositTimeLimit() {
		return depositTimeLimit;
	}

	public void setDepositTimeLimit(DepositTimeLimit depositTimeLimit) {
		this.depositTimeLimit = depositTimeLimit;
	}

	/**
	 * @description
	 * Contains list of group fare details with fare details and passenger type codes.
	 */
	public static class GroupFareDetails implements Serializable
	{
		/**
		 * Read and written unconditionally through the registered FareBasisCode binding.
		 */
		private FareBasisCode fareBasisCode;
		private GroupInfo.GroupFareDetails.Sequence sequence;
		/**
		 * Set to null by unmarshalling when the adapter test finds no passenger type code
		 * elements.
		 */
		private List<String> PTCList = new ArrayList<>();
		
		public FareBasisCode getFareBasisCode() {
			return fareBasisCode;
		}

		public void setFareBasisCode(FareBasisCode fareBasisCode) {
			this.fareBasisCode = fareBasisCode;
		}

		public GroupInfo.GroupFareDetails.Sequence getSequence() {
			return sequence;
		}

		public void setSequence(GroupInfo.GroupFareDetails.Sequence sequence) {
			this.sequence = sequence;
		}

		public List<String> getPTCList() {
			return PTCList;
		}
	
		public void setPTCList(List<String> pTCList) {
			PTCList = pTCList;
		}

		/**
		 * Reuses the object passed in and creates one only for null, so unmarshalling can fill an
		 * existing instance in place.
		 */
		public static GroupInfo.GroupFareDetails JiBX_binding_CommonTicketingTypes_newinstance_1_0(GroupInfo.GroupFareDetails groupFareDetails, UnmarshallingContext ctx) throws JiBXException {
			GroupInfo.GroupFareDetails result;
			if(groupFareDetails == null) {
				result = new GroupInfo.GroupFareDetails();
			} else {
				result = groupFareDetails;
			}
			return result;
		}

		/**
		 * Reads the fare basis code first, then a Sequence only when its first element is next,
		 * then the passenger type code list; pushTrackedObject and popObject must stay paired
		 * around the reads.
		 */
		public static GroupInfo.GroupFareDetails JiBX_binding_CommonTicketingTypes_unmarshal_1_0(GroupInfo.GroupFareDetails groupFareDetails, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(groupFareDetails);
			FareBasisCode fareBasisCode = groupFareDetails.getFareBasisCode();
			groupFareDetails.setFareBasisCode((FareBasisCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode").unmarshal(fareBasisCode, ctx));
			// The test only peeks at the next element. On false the field is nulled so a value
			// left in a reused instance does not survive.
			if(Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx)) {
				GroupInfo.GroupFareDetails.Sequence sequence = Sequence.JiBX_binding_CommonTicketingTypes_newinstance_1_0(groupFareDetails.getSequence(), ctx);
				groupFareDetails.setSequence(Sequence.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(sequence, ctx));
			} else {
				groupFareDetails.setSequence(null);
			}
			// The list is read into the existing list, or a new one from the adapter, only when
			// the adapter test matches; otherwise it is nulled for the same reason as the
			// sequence.
			if(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_55(ctx)) {
				groupFareDetails.setPTCList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_55(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(groupFareDetails.getPTCList(), ctx), ctx));
			} else {
				groupFareDetails.setPTCList(null);
			}
			ctx.popObject();
			return groupFareDetails;
		}

		/**
		 * Mirrors the unmarshal order; a null sequence or a null list writes nothing.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(GroupInfo.GroupFareDetails groupFareDetails, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(groupFareDetails);
			FareBasisCode fareBasisCode = groupFareDetails.getFareBasisCode();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareBasisCode").marshal(fareBasisCode, ctx);
			GroupInfo.GroupFareDetails.Sequence sequence = groupFareDetails.getSequence();
			if(sequence != null) {
				Sequence.JiBX_binding_CommonTicketingTypes_marshal_1_0(sequence, ctx);
			}
			List<String> ptcList = groupFareDetails.getPTCList();
			if(ptcList != null) {
				JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_57(ptcList, ctx);
			}
			ctx.popObject();
		}
		
		/**
		 * Has no element of its own: its Amount and CurrencyCode are read and written in place,
		 * right after the fare basis code.
		 */
		public static class Sequence implements Serializable
		{
			private Amount amount;
			private CurrencyCode currencyCode;
			
			public Amount getAmount() {
				return amount;
			}

			public void setAmount(Amount amount) {
				this.amount = amount;
			}

			public CurrencyCode getCurrencyCode() {
				return currencyCode;
			}

			public void setCurrencyCode(CurrencyCode currencyCode) {
				this.currencyCode = currencyCode;
			}

			/**
			 * Returns true when the next element is either an Amount or a CurrencyCode, so a lone
			 * CurrencyCode also starts a sequence.
			 */
			public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
				boolean result;
				if(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").isPresent(ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
					result = true;
				} else {
					result = false;
				}
				return result;
			}

			public static GroupInfo.GroupFareDetails.Sequence JiBX_binding_CommonTicketingTypes_newinstance_1_0(GroupInfo.GroupFareDetails.Sequence sequence, UnmarshallingContext ctx) throws JiBXException {
				GroupInfo.GroupFareDetails.Sequence result;
				if(sequence == null) {
					result = new GroupInfo.GroupFareDetails.Sequence();
				} else {
					result = sequence;
				}
				return result;
			}

			/**
			 * Reads Amount and then CurrencyCode through their registered unmarshallers, passing
			 * in the current values so those objects can be reused.
			 */
			public static GroupInfo.GroupFareDetails.Sequence JiBX_binding_CommonTicketingTypes_unmarshal_1_0(GroupInfo.GroupFareDetails.Sequence sequence, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(sequence);
				Amount amount = sequence.getAmount();
				sequence.setAmount((Amount)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").unmarshal(amount, ctx));
				CurrencyCode currencyCode = sequence.getCurrencyCode();
				sequence.setCurrencyCode((CurrencyCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(currencyCode, ctx));
				ctx.popObject();
				return sequence;
			}

			/**
			 * Writes Amount and then CurrencyCode in the same order that unmarshalling expects.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(GroupInfo.GroupFareDetails.Sequence sequence, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(sequence);
				Amount amount = sequence.getAmount();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").marshal(amount, ctx);
				CurrencyCode currencyCode = sequence.getCurrencyCode();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCode, ctx);
				ctx.popObject();
			}
		}
	}
	
	/**
	 * @description
	 * Contains information related to group deposit time limit.
	 */
	public static class DepositTimeLimit implements Serializable
	{
		private Date date;
		/**
		 * -1 means no choice yet, 0 means a percentage, and 1 means an amount with a currency
		 * code.
		 */
		private int choiceSelect = -1;
		private static final int PERCENTAGE_CHOICE = 0;
		private static final int AMOUNT_CHOICE = 1;
		private String percentage;
		private Amount amount;
		private CurrencyCode currencyCode;
		
		public Date getDate() {
			return date;
		}

		public void setDate(Date date) {
			this.date = date;
		}

		/**
		 * The first setter call fixes the choice, and repeating the same choice is allowed. For
		 * example, setAmount then setCurrencyCode both use 1 and succeed, but setAmount followed
		 * by setPercentage throws.
		 */
		private void setChoiceSelect(int choice) {
			if (this.choiceSelect == -1) {
				this.choiceSelect = choice;
			} else if (this.choiceSelect != choice) {
				throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
			}
		}

		/**
		 * Resets only the flag. Stored percentage, amount and currency values stay, but they are
		 * no longer marshalled until a setter picks a choice again.
		 */
		public void clearChoiceSelect() {
			this.choiceSelect = -1;
		}

		public boolean ifPercentage() {
			return this.choiceSelect == 0;
		}

		public String getPercentage() {
			return this.percentage;
		}

		public void setPercentage(String percentage) {
			// The choice check runs before the assignment, so a rejected call leaves the
			// percentage unchanged.
			this.setChoiceSelect(0);
			this.percentage = percentage;
		}

		public boolean ifAmount() {
			return this.choiceSelect == 1;
		}

		public Amount getAmount() {
			return this.amount;
		}

		public void setAmount(Amount amount) {
			this.setChoiceSelect(1);
			this.amount = amount;
		}
		
		public CurrencyCode getCurrencyCode() {
			return currencyCode;
		}

		public void setCurrencyCode(CurrencyCode currencyCode) {
			// The currency code belongs to the amount choice, so it sets choice 1 as setAmount
			// does.
			this.setChoiceSelect(1);
			this.currencyCode = currencyCode;
		}

		/**
		 * Reuses a non-null instance rather than replacing it.
		 */
		public static GroupInfo.DepositTimeLimit JiBX_binding_CommonTicketingTypes_newinstance_1_0(GroupInfo.DepositTimeLimit depositTimeLimit, UnmarshallingContext ctx) throws JiBXException {
			GroupInfo.DepositTimeLimit result;
			if(depositTimeLimit == null) {
				result = new GroupInfo.DepositTimeLimit();
			} else {
				result = depositTimeLimit;
			}
			return result;
		}

		/**
		 * Reads the date first, then a Percentage element if one is next, else the Amount and
		 * CurrencyCode pair if either is next; otherwise the choice stays as it was. If a reused
		 * instance already holds the other choice, the setter called here throws
		 * IllegalStateException unless clearChoiceSelect was called first.
		 */
		public static GroupInfo.DepositTimeLimit JiBX_binding_CommonTicketingTypes_unmarshal_1_0(GroupInfo.DepositTimeLimit depositTimeLimit, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(depositTimeLimit);
			Date date = depositTimeLimit.getDate();
			depositTimeLimit.setDate((Date)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(date, ctx));
			// isAt only checks the next element's name; parseElementText then consumes it.
			if(ctx.isAt((String)null, "Percentage")) {
				String tmpPercentage = ctx.parseElementText((String)null, "Percentage");
				depositTimeLimit.setPercentage(tmpPercentage);
			} else if(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").isPresent(ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
				Amount amount = depositTimeLimit.getAmount();
				depositTimeLimit.setAmount((Amount)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").unmarshal(amount, ctx));
				CurrencyCode currencyCode = depositTimeLimit.getCurrencyCode();
				depositTimeLimit.setCurrencyCode((CurrencyCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(currencyCode, ctx));
			}
			ctx.popObject();
			return depositTimeLimit;
		}

		/**
		 * Writes the date, then the content for the selected choice; when no choice is set (-1),
		 * only the date is written.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(GroupInfo.DepositTimeLimit depositTimeLimit, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(depositTimeLimit);
			Date date = depositTimeLimit.getDate();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(date, ctx);
			if(depositTimeLimit.ifPercentage()) {
				ctx.element(0, "Percentage", depositTimeLimit.getPercentage());
			}
			if(depositTimeLimit.ifAmount()) {
				Amount amount = depositTimeLimit.getAmount();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").marshal(amount, ctx);
				CurrencyCode currencyCode = depositTimeLimit.getCurrencyCode();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCode, ctx);
			}
			ctx.popObject();
		}
	}
	
	/**
	 * Returns the given instance when non-null, so unmarshalling fills it in place.
	 */
	public static GroupInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(GroupInfo groupInfo, UnmarshallingContext ctx) throws JiBXException {
		GroupInfo result;
		if(groupInfo == null) {
			result = new GroupInfo();
		} else {
			result = groupInfo;
		}
		return result;
	}

	/**
	 * Reads the elements in the fixed order the schema expects. A missing required element, or one
	 * out of order, makes the context throw.
	 */
	public static GroupInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(GroupInfo groupInfo, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(groupInfo);
		String tmpGroupName = ctx.parseElementText((String)null, "GroupName");
		groupInfo.setGroupName(tmpGroupName);
		// The null default makes GroupApproval optional: an absent element yields null instead of
		// an error.
		String tmpGroupApproval = ctx.parseElementText((String)null, "GroupApproval", null);
		groupInfo.setGroupApproval(tmpGroupApproval);
		// The adapter test peeks for fare detail elements; when there are none, the list is set to
		// null.
		if(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_54(ctx)) {
			groupInfo.setGroupFareDetailList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_56(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(groupInfo.getGroupFareDetailList(), ctx), ctx));
		} else {
			groupInfo.setGroupFareDetailList(null);
		}
		// GroupSize is a required wrapper. Its four seat elements must appear in this order, and
		// only ContractedSeats is required.
		ctx.parsePastStartTag((String)null, "GroupSize");
		{
			// The text is trimmed before parsing, so " 25 " becomes 25; text that is not an
			// integer makes the BigInteger constructor throw NumberFormatException.
			String gpContractedSeats = WhitespaceConversions.trim(ctx.parseElementText((String)null, "ContractedSeats"));
			groupInfo.setGroupSizeContractedSeats(gpContractedSeats == null ? null : new BigInteger(gpContractedSeats));
		}

		{
			String gpAllocatedSeats = WhitespaceConversions.trim(ctx.parseElementText((String)null, "AllocatedSeats", null));
			groupInfo.setGroupSizeAllocatedSeats(gpAllocatedSeats == null ? null : new BigInteger(gpAllocatedSeats));
		}

		{
			String gpAvailableSeats = WhitespaceConversions.trim(ctx.parseElementText((String)null, "AvailableSeats", null));
			groupInfo.setGroupSizeAvailableSeats(gpAvailableSeats == null ? null : new BigInteger(gpAvailableSeats));
		}

		{
			String gpSplitOutSeats = WhitespaceConversions.trim(ctx.parseElementText((String)null, "SplitOutSeats", null));
			groupInfo.setGroupSizeSplitOutSeats(gpSplitOutSeats == null ? null : new BigInteger(gpSplitOutSeats));
		}

		// Closes GroupSize; any element left inside it after SplitOutSeats would make this step
		// fail.
		ctx.parsePastCurrentEndTag((String)null, "GroupSize");
		// NameTimeLimit is optional; the adapter reads the date between the wrapper's start and
		// end tags.
		if(((IUnmarshallingContext)ctx).isAt((String)null, "NameTimeLimit")) {
			ctx.parsePastStartTag((String)null, "NameTimeLimit");
			groupInfo.setNameTimeLimit(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_57(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_56(groupInfo.getNameTimeLimit(), ctx), ctx));
			ctx.parsePastCurrentEndTag((String)null, "NameTimeLimit");
		} else {
			groupInfo.setNameTimeLimit(null);
		}
		// The wrapper tags are handled here, while DepositTimeLimit's own unmarshal reads only
		// what lies inside them.
		if(((IUnmarshallingContext)ctx).isAt((String)null, "DepositTimeLimit")) {
			ctx.parsePastStartTag((String)null, "DepositTimeLimit");
			GroupInfo.DepositTimeLimit depositTimeLimit = GroupInfo.DepositTimeLimit.JiBX_binding_CommonTicketingTypes_newinstance_1_0(groupInfo.getDepositTimeLimit(), ctx);
			groupInfo.setDepositTimeLimit(GroupInfo.DepositTimeLimit.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(depositTimeLimit, ctx));
			ctx.parsePastCurrentEndTag((String)null, "DepositTimeLimit");
		} else {
			groupInfo.setDepositTimeLimit(null);
		}
		ctx.popObject();
		return groupInfo;
	}
	
	/**
	 * Looks up the unmarshaller registered under this class's name and lets it fill this object.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
	      IUnmarshaller un = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.GroupInfo");
	      un.unmarshal(this, ctx);
	}
	
    /**
     * Returns the name that marshal and unmarshal use as the lookup key for the registered
     * binding.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.GroupInfo";
     }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.GroupInfo";
    }
    
    /**
     * Writes the same element order that unmarshal reads. The local seats first holds the approval
     * text, then each optional seat count as a string, and a null value skips that element.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(GroupInfo groupInfo, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(groupInfo);
		MarshallingContext context = ctx.element(0, "GroupName", groupInfo.getGroupName());
		String seats = groupInfo.getGroupApproval();
		if(seats != null) {
			context = context.element(0, "GroupApproval", seats);
		}
		List<GroupInfo.GroupFareDetails> groupFareDetailList = groupInfo.getGroupFareDetailList();
		if(groupFareDetailList != null) {
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_58(groupFareDetailList, ctx);
		}
		// Opens GroupSize; the seat elements are chained on the returned context until endTag
		// closes it.
		context = ctx.startTag(0, "GroupSize");
		BigInteger contractedSeats = groupInfo.getGroupSizeContractedSeats();
		// ContractedSeats is always written, so a null count stops marshalling here.
		context = context.element(0, "ContractedSeats", contractedSeats.toString());
		seats = groupInfo.getGroupSizeAllocatedSeats() == null ? null : groupInfo.getGroupSizeAllocatedSeats().toString();
		if(seats != null) {
			context = context.element(0, "AllocatedSeats", seats);
		}
		seats = groupInfo.getGroupSizeAvailableSeats() == null ? null : groupInfo.getGroupSizeAvailableSeats().toString();
		if(seats != null) {
			context = context.element(0, "AvailableSeats", seats);
		}
		seats = groupInfo.getGroupSizeSplitOutSeats() == null ? null : groupInfo.getGroupSizeSplitOutSeats().toString();
		if(seats != null) {
			context = context.element(0, "SplitOutSeats", seats);
		}
		context.endTag(0, "GroupSize");
		// The wrappers for NameTimeLimit and DepositTimeLimit are written only for non-null
		// values, which matches the optional checks in unmarshal.
		Date nameTimeLimit = groupInfo.getNameTimeLimit();
		if(nameTimeLimit != null) {
			ctx.startTag(0, "NameTimeLimit");
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_59(nameTimeLimit, ctx);
			ctx.endTag(0, "NameTimeLimit");
		}
		GroupInfo.DepositTimeLimit depositTimeLimit = groupInfo.getDepositTimeLimit();
		if(depositTimeLimit != null) {
			ctx.startTag(0, "DepositTimeLimit");
			DepositTimeLimit.JiBX_binding_CommonTicketingTypes_marshal_1_0(depositTimeLimit, ctx);
			ctx.endTag(0, "DepositTimeLimit");
		}
		ctx.popObject();
	}
	
	/**
	 * Looks up the marshaller registered under this class's name and passes this object to it.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller m = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.GroupInfo");
        m.marshal(this, ctx);
    }
}
