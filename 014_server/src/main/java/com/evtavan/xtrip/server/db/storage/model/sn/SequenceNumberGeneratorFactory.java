/*
 * Single-method interface that supplies a SequenceNumberGenerator instance.
 */
package com.evtavan.xtrip.server.db.storage.model.sn;

public interface SequenceNumberGeneratorFactory{
	public SequenceNumberGenerator getSequenceNumberGenerator();
}
