package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseAdvice;

/**
 * This class does nothing. It may be useful for abstract messagetypes
 *
 */
public class FakeAdvice extends BaseAdvice {
}
