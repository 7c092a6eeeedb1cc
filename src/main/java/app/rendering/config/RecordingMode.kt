/*
 * Maps an optional WebGL recording setting to a rendering mode whose code is "webgl" or null.
 */
package app.rendering.config

import com.smartlook.sdk.smartlook.core.renderingdata.annotation.WebGLRecordingMode

enum class RecordingMode(val code: String?) {

    WEBGL("webgl"),
    DEFAULT(null);

    internal companion object Converter {

        /**
         * A null setting gives DEFAULT; both AUTOMATIC and ON give WEBGL.
         */
        fun fromRecordingMode(mode: WebGLRecordingMode?): RecordingMode = when (mode) {
            null -> DEFAULT
            WebGLRecordingMode.AUTOMATIC -> WEBGL
            WebGLRecordingMode.ON -> WEBGL
        }
    }

}
