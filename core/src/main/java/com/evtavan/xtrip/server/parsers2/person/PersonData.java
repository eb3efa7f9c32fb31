package com.evtavan.xtrip.server.parsers2.person;

/**
 * What a parser of persons' exchange documents read of one person; the suppliers' parsers add
 * their own data and append it to this text.
 */
public class PersonData {

	/** Whether the person's data is added to what is stored rather than replacing it; null where
	 * the document does not say. */
	private Boolean appendMode;

	/**
	 * Boxed so that null means "not said". Unboxing it without a null check fails when the
	 * document is silent.
	 */
	public Boolean isAppendMode() {
		return appendMode;
	}

	public void setAppendMode(Boolean value) {
		appendMode = value;
	}

	/** One line a field, each closed with a newline. */
	@Override
	public String toString() {
		// Prints "null" when the document does not say.
		return "appendMode -> " + appendMode + "\n";
	}
}
