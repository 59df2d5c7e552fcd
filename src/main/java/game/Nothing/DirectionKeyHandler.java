/*
 * Moves Cursor.selection among indices 0 to 7 with keys 2, 4, 6 and 8, following a fixed table for
 * each key. Any of these keys marks the cursor dirty even when its table leaves the index as it
 * is. The new index is stored only while dirty is set.
 */
package game.Nothing;

import game.Nothing.main.GameCanvas;

public final class DirectionKeyHandler implements Action {
    DirectionKeyHandler(GameSession gameSession) {
    }

    public final void perform() {
        int selection = Cursor.getInstance().selection;
        // Key 8 maps 0→4, 1→5, 3→6 and 5→7, and key 2 reverses it.
        if (GameCanvas.isKeyDown(8)) {
            if (selection == 0) {
                selection = 4;
            } else if (selection == 1) {
                selection = 5;
            } else if (selection == 3) {
                selection = 6;
            } else if (selection == 5) {
                selection = 7;
            }
            Cursor.getInstance().dirty = true;
        } else if (GameCanvas.isKeyDown(2)) {
            if (selection == 4) {
                selection = 0;
            } else if (selection == 5) {
                selection = 1;
            } else if (selection == 6) {
                selection = 3;
            } else if (selection == 7) {
                selection = 5;
            }
            Cursor.getInstance().dirty = true;
        } else if (GameCanvas.isKeyDown(6)) {
            // Key 6 steps 0→3→1→2, 4→3 and 6→7; key 4 walks back 2→1→3→0, and also maps 5→3, 6→4
            // and 7→6.
            if (selection == 0) {
                selection = 3;
            } else if (selection == 1) {
                selection = 2;
            } else if (selection == 3) {
                selection = 1;
            } else if (selection == 4) {
                selection = 3;
            } else if (selection == 6) {
                selection = 7;
            }
            Cursor.getInstance().dirty = true;
        } else if (GameCanvas.isKeyDown(4)) {
            if (selection == 1) {
                selection = 3;
            } else if (selection == 2) {
                selection = 1;
            } else if (selection == 3) {
                selection = 0;
            } else if (selection == 5) {
                selection = 3;
            } else if (selection == 6) {
                selection = 4;
            } else if (selection == 7) {
                selection = 6;
            }
            Cursor.getInstance().dirty = true;
        }
        // dirty may be set from earlier, so with no key held the unchanged index is written back.
        if (Cursor.getInstance().dirty) {
            Cursor.getInstance().selection = selection;
        }
    }
}
