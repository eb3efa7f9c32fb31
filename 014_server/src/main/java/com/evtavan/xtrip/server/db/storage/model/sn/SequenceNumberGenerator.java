/*
 * Contract for a disposable source of sequence numbers keyed by a designator and optional prefix
 * and suffix. It hands out next values, reads and assigns current values, and stores a
 * per-sequence format pattern. SequenceNumberHelper feeds the format to java.text.DecimalFormat.
 */
package com.evtavan.xtrip.server.db.storage.model.sn;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.util.CompositeNumber;

import java.math.BigInteger;
import java.util.Map;

/**
 * Генератор последовательных номеров.
 */
public interface SequenceNumberGenerator extends Disposable{
	/**
	 * The result is used as a DecimalFormat pattern by SequenceNumberHelper, so it must be one
	 * that DecimalFormat accepts.
	 */
	public String getFormat(CompositeNumber entity, String designator) throws Exception;
	public void setFormat(String prefix, CompositeNumber entity, String designator) throws Exception;
	public BigInteger nextVal(CompositeNumber entity, String designator) throws Exception;
	/**
	 * Takes a whole map of entity to designator but yields a single value, which generateMax
	 * assigns to every blank entry.
	 */
	public BigInteger nextVal(Map<CompositeNumber, String> data) throws Exception;
	public BigInteger getValue(String designator) throws Exception;
	public BigInteger getValue(String prefix, String designator, String suffix) throws Exception;
	public Map<String, BigInteger> getValues() throws Exception;
	public void assignValue(String designator, BigInteger value)throws Exception;
	public void assignValue(String prefix, String designator, String suffix, BigInteger value)throws Exception;
}
