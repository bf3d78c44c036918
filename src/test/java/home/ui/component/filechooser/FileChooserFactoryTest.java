/*
 * Checks that listeners added to the chooser run in the order they were added, while its dialog
 * exists but is still hidden and non-modal, and that the dialog then shows modally. It also checks
 * that approving or cancelling ends showOpenDialog with the matching answer. showOpenDialog is
 * called through invokeAndWait, so the test thread waits until the dialog closes. The tasks that
 * the listeners queue with invokeLater run inside the dialog's modal event loop.
 */
package home.ui.component.filechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChooserFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each listener appends its label and the dialog's state at that moment, so the list keeps
     * both the call order and the timing.
     */
    private final List<String> calls = new ArrayList<>();
    private boolean shownModal;

    @Test
    public void listenersRunInOrderBeforeTheDialogTurnsModal() throws Exception {
        File file = folder.newFile("chosen.txt");
        FileChooserFactory chooser = FileChooserFactory.getInstance();
        chooser.addFileChooserActionListener(() -> calls.add("first " + state(chooser)));
        chooser.addFileChooserActionListener(() -> {
            calls.add("second " + state(chooser));
            // runs inside the modal loop, once the dialog is shown
            EventQueue.invokeLater(() -> {
                // Evaluated on the EDT after the dialog is shown; the test thread reads it only
                // after invokeAndWait returns.
                shownModal = dialog(chooser).isModal() && dialog(chooser).isShowing();
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            });
        });
        // A one-element array lets the lambda hand back the result, since a lambda cannot assign a
        // local variable.
        int[] answer = new int[1];
        EventQueue.invokeAndWait(() -> answer[0] = chooser.showOpenDialog(null));

        // Both entries read "hidden non-modal", so each listener ran before the dialog became
        // visible and modal.
        assertEquals(Arrays.asList("first hidden non-modal", "second hidden non-modal"), calls);
        assertTrue(shownModal);
        assertEquals(JFileChooser.APPROVE_OPTION, answer[0]);
        assertEquals(file, chooser.getSelectedFile());
    }

    @Test
    public void cancellingAnswersCancel() throws Exception {
        FileChooserFactory chooser = FileChooserFactory.getInstance();
        // Queued rather than called directly, so the cancel runs only once the modal loop is
        // pumping events for the shown dialog.
        chooser.addFileChooserActionListener(() -> EventQueue.invokeLater(() -> chooser.cancelSelection()));
        int[] answer = new int[1];
        EventQueue.invokeAndWait(() -> answer[0] = chooser.showOpenDialog(null));
        assertEquals(JFileChooser.CANCEL_OPTION, answer[0]);
    }

    /**
     * The cast assumes the chooser sits in a Dialog while showOpenDialog runs; with no window
     * ancestor this returns null and state would throw.
     */
    private static Dialog dialog(JFileChooser chooser) {
        return (Dialog) SwingUtilities.getWindowAncestor(chooser);
    }

    /**
     * For example, a dialog that is built but not yet shown or modal gives "hidden non-modal".
     */
    private static String state(JFileChooser chooser) {
        Dialog dialog = dialog(chooser);
        return (dialog.isVisible() ? "shown " : "hidden ") + (dialog.isModal() ? "modal" : "non-modal");
    }
}
