/*
 * Turns integration bus endpoint parameters into an Operation once (getOperation), then serves
 * each HTTP call with it (service). A call reads the body, or the query or form parameters, into
 * JSON, converts it into the declared objects, runs the auth interceptors, the before hooks, the
 * route and the after hooks, then writes the parameters with their validation messages or the
 * result. A per-call Converter does the JSON and object mapping by reflection over bean-style
 * members. The member lists are kept in a static cache shared by every call and thread.
 */
package com.evtavan.xtrip.server.web.rest;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.common.rest.TypeHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.ibus.rest.RestContext;

import java.beans.Introspector;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provider of REST services; each called operation is described by its attributes, as declared
 * with the service.
 *
 * An operation is a restful-in endpoint of the integration bus whose parameters name its classes:
 * params-class (the JSON body, or the query parameters, read into REST_PARAMS), request-class and
 * response-class (a request object read into REST_REQUEST and a response object created in
 * REST_RESPONSE, written back), type-handler (the TypeHandler of its values), auth-interceptor and
 * interceptor (AuthRestInterceptor and GenericRestInterceptor classes, comma separated); its other
 * parameters are its attributes (comma separated values). The interceptors run with the route's
 * data before it; REST_RESULT (or the response object) is written back as JSON. Parameters that
 * failed validation are written back with their messages (status 400); a failure answers its
 * message (status 500 unless an interceptor set one).
 */
public class RestServiceProvider {

	private static final Logger log = LoggerFactory.getLogger(RestServiceProvider.class);

	/**
	 * Only membership matters: an endpoint naming at least one of these keys gets an Operation,
	 * and all its other keys become attributes.
	 */
	private static final Set<String> SERVICE_PARAMETERS = new LinkedHashSet<>(Arrays.asList("params-class", "request-class",
			"response-class", "type-handler", "auth-interceptor", "interceptor"));

	/**
	 * The route of an operation, run with the data of its context.
	 */
	public interface Route {

		void run() throws Exception;
	}

	public static class Operation {

		/**
		 * Each value is the trimmed, non-blank list of the parameter's comma-separated items; e.g.
		 * enveloped=" true " is stored as ["true"], which service compares with List.of("true").
		 */
		private final Map<String, Object> attributes = new HashMap<>();

		private Class<?> paramsClass;

		private Class<?> requestClass;

		private Class<?> responseClass;

		private TypeHandler typeHandler;

		private final List<AuthRestInterceptor> authInterceptors = new ArrayList<>();

		/**
		 * Kept in the order the names were listed; service runs every auth interceptor before any
		 * before hook.
		 */
		private final List<GenericRestInterceptor> interceptors = new ArrayList<>();

		public Map<String, Object> getAttributes() {
			return attributes;
		}
	}

	/**
	 * The operation of the endpoint parameters; null for an endpoint that names none of the service
	 * parameters (its route reads the servlet request and the query parameters itself).
	 */
	public static Operation getOperation(Map<String, String> parameters) throws Exception {
		// For example, {enveloped=true} alone gives null, while {params-class=..., enveloped=true}
		// gives an Operation whose attribute enveloped is ["true"].
		if (parameters.keySet().stream().noneMatch(SERVICE_PARAMETERS::contains)) {
			return null;
		}
		Operation result = new Operation();
		ClassLoader loader = RestServiceProvider.class.getClassLoader();
		for (Map.Entry<String, String> entry : parameters.entrySet()) {
			// "a, ,b" gives [a, b]; an empty value gives an empty list, on which values.get(0) in
			// the class cases throws IndexOutOfBoundsException.
			List<String> values = Arrays.stream(entry.getValue().split(",")).map(String::trim).filter(TextUtil::nonBlank)
					.collect(Collectors.toList());
			switch (entry.getKey()) {
				case "params-class":
					// Only the first name counts for the single-class keys; any further names are
					// ignored.
					result.paramsClass = loader.loadClass(values.get(0));
					break;
				case "request-class":
					result.requestClass = loader.loadClass(values.get(0));
					break;
				case "response-class":
					result.responseClass = loader.loadClass(values.get(0));
					break;
				case "type-handler":
					// Instances are made through the no-argument constructor, one per Operation,
					// and reused by every call served with that Operation.
					result.typeHandler = (TypeHandler) loader.loadClass(values.get(0)).getDeclaredConstructor().newInstance();
					break;
				case "auth-interceptor":
					for (String value : values)
						result.authInterceptors.add((AuthRestInterceptor) loader.loadClass(value).getDeclaredConstructor().newInstance());
					break;
				case "interceptor":
					for (String value : values)
						result.interceptors.add((GenericRestInterceptor) loader.loadClass(value).getDeclaredConstructor().newInstance());
					break;
				default:
					result.attributes.put(entry.getKey(), values);
			}
		}
		return result;
	}

	/**
	 * Serves one call of the operation: reads its parameters and request into the data, runs the
	 * interceptors and the route, and writes back the result.
	 */
	public static void service(Operation operation, HttpServletRequest request, HttpServletResponse response, Map<String, Object> data,
			Route route) throws Exception {
		RestContext context = new RestContext(request, response);
		// A new Converter per call, because it carries this call's data for the type handler and
		// the chain of objects being written.
		Converter converter = new Converter(operation.typeHandler, data);
		// a call runs as the user its own authorization names
		LogicalStorage.get().setUser(null);
		try {
			// Stored first, so the interceptors and the route can read the operation's attributes.
			data.put(IBusRestContextKeys.REST_OPERATION.name(), operation);
			JSONObject body = readBody(request);
			// an enveloped operation (as MigrationLongRunningTask calls the migration service) reads
			// its parameters from the body's "parameters" and answers its result as {result: ...}
			boolean enveloped = List.of("true").equals(operation.attributes.get("enveloped"));
			// Without a "parameters" key, an enveloped call converts an empty object, so the
			// params and request keep their constructor defaults.
			if (enveloped) {
				body = body.has("parameters") ? body.getJSONObject("parameters") : new JSONObject();
			}
			if (operation.paramsClass != null) {
				// Params and request are both converted from the same body, so one JSON object can
				// fill both.
				data.put(IBusRestContextKeys.REST_PARAMS.name(), converter.fromJson(body, operation.paramsClass));
			}
			if (operation.requestClass != null) {
				data.put(IBusRestContextKeys.REST_REQUEST.name(), converter.fromJson(body, operation.requestClass));
			}
			if (operation.responseClass != null) {
				// Created empty for the route to fill; the failure branch also writes it back,
				// with the message added.
				data.put(IBusRestContextKeys.REST_RESPONSE.name(), operation.responseClass.getDeclaredConstructor().newInstance());
			}
			// An exception from authorize skips the route and all the before and after hooks and
			// goes to the outer catch; an interceptor that set a status of 400 or more before
			// throwing keeps that status.
			for (AuthRestInterceptor interceptor : operation.authInterceptors) {
				interceptor.authorize(context, data);
			}
			for (GenericRestInterceptor interceptor : operation.interceptors) {
				interceptor.before(context, data);
			}
			try {
				// Swallowing a validation failure lets the after hooks run, and the message check
				// below then answers 400.
				route.run();
			} catch (Exception e) {
				// a failed validation leaves its messages in the parameters' validation contexts
				if (!isValidationFailure(e)) {
					throw e;
				}
			}
			// The after hooks run only when the route returned or failed validation; any other
			// failure goes straight to the catch.
			for (GenericRestInterceptor interceptor : operation.interceptors) {
				interceptor.after(context, data);
			}
			Object params = data.get(IBusRestContextKeys.REST_PARAMS.name());
			// The identity set visits each object once by reference, regardless of equals, so
			// cyclic object graphs end.
			if (hasValidationMessages(params, Collections.newSetFromMap(new IdentityHashMap<>()))) {
				// The 400 answer is the converted params with their validationMessages, never the
				// result, and it is not enveloped.
				write(response, 400, converter.toJson(params));
				return;
			}
			// When a response-class is declared, the response object is written and REST_RESULT is
			// ignored; a null result is written as {}.
			Object result = operation.responseClass != null ? data.get(IBusRestContextKeys.REST_RESPONSE.name())
					: data.get(IBusRestContextKeys.REST_RESULT.name());
			Object answer = result == null ? new JSONObject() : converter.toJson(result);
			// For example, a result of "ok" in an enveloped operation is written as
			// {"result":"ok"}.
			write(response, 200, enveloped ? new JSONObject().put("result", answer) : answer);
		} catch (Exception e) {
			try {
				// Handlers are asked in order; the first that returns true has answered, and
				// nothing more is written. An exception from a handler replaces the original
				// failure for the log and the message, and later handlers are not asked.
				for (GenericRestInterceptor interceptor : operation.interceptors) {
					if (interceptor.handleException(context, data, e)) {
						return;
					}
				}
			} catch (Exception handlerFailure) {
				e = handlerFailure;
			}
			log.warn(String.format("REST call %s failed", request.getRequestURI()), e);
			Object answer = operation.responseClass != null ? data.get(IBusRestContextKeys.REST_RESPONSE.name()) : null;
			// The response object, as far as the route got, is sent with a "message" field added;
			// without a response-class the body holds only the message.
			JSONObject json = answer == null ? new JSONObject() : (JSONObject) converter.toJson(answer);
			json.put("message", getMessage(e));
			// A status of 400 or more that an interceptor or route already set is kept; anything
			// lower becomes 500.
			write(response, response.getStatus() >= 400 ? response.getStatus() : 500, json);
		}
	}

	private static boolean isValidationFailure(Throwable e) {
		// Walks the cause chain, so a RuntimeException wrapping a ValidationException still counts
		// as a validation failure.
		for (Throwable item = e; item != null; item = item.getCause()) {
			if (item instanceof ValidationException) {
				return true;
			}
		}
		return false;
	}

	private static JSONObject readBody(HttpServletRequest request) throws IOException {
		String text = "";
		// A missing content type becomes "null" through String.valueOf, which does not match, so
		// the stream is read. For form posts the stream is left unread so the servlet container
		// can parse the form fields into the parameter map.
		boolean form = String.valueOf(request.getContentType()).toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded");
		if (!form) {
			try (InputStream strm = request.getInputStream()) {
				text = new String(strm.readAllBytes(), StandardCharsets.UTF_8);
			}
		}
		if (TextUtil.nonBlank(text)) {
			return new JSONObject(new JSONTokener(text));
		}
		JSONObject result = new JSONObject();
		// With a blank body, the query or form parameters are used, and a repeated name keeps only
		// its first value: ?id=1&id=2 gives {"id":"1"}. All values are strings; fromJson converts
		// them later.
		request.getParameterMap().forEach((name, values) -> result.put(name, values[0]));
		return result;
	}

	private static void write(HttpServletResponse response, int status, Object json) throws IOException {
		response.setStatus(status);
		response.setContentType("application/json; charset=UTF-8");
		response.getWriter().write(json.toString());
	}

	/**
	 * The message of the first Xeption of the failure and its causes; else that of the failure.
	 */
	private static String getMessage(Throwable e) {
		for (Throwable item = e; item != null; item = item.getCause()) {
			if (item instanceof Xeption) {
				return ((Xeption) item).toMessageString();
			}
		}
		// String.valueOf answers "null" for a failure without a message.
		return String.valueOf(e.getMessage());
	}

	private static boolean hasValidationMessages(Object value, Set<Object> seen) {
		// Only BaseRestEntity objects are inspected; seen.add returns false on a second visit,
		// which ends the recursion.
		if (!(value instanceof BaseRestEntity) || !seen.add(value)) {
			return false;
		}
		for (Member member : members(value.getClass())) {
			// A member's own messages are checked before descending into its value, so the first
			// message found ends the search.
			if (!validationMessages(value, member.id).isEmpty()) {
				return true;
			}
			Object item = member.get(value);
			// A collection is walked element by element, a map by its values, and anything else as
			// a single item; non-entity items return false at once.
			Collection<?> items = item instanceof Collection ? (Collection<?>) item : item instanceof Map ? ((Map<?, ?>) item).values()
					: Collections.singleton(item);
			for (Object element : items) {
				if (hasValidationMessages(element, seen)) {
					return true;
				}
			}
		}
		return false;
	}

	private static Collection<ValidationMessage> validationMessages(Object value, String memberId) {
		// Objects that are not Validatable have no messages.
		if (!(value instanceof Validatable)) {
			return Collections.emptyList();
		}
		ValidationContext context = ((Validatable) value).getValidationContext();
		try {
			return context.getValidationMessages(memberId);
		} catch (IllegalArgumentException e) {
			// not a member the context keeps messages of
			return Collections.emptyList();
		}
	}

	/**
	 * A member of a REST object: a value read by its getter and set by its setter, or a collection
	 * or map filled in place.
	 */
	private static class Member {

		private final String id;

		private final Method getter;

		private final Method setter;

		Member(String id, Method getter, Method setter) {
			this.id = id;
			this.getter = getter;
			this.setter = setter;
		}

		Object get(Object owner) {
			try {
				return getter.invoke(owner);
			} catch (Exception e) {
				// Wrapping the exception names the member and class, so a failing getter can be
				// found from the log.
				throw new IllegalStateException("failed reading " + id + " of " + owner.getClass().getName(), e);
			}
		}
	}

	/**
	 * Computed once per class by computeIfAbsent and then shared by every call and thread.
	 */
	private static final Map<Class<?>, List<Member>> MEMBERS = new ConcurrentHashMap<>();

	private static List<Member> members(Class<?> cls) {
		return MEMBERS.computeIfAbsent(cls, key -> {
			List<Member> result = new ArrayList<>();
			// getMethods returns public methods, inherited ones included, in an order the JDK does
			// not specify; member order, and so JSON field order, follows that order.
			for (Method getter : key.getMethods()) {
				String name = getter.getName();
				// Skips getters with parameters, static methods, Object's getClass,
				// getValidationContext, and a bare "get" or "is"; isX counts only when it returns
				// boolean or Boolean, so an isOpen returning String is skipped.
				if (getter.getParameterCount() != 0 || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class
						|| "getValidationContext".equals(name) || !(name.startsWith("get") && name.length() > 3
						|| name.startsWith("is") && name.length() > 2 && (getter.getReturnType() == boolean.class || getter.getReturnType() == Boolean.class))) {
					continue;
				}
				// Introspector.decapitalize gives getFooBar → fooBar but isURL → URL, because a
				// name starting with two capitals is kept as it is.
				String id = Introspector.decapitalize(name.substring(name.startsWith("is") ? 2 : 3));
				Method setter = null;
				for (Method method : key.getMethods()) {
					// If several one-argument setX overloads exist, the last one found wins; with
					// none, setter stays null and the member can only be filled in place.
					if (method.getName().equals("set" + name.substring(name.startsWith("is") ? 2 : 3)) && method.getParameterCount() == 1) {
						setter = method;
					}
				}
				result.add(new Member(id, getter, setter));
			}
			return result;
		});
	}

	/**
	 * Conversion of the values of an operation between JSON and objects, by its type handler
	 * where it knows the type.
	 */
	private static class Converter {

		private final TypeHandler typeHandler;

		private final Map<String, Object> data;

		/**
		 * Stack of entities being written: its top is the owner handed to the type handler, and an
		 * entity already on it is written as its toString, which stops cycles.
		 */
		private final List<Object> parents = new ArrayList<>();

		Converter(TypeHandler typeHandler, Map<String, Object> data) {
			this.typeHandler = typeHandler;
			this.data = data;
		}

		Object fromJson(Object json, Type type) throws Exception {
			Class<?> cls = rawClass(type);
			if (json == null || JSONObject.NULL.equals(json)) {
				return null;
			}
			// The type handler is checked first, so it overrides every built-in conversion below
			// for the classes it knows.
			if (typeHandler != null && typeHandler.isAwareOf(cls)) {
				// argumentClass gives the first type argument's class, e.g. Foo for List<Foo>, and
				// Object for a type that is not parameterized.
				return typeHandler.unmarshal(json, cls, argumentClass(type, 0));
			}
			if (cls == String.class) {
				return json.toString();
			}
			if (cls == byte[].class) {
				return Base64.getDecoder().decode(json.toString());
			}
			if (cls == Boolean.class || cls == boolean.class) {
				// Boolean.valueOf gives true only for "true" in any case; any other text gives
				// false.
				return json instanceof Boolean ? json : Boolean.valueOf(json.toString());
			}
			if (cls == Integer.class || cls == int.class) {
				// Numbers are truncated (3.9 gives 3); text is parsed, so "12" gives 12 and "x"
				// throws NumberFormatException.
				return json instanceof Number ? ((Number) json).intValue() : Integer.valueOf(json.toString());
			}
			if (cls == Long.class || cls == long.class) {
				return json instanceof Number ? ((Number) json).longValue() : Long.valueOf(json.toString());
			}
			if (cls == Double.class || cls == double.class) {
				return json instanceof Number ? ((Number) json).doubleValue() : Double.valueOf(json.toString());
			}
			if (cls == BigDecimal.class) {
				return new BigDecimal(json.toString());
			}
			if (cls.isEnum()) {
				return enumValue(cls, json.toString());
			}
			if (cls == LocalDate.class) {
				return LocalDate.parse(json.toString());
			}
			if (cls == LocalDateTime.class) {
				return LocalDateTime.parse(json.toString());
			}
			if (cls == LocalTime.class) {
				return LocalTime.parse(json.toString());
			}
			if (Collection.class.isAssignableFrom(cls)) {
				// Set types get a LinkedHashSet that keeps the JSON order; every other collection
				// type gets an ArrayList.
				Collection<Object> result = Set.class.isAssignableFrom(cls) ? new LinkedHashSet<>() : new ArrayList<>();
				fillCollection(result, json, argumentType(type, 0));
				return result;
			}
			if (Map.class.isAssignableFrom(cls)) {
				Map<Object, Object> result = new LinkedHashMap<>();
				// The value type is type argument 1; keys stay JSON strings.
				fillMap(result, json, argumentType(type, 1));
				return result;
			}
			if (cls == Object.class) {
				// With no usable class (e.g. a type variable resolved to Object), JSON objects
				// become Maps, arrays become Lists, and scalars are returned as they are.
				return json instanceof JSONObject ? ((JSONObject) json).toMap() : json instanceof JSONArray ? ((JSONArray) json).toList() : json;
			}
			// Every other class must come from a JSON object; a string given for a bean class
			// fails here.
			if (!(json instanceof JSONObject)) {
				throw Xeption.forDeveloper("Invalid value [{0}] of type {1}", json, cls.getSimpleName());
			}
			Object result = cls.getDeclaredConstructor().newInstance();
			JSONObject object = (JSONObject) json;
			for (Member member : members(cls)) {
				// Keys absent from the JSON leave the constructor's defaults in place.
				if (!object.has(member.id)) {
					continue;
				}
				Object value = object.get(member.id);
				if (member.setter != null) {
					Object converted = fromJson(value, member.setter.getGenericParameterTypes()[0]);
					// A JSON null is set on object-typed setters but skipped for primitive ones,
					// so an int field keeps 0.
					if (converted != null || !member.setter.getParameterTypes()[0].isPrimitive()) {
						member.setter.invoke(result, converted);
					}
				} else if (Collection.class.isAssignableFrom(member.getter.getReturnType())) {
					// A getter-only collection or map is filled in place, which needs the getter
					// of a new instance to return a mutable, non-null collection.
					fillCollection(castCollection(member.get(result)), value, argumentType(member.getter.getGenericReturnType(), 0));
				} else if (Map.class.isAssignableFrom(member.getter.getReturnType())) {
					fillMap(castMap(member.get(result)), value, argumentType(member.getter.getGenericReturnType(), 1));
				}
			}
			return result;
		}

		private void fillCollection(Collection<Object> collection, Object json, Type elementType) throws Exception {
			// A value that is not an array, or not an object for maps, is ignored and leaves the
			// container unchanged.
			if (json instanceof JSONArray) {
				for (Object item : (JSONArray) json) {
					collection.add(fromJson(item, elementType));
				}
			}
		}

		private void fillMap(Map<Object, Object> map, Object json, Type valueType) throws Exception {
			if (json instanceof JSONObject) {
				for (String key : ((JSONObject) json).keySet()) {
					map.put(key, fromJson(((JSONObject) json).get(key), valueType));
				}
			}
		}

		Object toJson(Object value) throws Exception {
			if (value == null) {
				return JSONObject.NULL;
			}
			if (typeHandler != null && typeHandler.isAwareOf(value.getClass())) {
				// Collections are not pushed onto parents, so the elements of a list member of
				// entity X get X as their owner.
				Object result = typeHandler.marshal(parents.isEmpty() ? null : parents.get(parents.size() - 1), value, data, true, parents);
				return result == null ? JSONObject.NULL : result;
			}
			if (value instanceof String || value instanceof Number || value instanceof Boolean) {
				return value;
			}
			if (value instanceof Enum) {
				return ((Enum<?>) value).name();
			}
			if (value instanceof TemporalAccessor || value instanceof Character) {
				return value.toString();
			}
			if (value instanceof Collection) {
				JSONArray result = new JSONArray();
				for (Object item : (Collection<?>) value) {
					result.put(toJson(item));
				}
				return result;
			}
			if (value instanceof Map) {
				JSONObject result = new JSONObject();
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
					result.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
				}
				return result;
			}
			if (value instanceof byte[]) {
				return Base64.getEncoder().encodeToString((byte[]) value);
			}
			// An unknown object, or an entity already on the parents chain, is written as its
			// toString.
			if (!(value instanceof BaseRestEntity) || parents.contains(value)) {
				return value.toString();
			}
			JSONObject result = new JSONObject();
			JSONObject messages = new JSONObject();
			parents.add(value);
			try {
				for (Member member : members(value.getClass())) {
					Object item = member.get(value);
					// Null members are left out instead of being written as JSON null.
					if (item != null) {
						result.put(member.id, toJson(item));
					}
					Collection<ValidationMessage> memberMessages = validationMessages(value, member.id);
					if (!memberMessages.isEmpty()) {
						messages.put(member.id, memberMessages.stream().map(ValidationMessage::getText).collect(Collectors.toList()));
					}
				}
			} finally {
				// The finally block pops the entity even when a member fails, so parents stays
				// correct for the caller.
				parents.remove(value);
			}
			if (messages.length() > 0) {
				// Written only when at least one member has messages, as a map from member id to a
				// list of message texts.
				result.put("validationMessages", messages);
			}
			return result;
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		private static Object enumValue(Class<?> cls, String name) {
			try {
				// Enum names must match exactly, case included; an unknown name becomes a
				// developer Xeption naming the type.
				return Enum.valueOf((Class) cls, name);
			} catch (IllegalArgumentException e) {
				throw Xeption.forDeveloper("Invalid value of type {0}: {1}", cls.getSimpleName(), name);
			}
		}

		@SuppressWarnings("unchecked")
		private static Collection<Object> castCollection(Object value) {
			return (Collection<Object>) value;
		}

		@SuppressWarnings("unchecked")
		private static Map<Object, Object> castMap(Object value) {
			return (Map<Object, Object>) value;
		}

		private static Class<?> rawClass(Type type) {
			if (type instanceof Class) {
				return (Class<?>) type;
			}
			if (type instanceof ParameterizedType) {
				return rawClass(((ParameterizedType) type).getRawType());
			}
			// Wildcards and type variables fall back to Object, so fromJson returns plain maps,
			// lists or scalars for them.
			return Object.class;
		}

		private static Type argumentType(Type type, int index) {
			// For example, Map<String, Foo> with index 1 gives Foo, and a raw Map gives Object.
			if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments().length > index) {
				return ((ParameterizedType) type).getActualTypeArguments()[index];
			}
			return Object.class;
		}

		private static Class<?> argumentClass(Type type, int index) {
			return rawClass(argumentType(type, index));
		}
	}
}
