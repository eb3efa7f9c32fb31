/*
 * Lists the product columns read from CSV headers and written to spreadsheets.
 */
package com.evtavan.xtrip.server.model.aura;

class Fields {
    enum ProductField {SYSTEM_NUMBER, STATUS, AMOUNT, TAX, COMMISSION, FOPS} ;
}
