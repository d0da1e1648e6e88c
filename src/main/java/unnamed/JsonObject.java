package unnamed;

import org.json.JSONObject;

/**
 * A JSON object from the portal's replies; org.json does the parsing.
 */
public final class JsonObject {
	private final JSONObject object;

	public JsonObject(String text) {
		this(new JSONObject(text));
	}

	JsonObject(JSONObject object) {
		this.object = object;
	}

	/**
	 * Returns the value under key as text; a nested array or object comes back as its JSON text.
	 * A missing key throws.
	 */
	public String getString(String key) {
		return object.get(key).toString();
	}
}
