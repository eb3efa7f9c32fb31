package com.evtavan.xtrip.common.rules.elements;

import java.io.Serializable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.function.Supplier;

/**
 * Журнал применения правил к прокси (отладочная трассировка); в выключенном состоянии ничего не пишет
 */
public class RuleLogTracer implements Serializable {

	private static final long serialVersionUID = 1L;

	private final StringBuilder trace = new StringBuilder();

	private boolean disabled;

	private int depth;

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public String getTrace() {
		return trace.toString();
	}

	public void setTrace(String value) {
		trace.setLength(0);
		if (value != null)
			trace.append(value);
	}

	public void clear() {
		trace.setLength(0);
		depth = 0;
	}

	public void traceEnteringMethod(Class<?> cls, String method, String... args) {
		line("> " + cls.getSimpleName() + "." + method + (args.length == 0 ? "" : " " + String.join(", ", args)));
		depth++;
	}

	public void traceExitingMethod(Class<?> cls, String method, String... args) {
		if (depth > 0)
			depth--;
		line("< " + cls.getSimpleName() + "." + method + (args.length == 0 ? "" : " " + String.join(", ", args)));
	}

	public void traceObject(String name, Object object) {
		line(name + ": " + object);
	}

	public void traceLogic(String message) {
		line(message);
	}

	/**
	 * The message is built only when the tracer is enabled.
	 */
	public void traceLogic(Supplier<String> message) {
		if (!disabled)
			line(message.get());
	}

	public void traceWarn(String message, Throwable error) {
		line("WARN " + message + stackTrace(error));
	}

	public void traceError(String message, Throwable error) {
		line("ERROR " + message + stackTrace(error));
	}

	private void line(String text) {
		if (disabled)
			return;
		if (trace.length() > 0)
			trace.append("\r\n");
		for (int n = 0; n < depth; n++)
			trace.append("  ");
		trace.append(text);
	}

	private static String stackTrace(Throwable error) {
		if (error == null)
			return "";
		StringWriter sw = new StringWriter();
		error.printStackTrace(new PrintWriter(sw));
		return "\r\n" + sw;
	}
}
