package com.cydaren.app.datamodels;

/**
 * An SMS template of the app config; no screen reads its content yet.
 */
public class Template {
}
