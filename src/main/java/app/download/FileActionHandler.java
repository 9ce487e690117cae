/*
 * Turns each FileAction into a File built from its path string and passes it to the FileHandler.
 * Any other action is ignored, and isReady always reports false.
 */
package app.download;

import app.action.FileAction;

import app.base.Action;

import app.file.FileHandler;

import app.handler.ActionHandler;

import m5.g_2;

import java.io.File;

public final class FileActionHandler implements ActionHandler {

    public final FileHandler fileHandler;

    public FileActionHandler(FileHandler fileHandler) {
        this.fileHandler = fileHandler;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void handleAction(Action action) {
        g_2.e(action, "action");
        if (action instanceof FileAction) {
            File file = new File(((FileAction) action).path);
            this.fileHandler.handle(file);
        }
    }
}
