/*
 * Runs each example's main and drives the window it opened. The default example must show its
 * title and an opacity near 0.55, and its close button must ask "Close window?"; answering No must
 * leave the window visible. The imaged example must show an icon of positive width, and its
 * opacity must drop to 0.5 while the title bar is pressed and return to 1 on release. Every read
 * and click goes through Edt.run or Edt.waitFor, so it happens on the EDT. Each test hides its
 * window in a finally block.
 */
package home.ui.component.translucent.frame;

import static home.ui.component.translucent.frame.Edt.mouse;
import static home.ui.component.translucent.frame.Edt.run;
import static home.ui.component.translucent.frame.Edt.start;
import static home.ui.component.translucent.frame.Edt.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.junit.Test;

public class DecoratorExamplesTest {

    @Test
    public void defaultExampleAsksBeforeClosingAndNoKeepsItOpen() throws Throwable {
        // start returns the decorator frame that appeared only after main ran.
        TranslucentWindowDecorator f = start(() -> DefaultDecoratorExample.main(new String[0]));
        JOptionPane[] question = new JOptionPane[1];
        try {
            run(() -> {
                assertTrue(f.isVisible());
                assertEquals("Decorated transelucent window", f.getWindowTitleLabel().getText());
                assertEquals(0.55f, f.getOpacity(), 0.01f);
            });
            // the question is modal, so the click must not hold up this thread
            EventQueue.invokeLater(() -> f.getCloseButton().doClick());
            // Polls on the EDT until an owned dialog is showing; the assignment inside the
            // condition keeps its pane for the next step.
            waitFor(() -> (question[0] = shownQuestion(f)) != null);
            run(() -> {
                assertEquals("Close window?", question[0].getMessage());
                // The button is found by the look and feel's own No text, so the test does not
                // depend on the label's language.
                find(question[0], UIManager.getString("OptionPane.noButtonText")).doClick();
            });
            // Waiting until no question is showing makes sure the dialog has closed before
            // visibility is checked.
            waitFor(() -> shownQuestion(f) == null);
            run(() -> assertTrue(f.isVisible()));
        } finally {
            // disposing would ask the question again
            run(() -> f.setVisible(false));
        }
    }

    @Test
    public void imagedExampleShowsItsIconAndIsHalfOpaqueWhilePressed() throws Throwable {
        TranslucentWindowDecorator f = start(() -> ImagedDecoratorExample.main(new String[0]));
        try {
            run(() -> {
                assertTrue(f.getWindowIconJLabel().getIcon().getIconWidth() > 0);
                mouse(f.getUpPanel(), MouseEvent.MOUSE_PRESSED, 40, 5);
                assertEquals(0.5f, f.getOpacity(), 0.01f);
                mouse(f.getUpPanel(), MouseEvent.MOUSE_RELEASED, 40, 5);
                assertEquals(1f, f.getOpacity(), 0.01f);
            });
        } finally {
            run(() -> f.setVisible(false));
        }
    }

    /**
     * Returns the pane of the first showing JDialog owned by the window, or null if none is
     * showing; the cast fails unless the content pane's first component is a JOptionPane.
     */
    private static JOptionPane shownQuestion(Window owner) {
        for (Window w : owner.getOwnedWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first matching button in component order, or null when
     * none matches.
     */
    private static JButton find(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            // Every JButton is also a Container, so the search descends into buttons as well as
            // panels.
            JButton inside = c instanceof Container ? find((Container) c, text) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }
}
