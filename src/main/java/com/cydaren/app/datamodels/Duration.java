package com.cydaren.app.datamodels;

/**
 * A help video entry of the video mapping; no screen reads its content yet.
 */
public class Duration {
}
