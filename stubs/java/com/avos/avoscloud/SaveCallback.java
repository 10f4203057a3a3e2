// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: told on
// the main thread when a save has finished; e is null on success.
package com.avos.avoscloud;

public abstract class SaveCallback {

    public abstract void done(AVException e);
}
