package com.cydaren.app.datamodels;

/**
 * A load (indent) of the loads list; no screen reads its content yet.
 */
public class Indent {
}
