/*
 * Fills in sequence numbers on CompositeNumber objects. Values come from the published
 * SequenceNumberGenerator and are formatted with the DecimalFormat pattern the generator returns
 * for each entity and designator. Instance methods walk a map of entity to designator. Blank
 * numbers receive a preferred value, one shared engine value, or one engine value each, while
 * numbers already present are only reformatted. The static generateNumber overloads wrap a
 * throwaway CompositeNumber around a holder and call generateInc. They then count matching index
 * rows through EntityStorage, repeating until a number is not yet used.
 */
package com.evtavan.xtrip.server.db.storage.model.sn;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SequenceNumberHelper{
	
	/**
	 * Lazy holder: INSTANCE is looked up the first time Holder is touched, which happens on the
	 * first non-test call to get().
	 */
	private static class Holder{
		public static final SequenceNumberHelper INSTANCE = Environment.getPublished(SequenceNumberHelper.class);
	}
	
	/**
	 * Uses the entity class's fully qualified name as the designator, with no prefix or suffix.
	 */
	public static <E extends BaseEntity, T extends BaseEntity, I extends EntityIndex<T>> String generateNumber(Class<E> entityClass, Class<I> indexClass, String numberProperty) throws Exception{
		return generateNumber(entityClass.getName(), indexClass, numberProperty, null,null);
	}
	
	public static <E extends BaseEntity, T extends BaseEntity, I extends EntityIndex<T>> String generateNumber(String designator, Class<I> indexClass, String numberProperty, String prefix, String suffix) throws Exception{
		// Each candidate number is checked with an equality criterion on numberProperty.
		return generateNumber(designator, indexClass, n -> SearchCriterion.eq(numberProperty, n), prefix, suffix);
	}
	
	/**
	 * Returns only once a candidate matches no indexed entity. Each pass draws a fresh value from
	 * the generator, so taken numbers are skipped.
	 */
	public static <E extends BaseEntity, T extends BaseEntity, I extends EntityIndex<T>> String generateNumber(String designator, Class<I> indexClass, Function<String, SearchCriterion> searchCriterionFunction, String prefix, String suffix) throws Exception{
		while(true){
			// A new holder each pass makes the wrapper's number blank again. generateInc then
			// takes a new engine value instead of reformatting the previous candidate.
			ValueHolder<String> holder = new ValueHolder<>();
			SequenceNumberHelper.get().generateInc(new CompositeNumber(){
				// Writes of prefix and suffix are dropped, while the getters return this method's
				// arguments so the generator can key on them.
				public void setNumberPrefix(String prefix){}
				public void setNumberSuffix(String suffix){}
				public void setNumber(String number){holder.setValue(number);}
				public String getNumberSuffix(){return suffix;}
				public String getNumberPrefix(){return prefix;}
				public String getNumber(){return holder.getValue();}
			}, designator, null);
			// The holder now holds the formatted value without prefix or suffix.
			String number = holder.getValue();
			// Prefix and suffix are added only when at least one is given; the uniqueness search
			// then tests the full string.
			if(prefix != null || suffix != null){
				number = MiscUtil.guarded(prefix) + number + MiscUtil.guarded(suffix);
			}
			SearchQuery query = new SearchQuery();
			query.getCriteria().getCriterions().add(searchCriterionFunction.apply(number));
			// Only whether a match exists matters, so one row and a count-only result are enough.
			query.setLimit(1);
			query.setResultMode(ResultMode.COUNT_ONLY);
			if(EntityStorage.get().search(indexClass, query).getTotalCount() == 0){
				return number;
			}
		}
	}

	/**
	 * Возвращает опубликованный экземпляр класса.
	 */
	public static SequenceNumberHelper get(){
		// Outside tests the cached instance is used. In tests it is looked up on every call, so
		// whatever instance is published at that moment is returned.
		if(!Environment.isTest()){
			return Holder.INSTANCE;
		}
		return Environment.getPublished(SequenceNumberHelper.class);
	}
	
	private final Logger log = LoggerFactory.getLogger(SequenceNumberHelper.class);
	
	/**
	 * Assigns a single value to every entry whose number is blank. The value is either the parsed
	 * preferred number or one engine.nextVal(entities) result. Entries that already have a number
	 * are parsed and rewritten in their own pattern. For example, pattern "000000" turns "42" into
	 * "000042"; an unparsable number is logged and left as is.
	 */
	public void generateMax(Map<CompositeNumber, String> entities, String preffered) throws Exception {
		SequenceNumberGenerator engine = Environment.getPublished(SequenceNumberGenerator.class);
		
		String currentNumberString = null;
		log.debug(String.format("max generation START: preffered number = %s", preffered));
		BigInteger maxNumber = BigInteger.ZERO;
		// check preffered input
		if(!TextUtil.isBlank(preffered)){
			try {
				// On a parse failure maxNumber stays zero, so blank entries receive zero
				// formatted, e.g. "000000" for pattern "000000".
				maxNumber = new BigInteger(preffered);
			} catch (NumberFormatException e) {
				log.error("failed parsing number " + preffered, e);
			}
			for(Map.Entry<CompositeNumber, String> entry : entities.entrySet()){
				log.debug(String.format("setting preffered for: designator = %s, entity = %s, prefix = %s, suffix = %s, number = %s", entry.getValue(), entry.getKey().getClass().getName(), entry.getKey().getNumberPrefix(), entry.getKey().getNumberSuffix(), entry.getKey().getNumber()));
				// A pattern is built per entry because each entity and designator can have its own
				// format.
				DecimalFormat decimalFormat = new DecimalFormat(engine.getFormat(entry.getKey(), entry.getValue()));
				if(TextUtil.isBlank(entry.getKey().getNumber())){
					currentNumberString = decimalFormat.format(maxNumber);
					log.debug(String.format("preffered number set: %s", currentNumberString));
					entry.getKey().setNumber(currentNumberString);
				} else {
					try{
						entry.getKey().setNumber(decimalFormat.format(new BigInteger(entry.getKey().getNumber())));
						log.debug(String.format("entity already has number: %s, format updated", entry.getKey().getNumber()));
					} catch(NumberFormatException nfe) {
						log.error("invalid number format " + entry.getKey().getNumber(), nfe);
					}
				}
			}
		} else {
			
			// get from engine
			maxNumber = engine.nextVal(entities);
			log.debug(String.format("max number: %s", maxNumber));
			
			// Every blank entry gets the same engine value. The engine is called once even when no
			// entry is blank.
			for(Map.Entry<CompositeNumber, String> entry : entities.entrySet()){
				log.debug(String.format("setting preffered for: designator = %s, entity = %s, prefix = %s, suffix = %s, number = %s", entry.getValue(), entry.getKey().getClass().getName(), entry.getKey().getNumberPrefix(), entry.getKey().getNumberSuffix(), entry.getKey().getNumber()));
				DecimalFormat decimalFormat = new DecimalFormat(engine.getFormat(entry.getKey(), entry.getValue()));
				if(TextUtil.isBlank(entry.getKey().getNumber())){
					currentNumberString = decimalFormat.format(maxNumber);
					log.debug(String.format("new number generated: %s", currentNumberString));
					entry.getKey().setNumber(currentNumberString);
				} else {
					try{
						log.debug(String.format("entity already has number: %s, format updated", entry.getKey().getNumber()));
						entry.getKey().setNumber(decimalFormat.format(new BigInteger(entry.getKey().getNumber())));
					}catch(NumberFormatException nfe) {
						log.error("invalid number format " + entry.getKey().getNumber(), nfe);
					}
				}
			}
		}
	}
	
	/**
	 * Unlike generateMax, without a preferred number the engine is asked once per blank entry, so
	 * each gets its own value, and entries that already have a number consume none. With a
	 * preferred number, every blank entry gets that same value.
	 */
	public void generateInc(Map<CompositeNumber, String> entities, String preffered) throws Exception {
		SequenceNumberGenerator engine = Environment.getPublished(SequenceNumberGenerator.class);
		
		String currentNumberString = null;
		log.debug(String.format("incremented generation START: preffered number = %s", preffered));
		BigInteger incNumber = BigInteger.ZERO;
		// check preffered input
		if(!TextUtil.isBlank(preffered)){
			try {
				// As in generateMax, an unparsable preferred number leaves incNumber at zero.
				incNumber = new BigInteger(preffered);
			} catch (NumberFormatException e) {
				log.error("failed parsing number " + preffered, e);
			}
			for(Map.Entry<CompositeNumber, String> entry : entities.entrySet()){
				log.debug(String.format("setting preffered for: designator = %s, entity = %s, prefix = %s, suffix = %s, number = %s", entry.getValue(), entry.getKey().getClass().getName(), entry.getKey().getNumberPrefix(), entry.getKey().getNumberSuffix(), entry.getKey().getNumber()));
				DecimalFormat decimalFormat = new DecimalFormat(engine.getFormat(entry.getKey(), entry.getValue()));
				if(TextUtil.isBlank(entry.getKey().getNumber())){
					currentNumberString = decimalFormat.format(incNumber);
					log.debug(String.format("preffered number set: %s", currentNumberString));
					entry.getKey().setNumber(currentNumberString);
				} else {
					try{
						log.debug(String.format("entity already has number: %s, format updated", entry.getKey().getNumber()));
						entry.getKey().setNumber(decimalFormat.format(new BigInteger(entry.getKey().getNumber())));
					} catch(NumberFormatException nfe) {
						log.error("invalid number format " + entry.getKey().getNumber(), nfe);
					}
				}
			}
		} else {
			for(Map.Entry<CompositeNumber, String> entry : entities.entrySet()){
				log.debug(String.format("generation for: designator = %s, entity = %s, prefix = %s, suffix = %s, number = %s", entry.getValue(), entry.getKey().getClass().getName(), entry.getKey().getNumberPrefix(), entry.getKey().getNumberSuffix(), entry.getKey().getNumber()));
				DecimalFormat decimalFormat = new DecimalFormat(engine.getFormat(entry.getKey(), entry.getValue()));
				// Only blank entries reach engine.nextVal. With two blank entries and the engine
				// at 7, they get 8 and 9 if the engine steps by one, in the map's iteration order,
				// which a HashMap does not fix.
				if(TextUtil.isBlank(entry.getKey().getNumber())){
					// get from engine
					incNumber = engine.nextVal(entry.getKey(), entry.getValue());
					currentNumberString = decimalFormat.format(incNumber);
					log.debug(String.format("new number generated: %s", currentNumberString));
					entry.getKey().setNumber(currentNumberString);
				} else {
					try{
						log.debug(String.format("entity already has number: %s, format updated", entry.getKey().getNumber()));
						entry.getKey().setNumber(decimalFormat.format(new BigInteger(entry.getKey().getNumber())));
					}catch(NumberFormatException nfe) {
						log.error("invalid number format " + entry.getKey().getNumber(), nfe);
					}
				}
			}
		}
		log.debug(String.format("incremented generation END"));
	}
	
	/**
	 * Wraps one entity in a one-entry map so the same assignment path is used.
	 */
	public void generateInc(CompositeNumber entity, String designator, String preffered) throws Exception {
		Map<CompositeNumber, String> numbersMap = new HashMap<>();
		numbersMap.put(entity, designator);
		generateInc(numbersMap, preffered);
	}	
	
	/**
	 * Returns the entity's current number rewritten in its pattern. It returns null when the
	 * number is blank or is not an integer, the latter also being logged.
	 */
	public String formatNumber(CompositeNumber entity, String designator) throws Exception {
		if(!TextUtil.isBlank(entity.getNumber())){
			SequenceNumberGenerator engine = Environment.getPublished(SequenceNumberGenerator.class);
			DecimalFormat decimalFormat = new DecimalFormat(engine.getFormat(entity, designator));
			try {
				return decimalFormat.format(new BigInteger(entity.getNumber()));
			} catch (NumberFormatException e) {
				log.error("invalid number format " + entity, e);
			}
		}
		return null;
	}
	
}
