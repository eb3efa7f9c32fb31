/*
 * A serializable unit of work that is run with a SessionCallback, through which it can add more
 * callbacks.
 */
package com.evtavan.xtrip.server.db;

import java.io.Serializable;

public interface Callback extends Serializable{

	public void execute(SessionCallback ctx);

}
