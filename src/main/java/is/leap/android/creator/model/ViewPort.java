/*
 * Mutable width and height pair, written to JSON under the WIDTH and HEIGHT keys.
 */
package is.leap.android.creator.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewPort
{
	public int width;
	public int height;

	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";

	public ViewPort(int width, int height)
	{
		this.height = height;
		this.width = width;
	}

	/**
	 * Both values are ints, so putOpt always stores them, and a zero is written rather than
	 * skipped.
	 */
	public JSONObject toJSON() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.putOpt(WIDTH, width);
		json.putOpt(HEIGHT, height);
		return json;
	}
}
