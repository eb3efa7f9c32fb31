/*
 * Maps a tax-exemption XML element to Java objects and back through JiBX. The element holds a
 * required Total amount, an optional refs attribute and at most one of two alternatives: a
 * Sequence of Entities, Territories and Countries wrappers, or a list of Tax items. The static
 * methods split reading into object creation (newinstance), attribute reading (unmarshalAttr) and
 * child-content reading (unmarshal), the same split this class uses when it reads Total and Amount
 * through CurrencyAmountOptType. The choiceSelect field records which alternative is active and is
 * shared by the setters, the if-tests and marshalling, so only the chosen branch is written.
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
 * Implements the JiBX marshalling interfaces by looking up the registered marshaller or
 * unmarshaller by class name, which then calls back into the static methods below.
 */
public class TaxExemptionType implements Serializable, IUnmarshallable, IMarshallable
{
	private CurrencyAmountOptType total;
	/**
	 * Holds -1 while no alternative is chosen, SEQUENCE_CHOICE for the Sequence branch and
	 * TAX_LIST_CHOICE for the Tax list branch; both setSequence and setTaxList go through
	 * setChoiceSelect to change it.
	 */
	private int choiceSelect = -1;
	private TaxExemptionType.Sequence sequence;
	/**
	 * Starts as an empty list, but choiceSelect stays at -1 until setTaxList is called. Adding
	 * items through getTaxList() alone therefore leaves ifTaxList() false, and marshal writes no
	 * Tax items.
	 */
	private List<TaxExemptionType.Tax> taxList = new ArrayList<TaxExemptionType.Tax>();
	private String refs;
	private static final int SEQUENCE_CHOICE = 0;
	private static final int TAX_LIST_CHOICE = 1;
	/**
	 * Read by JiBX's BindingDirectory to locate the binding factory for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public TaxExemptionType()
	{
	}

	public CurrencyAmountOptType getTotal()
	{
		return this.total;
	}

	public void setTotal(CurrencyAmountOptType total2)
	{
		this.total = total2;
	}

	/**
	 * Lets a choice be set once, or set again to the same value, but rejects a switch to another
	 * value. For example, setSequence then setSequence passes, while setSequence then setTaxList
	 * throws IllegalStateException unless clearChoiceSelect runs between them.
	 */
	private void setChoiceSelect(int select)
	{
		if (this.choiceSelect == -1)
		{
			this.choiceSelect = select;
		}
		else
		{
			if (this.choiceSelect != select)
			{
				throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
			}
		}
	}

	/**
	 * Only resets the selector. Both sequence and taxList keep their values, so after a switch the
	 * old branch's data stays in memory but is no longer marshalled.
	 */
	public void clearChoiceSelect()
	{
		this.choiceSelect = -1;
	}

	public boolean ifSequence()
	{
		return this.choiceSelect == SEQUENCE_CHOICE;
	}

	public TaxExemptionType.Sequence getSequence()
	{
		return this.sequence;
	}

	public void setSequence(TaxExemptionType.Sequence sequence2)
	{
		setChoiceSelect(SEQUENCE_CHOICE);
		this.sequence = sequence2;
	}

	public boolean ifTaxList()
	{
		return this.choiceSelect == TAX_LIST_CHOICE;
	}

	public List<TaxExemptionType.Tax> getTaxList()
	{
		return this.taxList;
	}

	/**
	 * Marks the Tax list as the active alternative before storing it, so the call throws if the
	 * Sequence branch is already selected.
	 */
	public void setTaxList(List<TaxExemptionType.Tax> taxList2)
	{
		setChoiceSelect(TAX_LIST_CHOICE);
		this.taxList = taxList2;
	}

	public String getRefs()
	{
		return this.refs;
	}

	public void setRefs(String refs2)
	{
		this.refs = refs2;
	}

	/**
	 * Reuses the object passed in when there is one, so unmarshalling can fill an existing
	 * instance instead of allocating a new one.
	 */
	public static TaxExemptionType JiBX_farelogix_ndc_newinstance_1_0(TaxExemptionType instance, UnmarshallingContext ctx)
		throws JiBXException
	{
		if (instance == null)
		{
			instance = new TaxExemptionType();
		}
		return instance;
	}

	/**
	 * Runs while the parser sits on this element's start tag, because attributes are only readable
	 * there. An absent refs attribute yields null, which marshalAttr later treats as "omit".
	 */
	public static TaxExemptionType JiBX_farelogix_ndc_unmarshalAttr_1_0(TaxExemptionType instance, UnmarshallingContext ctx)
		throws JiBXException
	{
		ctx.pushTrackedObject(instance);
		instance.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return instance;
	}

	/**
	 * Reads the child content after the start tag: first the required Total, then whichever
	 * alternative the next element matches. If neither matches, no setter runs and choiceSelect is
	 * left as it was.
	 */
	public static TaxExemptionType JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionType instance, UnmarshallingContext ctx)
		throws JiBXException
	{
		ctx.pushObject(instance);
		// Total is read unconditionally, so it must be the first child. Its attributes are read
		// while positioned on its start tag, and only then does the parser move past the tag to
		// read its content into the same object.
		ctx.parseToStartTag(null, "Total");
		instance.setTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(instance.getTotal(),
			ctx), ctx));
		ctx.parsePastStartTag(null, "Total");
		instance.setTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getTotal(), ctx));
		ctx.parsePastCurrentEndTag(null, "Total");
		// Picks the Sequence branch when the current element is Entities, Territories or
		// Countries. The inner repeat of the test inside the ternary gives the same result here,
		// so the branch always unmarshals.
		if (Sequence.JiBX_farelogix_ndc_test_1_0(ctx))
		{
			instance.setSequence(!Sequence.JiBX_farelogix_ndc_test_1_0(ctx) ? null : Sequence.JiBX_farelogix_ndc_unmarshal_1_0(
				Sequence.JiBX_farelogix_ndc_newinstance_1_0(instance.getSequence(), ctx), ctx));
		}
		else
		{
			// Falls through to the Tax list only when no Sequence element is present. The adapter
			// test decides whether Tax items start here, and the existing taxList is passed in so
			// it can be filled rather than replaced.
			if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_200(ctx))
			{
				instance.setTaxList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_200(ctx) ? null : JiBX_farelogix_ndcMungeAdapter
					.JiBX_farelogix_ndc_unmarshal_1_200(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getTaxList(), ctx),
						ctx));
			}
		}
		ctx.popObject();
		return instance;
	}

	/**
	 * Hands this instance to the unmarshaller registered under this class name.
	 */
	@Override
	public void unmarshal(IUnmarshallingContext ctx)
		throws JiBXException
	{
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").unmarshal(this, ctx);
	}

	@Override
	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.TaxExemptionType";
	}

	/**
	 * Writes refs only when it is non-null, so an instance read without the attribute writes it
	 * back without one.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(TaxExemptionType instance, MarshallingContext ctx)
		throws JiBXException
	{
		ctx.pushObject(instance);
		if (instance.getRefs() != null)
		{
			ctx.attribute(0, "refs", instance.getRefs());
		}
		ctx.popObject();
	}

	/**
	 * Writes the element's children in schema order: Total first, then at most one alternative
	 * chosen by choiceSelect.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(TaxExemptionType instance, MarshallingContext ctx)
		throws JiBXException
	{
		ctx.pushObject(instance);
		// The start tag is opened in a form that still accepts attributes and a namespace
		// declaration, so CurrencyAmountOptType can add its attributes before closeStartContent
		// ends the tag.
		MarshallingContext ictx = ctx.startTagNamespaces(0, "Total", new int[] { 3 }, new String[] { "ns1" });
		CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getTotal(), ctx);
		ictx = ictx.closeStartContent();
		CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(instance.getTotal(), ctx);
		ictx.endTag(0, "Total");
		// A null branch is skipped, and only the branch choiceSelect names is written.
		TaxExemptionType.Sequence sequence = instance.getSequence();
		if (instance.ifSequence() && sequence != null)
		{
			Sequence.JiBX_farelogix_ndc_marshal_1_0(sequence, ctx);
		}
		List<TaxExemptionType.Tax> taxList = instance.getTaxList();
		if (instance.ifTaxList() && taxList != null)
		{
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_202(taxList, ctx);
		}
		ctx.popObject();
	}

	/**
	 * Hands this instance to the marshaller registered under this class name.
	 */
	@Override
	public void marshal(IMarshallingContext ctx)
		throws JiBXException
	{
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").marshal(this, ctx);
	}

	/**
	 * Reports whether a refs attribute is present on the current start tag.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
		throws JiBXException
	{
		boolean done = false;
		if (ctx.hasAttribute(null, "refs"))
		{
			done = true;
		}
		return done;
	}

	/**
	 * Reports true when the current element is Total or could begin either alternative. This lets
	 * a caller find out whether this element's content starts here before committing to unmarshal
	 * it.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
		throws JiBXException
	{
		boolean done = false;
		if (((IUnmarshallingContext) ctx).isAt(null, "Total"))
		{
			done = true;
		}
		else
		{
			if (Sequence.JiBX_farelogix_ndc_test_1_0(ctx))
			{
				done = true;
			}
			else
			{
				if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_200(ctx))
				{
					done = true;
				}
			}
		}
		return done;
	}

	/**
	 * Groups three optional wrapper elements that are always read and written in the order
	 * Entities, Territories, Countries. Any of them may be null, meaning it is absent.
	 */
	public static class Sequence implements Serializable
	{
		private TaxExemptionType.Sequence.Entities entities;
		private TaxExemptionType.Sequence.Territories territories;
		private TaxExemptionType.Sequence.Countries countries;

		public Sequence()
		{
		}

		public TaxExemptionType.Sequence.Entities getEntities()
		{
			return this.entities;
		}

		public void setEntities(TaxExemptionType.Sequence.Entities entities2)
		{
			this.entities = entities2;
		}

		public TaxExemptionType.Sequence.Territories getTerritories()
		{
			return this.territories;
		}

		public void setTerritories(TaxExemptionType.Sequence.Territories territories2)
		{
			this.territories = territories2;
		}

		public TaxExemptionType.Sequence.Countries getCountries()
		{
			return this.countries;
		}

		public void setCountries(TaxExemptionType.Sequence.Countries countries2)
		{
			this.countries = countries2;
		}

		/**
		 * Reports true if any of the three wrappers is next. Because each wrapper is optional, the
		 * sequence is recognised by whichever one appears first.
		 */
		public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException
		{
			boolean done = false;
			if (((IUnmarshallingContext) ctx).isAt(null, "Entities"))
			{
				done = true;
			}
			else
			{
				if (((IUnmarshallingContext) ctx).isAt(null, "Territories"))
				{
					done = true;
				}
				else
				{
					if (((IUnmarshallingContext) ctx).isAt(null, "Countries"))
					{
						done = true;
					}
				}
			}
			return done;
		}

		public static TaxExemptionType.Sequence JiBX_farelogix_ndc_newinstance_1_0(TaxExemptionType.Sequence instance, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (instance == null)
			{
				instance = new TaxExemptionType.Sequence();
			}
			return instance;
		}

		/**
		 * Checks each wrapper in turn at the current parse position. A wrapper that is out of
		 * order is not found, because the checks never look back once the parser has moved past an
		 * element.
		 */
		public static TaxExemptionType.Sequence JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionType.Sequence instance, UnmarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushTrackedObject(instance);
			if (((IUnmarshallingContext) ctx).isAt(null, "Entities"))
			{
				ctx.parsePastStartTag(null, "Entities");
				instance.setEntities(TaxExemptionType.Sequence.Entities
					.JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionType.Sequence.Entities.JiBX_farelogix_ndc_newinstance_1_0(instance.getEntities(), ctx),
						ctx));
				ctx.parsePastCurrentEndTag(null, "Entities");
			}
			else
			{
				// A missing wrapper is set to null explicitly, so a reused instance does not keep
				// a value from an earlier read.
				instance.setEntities((TaxExemptionType.Sequence.Entities) null);
			}
			if (((IUnmarshallingContext) ctx).isAt(null, "Territories"))
			{
				ctx.parsePastStartTag(null, "Territories");
				instance.setTerritories(TaxExemptionType.Sequence.Territories
					.JiBX_farelogix_ndc_unmarshal_1_0(
						TaxExemptionType.Sequence.Territories.JiBX_farelogix_ndc_newinstance_1_0(instance.getTerritories(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "Territories");
			}
			else
			{
				instance.setTerritories((TaxExemptionType.Sequence.Territories) null);
			}
			if (((IUnmarshallingContext) ctx).isAt(null, "Countries"))
			{
				ctx.parsePastStartTag(null, "Countries");
				instance.setCountries(TaxExemptionType.Sequence.Countries
					.JiBX_farelogix_ndc_unmarshal_1_0(
						TaxExemptionType.Sequence.Countries.JiBX_farelogix_ndc_newinstance_1_0(instance.getCountries(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "Countries");
			}
			else
			{
				instance.setCountries((TaxExemptionType.Sequence.Countries) null);
			}
			ctx.popObject();
			return instance;
		}

		/**
		 * Writes a wrapper's start and end tags only when it is non-null. An empty but non-null
		 * wrapper still produces an element with no items.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(TaxExemptionType.Sequence instance, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(instance);
			if (instance.getEntities() != null)
			{
				TaxExemptionType.Sequence.Entities entities = instance.getEntities();
				ctx.startTag(0, "Entities");
				TaxExemptionType.Sequence.Entities.JiBX_farelogix_ndc_marshal_1_0(entities, ctx);
				ctx.endTag(0, "Entities");
			}
			if (instance.getTerritories() != null)
			{
				TaxExemptionType.Sequence.Territories territories = instance.getTerritories();
				ctx.startTag(0, "Territories");
				TaxExemptionType.Sequence.Territories.JiBX_farelogix_ndc_marshal_1_0(territories, ctx);
				ctx.endTag(0, "Territories");
			}
			if (instance.getCountries() != null)
			{
				TaxExemptionType.Sequence.Countries countries = instance.getCountries();
				ctx.startTag(0, "Countries");
				TaxExemptionType.Sequence.Countries.JiBX_farelogix_ndc_marshal_1_0(countries, ctx);
				ctx.endTag(0, "Countries");
			}
			ctx.popObject();
		}

		/**
		 * Wraps a list of entity strings. Reading and writing the repeated items is delegated to
		 * the adapter class.
		 */
		public static class Entities implements Serializable
		{
			private List<String> entityList = new ArrayList<String>();

			public Entities()
			{
			}

			public List<String> getEntityList()
			{
				return this.entityList;
			}

			public void setEntityList(List<String> entityList2)
			{
				this.entityList = entityList2;
			}

			public static TaxExemptionType.Sequence.Entities JiBX_farelogix_ndc_newinstance_1_0(TaxExemptionType.Sequence.Entities instance,
				UnmarshallingContext ctx)
				throws JiBXException
			{
				if (instance == null)
				{
					instance = new TaxExemptionType.Sequence.Entities();
				}
				return instance;
			}

			public static TaxExemptionType.Sequence.Entities JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionType.Sequence.Entities instance,
				UnmarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushTrackedObject(instance);
				// The existing list is handed to the adapter's newinstance, so items are read into
				// it when one is present and a new list is created only when it is null.
				instance.setEntityList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_198(JiBX_farelogix_ndcMungeAdapter
					.JiBX_farelogix_ndc_newinstance_1_0(instance.getEntityList(), ctx), ctx));
				ctx.popObject();
				return instance;
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(TaxExemptionType.Sequence.Entities instance, MarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushObject(instance);
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_200(instance.getEntityList(), ctx);
				ctx.popObject();
			}
		}

		/**
		 * Wraps a list of territory strings and handles them the same way Entities does, through a
		 * different adapter method pair.
		 */
		public static class Territories implements Serializable
		{
			private List<String> territoryList = new ArrayList<String>();

			public Territories()
			{
			}

			public List<String> getTerritoryList()
			{
				return this.territoryList;
			}

			public void setTerritoryList(List<String> territoryList2)
			{
				this.territoryList = territoryList2;
			}

			public static TaxExemptionType.Sequence.Territories JiBX_farelogix_ndc_newinstance_1_0(TaxExemptionType.Sequence.Territories instance,
				UnmarshallingContext ctx)
				throws JiBXException
			{
				if (instance == null)
				{
					instance = new TaxExemptionType.Sequence.Territories();
				}
				return instance;
			}

			public static TaxExemptionType.Sequence.Territories JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionType.Sequence.Territories instance,
				UnmarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushTrackedObject(instance);
				instance.setTerritoryList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_199(JiBX_farelogix_ndcMungeAdapter
					.JiBX_farelogix_ndc_newinstance_1_0(instance.getTerritoryList(), ctx), ctx));
				ctx.popObject();
				return instance;
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(TaxExemptionType.Sequence.Territories instance, MarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushObject(instance);
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_201(instance.getTerritoryList(), ctx);
				ctx.popObject();
			}
		}

		/**
		 * Wraps a list of CountryCodeType values. The adapter reads and writes each item.
		 */
		public static class Countries implements Serializable
		{
			private List<CountryCodeType> countryCodeList = new ArrayList<CountryCodeType>();

			public Countries()
			{
			}

			public List<CountryCodeType> getCountryCodeList()
			{
				return this.countryCodeList;
			}

			public void setCountryCodeList(List<CountryCodeType> countryCodeList2)
			{
				this.countryCodeList = countryCodeList2;
			}

			public static TaxExemptionType.Sequence.Countries JiBX_farelogix_ndc_newinstance_1_0(TaxExemptionType.Sequence.Countries instance,
				UnmarshallingContext ctx)
				throws JiBXException
			{
				if (instance == null)
				{
					instance = new TaxExemptionType.Sequence.Countries();
				}
				return instance;
			}

			public static TaxExemptionType.Sequence.Countries JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionType.Sequence.Countries instance,
				UnmarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushTrackedObject(instance);
				instance.setCountryCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_6(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getCountryCodeList(), ctx), ctx));
				ctx.popObject();
				return instance;
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(TaxExemptionType.Sequence.Countries instance, MarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushObject(instance);
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_39(instance.getCountryCodeList(), ctx);
				ctx.popObject();
			}
		}
	}

	/**
	 * One tax entry with a required Designator and Amount, optional CountryCode, Nature,
	 * LocalAmount and Description elements, and four optional attributes.
	 */
	public static class Tax implements Serializable
	{
		private String designator;
		private CurrencyAmountOptType amount;
		private CountryCodeType countryCode;
		private String nature;
		private CurrencyAmountOptType localAmount;
		private String description;
		private String refs;
		/**
		 * The three indicators use Boolean rather than boolean so that null can mean "attribute
		 * absent". Null indicators are skipped when marshalling.
		 */
		private Boolean approxInd;
		private Boolean collectionInd;
		private Boolean refundInd;

		public Tax()
		{
		}

		public String getDesignator()
		{
			return this.designator;
		}

		public void setDesignator(String designator2)
		{
			this.designator = designator2;
		}

		public CurrencyAmountOptType getAmount()
		{
			return this.amount;
		}

		public void setAmount(CurrencyAmountOptType amount2)
		{
			this.amount = amount2;
		}

		public CountryCodeType getCountryCode()
		{
			return this.countryCode;
		}

		public void setCountryCode(CountryCodeType countryCode2)
		{
			this.countryCode = countryCode2;
		}

		public String getNature()
		{
			return this.nature;
		}

		public void setNature(String nature2)
		{
			this.nature = nature2;
		}

		public CurrencyAmountOptType getLocalAmount()
		{
			return this.localAmount;
		}

		public void setLocalAmount(CurrencyAmountOptType localAmount2)
		{
			this.localAmount = localAmount2;
		}

		public String getDescription()
		{
			return this.description;
		}

		public void setDescription(String description2)
		{
			this.description = description2;
		}

		public String getRefs()
		{
			return this.refs;
		}

		public void setRefs(String refs2)
		{
			this.refs = refs2;
		}

		public Boolean getApproxInd()
		{
			return this.approxInd;
		}

		public void setApproxInd(Boolean approxInd2)
		{
			this.approxInd = approxInd2;
		}

		public Boolean getCollectionInd()
		{
			return this.collectionInd;
		}

		public void setCollectionInd(Boolean collectionInd2)
		{
			this.collectionInd = collectionInd2;
		}

		public Boolean getRefundInd()
		{
			return this.refundInd;
		}

		public void setRefundInd(Boolean refundInd2)
		{
			this.refundInd = refundInd2;
		}

		public static TaxExemptionType.Tax JiBX_farelogix_ndc_newinstance_1_0(TaxExemptionType.Tax instance, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (instance == null)
			{
				instance = new TaxExemptionType.Tax();
			}
			return instance;
		}

		/**
		 * Each indicator is read as trimmed text and converted only when present. For example,
		 * ApproxInd=" true " trims to "true" and becomes Boolean.TRUE, while a missing attribute
		 * gives null.
		 */
		public static TaxExemptionType.Tax JiBX_farelogix_ndc_unmarshalAttr_1_0(TaxExemptionType.Tax instance, UnmarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushTrackedObject(instance);
			instance.setRefs(ctx.attributeText(null, "refs", null));
			String approxText = WhitespaceConversions.trim(ctx.attributeText(null, "ApproxInd", null));
			instance.setApproxInd(approxText == null ? null : Utility.deserializeBoolean(approxText));
			String collectionText = WhitespaceConversions.trim(ctx.attributeText(null, "CollectionInd", null));
			instance.setCollectionInd(collectionText == null ? null : Utility.deserializeBoolean(collectionText));
			String refundText = WhitespaceConversions.trim(ctx.attributeText(null, "RefundInd", null));
			instance.setRefundInd(refundText == null ? null : Utility.deserializeBoolean(refundText));
			ctx.popObject();
			return instance;
		}

		/**
		 * Reads the children in a fixed order. Designator and Amount are required, and the rest
		 * fall back to null when they are absent.
		 */
		public static TaxExemptionType.Tax JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionType.Tax instance, UnmarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(instance);
			// The two-argument parseElementText has no default value, so Designator must be
			// present. Nature and Description below pass null as a default, which makes them
			// optional.
			instance.setDesignator(ctx.parseElementText(null, "Designator"));
			ctx.parseToStartTag(null, "Amount");
			instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(instance
				.getAmount(), ctx), ctx));
			ctx.parsePastStartTag(null, "Amount");
			instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getAmount(), ctx));
			ctx.parsePastCurrentEndTag(null, "Amount");
			// Asks the registered CountryCodeType unmarshaller whether its element is next, and
			// sets null when it is not. Otherwise the existing countryCode is passed in for reuse.
			instance.setCountryCode(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType")
				.isPresent(ctx) ? null : (CountryCodeType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType"
				).unmarshal(instance.getCountryCode(), ctx));
			instance.setNature(ctx.parseElementText(null, "Nature", null));
			// LocalAmount follows the same attribute-then-content steps as Amount, but only when
			// its start tag is the current element.
			if (((IUnmarshallingContext) ctx).isAt(null, "LocalAmount"))
			{
				ctx.parseToStartTag(null, "LocalAmount");
				instance.setLocalAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(instance
					.getLocalAmount(), ctx), ctx));
				ctx.parsePastStartTag(null, "LocalAmount");
				instance.setLocalAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getLocalAmount(), ctx));
				ctx.parsePastCurrentEndTag(null, "LocalAmount");
			}
			else
			{
				instance.setLocalAmount((CurrencyAmountOptType) null);
			}
			instance.setDescription(ctx.parseElementText(null, "Description", null));
			ctx.popObject();
			return instance;
		}

		/**
		 * Attributes are chained on the context each call returns and are written only when
		 * non-null, so a Tax with all four fields null gets no attributes.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(TaxExemptionType.Tax instance, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(instance);
			MarshallingContext ictx = ctx;
			if (instance.getRefs() != null)
			{
				ictx = ictx.attribute(0, "refs", instance.getRefs());
			}
			if (instance.getApproxInd() != null)
			{
				ictx = ictx.attribute(0, "ApproxInd", Utility.serializeBoolean(instance.getApproxInd()));
			}
			if (instance.getCollectionInd() != null)
			{
				ictx = ictx.attribute(0, "CollectionInd", Utility.serializeBoolean(instance.getCollectionInd()));
			}
			if (instance.getRefundInd() != null)
			{
				ictx.attribute(0, "RefundInd", Utility.serializeBoolean(instance.getRefundInd()));
			}
			ctx.popObject();
		}

		/**
		 * Writes the children in the same order the unmarshal method expects. Designator and
		 * Amount are always written, and each optional element is written only when non-null.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(TaxExemptionType.Tax instance, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(instance);
			MarshallingContext ictx = ctx.element(0, "Designator", instance.getDesignator());
			// Amount declares a namespace on its start tag, the same way Total does, before
			// CurrencyAmountOptType writes its attributes.
			MarshallingContext amountCtx = ctx.startTagNamespaces(0, "Amount", new int[] { 3 }, new String[] { "ns1" });
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getAmount(), ctx);
			amountCtx = amountCtx.closeStartContent();
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(instance.getAmount(), ctx);
			amountCtx.endTag(0, "Amount");
			if (instance.getCountryCode() != null)
			{
				((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType").marshal(instance.getCountryCode(),
					ctx);
			}
			if (instance.getNature() != null)
			{
				ictx = ictx.element(0, "Nature", instance.getNature());
			}
			if (instance.getLocalAmount() != null)
			{
				CurrencyAmountOptType localAmount = instance.getLocalAmount();
				// LocalAmount opens its start tag without a namespace declaration, then lets
				// CurrencyAmountOptType add attributes before the tag is closed.
				ctx.startTagAttributes(0, "LocalAmount");
				CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(localAmount, ctx);
				ctx.closeStartContent();
				CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(localAmount, ctx);
				ctx.endTag(0, "LocalAmount");
			}
			if (instance.getDescription() != null)
			{
				ictx.element(0, "Description", instance.getDescription());
			}
			ctx.popObject();
		}
	}
	/**
	 * Returns the same binding name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TaxExemptionType";
	}
}
