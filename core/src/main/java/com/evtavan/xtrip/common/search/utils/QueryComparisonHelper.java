/*
 * Evaluates search criteria against objects in memory and reads field values through a provider.
 * matchCriterions combines a list with AND. matchCriterion dispatches on the criterion type,
 * recurses into negations and junctions, and hands single operations to matchSimple. Each
 * criterion value first passes through prepare, which defers to a FieldValuesProviderEx when one
 * is given and otherwise turns references into uid or code strings. Element-wise operations see a
 * value as its elements via toElements, where a string such as "|a|b|" counts as a list, and
 * equality and ordering go through isEqual and compare.
 */
package com.evtavan.xtrip.common.search.utils;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Проверка объектов на соответствие критериям поиска в памяти. Значения полей объекта поставляет
 * {@link FieldValuesProvider}
 */
public final class QueryComparisonHelper {

	/**
	 * Maps primitive type names to their wrapper classes, so getType returns classes that boxed
	 * field values are instances of; byte[] is resolved here as well.
	 */
	private static final Map<String, Class<?>> PRIMITIVES = new HashMap<>();

	static {
		PRIMITIVES.put("boolean", Boolean.class);
		PRIMITIVES.put("byte", Byte.class);
		PRIMITIVES.put("char", Character.class);
		PRIMITIVES.put("short", Short.class);
		PRIMITIVES.put("int", Integer.class);
		PRIMITIVES.put("long", Long.class);
		PRIMITIVES.put("float", Float.class);
		PRIMITIVES.put("double", Double.class);
		PRIMITIVES.put("byte[]", byte[].class);
	}

	/**
	 * Поставщик значений полей объекта
	 */
	public interface FieldValuesProvider<T> {

		Class<?> getFieldClass(String property);

		Object getFieldValue(T object, String property);
	}

	/**
	 * Поставщик, который сам приводит значения критериев к хранимому виду и задаёт свойство для
	 * сортировки
	 */
	public interface FieldValuesProviderEx<T> extends FieldValuesProvider<T> {

		Object prepareValue(String property, Object value);

		String getSortProperty(String property);
	}

	/**
	 * Класс значений для имени типа из метаданных; примитивы заменяются обёртками
	 */
	public static Class<?> getType(String type) throws ClassNotFoundException {
		if (type == null) {
			return null;
		}
		Class<?> result = PRIMITIVES.get(type);
		// Names not in the table go to XHelper.getClass, which may throw ClassNotFoundException as
		// the signature declares.
		return result != null ? result : XHelper.getClass(type);
	}

	/**
	 * Объект удовлетворяет всем критериям
	 */
	public static <T> boolean matchCriterions(T object, Collection<SearchCriterion> criterions,
			FieldValuesProvider<T> provider) {
		// Stops at the first failing criterion; an empty collection matches every object.
		for (SearchCriterion criterion : criterions) {
			if (!matchCriterion(object, criterion, provider)) {
				return false;
			}
		}
		return true;
	}

	public static <T> boolean matchCriterion(T object, SearchCriterion criterion, FieldValuesProvider<T> provider) {
		// NotBetweenCriterion has to be tested before BetweenCriterion, because it is also a
		// BetweenCriterion and would otherwise match without the negation.
		if (criterion instanceof SearchCriterion.NotBetweenCriterion) {
			SearchCriterion.BetweenCriterion crt = (SearchCriterion.BetweenCriterion) criterion;
			return !between(object, crt, provider);
		} else if (criterion instanceof SearchCriterion.BetweenCriterion) {
			return between(object, (SearchCriterion.BetweenCriterion) criterion, provider);
		} else if (criterion instanceof SearchCriterion.CheckCriterion) {
			SearchCriterion.CheckCriterion crt = (SearchCriterion.CheckCriterion) criterion;
			// A value counts as empty when it has no elements: null, an empty collection or array,
			// an empty string, and "||" are all empty.
			boolean empty = toElements(provider.getFieldValue(object, crt.getProperty())).isEmpty();
			return crt.getCheck() == SearchCriterion.Check.IS_EMPTY ? empty : !empty;
		} else if (criterion instanceof SearchCriterion.InCriterion) {
			SearchCriterion.InCriterion crt = (SearchCriterion.InCriterion) criterion;
			Object value = provider.getFieldValue(object, crt.getProperty());
			// A null values array matches nothing. Each listed value is prepared the same way as a
			// simple criterion's value before it is compared.
			if (crt.getValues() != null) {
				for (Object item : crt.getValues()) {
					if (isEqual(value, prepare(provider, crt.getProperty(), item))) {
						return true;
					}
				}
			}
			return false;
		} else if (criterion instanceof SearchCriterion.NotCriterion) {
			return !matchCriterion(object, ((SearchCriterion.NotCriterion) criterion).getCriterion(), provider);
		} else if (criterion instanceof SearchCriterion.JunctionCriterion) {
			SearchCriterion.JunctionCriterion crt = (SearchCriterion.JunctionCriterion) criterion;
			for (SearchCriterion sub : crt.getCriterions()) {
				// Short-circuits. In a disjunction the first true sub-criterion returns true; in a
				// conjunction the first false one returns false. With no sub-criteria, a
				// disjunction is false and a conjunction is true.
				if (matchCriterion(object, sub, provider) == crt.isDisjunction()) {
					return crt.isDisjunction();
				}
			}
			return !crt.isDisjunction();
		} else if (criterion instanceof SearchCriterion.SimpleCriterion) {
			return matchSimple(object, (SearchCriterion.SimpleCriterion) criterion, provider);
		}
		throw new IllegalStateException("unsupported search criterion " + criterion);
	}

	private static <T> boolean between(T object, SearchCriterion.BetweenCriterion crt, FieldValuesProvider<T> provider) {
		Object value = provider.getFieldValue(object, crt.getProperty());
		// A missing value lies outside every range, so NOT BETWEEN on a null field is true.
		if (value == null) {
			return false;
		}
		// Both bounds are inclusive: with lo 1 and hi 5, the values 1 and 5 match, while 0 and 6
		// do not.
		return compare(value, prepare(provider, crt.getProperty(), crt.getLo())) >= 0
				&& compare(value, prepare(provider, crt.getProperty(), crt.getHi())) <= 0;
	}

	private static <T> boolean matchSimple(T object, SearchCriterion.SimpleCriterion crt, FieldValuesProvider<T> provider) {
		Object value = provider.getFieldValue(object, crt.getProperty());
		Object expected = prepare(provider, crt.getProperty(), crt.getValue());
		switch (crt.getOperation()) {
		case EQ:
			return isEqual(value, expected);
		case NE:
			return !isEqual(value, expected);
		case GT:
			// Ordering operations are false whenever either side is null.
			return value != null && expected != null && compare(value, expected) > 0;
		case GE:
			return value != null && expected != null && compare(value, expected) >= 0;
		case LT:
			return value != null && expected != null && compare(value, expected) < 0;
		case LE:
			return value != null && expected != null && compare(value, expected) <= 0;
		case IEQ:
			// Compares the text forms ignoring case, with enums by name; two nulls are equal.
			return value == null ? expected == null : expected != null && asString(value).equalsIgnoreCase(asString(expected));
		case LIKE:
			// matches() needs the whole value to fit the pattern: "ab%" matches "abc", but "b%"
			// does not.
			return value != null && expected != null && likePattern(asString(expected), false).matcher(asString(value)).matches();
		case ILIKE:
			return value != null && expected != null && likePattern(asString(expected), true).matcher(asString(value)).matches();
		case STARTS_WITH:
			return value != null && expected != null && asString(value).startsWith(asString(expected));
		case ISTARTS_WITH:
			return value != null && expected != null && lower(value).startsWith(lower(expected));
		case QUERY:
			// True when every space-separated word of the expected text occurs in the value,
			// ignoring case: "new york" matches "York, New".
			return value != null && expected != null && containsWords(lower(value), lower(expected));
		case CONTAINS:
		case ICONTAINS:
			boolean ignoreCase = crt.getOperation() == SearchCriterion.Operation.ICONTAINS;
			// A plain string is searched word by word and ignores case even for CONTAINS. A pipe
			// list, collection or array is searched element by element, and ignores case only for
			// ICONTAINS.
			if (value instanceof String && !isPipeList((String) value)) {
				// свободный поиск по строке: каждое слово шаблона должно входить в значение
				return expected != null && containsWords(lower(value), lower(expected));
			}
			for (Object element : toElements(value)) {
				if (elementEquals(element, expected, ignoreCase)) {
					return true;
				}
			}
			return false;
		case BEGINS:
			List<Object> elements = toElements(value);
			// BEGINS, ENDS and CONTAINS_ONLY always ignore case. For "|a|b|", BEGINS tests "a",
			// ENDS tests "b", and CONTAINS_ONLY fails because there are two elements.
			return !elements.isEmpty() && elementEquals(elements.get(0), expected, true);
		case ENDS:
			elements = toElements(value);
			return !elements.isEmpty() && elementEquals(elements.get(elements.size() - 1), expected, true);
		case CONTAINS_ONLY:
			elements = toElements(value);
			return elements.size() == 1 && elementEquals(elements.get(0), expected, true);
		default:
			throw new IllegalStateException("unsupported search criterion operation " + crt.getOperation());
		}
	}

	private static Object prepare(FieldValuesProvider<?> provider, String property, Object value) {
		if (provider instanceof FieldValuesProviderEx) {
			return ((FieldValuesProviderEx<?>) provider).prepareValue(property, value);
		}
		// Without an extended provider, a nested reference becomes its nested uid, then "||", then
		// its own uid (for example "n1||e7"). An entity reference becomes its uid and a dictionary
		// reference becomes its code.
		if (value instanceof NestedEntityReference<?, ?>) {
			NestedEntityReference<?, ?> ref = (NestedEntityReference<?, ?>) value;
			return String.format("%s||%s", ref.getNestedEntityUid(), ref.getUid());
		} else if (value instanceof EntityReference<?>) {
			return ((EntityReference<?>) value).getUid();
		} else if (value instanceof DictionaryReference) {
			return ((DictionaryReference<?>) value).getCode();
		}
		return value;
	}

	private static boolean isPipeList(String value) {
		// The length check rules out a lone "|", which starts and ends with the same character.
		return value.length() > 1 && value.startsWith("|") && value.endsWith("|");
	}

	/**
	 * Элементы значения-коллекции: коллекция, массив, строка вида "|a|b|" или одиночное значение
	 */
	private static List<Object> toElements(Object value) {
		if (value == null) {
			return Collections.emptyList();
		}
		List<Object> result = new ArrayList<>();
		if (value instanceof Collection) {
			result.addAll((Collection<?>) value);
		} else if (value.getClass().isArray() && !(value instanceof byte[])) {
			for (int i = 0; i < Array.getLength(value); i++) {
				result.add(Array.get(value, i));
			}
		} else if (value instanceof String) {
			String str = (String) value;
			if (isPipeList(str)) {
				// Empty items are dropped, so "|a||b|" yields a and b.
				for (String item : str.substring(1, str.length() - 1).split("\\|")) {
					if (!item.isEmpty()) {
						result.add(item);
					}
				}
			} else if (!str.isEmpty()) {
				result.add(str);
			}
		} else {
			result.add(value);
		}
		return result;
	}

	private static boolean elementEquals(Object element, Object expected, boolean ignoreCase) {
		if (ignoreCase && element != null && expected != null) {
			return asString(element).equalsIgnoreCase(asString(expected));
		}
		return isEqual(element, expected);
	}

	private static boolean containsWords(String value, String pattern) {
		for (String word : pattern.split(" ")) {
			// Words are split on single spaces and trimmed, and empty ones are skipped, so a blank
			// pattern matches any value.
			if (!word.trim().isEmpty() && !value.contains(word.trim())) {
				return false;
			}
		}
		return true;
	}

	private static boolean isEqual(Object value, Object expected) {
		if (value == null || expected == null) {
			return value == expected;
		}
		// Values of the same class, or values that are not Comparable, use equals; otherwise
		// compare decides. So Integer 5 equals Long 5, and an enum equals the string of its name.
		if (value.getClass() == expected.getClass() || !(value instanceof Comparable)) {
			return value.equals(expected);
		}
		return compare(value, expected) == 0;
	}

	/**
	 * Сравнение значений: числа - по величине, перечисления и строки - по тексту, остальное - как
	 * Comparable
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compare(Object value, Object expected) {
		if (value instanceof Number && expected instanceof Number) {
			// Numbers of any types compare as doubles, so Integer 3 is less than Double 3.5.
			return Double.compare(((Number) value).doubleValue(), ((Number) expected).doubleValue());
		}
		if (value.getClass() != expected.getClass() || !(value instanceof Comparable)) {
			// Values of mixed classes compare by text, with enums by name: enum ACTIVE against the
			// string "ACTIVE" gives 0.
			return asString(value).compareTo(asString(expected));
		}
		return ((Comparable) value).compareTo(expected);
	}

	private static String asString(Object value) {
		return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
	}

	private static String lower(Object value) {
		return asString(value).toLowerCase(Locale.ROOT);
	}

	/**
	 * Шаблон SQL LIKE: '%' - любая строка, '_' - любой символ, '\' экранирует следующий символ
	 */
	private static Pattern likePattern(String like, boolean ignoreCase) {
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < like.length(); i++) {
			char c = like.charAt(i);
			if (c == '\\' && i + 1 < like.length()) {
				// A backslash makes the next character literal, so "\%" matches a percent sign. A
				// trailing backslash with nothing after it is quoted as itself.
				regex.append(Pattern.quote(String.valueOf(like.charAt(++i))));
			} else if (c == '%') {
				regex.append(".*");
			} else if (c == '_') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		// DOTALL lets '%' and '_' match line breaks too. UNICODE_CASE extends case-insensitive
		// matching beyond ASCII.
		return Pattern.compile(regex.toString(), ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL : Pattern.DOTALL);
	}

	private QueryComparisonHelper() {
		super();
	}
}
