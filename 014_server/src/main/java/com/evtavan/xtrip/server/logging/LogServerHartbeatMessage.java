/*
 * Heartbeat message stamped with its creation time; the sender thread posts one every five
 * minutes.
 */
package com.evtavan.xtrip.server.logging;

import java.time.Instant;

class LogServerHartbeatMessage extends LogServerMessageBase {

	LogServerHartbeatMessage() {
		setDatetime(Instant.now());
	}

	@Override
	LogServerMessageType getType() {
		return LogServerMessageType.HARTBEAT;
	}

}
