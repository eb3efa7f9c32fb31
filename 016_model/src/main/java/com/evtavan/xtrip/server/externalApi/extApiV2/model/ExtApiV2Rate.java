/*
 * Pairs a total, held as ExtApiV2Money, with a symbol string, exposed through typed accessors and
 * by member name. Unlike the validatable models, it has no validation context. Names other than
 * "total" and "symbol" are handled by BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2Rate extends BaseRestEntity{

	private static final long serialVersionUID = -6491922011748928337L;

	private ExtApiV2Money total;
	public ExtApiV2Money getTotal(){
		return total;
	}
	public void setTotal(ExtApiV2Money value){
		this.total=value;
	}

	private String symbol;
	public String getSymbol(){
		return symbol;
	}
	public void setSymbol(String value){
		this.symbol=value;
	}

	@Override
	public Object getValue(final String memberId){
		if("total".equals(memberId)) {
			return total;
		}
		if("symbol".equals(memberId)) {
			return symbol;
		}
		return super.getValue(memberId);
	}

	/**
	 * A value for "total" that is not an ExtApiV2Money throws ClassCastException.
	 */
	@Override
	public void setValue(String memberId,Object value){
		if("total".equals(memberId)) {
			total=(ExtApiV2Money)value;
			return;
		}
		if("symbol".equals(memberId)) {
			symbol=(String)value;
			return;
		}
		super.setValue(memberId,value);
	}


}
