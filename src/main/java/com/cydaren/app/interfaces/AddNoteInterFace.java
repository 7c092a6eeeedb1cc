/*
 * Single callback that passes one Note object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Note;

public interface AddNoteInterFace {

    void onSelect(Note note);

}
