/*
 * A JFileChooser whose dialog notifies registered listeners just before it appears, and only then
 * turns modal. createDialog builds the same kind of dialog as the standard chooser, but as a
 * FixedDialog. That dialog's show() walks the listener Vector shared with the outer chooser, calls
 * each listener, sets itself modal and shows. getInstance creates a fresh chooser on each call, so
 * listeners added to one chooser are not seen by another.
 */
package home.ui.component.filechooser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.plaf.FileChooserUI;

public class FileChooserFactory extends JFileChooser {

    public FileChooserFactory() {
        super();
    }

    public static FileChooserFactory getInstance() {
        return new FileChooserFactory();
    }

    /**
     * Listeners are kept in registration order; a listener added twice is called twice.
     */
    Vector<FileChooserActionListener> jFileChooserActionListeners;
    {
        jFileChooserActionListeners = new Vector<FileChooserActionListener>();
    }

    @Override
    protected JDialog createDialog(Component parent)
            throws HeadlessException {
        FileChooserUI ui = getUI();
        String title = ui.getDialogTitle(this);
        // Copies the UI's dialog title into the chooser's accessible description.
        putClientProperty(AccessibleContext.ACCESSIBLE_DESCRIPTION_PROPERTY,
                title);

        Window window = JOptionPane.getFrameForComponent(parent);

        JDialog dialog;
        if (window instanceof Frame) {
            dialog = new FixedDialog((Frame) window, title, true);
        } else {
            dialog = new FixedDialog((Dialog) window, title, true);
        }

        dialog.setComponentOrientation(this.getComponentOrientation());


        Container contentPane = dialog.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(this, BorderLayout.CENTER);

        if (JDialog.isDefaultLookAndFeelDecorated()) {
            boolean supportsWindowDecorations =
                    UIManager.getLookAndFeel().getSupportsWindowDecorations();
            if (supportsWindowDecorations) {
                dialog.getRootPane().setWindowDecorationStyle(JRootPane.FILE_CHOOSER_DIALOG);
            }
        }
        // Pressing Enter in the dialog triggers the UI's approve button.
        dialog.getRootPane().setDefaultButton(ui.getDefaultButton(this));

        // Packing first gives the dialog its size, which setLocationRelativeTo needs to center it
        // over the parent.
        dialog.pack();
        dialog.setLocationRelativeTo(parent);

        return dialog;
    }

    public void addFileChooserActionListener(FileChooserActionListener jFileChooserActionListener) {
        jFileChooserActionListeners.addElement(jFileChooserActionListener);
    }

    // Created non-modal so that listeners are notified before the dialog becomes modal
    class FixedDialog extends JDialog {

        public FixedDialog(Frame owner, String title, boolean modal) {
            // The modal argument is ignored, so the dialog always starts non-modal.
            super(owner, title, false);
        }

        public FixedDialog(Dialog owner, String title, boolean modal) {
            super(owner, title, false);
        }

        @Override
        public void show() {
            for (FileChooserActionListener jFileChooserActionListener : jFileChooserActionListeners) {
                jFileChooserActionListener.onBeforeFileChooserShown();
            }
            // This is set only after every listener returns, so show() then blocks the caller
            // until the dialog closes.
            super.setModal(true);
            super.show();
        }
    }
}
