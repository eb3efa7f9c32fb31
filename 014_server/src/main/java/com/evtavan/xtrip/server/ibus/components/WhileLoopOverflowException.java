/*
 * While-loop failure whose message names the element id and the maximum iteration count; the other
 * Xeption arguments are null.
 */
package com.evtavan.xtrip.server.ibus.components;

import com.evtavan.xtrip.common.model.Xeption;

public class WhileLoopOverflowException extends Xeption{

	private static final long serialVersionUID = 2052674038294207850L;

	public WhileLoopOverflowException(String elemId, int maxCount){
		super(null, null, String.format("While loop condition for %s does not match after %s iterations", elemId, maxCount), null);
	}

}
