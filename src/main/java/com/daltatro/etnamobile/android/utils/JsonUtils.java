package com.daltatro.etnamobile.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * JSON with Gson. Keys are the Java field names, so PascalCase fields give PascalCase keys. A text
 * that does not parse gives null.
 */
public class JsonUtils {

	private static final Gson GSON = new Gson();

	public static String writeValue(Object value) {
		return GSON.toJson(value);
	}

	public static <T> T readObject(String json, TypeToken<T> typeToken) {
		return read(json, typeToken.getType());
	}

	public static <T> T readObject(String json, Class<T> type) {
		return read(json, type);
	}

	private static <T> T read(String json, Type type) {
		try {
			return GSON.fromJson(json, type);
		} catch (JsonParseException | IllegalStateException e) {
			Logger.printToLog(e);
			return null;
		}
	}
}
