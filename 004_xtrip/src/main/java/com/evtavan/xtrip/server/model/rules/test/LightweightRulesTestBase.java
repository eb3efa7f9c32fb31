package com.evtavan.xtrip.server.model.rules.test;

/**
 * Base of the rules tests that build their proxies themselves, for a sale under the PCC.
 */
public abstract class LightweightRulesTestBase extends RulesTestBase {

	/**
	 * PCC of the test sales. Subclasses may assign another.
	 */
	protected String pcc = "PCC1";
}
