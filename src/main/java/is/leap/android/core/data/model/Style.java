/*
 * Holds visual styling for a container: background and stroke colors, alpha, elevation, corner
 * radius, maximum width and height, content margin and stroke width. A Style comes either from the
 * no-argument constructor or from parse, and the two use different defaults.
 */
package is.leap.android.core.data.model;

import org.json.JSONObject;

public class Style {
    public final static String COLOR_BLACK_HEX ="#000000";
    public final static String EMPTY_STRING = "";
    public final static String DEFAULT_BG_COLOR = "#B3000000";


    public String bgColor;
    public final float alpha;
    public float elevation;
    public float cornerRadius;
    public float maxWidth;
    public float maxHeight;
    public int contentMargin;

    public float strokeWidth;
    public String strokeColor;

    /**
     * Defaults used when a Style is built without JSON: the DEFAULT_BG_COLOR background, black
     * stroke of width 0 and a content margin of 0.
     */
    public Style(){
        bgColor =  DEFAULT_BG_COLOR;
        alpha = 1.00f;
        elevation = -1f;
        cornerRadius = -1f;
        maxWidth = 1f;
        maxHeight = 1f;
        contentMargin = 0;
        strokeWidth = 0.0f;
        strokeColor = COLOR_BLACK_HEX;
    }

    public Style(String bgColor, float alpha, float elevation, float cornerRadius, float maxWidth, float maxHeight, int contentMargin,float strokeWidth, String strokeColor) {
        this.bgColor = bgColor;
        this.alpha = alpha;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.contentMargin = contentMargin;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    /**
     * Null input returns null rather than a default Style. Missing keys get a black background and
     * stroke, alpha 1, elevation and corner radius -1, maximum size 1, stroke width 0 and content
     * margin -1. The background and margin defaults differ from the no-argument constructor.
     */
    public static Style parse(JSONObject styleJson) {
        if(styleJson == null){
            return null;
        }

        String bgColor = styleJson.optString("bgColor", COLOR_BLACK_HEX);
        String strokeColor = styleJson.optString("strokeColor", COLOR_BLACK_HEX);
        // An empty strokeColor is replaced by black, while an empty bgColor is kept as it is.
        strokeColor = EMPTY_STRING.equals(strokeColor)?COLOR_BLACK_HEX:strokeColor;
        float alpha = (float)styleJson.optDouble("alpha", 1.0f);
        float elevation = (float)styleJson.optDouble("elevation", -1.0f);
        float cornerRadius = (float)styleJson.optDouble("cornerRadius", -1.0f);
        float maxWidth = (float)styleJson.optDouble("maxWidth", 1);
        float maxHeight = (float)styleJson.optDouble("maxHeight", 1);
        float strokeWidth = (float)styleJson.optDouble("strokeWidth", 0f);
        int contentMargin = styleJson.optInt("contentMargin", -1);

        return new Style(bgColor,alpha,elevation,cornerRadius,maxWidth,maxHeight, contentMargin, strokeWidth, strokeColor);
    }
}
