package com.evtavan.xtrip.common.search;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Результат запроса проекций: псевдонимы в порядке проекций и строки вида псевдоним-значение
 */
public class ProjectionResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<String> aliases = new ArrayList<>();

	private final List<Map<String, Object>> data = new ArrayList<>();

	public List<String> getAliases() {
		return aliases;
	}

	public List<Map<String, Object>> getData() {
		return data;
	}

	/**
	 * Числовое значение псевдонима из первой строки; 0, если строк нет или значение пустое
	 */
	public long getLong(String alias) {
		if (data.isEmpty()) {
			return 0;
		}
		// Only the first row is read; a non-numeric value throws ClassCastException.
		Number value = (Number) data.get(0).get(alias);
		return value == null ? 0 : value.longValue();
	}

	public int getInt(String alias) {
		// The narrowing cast wraps instead of failing: 4294967297L gives 1.
		return (int) getLong(alias);
	}

	/**
	 * Дата псевдонима из первой строки; null, если строк нет
	 */
	public Date getDate(String alias) {
		return data.isEmpty() ? null : (Date) data.get(0).get(alias);
	}

	/**
	 * Значение псевдонима из первой строки; null, если строк нет
	 */
	public Object get(String alias) {
		return data.isEmpty() ? null : data.get(0).get(alias);
	}

	/**
	 * Единственное значение результата (одна строка, одна проекция) как BigDecimal; null, если
	 * строк нет или значение пустое
	 */
	public BigDecimal uniqueBigDecimal() {
		if (data.isEmpty()) {
			return null;
		}
		// More than one row, or more than one projection in the row, is an error rather than a
		// choice of one.
		if (data.size() > 1 || data.get(0).size() > 1) {
			throw new IllegalStateException("unique value expected: " + this);
		}
		// An empty first row yields null.
		Object value = data.get(0).isEmpty() ? null : data.get(0).values().iterator().next();
		if (value == null || value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		// Converted through the text form: a Double 0.1 becomes exactly 0.1, and non-numeric text
		// throws NumberFormatException.
		return new BigDecimal(value.toString());
	}

	@Override
	public String toString() {
		return "ProjectionResult [aliases=" + aliases + ", data=" + data + "]";
	}
}
