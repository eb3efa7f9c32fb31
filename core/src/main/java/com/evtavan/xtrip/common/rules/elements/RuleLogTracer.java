/*
 * Builds an indented text trace of rule processing. Every trace method ends in line, which does
 * nothing while disabled; otherwise it appends CRLF-separated lines indented two spaces per depth
 * level and copies the unindented text to an attached DebugInfo. traceEnteringMethod and
 * traceExitingMethod raise and lower depth, so callers pair them to keep the nesting right. clear
 * empties the text and also resets depth unless asked to keep it.
 */
package com.evtavan.xtrip.common.rules.elements;

import com.evtavan.xtrip.common.util.ObjectFilter;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.function.Supplier;

/**
 * Журнал применения правил к прокси (отладочная трассировка); в выключенном состоянии ничего не пишет
 */
public class RuleLogTracer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Свойства объекта, выводимые в журнал: читаемые, кроме класса
	 */
	public static final ObjectFilter<PropertyDescriptor> STANDARD_FILTER = descr -> descr.getReadMethod() != null && !"class".equals(descr.getName());

	private final StringBuilder trace = new StringBuilder();

	private DebugInfo debugInfo;

	private boolean disabled;

	private int depth;

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Отладочная информация, в которую журнал дублирует свои строки
	 */
	public void setDebugInfo(DebugInfo value) {
		debugInfo = value;
	}

	public String getTrace() {
		return trace.toString();
	}

	public void setTrace(String value) {
		trace.setLength(0);
		if (value != null)
			trace.append(value);
	}

	/**
	 * Clears the trace; with keepDepth the nesting of the methods being traced is kept.
	 */
	public void clear(boolean keepDepth) {
		trace.setLength(0);
		if (!keepDepth)
			depth = 0;
	}

	public void clear() {
		trace.setLength(0);
		depth = 0;
	}

	/**
	 * The line is written before depth grows, so the entry line sits at the caller's level and
	 * every line up to the matching exit is indented one step more.
	 */
	public void traceEnteringMethod(Class<?> cls, String method, String... args) {
		line("> " + cls.getSimpleName() + "." + method + (args.length == 0 ? "" : " " + String.join(", ", args)));
		depth++;
	}

	/**
	 * Depth drops before writing, so the exit line lines up with its entry; an unmatched exit
	 * leaves depth at zero instead of going negative.
	 */
	public void traceExitingMethod(Class<?> cls, String method, String... args) {
		if (depth > 0)
			depth--;
		line("< " + cls.getSimpleName() + "." + method + (args.length == 0 ? "" : " " + String.join(", ", args)));
	}

	public void traceObject(String name, Object object) {
		line(name + ": " + object);
	}

	/**
	 * Записывает значения свойств объекта, отобранных фильтром
	 */
	public void traceObject(String name, Object object, ObjectFilter<PropertyDescriptor> filter) {
		// A disabled tracer or a null object falls back to the plain form. The disabled check also
		// skips bean introspection whose output line would discard anyway.
		if (disabled || object == null) {
			traceObject(name, object);
			return;
		}
		try {
			for (PropertyDescriptor descr : Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors())
				if (filter.accept(descr))
					line(name + "." + descr.getName() + ": " + descr.getReadMethod().invoke(object));
		} catch (Exception e) {
			// A failure in introspection or in any getter is logged as a warning with its stack
			// trace, and the remaining properties are not written.
			traceWarn("failed tracing " + name, e);
		}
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
		if (debugInfo != null)
			debugInfo.message(text);
	}

	/**
	 * Returns an empty string for a null error, so messages without one get no suffix. Otherwise
	 * the stack trace starts on a new line after the message.
	 */
	private static String stackTrace(Throwable error) {
		if (error == null)
			return "";
		StringWriter sw = new StringWriter();
		error.printStackTrace(new PrintWriter(sw));
		return "\r\n" + sw;
	}
}
