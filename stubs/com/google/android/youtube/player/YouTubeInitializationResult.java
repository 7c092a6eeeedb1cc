/*
 * Stand-in for the YouTube Android Player API's failure reasons (see YouTubePlayer). The stand-in
 * player always initialises, so it has none.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
