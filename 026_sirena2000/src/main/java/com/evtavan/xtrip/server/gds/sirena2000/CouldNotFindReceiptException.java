/*
 * Exception raised when no receipts exist for a PNR; it always carries the same fixed message.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.model.Xeption;

public class CouldNotFindReceiptException extends Xeption{
	private static final long serialVersionUID = -6588869098518867429L;

	public CouldNotFindReceiptException(){
		super(null, null, "Не удалось найти квитанции для указанного PNR, code=33080", null);
	}

}
