/*
 * Turns a JSON object into an immutable bundle of nine strings. getQRMetaData reads the keys one
 * by one and hands them to the constructor, and the fields are final, so an instance never changes
 * after parsing.
 */
package is.leap.android.creator.model;

import org.json.JSONException;
import org.json.JSONObject;

public class QRMetaData {

	public final String platformType;
	public final String type;
	public final String id;
	public final String owner;
	public final String projectName;
	public final String apiKey;
	public final String webUrl;
	public final String roomId;
	public final String qrSecret;

	public QRMetaData(String platformType, String type, String id, String owner, String projectName,
					  String apiKey, String webUrl, String roomId, String qrSecret) {
		this.platformType = platformType;
		this.type = type;
		this.id = id;
		this.owner = owner;
		this.projectName = projectName;
		this.apiKey = apiKey;
		this.webUrl = webUrl;
		this.roomId = roomId;
		this.qrSecret = qrSecret;
	}

	/**
	 * A null object gives null. owner and platformType are read with getString, so a missing key
	 * throws JSONException. Every other key uses optString and becomes an empty string when
	 * absent.
	 */
	public static QRMetaData getQRMetaData(JSONObject jsonObject) throws JSONException {
		if(jsonObject == null) {
			return null;
		} else {
			String id = jsonObject.optString("id");
			String owner = jsonObject.getString("owner");
			String type = jsonObject.optString("type");
			String platformType = jsonObject.getString("platformType");
			String projectName = jsonObject.optString("projectName");
			String apiKey = jsonObject.optString("apiKey");
			String webUrl = jsonObject.optString("webUrl");
			String roomId = jsonObject.optString("roomId");
			String qrSecret = jsonObject.optString("qrSecret");
			// The arguments follow the constructor's order, which starts with platformType and
			// type, not the order in which the keys were read.
			return new QRMetaData(platformType, type, id, owner, projectName, apiKey, webUrl, roomId, qrSecret);
		}
	}

}
