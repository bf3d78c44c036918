/*
 * Each test gets a fresh visible 300x100 decorator at opacity 0.55, holding a label as content. A
 * listener on it records callback names in events, and the window is disposed after the test.
 * Mouse events go straight to the title and edge panels through Edt.mouse. Geometry is read back
 * in the same EDT block, so these checks cover what the decorator itself sets. Maximising and
 * iconifying are reported back by the window system later, so those checks use a window state
 * listener and waitFor. The tests also cover the close paths, title, icon, colour, content
 * placement and the mode that hides the edges.
 */
package home.ui.component.translucent.frame;

import static home.ui.component.translucent.frame.Edt.mouse;
import static home.ui.component.translucent.frame.Edt.run;
import static home.ui.component.translucent.frame.Edt.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TranslucentWindowDecoratorTest {

    /**
     * Callback names in the order they fired; assertions compare the whole list.
     */
    private final List<String> events = new ArrayList<>();
    private final JLabel content = new JLabel("Hello World :)");
    private TranslucentWindowDecorator frame;
    /**
     * Starts at -1, which is not a Frame state, so waitFor cannot pass before the listener has
     * reported something.
     */
    private int reportedState = -1;

    @Before
    public void openFrame() throws Throwable {
        // built as the examples build it
        run(() -> {
            // Built inside run, so the frame is created and shown on the EDT.
            frame = new TranslucentWindowDecorator();
            frame.setTitle("Test window");
            frame.addContent(content);
            frame.addTranslucentWindowDecoratorActionListener(new TranslucentWindowDecoratorActionListener() {

                @Override
                public void onDecoratorPressed() {
                    events.add("onDecoratorPressed");
                }

                @Override
                public void onDecoratorReleased() {
                    events.add("onDecoratorReleased");
                }

                @Override
                public void onClosing() {
                    events.add("onClosing");
                }
            });
            frame.setSize(new Dimension(300, 100));
            frame.setOpacity(0.55f);
            frame.setVisible(true);
        });
        // The window manager focuses the window after placing it, so no older placement can
        // then overwrite the bounds that a test sets.
        waitFor(() -> frame.isFocused());
    }

    @After
    public void disposeFrame() throws Throwable {
        // Releases the native window so the next test's @Before starts from a new frame.
        run(() -> frame.dispose());
    }

    @Test
    public void draggingTheTitleBarMovesTheWindowAndNotifies() throws Throwable {
        run(() -> {
            JPanel up = frame.getUpPanel();
            Point before = frame.getLocation();
            // Pressing at (40, 5) and dragging to (55, 12) is a move of (15, 7), so the window
            // should shift by exactly that much.
            mouse(up, MouseEvent.MOUSE_PRESSED, 40, 5);
            mouse(up, MouseEvent.MOUSE_DRAGGED, 55, 12);
            assertEquals(new Point(before.x + 15, before.y + 7), frame.getLocation());
            // Only the callback order is checked after release: one press, then one release.
            mouse(up, MouseEvent.MOUSE_RELEASED, 40, 5);
            assertEquals(Arrays.asList("onDecoratorPressed", "onDecoratorReleased"), events);
        });
    }

    @Test
    public void edgesResizeTheirOwnDimensionsUntilNotResizable() throws Throwable {
        // The bottom edge changes only the height, the right edge only the width, and the corner
        // both; each drag moves 20 pixels on both axes.
        assertDragBy20Resizes(frame.getBottomPanel(), 0, 20);
        assertDragBy20Resizes(frame.getRightPanel(), 20, 0);
        assertDragBy20Resizes(frame.getDndCornerPanel(), 20, 20);
        // Once the frame is not resizable, the same drags must leave the size unchanged.
        run(() -> frame.setResizable(false));
        assertDragBy20Resizes(frame.getBottomPanel(), 0, 0);
        assertDragBy20Resizes(frame.getRightPanel(), 0, 0);
        assertDragBy20Resizes(frame.getDndCornerPanel(), 0, 0);
    }

    /**
     * width and height are the expected growth; for example, (0, 20) means the width stays the
     * same and the height grows by 20.
     */
    private void assertDragBy20Resizes(JPanel edge, int width, int height) throws Throwable {
        run(() -> {
            Dimension before = frame.getSize();
            // From (2, 2) to (22, 22) is 20 pixels on each axis, measured in the edge panel's own
            // coordinates.
            mouse(edge, MouseEvent.MOUSE_PRESSED, 2, 2);
            mouse(edge, MouseEvent.MOUSE_DRAGGED, 22, 22);
            mouse(edge, MouseEvent.MOUSE_RELEASED, 22, 22);
            assertEquals(new Dimension(before.width + width, before.height + height), frame.getSize());
        });
        // the window system reports each size back later, so let it settle before the next drag
        new Robot().waitForIdle();
    }

    @Test
    public void titleBarButtonsMaximiseRestoreAndMinimise() throws Throwable {
        // the states that the window manager reports back
        run(() -> frame.addWindowStateListener(e -> reportedState = e.getNewState()));
        // The first click should maximise the frame; waitFor holds until the window system reports
        // MAXIMIZED_BOTH.
        run(() -> frame.getMaximizeButton().doClick());
        waitFor(() -> reportedState == Frame.MAXIMIZED_BOTH);
        // A second click on the same button should restore the frame, reported as NORMAL.
        run(() -> frame.getMaximizeButton().doClick());
        waitFor(() -> reportedState == Frame.NORMAL);
        run(() -> {
            frame.setResizable(false);
            // While the frame is not resizable, the maximise button must leave the extended state
            // at NORMAL.
            frame.getMaximizeButton().doClick();
            assertEquals(Frame.NORMAL, frame.getExtendedState());
            // The screw button iconifies, which is confirmed only when the ICONIFIED state is
            // reported back.
            frame.getScrewButton().doClick();
        });
        waitFor(() -> reportedState == Frame.ICONIFIED);
    }

    @Test
    public void closeButtonOnlyNotifiesWhileCloseAlsoDisposes() throws Throwable {
        run(() -> {
            // The close button only fires onClosing and keeps the window visible.
            frame.getCloseButton().doClick();
            assertEquals(Arrays.asList("onClosing"), events);
            assertTrue(frame.isVisible());
            // close fires onClosing a second time and then disposes the frame, so it is no longer
            // displayable.
            frame.close();
            assertEquals(Arrays.asList("onClosing", "onClosing"), events);
            assertFalse(frame.isDisplayable());
        });
    }

    @Test
    public void titleIconColourAndContentShowInTheDecorator() throws Throwable {
        run(() -> {
            assertEquals("Test window", frame.getWindowTitleLabel().getText());
            // An 8x8 image; assertSame proves the icon label wraps this very image and not a copy.
            Image image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
            frame.setIconImage(image);
            assertSame(image, ((ImageIcon) frame.getWindowIconJLabel().getIcon()).getImage());
            frame.setDecoratorColor(Color.GRAY);
            // The title bar's children and the four edge panels all take on the decorator colour.
            List<Component> recoloured = new ArrayList<>(Arrays.asList(frame.getUpPanel().getComponents()));
            recoloured.addAll(Arrays.asList(frame.getUpPanel(), frame.getLeftPanel(),
                    frame.getRightPanel(), frame.getBottomPanel()));
            for (Component c : recoloured) {
                assertEquals(Color.GRAY, c.getBackground());
            }
            // addContent places the label directly inside the window content panel.
            assertSame(frame.getWindowContentPanel(), content.getParent());
        });
    }

    @Test
    public void dontTouchMeHidesTheEdgesAndReportsTheMode() throws Throwable {
        run(() -> {
            JPanel[] edges = { frame.getUpPanel(), frame.getLeftPanel(), frame.getRightPanel(),
                    frame.getBottomPanel() };
            // Turning the mode on hides all four edge panels; turning it off shows them again, and
            // isDontTouchMeEnabled follows each change.
            frame.dontTouchMeEnabled(true);
            assertTrue(frame.isDontTouchMeEnabled());
            for (JPanel edge : edges) {
                assertFalse(edge.isVisible());
            }
            frame.dontTouchMeEnabled(false);
            assertFalse(frame.isDontTouchMeEnabled());
            for (JPanel edge : edges) {
                assertTrue(edge.isVisible());
            }
        });
    }
}
