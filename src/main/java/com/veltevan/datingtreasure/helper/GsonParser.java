/*
 * Connects Gson to the JsonObjectParser contract for a single object: jsonParse reads the next
 * JSON value from the reader into the class given at construction. A plain Class carries no type
 * arguments, so list results go through GsonArrayParser and its TypeToken instead.
 */
package com.veltevan.datingtreasure.helper;

import com.veltevan.datingtreasure.app.db.model.detail.JsonObjectParser;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.sea_monster.core.exception.InternalException;
import com.sea_monster.core.exception.ParseException;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;

import org.json.JSONException;

public class GsonParser<T extends Serializable> extends JsonObjectParser<T> {
	Gson gson = new Gson();
	Type type;

	public GsonParser(Class<T> type) {
		this.type = type;
	}

	@Override
	public T jsonParse(JsonReader reader) throws MalformedJsonException,
			JSONException, IOException, ParseException, InternalException {
		return gson.fromJson(reader, type);
	}
}
