package com.cydaren.app.datamodels;

/**
 * A role of the user; no screen reads its content yet.
 */
public class Role {
}
