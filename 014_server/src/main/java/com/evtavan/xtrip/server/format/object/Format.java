/*
 * Parses a quoted, bracketed text pattern once into a tree of entries, then renders it for an
 * object by resolving named properties through the format-object registry. Format.of hands the
 * whole pattern to CompoundEntry, which splits it into literal runs and {variable}, [optional] and
 * <conditional> entries; each of these splits its own '|'-separated key=value properties and may
 * nest further compound entries. format checks the FormatObjectData, builds a map of proxies
 * starting from the root object and following registered binders, picks the proxy of the requested
 * object and walks the entry tree with it. Variable entries climb the proxy parent chain to the
 * object named in their id and ask the registered handler for the value. A boolean passed down the
 * tree tells optional entries whether any text already precedes them, so padding appears only
 * between non-empty parts.
 */
package com.evtavan.xtrip.server.format.object;

import com.evtavan.xtrip.common.format.object.FormatObject;
import com.evtavan.xtrip.common.format.object.FormatObjectBinder;
import com.evtavan.xtrip.common.format.object.FormatObjectProperty;
import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.format.object.FormatObjectProxyBuilder;
import com.evtavan.xtrip.common.format.object.FormatObjectsRegistry;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Text formatter for objects registered in {@link FormatObjectsRegistry}.</p>
 * 
 * <p>A pattern consists of simple text and complex entries: variable
 * <b>{property=value|...}</b>, optional <b>[property=value|...]</b> and
 * conditional <b>&lt;property=value|...&gt;</b>. Properties are separated by
 * <b>|</b>; special characters are escaped with <b>'</b>, and <b>''</b>
 * stands for a single quote.</p>
 */

public final class Format {
	private static Logger log=LoggerFactory.getLogger(Format.class);
	
	/**
	 * Built once in the constructor; format methods only read the entries' fields, so one Format
	 * can render many objects.
	 */
	private final Entry root;
	
	/**
	 * Tracks which kind of bracketed entry a parser is currently inside; SIMPLE is used only by
	 * CompoundEntry to mark a run of literal text.
	 */
	enum Type {SIMPLE, VARIABLE, OPTIONAL, CONDITIONAL}
	
	/**
	 * Parsing is eager, so a malformed pattern throws PatternSyntaxException here, not when
	 * formatting.
	 */
	public static Format of(String pattern){
		return new Format(pattern);
	}
	
	private Format(String pattern) {
		// An empty pattern gives a compound with no entries, whose format returns "".
		root=new CompoundEntry(pattern,0,pattern.length());
	}
	public String format(FormatObjectData objectData,
			EntityStorageContext storageContext) {
		// Falls back to the locale LocaleManager reports as current at call time.
		return format(objectData, storageContext, LocaleManager.get().getCurrentLocale());
	}

	public String format(FormatObjectData objectData,
			EntityStorageContext storageContext, Locale locale) {
		// Every exception raised below, checked or unchecked, leaves this method as a
		// FormatException with the original as its cause.
		try {
			if (objectData == null) {
				log.error("object data is not specified");
				throw new Exception("object data is not specified");
			}
			// All four ids and objects are required; only the parent proxy may be null.
			if (objectData.getObject() == null ||
					objectData.getObjectId() == null ||
					objectData.getRootObject() == null ||
					objectData.getRootObjectId() == null) {
				log.error("object data is corrupted");
				throw new Exception("object data is corrupted");
			}
			FormatObjectProxy proxy = buildProxy(objectData);
			// true because nothing has been written yet, so a leading optional entry gets no
			// padding.
			return root.format(proxy, storageContext, locale, true);
		} catch (Exception e) {
			throw new FormatException(e);
		}
	}

	/**
	 * Finds the proxy of the target object inside the proxy graph built from the root, so the
	 * returned proxy carries the parent chain that variable entries climb; the target must be
	 * reachable from the root through binders or this throws.
	 */
	private FormatObjectProxy buildProxy(FormatObjectData objectData)
			throws Exception {
		// current object id and proxy
		FormatObject object = FormatObjectsRegistry.get().getObject(objectData.getObjectId());
		if (object == null) {
			log.error(String.format("object %s is not found",objectData.getObjectId()));
			throw new Exception(String.format("object %s is not found",objectData.getObjectId()));
		}
		String proxyBuilderId=FormatObjectsRegistry.get().getObjectProxyBuilder(object.getId());
		if (proxyBuilderId==null) {
			log.debug(String.format("proxy builder id for %s is not found",object.getId()));
			throw new Exception(String.format("proxy builder id for %s is not found",object.getId()));
		}
		FormatObjectProxyBuilder proxyBuilder=FormatObjectsRegistry.get().getProxyBuilder(proxyBuilderId);
		if (proxyBuilder==null) {
			log.error(String.format("object proxy builder %s is not found",proxyBuilderId));
			throw new Exception(String.format("object proxy builder %s is not found",proxyBuilderId));
		}
		// This proxy is built with no parent and used only to learn the target's id; the proxy
		// actually returned is the one built inside the root graph below.
		String id=proxyBuilder.buildProxy(objectData.getObject(),null).getId();
		// build rest of proxies
		Map<String,FormatObjectProxy> proxies=new HashMap<>();
		buildProxies(objectData.getRootObject(),objectData.getRootObjectId(),objectData.getParentProxy(),proxies);
		// Lookup is by id alone, so the target's builder must give the same id here as it did
		// during the graph build.
		FormatObjectProxy proxy = proxies.get(id);
		if (proxy == null) {
			log.error(String.format("proxy %s is not found",id));
			throw new Exception(String.format("proxy %s is not found",id));
		}
		return proxy;
	}

	/**
	 * Depth-first: builds this object's proxy, then for each binder registered for objectId builds
	 * proxies for every bound object with this proxy as their parent, filling the shared map.
	 */
	private void buildProxies(Object object, String objectId, 
			FormatObjectProxy parentProxy, Map<String, FormatObjectProxy> proxies) throws Exception {
		// current object id and proxy
		FormatObject formatObject = FormatObjectsRegistry.get().getObject(objectId);
		if (formatObject == null) {
			log.error(String.format("object %s is not found",objectId));
			throw new Exception(String.format("object %s is not found",objectId));
		}
		String proxyBuilderId=FormatObjectsRegistry.get().getObjectProxyBuilder(formatObject.getId());
		if (proxyBuilderId==null) {
			log.debug(String.format("proxy builder id for %s is not found",objectId));
			throw new Exception(String.format("proxy builder id for %s is not found",objectId));
		}
		FormatObjectProxyBuilder proxyBuilder=FormatObjectsRegistry.get().getProxyBuilder(proxyBuilderId);
		if (proxyBuilder==null) {
			log.error(String.format("object proxy builder %s is not found",proxyBuilderId));
			throw new Exception(String.format("object proxy builder %s is not found",proxyBuilderId));
		}
		// build proxy
		FormatObjectProxy proxy = proxyBuilder.buildProxy(object, parentProxy);
		// Keyed by proxy id; a later proxy with an id already present replaces the earlier one.
		proxies.put(proxy.getId(), proxy);
		Collection<String> binderIds = FormatObjectsRegistry.get().getObjectBinders(objectId);
		// bind rest of objects
		for (String binderId : binderIds) {
			FormatObjectBinder binder = FormatObjectsRegistry.get().getBinder(binderId);
			if (binder == null) {
				log.error(String.format("object binder %s is not found",binderId));
				throw new Exception(String.format("object binder %s is not found",binderId));
			}
			for (Object bindObject : binder.getBindObjects(object))
				buildProxies(bindObject, binder.getBindObjectId(), proxy, proxies);
		}
	}
	
	/**
	 * Renders one part of the pattern; empty is true when nothing has been written before this
	 * part in the enclosing sequence. A null or blank result means the part contributes nothing.
	 */
	interface Entry {
		String format(FormatObjectProxy proxy,EntityStorageContext storageContext, Locale locale, boolean empty) throws Exception;
	}
	
	/**
	 * Literal text between bracketed entries, unescaped once at parse time so format just returns
	 * it.
	 */
	static final class SimpleEntry implements Entry {
		String value;
		SimpleEntry(String pattern, int beginIndex, int endIndex) {
			parsePattern(pattern,beginIndex,endIndex);
		}
		private void parsePattern(String pattern, int beginIndex, int endIndex) {
			if (log.isDebugEnabled())
				log.debug("parsing simple -> "+pattern.substring(beginIndex,endIndex));
			value=unescape(pattern.substring(beginIndex,endIndex));
		}
		@Override
		public String format(FormatObjectProxy proxy,EntityStorageContext storageContext, Locale locale, boolean empty) {
			return value;
		}
	}
	
	static final class VariableEntry implements Entry {
		/**
		 * Values of these properties may hold nested entries, so brackets inside them must be
		 * counted before a '|' is taken as a separator.
		 */
		private static final List<String> complexProperties=Arrays.asList("pattern","default");
		private String parentId,id,separator,subPattern;
		private Entry defaultEntry;
		private Locale localeOverride;
		VariableEntry(String pattern, int beginIndex, int endIndex) {
			parsePattern(pattern,beginIndex,endIndex);
		}
		public void parsePattern(String pattern, int beginIndex, int endIndex) {
			if (log.isDebugEnabled())
				log.debug("parsing variable -> "+pattern.substring(beginIndex,endIndex));
			// split for properties
			boolean escape=false;
			int propertyBeginIndex=beginIndex;
			int hitCount=0;
			Type type=null;
			// Recomputed after each split, so only a property that starts with one of the complex
			// names has its brackets counted; e.g. in "id=o:v|default={id=o:w|separator=,}" the
			// first property is not complex, but the second is, and the '|' inside its braces does
			// not split.
			boolean complex=isComplexProperty(pattern, beginIndex, endIndex);
			for (int i=beginIndex;i<endIndex;i++) {
				// CUSTOMIZED ESCAPING (unescaping not needed)
				if (escape) {
					if (pattern.charAt(i)=='\'')
						escape=false;
				} else {
					// SUPPORT HIERARCHY OF COMPLEX ENTRIES
					if (complex) {
						// Only the outermost bracket kind is counted; brackets of other kinds
						// inside it are ignored until it closes, which keeps depth right for mixed
						// nesting.
						if (pattern.charAt(i)=='{') {
							if (type==null)
								type=Type.VARIABLE;
							if (type==Type.VARIABLE)
								hitCount++;
						} else if (pattern.charAt(i)=='}') {
							if (type==Type.VARIABLE) {
								if (--hitCount==0)
									type=null;
							}
						} else if (pattern.charAt(i)=='[') {
							if (type==null)
								type=Type.OPTIONAL;
							if (type==Type.OPTIONAL)
								hitCount++;
						} else if (pattern.charAt(i)==']') {
							if (type==Type.OPTIONAL) {
								if (--hitCount==0)
									type=null;
							}
						} else if (pattern.charAt(i)=='<') {
							if (type==null)
								type=Type.CONDITIONAL;
							if (type==Type.CONDITIONAL)
								hitCount++;
						} else if (pattern.charAt(i)=='>') {
							if (type==Type.CONDITIONAL) {
								if (--hitCount==0)
									type=null;
							}
						}
					}
					// SPLIT WHEN CORRECT SEPARATOR OCCURRED
					if (pattern.charAt(i)=='|') {
						// Splits only at depth zero, so a '|' inside nested brackets stays with
						// its property.
						if (hitCount==0) {
							parseProperty(pattern,propertyBeginIndex,i);
							propertyBeginIndex=i+1;
							complex=isComplexProperty(pattern, propertyBeginIndex, endIndex);
						}
					} else if (pattern.charAt(i)=='\'') {
						// Everything up to the next quote is skipped, so '|' and brackets inside
						// quotes never split or count; the quotes are kept here and removed later
						// by unescape.
						escape=true;
					}
				}
				// PARSE LAST PROPERTY
				if (i==endIndex-1) {
					parseProperty(pattern,propertyBeginIndex,endIndex);
				}
			}
			//  ID MANDATORY
			if (id==null)
				throw new PatternSyntaxException("missing mandatory optional property \"id\"",pattern,endIndex);
		}
		/**
		 * Splits at the first unescaped '=' and stops, so further '=' characters stay in the
		 * value; a range with no unescaped '=' throws.
		 */
		public void parseProperty(String pattern, int beginIndex, int endIndex) {
			if (log.isDebugEnabled())
				log.debug("parsing property of variable -> "+pattern.substring(beginIndex,endIndex));
			MiscUtil.Pair<String,String> property=null;
			// SPLIT FOR KEY=VALUE
			boolean escape=false;
			for (int i=beginIndex;i<endIndex;i++) {
				// CUSTOMIZED ESCAPING (unescaping not needed)
				if (escape) {
					if (pattern.charAt(i)=='\'')
						escape=false;
				} else {
					// FORMAT KEY=VALUE
					if (pattern.charAt(i)=='=') {
						property=new MiscUtil.Pair<>(
								pattern.substring(beginIndex,i),
								pattern.substring(i+1,endIndex));
						// CHECK FOR ERRORS
						if (TextUtil.isBlank(property.getFirst(), false))
							throw new PatternSyntaxException("missing variable property name",pattern,beginIndex);
						if (TextUtil.isBlank(property.getSecond(), false))
							throw new PatternSyntaxException("missing variable property value",pattern,endIndex);
						// SET VALUE
						String name=unescape(property.getFirst());
						// ID
						if (name.equals("id")) {
							// Splits only at the first ':', so "a:b:c" gives parent "a" and
							// property "b:c"; a value without ':' is rejected.
							String[] entries=unescape(property.getSecond()).split(":",2);
							if (entries.length==2) {
								parentId=entries[0];
								id=entries[1];
							} else {
								throw new PatternSyntaxException(String.format(
										"corrupted variable property \"%s\" format: <object_id>:<variable_id> expected",name),
										pattern,beginIndex);
							}
							break;
						}
						// SEPARATOR
						if (name.equals("separator")) {
							separator=unescape(property.getSecond());
							break;
						}
						// PATTERN
						if (name.equals("pattern")) {
							// Kept with its quotes, unlike the other values; the handler receives
							// it raw.
							subPattern=property.getSecond();
							break;
						}
						// default
						if (name.equals("default")) {
							// Parsed against the full pattern string with absolute indices, so
							// syntax errors inside the default report positions in the whole
							// pattern.
							defaultEntry=new CompoundEntry(pattern,i+1,endIndex);
							break;
						}
						// locale
						if (name.equals("locale")) {
							// The value is lowercased and trimmed before LocaleHelper resolves it;
							// a blank value leaves no override.
							localeOverride=TextUtil.nonBlank(property.getSecond())?
									LocaleHelper.getLocale(property.getSecond().toLowerCase().trim()):
									null;
							break;
						}
						// Reached only for names none of the branches above accept; a repeated
						// known name overwrites its earlier value.
						throw new PatternSyntaxException(String.format(
								"unsupported variable property \"%s\"",name),
								pattern,beginIndex);
					} else if (pattern.charAt(i)=='\'') {
						escape=true;
					}
				}
			}
			if (property==null)
				throw new PatternSyntaxException("corrupted variable property",pattern,beginIndex);
		}
		/**
		 * Tests the unescaped rest of the entry from beginIndex, so only its prefix matters; any
		 * property name that begins with "pattern" or "default" counts as complex.
		 */
		private boolean isComplexProperty(String pattern, final int beginIndex,
				final int endIndex) {
			return (complexProperties.stream()).anyMatch(
					(item)->unescape(pattern.substring(beginIndex,endIndex)).startsWith(item));
		}
		/**
		 * Resolves the value in three steps: find the proxy whose object id or tag equals
		 * parentId, find that object's property whose id or tag equals id, then ask the property's
		 * handler for the value, falling back to the default entry when it is blank.
		 */
		@Override
		public String format(FormatObjectProxy proxy,EntityStorageContext storageContext, Locale locale, boolean empty) throws Exception {
			// FIND TARGET PROXY
			FormatObjectProxy parentProxy;
			task_proxy_parent:
			for (parentProxy=proxy;parentProxy!=null;parentProxy=parentProxy.getParent()) {
				FormatObject object = FormatObjectsRegistry.get().getObject(parentProxy.getObjectId());
				if (object==null) {
					log.error(String.format("object %s is not found",parentProxy.getObjectId()));
					throw new Exception(String.format("object %s is not found",parentProxy.getObjectId()));
				}
				if (MiscUtil.equals(parentId, object.getId()) ||
						MiscUtil.equals(parentId, object.getTag()))
					break task_proxy_parent;
			}
			// The loop leaves null only when the chain ran out without a match.
			if (parentProxy==null) {
				log.error(String.format("object proxy %s is not found",parentId));
				throw new Exception(String.format("object proxy %s is not found",parentId));
			}
			// FOUND APPROPRIATE ID OR TAG
			Collection<String> propertyIds=FormatObjectsRegistry.get().getObjectProperties(parentProxy.getObjectId());
			// Properties are scanned in the order the registry returns them; the first whose id or
			// tag matches wins.
			for (String propertyId:propertyIds) {
				FormatObjectProperty property=FormatObjectsRegistry.get().getProperty(propertyId);
				if (property==null) {
					log.error(String.format("property %s is not found",propertyId));
					throw new Exception(String.format("property %s is not found",propertyId));
				}
				if (MiscUtil.equals(id, property.getId()) ||
						MiscUtil.equals(id, property.getTag())) {
					String handlerId=FormatObjectsRegistry.get().getPropertyHandler(property.getId());
					if (handlerId==null) {
						log.debug(String.format("handler id for %s is not found",property.getId()));
						throw new Exception(String.format("handler id for %s is not found",property.getId()));
					}
					FormatObjectPropertyHandler handler=FormatObjectsRegistry.get().getHandler(handlerId);
					if (handler==null) {
						log.error(String.format("handler %s is not found",handlerId));
						throw new Exception(String.format("handler %s is not found",handlerId));
					}
					String result=handler.getValue(parentProxy,separator,subPattern,
							handler.isLocaleOptional()?localeOverride:(localeOverride!=null?localeOverride:locale),
							storageContext);
					if (TextUtil.isBlank(result, false) && defaultEntry!=null)
						result=defaultEntry.format(proxy, storageContext, locale, true);
					return result;
				}
			}
			// The ancestor was found but none of its properties matched.
			log.error(String.format("object property %s is not found",id));
			throw new Exception(String.format("object property %s is not found",id));
		}
	}
	
	/**
	 * Renders its value and, only when that is non-blank, wraps it in padding, prefix and suffix;
	 * otherwise returns null, so prefix and suffix vanish with it.
	 */
	static final class OptionalEntry implements Entry {
		/**
		 * Only the "value" body can hold nested entries that need bracket counting.
		 */
		private static final List<String> complexProperties=Arrays.asList("value");
		private String padding,prefix,suffix;
		private Entry value;
		OptionalEntry(String pattern, int beginIndex, int endIndex) {
			parsePattern(pattern,beginIndex,endIndex);
		}
		private void parsePattern(String pattern, int beginIndex, int endIndex) {
			if (log.isDebugEnabled())
				log.debug("parsing optional -> "+pattern.substring(beginIndex,endIndex));
			// split for properties
			boolean escape=false;
			int propertyBeginIndex=beginIndex;
			int hitCount=0;
			Type type=null;
			boolean complex=isComplexProperty(pattern, beginIndex, endIndex);
			for (int i=beginIndex;i<endIndex;i++) {
				// CUSTOMIZED ESCAPING (unescaping not needed)
				if (escape) {
					if (pattern.charAt(i)=='\'')
						escape=false;
				} else {
					// SUPPORT HIERARCHY OF COMPLEX ENTRIES
					if (complex) {
						if (pattern.charAt(i)=='{') {
							if (type==null)
								type=Type.VARIABLE;
							if (type==Type.VARIABLE)
								hitCount++;
						} else if (pattern.charAt(i)=='}') {
							if (type==Type.VARIABLE) {
								if (--hitCount==0)
									type=null;
							}
						} else if (pattern.charAt(i)=='[') {
							if (type==null)
								type=Type.OPTIONAL;
							if (type==Type.OPTIONAL)
								hitCount++;
						} else if (pattern.charAt(i)==']') {
							if (type==Type.OPTIONAL) {
								if (--hitCount==0)
									type=null;
							}
						} else if (pattern.charAt(i)=='<') {
							if (type==null)
								type=Type.CONDITIONAL;
							if (type==Type.CONDITIONAL)
								hitCount++;
						} else if (pattern.charAt(i)=='>') {
							if (type==Type.CONDITIONAL) {
								if (--hitCount==0)
									type=null;
							}
						}
					}
					// SPLIT WHEN CORRECT SEPARATOR OCCURRED
					if (pattern.charAt(i)=='|') {
						if (hitCount==0) {
							parseProperty(pattern,propertyBeginIndex,i);
							propertyBeginIndex=i+1;
							complex=isComplexProperty(pattern, propertyBeginIndex, endIndex);
						}
					} else if (pattern.charAt(i)=='\'') {
						escape=true;
					}
				}
				// PARSE LAST PROPERTY
				if (i==endIndex-1) {
					parseProperty(pattern,propertyBeginIndex,endIndex);
				}
			}
			//  VALUE MANDATORY
			if (value==null)
				throw new PatternSyntaxException("missing mandatory optional property \"value\"",pattern,endIndex);
			//  PADDING, PREFIX AND SUFFIX DEFAULTS NONE
		}
		/**
		 * Same key=value split as in VariableEntry: the first unescaped '=' divides name from
		 * value, and the loop stops there.
		 */
		public void parseProperty(String pattern, int beginIndex, int endIndex) {
			if (log.isDebugEnabled())
				log.debug("parsing property of optional -> "+pattern.substring(beginIndex,endIndex));
			MiscUtil.Pair<String,String> property=null;
			// SPLIT FOR KEY=VALUE
			boolean escape=false;
			for (int i=beginIndex;i<endIndex;i++) {
				// CUSTOMIZED ESCAPING (unescaping not needed)
				if (escape) {
					if (pattern.charAt(i)=='\'')
						escape=false;
				} else {
					// FORMAT KEY=VALUE
					if (pattern.charAt(i)=='=') {
						property=new MiscUtil.Pair<>(
								pattern.substring(beginIndex,i),
								pattern.substring(i+1,endIndex));
						// CHECK FOR ERRORS
						if (TextUtil.isBlank(property.getFirst(), false))
							throw new PatternSyntaxException("missing optional property name",pattern,beginIndex);
						if (TextUtil.isBlank(property.getSecond(), false))
							throw new PatternSyntaxException("missing optional property value",pattern,endIndex);
						// SET VALUE
						String name=unescape(property.getFirst());
						// PADDING
						if (name.equals("padding")) {
							padding=unescape(property.getSecond());
							break;
						}
						// PREFIX
						if (name.equals("prefix")) {
							prefix=unescape(property.getSecond());
							break;
						}
						// SUFFIX
						if (name.equals("suffix")) {
							suffix=unescape(property.getSecond());
							break;
						}
						// VALUE
						if (name.equals("value")) {
							// Parsed with absolute indices into the full pattern, like the
							// variable default.
							value=new CompoundEntry(pattern, i+1, endIndex);
							break;
						}
						throw new PatternSyntaxException(
								String.format("unsupported optional property \"%s\"",name),
								pattern,beginIndex);
					} else if (pattern.charAt(i)=='\'') {
						escape=true;
					}
				}
			}
			if (property==null)
				throw new PatternSyntaxException("corrupted optional property",pattern,beginIndex);
		}
		/**
		 * Checks the prefix of the unescaped rest of the entry, so a property counts as complex
		 * only when it starts with "value".
		 */
		private boolean isComplexProperty(String pattern, final int beginIndex,
				final int endIndex) {
			return (complexProperties.stream()).anyMatch(
					(item)->unescape(pattern.substring(beginIndex,endIndex)).startsWith(item));
		}
		@Override
		public String format(FormatObjectProxy proxy,EntityStorageContext storageContext, Locale locale, boolean empty) throws Exception {
			// Rendered as if at the start, so an optional nested at the front of the value adds no
			// padding of its own.
			String format=value.format(proxy, storageContext, locale, true);
			if (!TextUtil.isBlank(format, false)) {
				StringBuilder result=new StringBuilder();
				// Padding is written only when text precedes this entry: with "{id=o:x}[padding=;
				// |value={id=o:y}]", x="A" and y="B" render "A; B", while a blank x renders just
				// "B".
				if (!TextUtil.isBlank(padding, false) && !empty)
					result.append(padding);
				if (!TextUtil.isBlank(prefix, false))
					result.append(prefix);
				result.append(format);
				if (!TextUtil.isBlank(suffix, false))
					result.append(suffix);
				return result.toString();
			}
			// null rather than "", so the enclosing compound appends nothing.
			return null;
		}
	}
	
	/**
	 * Renders its value, then uses every property other than "value" and "default" as a regex
	 * matched against the whole rendered value, rendering the body of the first match; e.g.
	 * "<value={id=o:s}|A.*=yes|default=no>" renders "yes" for "Abc", "no" for "x", and nothing
	 * when s is blank.
	 */
	static final class ConditionalEntry implements Entry {
		private Entry value;
		private Entry defaultEntry;
		/**
		 * Insertion order follows the pattern, which decides which regex is tried first.
		 */
		private final Map<String,Entry> results=new LinkedHashMap<>();
		ConditionalEntry(String pattern, int beginIndex, int endIndex) {
			parsePattern(pattern,beginIndex,endIndex);
		}
		private void parsePattern(String pattern, int beginIndex, int endIndex) {
			if (log.isDebugEnabled())
				log.debug("parsing conditional -> "+pattern.substring(beginIndex,endIndex));
			// split for properties
			boolean escape=false;
			int propertyBeginIndex=beginIndex;
			int hitCount=0;
			Type type=null;
			boolean complex=isComplexProperty(pattern, beginIndex, endIndex);
			for (int i=beginIndex;i<endIndex;i++) {
				// CUSTOMIZED ESCAPING (unescaping not needed)
				if (escape) {
					if (pattern.charAt(i)=='\'')
						escape=false;
				} else {
					// SUPPORT HIERARCHY OF COMPLEX ENTRIES
					if (complex) {
						if (pattern.charAt(i)=='{') {
							if (type==null)
								type=Type.VARIABLE;
							if (type==Type.VARIABLE)
								hitCount++;
						} else if (pattern.charAt(i)=='}') {
							if (type==Type.VARIABLE) {
								if (--hitCount==0)
									type=null;
							}
						} else if (pattern.charAt(i)=='[') {
							if (type==null)
								type=Type.OPTIONAL;
							if (type==Type.OPTIONAL)
								hitCount++;
						} else if (pattern.charAt(i)==']') {
							if (type==Type.OPTIONAL) {
								if (--hitCount==0)
									type=null;
							}
						} else if (pattern.charAt(i)=='<') {
							if (type==null)
								type=Type.CONDITIONAL;
							if (type==Type.CONDITIONAL)
								hitCount++;
						} else if (pattern.charAt(i)=='>') {
							if (type==Type.CONDITIONAL) {
								if (--hitCount==0)
									type=null;
							}
						}
					}
					// SPLIT WHEN CORRECT SEPARATOR OCCURRED
					if (pattern.charAt(i)=='|') {
						if (hitCount==0) {
							parseProperty(pattern,propertyBeginIndex,i);
							propertyBeginIndex=i+1;
							complex=isComplexProperty(pattern, propertyBeginIndex, endIndex);
						}
					} else if (pattern.charAt(i)=='\'') {
						escape=true;
					}
				}
				// PARSE LAST PROPERTY
				if (i==endIndex-1) {
					parseProperty(pattern,propertyBeginIndex,endIndex);
				}
			}
			//  VALUE MANDATORY
			if (value==null)
				throw new PatternSyntaxException("missing mandatory conditional property \"value\"",pattern,endIndex);
		}
		public void parseProperty(String pattern, int beginIndex, int endIndex) {
			if (log.isDebugEnabled())
				log.debug("parsing property of conditional -> "+pattern.substring(beginIndex,endIndex));
			MiscUtil.Pair<String,String> property=null;
			// SPLIT FOR KEY=VALUE
			boolean escape=false;
			for (int i=beginIndex;i<endIndex;i++) {
				// CUSTOMIZED ESCAPING (unescaping not needed)
				if (escape) {
					if (pattern.charAt(i)=='\'')
						escape=false;
				} else {
					// FORMAT KEY=VALUE
					if (pattern.charAt(i)=='=') {
						property=new MiscUtil.Pair<>(
								pattern.substring(beginIndex,i),
								pattern.substring(i+1,endIndex));
						// CHECK FOR ERRORS
						if (TextUtil.isBlank(property.getFirst(), false))
							throw new PatternSyntaxException("missing conditional property name",pattern,beginIndex);
						if (TextUtil.isBlank(property.getSecond(), false))
							throw new PatternSyntaxException("missing conditional property value",pattern,endIndex);
						// SET VALUE
						String name=unescape(property.getFirst());
						// VALUE
						if (name.equals("value")) {
							value=new CompoundEntry(pattern,i+1,endIndex);
							break;
						}
						// DEFAULT ENTRY
						if (name.equals("default")) {
							defaultEntry=new CompoundEntry(pattern,i+1,endIndex);
							break;
						}
						// OR RESULT ENTRY
						if (!results.containsKey(name))
							results.put(name,new CompoundEntry(pattern,i+1,endIndex));
						break;
					} else if (pattern.charAt(i)=='\'') {
						escape=true;
					}
				}
			}
			if (property==null)
				throw new PatternSyntaxException("corrupted conditional property",pattern,beginIndex);
		}
		private boolean isComplexProperty(String pattern, final int beginIndex,
				final int endIndex) {
			// Always true, since any result body may hold nested entries, so brackets are counted
			// in every conditional property.
			return true;
		}
		@Override
		public String format(FormatObjectProxy proxy,EntityStorageContext storageContext, Locale locale, boolean empty) throws Exception {
			String format=value.format(proxy, storageContext, locale, true);
			if (!TextUtil.isBlank(format, false)) {
				String result=null;
				for (String regex:results.keySet()) {
					// String.matches needs the whole value to match; an invalid regex throws the
					// regex library's syntax exception here, at format time, which format wraps in
					// FormatException.
					if (format.matches(regex)) {
						result=results.get(regex).format(proxy, storageContext, locale, true);
						break;
					}
				}
				// The default applies both when no regex matched and when the matched body
				// rendered blank.
				if (TextUtil.isBlank(result, false) && defaultEntry!=null)
					result=defaultEntry.format(proxy, storageContext, locale, true);
				return result;
			}
			// A blank value returns null without trying the default.
			return null;
		}
	}
	
	/**
	 * A sequence of entries rendered in order and concatenated; e.g. "Hi {id=o:n}!" parses into a
	 * literal "Hi ", a variable with body "id=o:n" and a literal "!".
	 */
	static final class CompoundEntry implements Entry {
		private final List<Entry> entries=new ArrayList<>();
		
		CompoundEntry(String pattern, int beginIndex, int endIndex) {
			parsePattern(pattern,beginIndex,endIndex);
		}

		/**
		 * Scans once, closing a literal run whenever a bracket opens and passing each bracketed
		 * body, without its brackets, to the matching entry constructor once its depth returns to
		 * zero.
		 */
		private void parsePattern(String pattern, int beginIndex, int endIndex) {
			if (log.isDebugEnabled())
				log.debug("parsing compound -> "+pattern.substring(beginIndex,endIndex));
			// split into simple and complex entries
			boolean escape=false;
			// Position of the last opening quote, used only to report an unterminated escape.
			int escapeBeginIndex=0;
			int entryBeginIndex=beginIndex;
			int hitCount=0;
			Type type=null;
			for (int i=beginIndex;i<endIndex;i++) {
				// ESCAPING
				if (escape) {
					if (pattern.charAt(i)=='\'')
						escape=false;
				} else if (pattern.charAt(i)=='{') {
					// An opening bracket ends any literal run; the body starts after the bracket,
					// and depth is counted only for the outermost kind.
					if (type==Type.SIMPLE) {
						entries.add(new SimpleEntry(pattern,entryBeginIndex,i));
						type=null;
					}
					if (type==null) {
						type=Type.VARIABLE;
						entryBeginIndex=i+1;
					}
					if (type==Type.VARIABLE)
						hitCount++;
				} else if (pattern.charAt(i)=='}') {
					// A closing bracket outside any entry is an error; one of a different kind
					// inside an open entry is ignored.
					if (type==null || type==Type.SIMPLE)
						throw new PatternSyntaxException("missing start of variable",pattern,i);
					if (type==Type.VARIABLE) {
						if (--hitCount==0) {
							entries.add(new VariableEntry(pattern,entryBeginIndex,i));
							type=null;
						}
					}
				} else if (pattern.charAt(i)=='[') {
					if (type==Type.SIMPLE) {
						entries.add(new SimpleEntry(pattern,entryBeginIndex,i));
						type=null;
					}
					if (type==null) {
						type=Type.OPTIONAL;
						entryBeginIndex=i+1;
					}
					if (type==Type.OPTIONAL)
						hitCount++;
				} else if (pattern.charAt(i)==']') {
					if (type==null || type==Type.SIMPLE)
						throw new PatternSyntaxException("missing start of optional",pattern,i);
					if (type==Type.OPTIONAL) {
						if (--hitCount==0) {
							entries.add(new OptionalEntry(pattern, entryBeginIndex, i));
							type=null;
						}
					}
				} else if (pattern.charAt(i)=='<') {
					if (type==Type.SIMPLE) {
						entries.add(new SimpleEntry(pattern,entryBeginIndex,i));
						type=null;
					}
					if (type==null) {
						type=Type.CONDITIONAL;
						entryBeginIndex=i+1;
					}
					if (type==Type.CONDITIONAL)
						hitCount++;
				} else if (pattern.charAt(i)=='>') {
					if (type==null || type==Type.SIMPLE)
						throw new PatternSyntaxException("missing start of conditional",pattern,i);
					if (type==Type.CONDITIONAL) {
						if (--hitCount==0) {
							entries.add(new ConditionalEntry(pattern,entryBeginIndex,i));
							type=null;
						}
					}
				} else {
					// Any other character starts a literal run when no entry is open; inside an
					// open entry it is just skipped.
					if (type==null) {
						type=Type.SIMPLE;
						entryBeginIndex=i;
					}
					// A quote starts escaping both in literal text and inside bracketed bodies, so
					// quoted brackets never open or close entries.
					if (pattern.charAt(i)=='\'') {
						escape=true;
						escapeBeginIndex=i;
					}
				}
				// ON COMPLETE
				if (i==endIndex-1) {
					// ESCAPE SEQUENCE
					if (escape) {
						throw new PatternSyntaxException("missing end of esacape sequence",pattern,escapeBeginIndex);
					// SIMPLE ENTRY
					} else if (type==Type.SIMPLE) {
						entries.add(new SimpleEntry(pattern,entryBeginIndex,endIndex));
					// MISSING END OF COMPLEX ENTRY
					} else if (type==Type.VARIABLE) {
						throw new PatternSyntaxException(
								"missing end of variable",pattern,entryBeginIndex);
					} else if (type==Type.OPTIONAL) {
						throw new PatternSyntaxException(
								"missing end of optional",pattern,entryBeginIndex);
					}
				}
			}
		}

		@Override
		public String format(FormatObjectProxy proxy,EntityStorageContext storageContext, Locale locale, boolean empty) throws Exception {
			StringBuilder result=new StringBuilder();
			for (Entry entry:entries) {
				// Passes empty through only while nothing has been appended, so later parts know
				// text precedes them.
				String format=entry.format(proxy, storageContext, locale, empty && result.length()==0);
				// Null and blank parts are dropped, which is how omitted optionals and
				// conditionals disappear.
				if (!TextUtil.isBlank(format, false))
					result.append(format);
			}
			return result.toString();
		}
	}
	
	/**
	 * Removes quoting: a lone quote toggles escaping and is deleted, and a doubled quote outside
	 * an escape yields one quote; e.g. "'{'x''" becomes "{x'".
	 */
	private static String unescape(String pattern){
		StringBuilder result=new StringBuilder(pattern);
		boolean escape=false;
		for (int i=0;i<result.length();i++) {
			if (result.charAt(i)=='\'') {
				// INSIDE ESCAPE SEQUENCE
				if (escape) {
					// ESCAPING ENDED, SO THAT ESCAPE CHAR != UNESCAPED CHAR
					result.delete(i,i+1);		
					escape=false;
					// COMPENSATE DELETE FOR ESCAPE PAIR
					i--;
				// OUTSIDE OF ESCAPE SEQUENCE
				} else {
					// ESCAPING PAIR ''
					if (i+1<result.length() && result.charAt(i+1)=='\'') {
						// Deletes the first quote of the pair; the loop's increment then steps
						// past the kept quote so it is not read again.
						result.delete(i,i+1);		
					// OR ESCAPE CHAR ' (STARTING ESCAPING)
					} else {
						result.delete(i,i+1);		
						escape=true;
						// COMPENSATE DELETE FOR ESCAPE 
						i--;
					}
				}
			}
		}
		return result.toString();
	}
	
	/**
	 * Reports where parsing failed; indices are positions in the full pattern string, since every
	 * entry parses slices of the same string.
	 */
	public static class PatternSyntaxException extends IllegalArgumentException {
		private static final long serialVersionUID = 777679550037206037L;
		
		private final String description;
		private final String pattern;
		private final int index;
		
		public PatternSyntaxException(String description,
				String pattern,int index) {
			this.description = description;
			this.pattern = pattern;
			this.index = index;
		}
		
		public String getDescription() {
			return description;
		}

		public String getPattern() {
			return pattern;
		}

		public int getIndex() {
			return index;
		}

		@Override
		public String getMessage() {
			StringBuilder message = new StringBuilder();
			message.append(description);
			if (index >= 0) {
				message.append(" near index ");
				message.append(index);
			}
			message.append("\n");
			message.append(pattern);
			if (index >= 0) {
				message.append("\n");
				for (int i = 0; i < index; i++) {
					message.append(' ');
				}
				message.append('^');
			}
			return message.toString();
		}
	}
	
	/**
	 * Unchecked, so callers of format need not declare it; format always sets the original failure
	 * as the cause.
	 */
	public static class FormatException extends IllegalArgumentException {
		private static final long serialVersionUID = 7066255632583484859L;

		public FormatException(String message) {
			super(message);
		}

		public FormatException(Throwable cause) {
			super(cause);
		}

		public FormatException(String message, Throwable cause) {
			super(message, cause);
		}
	}
	
	/**
	 * Immutable input to format: object is what gets rendered, rootObject is where proxy building
	 * starts, and object must be reachable from rootObject through registered binders.
	 */
	public static class FormatObjectData {
		private final Object object;
		private final String objectId;
		private final Object rootObject;
		private final String rootObjectId;
		private final FormatObjectProxy parentProxy;
		
		public static FormatObjectData of(Object object, String objectId,
				Object rootObject, String rootObjectId, 
				FormatObjectProxy parentProxy) {
			return new FormatObjectData(object, objectId,
					rootObject, rootObjectId, parentProxy);
		}
		
		private FormatObjectData(Object object, String objectId,
				Object rootObject, String rootObjectId, 
				FormatObjectProxy parentProxy) {
			this.object = object;
			this.objectId = objectId;
			this.rootObject = rootObject;
			this.rootObjectId = rootObjectId;
			this.parentProxy = parentProxy;
		}

		public Object getObject() {
			return object;
		}

		public String getObjectId() {
			return objectId;
		}

		public Object getRootObject() {
			return rootObject;
		}

		public String getRootObjectId() {
			return rootObjectId;
		}

		public FormatObjectProxy getParentProxy() {
			return parentProxy;
		}
	}

	public static class FormatObjectDataBuilder {
		private Object object;
		private String objectId;
		private Object rootObject;
		private String rootObjectId;
		private FormatObjectProxy parentProxy;
		
		public static FormatObjectDataBuilder get() {
			return new FormatObjectDataBuilder();
		}
		
		private FormatObjectDataBuilder() {}
		
		/**
		 * Also sets the root when none is set yet, so object alone makes the target its own root;
		 * a rootObject call, before or after, supplies a different root.
		 */
		public FormatObjectDataBuilder object(Object object, String objectId) {
			this.object = object;
			this.objectId = objectId;
			if (rootObject == null || rootObjectId == null) {
				rootObject = object;
				rootObjectId = objectId;
			}
			return this;
		}
		
		public FormatObjectDataBuilder rootObject(Object rootObject, String rootObjectId) {
			this.rootObject = rootObject;
			this.rootObjectId = rootObjectId;			
			return this;
		}
		
		public FormatObjectDataBuilder parentProxy(FormatObjectProxy parentProxy) {
			this.parentProxy = parentProxy;
			return this;
		}
		
		/**
		 * Builds without checks; format rejects missing objects or ids.
		 */
		public FormatObjectData build() {
			return FormatObjectData.of(object, objectId, rootObject, rootObjectId, parentProxy);
		}
	}
}
