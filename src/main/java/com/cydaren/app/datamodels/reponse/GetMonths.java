package com.cydaren.app.datamodels.reponse;

/**
 * The months of the report months call; no screen reads its content yet.
 */
public class GetMonths {
}
