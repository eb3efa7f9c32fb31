/*
 * Checked exception holding the rejected element id and target; the message includes both, and a
 * null target appears as "null".
 */
package com.evtavan.xtrip.server.ibus.components;

public class RejectException extends Exception {

	private static final long serialVersionUID = 2545591381471464513L;

	private final String elementId;
	private final Object target;


	public RejectException(String elementId, Object target) {
		super(String.format("reject element %s, target %s", elementId, String.valueOf(target)));
		this.elementId = elementId;
		this.target = target;
	}

	public String getElementId(){
		return elementId;
	}

	public Object getTarget(){
		return target;
	}

}
