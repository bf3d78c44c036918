/*
 * Callback the file chooser runs just before its dialog is shown.
 */
package home.ui.component.filechooser;

public interface FileChooserActionListener {
    public void onBeforeFileChooserShown();
}
