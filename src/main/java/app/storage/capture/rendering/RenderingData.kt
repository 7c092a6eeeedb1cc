package app.storage.capture.rendering

import app.rendering.config.RecordingMode
import org.json.JSONObject

/**
 * What was known of a frame's windows when it was captured: the recording mode and the window
 * batch as JSON ({"time", "windows"}).
 */
data class RenderingData(
    val recordingMode: RecordingMode,
    val windows: JSONObject,
)
