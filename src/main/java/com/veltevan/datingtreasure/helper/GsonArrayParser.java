/*
 * Connects Gson to the JsonObjectParser contract for JSON arrays: jsonParse hands the reader to
 * Gson along with the full list type that the TypeToken captured at construction. The TypeToken is
 * needed because erasure hides the element type, so Gson could not otherwise build T elements.
 */
package com.veltevan.datingtreasure.helper;

import com.veltevan.datingtreasure.app.db.model.detail.JsonObjectParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.sea_monster.core.exception.InternalException;
import com.sea_monster.core.exception.ParseException;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

public class GsonArrayParser<T extends Serializable> extends
		JsonObjectParser<ArrayList<T>> {
	Gson gson = new Gson();
	TypeToken<ArrayList<T>> type;

	public GsonArrayParser(TypeToken<ArrayList<T>> type) {
		this.type = type;
	}

	@Override
	public ArrayList<T> jsonParse(JsonReader reader)
			throws MalformedJsonException, JSONException, IOException,
			ParseException, InternalException {
		return gson.fromJson(reader, type.getType());
	}
}
