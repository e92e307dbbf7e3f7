/*
 * Abstract base for parsers that turn the JSON at a reader's current position into one object of
 * type T.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.sea_monster.core.exception.InternalException;
import com.sea_monster.core.exception.ParseException;

import java.io.IOException;

import org.json.JSONException;

/**
 * JSON 解析器基类：子类从 JsonReader 读出一个 T
 */
public abstract class JsonObjectParser<T> {

	/**
	 * Subclasses consume tokens from the given reader and return the built object; any of the
	 * declared exception types may propagate to the caller.
	 */
	public abstract T jsonParse(JsonReader reader) throws MalformedJsonException,
			JSONException, IOException, ParseException, InternalException;
}
