package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holding that groups client references under a name and a code.
 */
public class RestHolding extends RestEntity{

	private static final long serialVersionUID = 9287333804364874L;
	private String name;
	private String code;
	/**
	 * @return the name
	 */
	public String getName(){ 
		return name;
	}
	/**
	 * @param value the name to set
	 */
	public void setName(String value){ 
		name=value;
	}
	/**
	 * @return the code
	 */
	public String getCode(){ 
		return code;
	}
	/**
	 * @param value the code to set
	 */
	public void setCode(String value){ 
		code=value;
	}
	
	/**
	 * The list is final and is changed only in place through getClients.
	 */
	private final ArrayList<RestReference> clients=new ArrayList<>();
	/**
	 * @return the clients
	 */
	public List<RestReference> getClients(){ 
		return clients;
	}

	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) return name; //$NON-NLS-1$
		if ("code".equals(memberId)) return code; //$NON-NLS-1$
		// clients can be read by name but not set. setValue passes "clients" on to the superclass,
		// so callers fill the list returned here.
		if ("clients".equals(memberId)) return clients; //$NON-NLS-1$
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		if ("name".equals(memberId)) {name=(String) value; return;} //$NON-NLS-1$
		if ("code".equals(memberId)) {code=(String) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
