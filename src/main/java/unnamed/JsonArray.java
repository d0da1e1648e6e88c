package unnamed;

import org.json.JSONArray;

/**
 * A JSON array of objects from the portal's replies; org.json does the parsing.
 */
public final class JsonArray {
	private final JSONArray array;

	public JsonArray(String text) {
		array = new JSONArray(text);
	}

	public int length() {
		return array.length();
	}

	public JsonObject get(int index) {
		return new JsonObject(array.getJSONObject(index));
	}
}
