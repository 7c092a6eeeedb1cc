/*
 * Immutable four-channel color read from a JSON object whose keys are the COLOR_ constants, with a
 * channel-by-channel comparison.
 */
package is.leap.android.creator.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RGBA
{
	public final int r;
	public final int g;
	public final int b;
	public final int a;

	public static final String COLOR_RED = "r";
	public static final String COLOR_GREEN = "g";
	public static final String COLOR_BLUE = "b";
	public static final String COLOR_ALPHA = "a";

	public RGBA(int r, int g, int b, int a)
	{
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	/**
	 * A null object gives null. Each channel is read with getInt, so a missing or non-numeric key
	 * throws JSONException. No range check is applied to the values.
	 */
	public static RGBA build(JSONObject jsonObject) throws JSONException
	{
		if(jsonObject == null){
			return null;
		}
		else {
			int r = jsonObject.getInt(COLOR_RED);
			int g = jsonObject.getInt(COLOR_GREEN);
			int b = jsonObject.getInt(COLOR_BLUE);
			int a = jsonObject.getInt(COLOR_ALPHA);
			return new RGBA(r, g, b, a);
		}
	}

	/**
	 * Takes an RGBA rather than Object, so it is used only when the argument's static type is
	 * RGBA. A null argument throws NullPointerException.
	 */
	public boolean equals(RGBA rgba)
	{
		return r == rgba.r && g == rgba.g && b == rgba.b && a == rgba.a;
	}
}
