package com.evtavan.xtrip.common.rules.elements;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Отладочная информация расчёта правил: сообщения трассировки, собранные за расчёт
 */
public class DebugInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<String> messages = new ArrayList<>();

	/**
	 * Open block names as a stack, so endBlock closes the most recently opened block.
	 */
	private final Deque<String> blocks = new ArrayDeque<>();

	public void message(String message) {
		messages.add(message);
	}

	/**
	 * Открывает именованный блок сообщений (до endBlock)
	 */
	public void startBlock(String name) {
		messages.add("<" + name + ">");
		blocks.push(name);
	}

	/**
	 * An endBlock with no open block adds nothing.
	 */
	public void endBlock() {
		if (!blocks.isEmpty())
			messages.add("</" + blocks.pop() + ">");
	}

	public void warning(String message) {
		messages.add("WARNING: " + message);
	}

	public void error(String message, Exception error) {
		messages.add("ERROR: " + message + ": " + error);
	}

	/**
	 * Добавляет сообщения другой отладочной информации (например, расчёта одного правила)
	 */
	public void addBlock(DebugInfo block) {
		// Copies messages only; blocks still open in the other instance are not closed here.
		messages.addAll(block.messages);
	}

	public List<String> getMessages() {
		return messages;
	}
}
