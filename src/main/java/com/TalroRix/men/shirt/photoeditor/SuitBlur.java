package com.TalroRix.men.shirt.photoeditor;

/**
 * Callback pair that SuitErase implements to refresh the enabled state of its undo and redo
 * buttons.
 */
public interface SuitBlur {
    void updateUndoButton();

    void updateRedoButton();
}
