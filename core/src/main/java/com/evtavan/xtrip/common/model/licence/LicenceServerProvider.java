package com.evtavan.xtrip.common.model.licence;

/**
 * Published in the Environment only by the licence server itself: there the checks of protected
 * entities do not apply.
 */
public interface LicenceServerProvider {
}
