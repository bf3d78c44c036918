/*
 * Turns a TranslucentWindowDecorator's panels and buttons into working window decoration. The top
 * strip drags the window, and the bottom, right and corner strips resize it. The title buttons
 * minimize the window, toggle maximize or announce closing. Every drag handler shares one set of
 * press and offset coordinates, and a separate pressed flag per strip decides which handler acts.
 * Registered decorator listeners hear when the top strip is pressed or released and when closing
 * is asked for. The constructor only stores the decorator, so initUI must run once its components
 * exist.
 */
package home.ui.component.translucent.frame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

class TranslucentWindowFrameBL {

	/**
	 * Listeners are notified in the order they were added; the same listener can be added more
	 * than once and is then notified once per registration.
	 */
	private Vector<TranslucentWindowDecoratorActionListener> translucentWindowDecoratorActionListeners;

	TranslucentWindowDecorator frame;
	String windowTitle;
	boolean isMaximized;

	/**
	 * Press point in the pressed component's own coordinates; all strips share it, so each new
	 * press overwrites it, and drags never update it.
	 */
	int previousX;
	int previousY;
	/**
	 * Scratch values for the latest drag point and its offset from the press point, shared by all
	 * drag handlers.
	 */
	int newX;
	int newY;
	int differenceX;
	int differenceY;

	/**
	 * Each strip has its own flag, so a drag event only acts if the press began on that same
	 * strip.
	 */
	boolean isTopPanelMousePressed;

	boolean isLeftPanelMousePressed;

	boolean isDownPanelMousePressed;

	boolean isRightPanelMousePressed;

	boolean isCornerPanelMousePressed;

	TranslucentWindowFrameBL(final TranslucentWindowDecorator frame) {
		translucentWindowDecoratorActionListeners = new Vector<>();
		this.frame = frame;
	}

	/**
	 * Sets the default cursor first, then attaches the listeners; both read components from the
	 * decorator, which must already exist.
	 */
	protected void initUI() {
		initDefaultUI();
		initEvent();
	}

	void initDefaultUI() {
		getTranslucentWindowFrame().getUpPanel().setCursor(defaultCursor);

	}

	/**
	 * Gates resize cursors, resize drags and maximize toggling; moving by the top strip ignores
	 * it.
	 */
	boolean isResizable = true;
	/**
	 * Holds the mode as last requested through setDontTouchMeEnabled, not the visibility of the
	 * panels.
	 */
	boolean isDontTouchMeEnabled;

	void initEvent() {

		getTranslucentWindowFrame().getUpPanel().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseReleased(final MouseEvent e) {

				getTranslucentWindowFrame().getUpPanel().setCursor(defaultCursor);
				isTopPanelMousePressed = false;

				for (TranslucentWindowDecoratorActionListener translucentWindowDecoratorActionListener : translucentWindowDecoratorActionListeners)
					translucentWindowDecoratorActionListener.onDecoratorReleased();
			}

			@Override
			public void mousePressed(final MouseEvent e) {

				// The press point is kept in panel coordinates so that later drag events can be
				// compared with it.
				previousX = e.getX();
				previousY = e.getY();

				getTranslucentWindowFrame().getUpPanel().setCursor(moveCursor);
				isTopPanelMousePressed = true;

				for (TranslucentWindowDecoratorActionListener translucentWindowDecoratorActionListener : translucentWindowDecoratorActionListeners)
					translucentWindowDecoratorActionListener.onDecoratorPressed();
			}

			@Override
			public void mouseDragged(final MouseEvent e) {

			}

		});

		getTranslucentWindowFrame().getUpPanel().addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseMoved(final MouseEvent e) {

			}

			@Override
			public void mouseDragged(final MouseEvent e) {

				if (isTopPanelMousePressed) {
					int windowLocationX;
					int windowLocationY;

					newX = e.getX();
					newY = e.getY();

					// The top panel moves with the window, so after each move the pointer sits at
					// the same panel-relative point as at the press. The offset is therefore the
					// window's remaining shift. Example: press at (10,5), drag to (14,3), window
					// at (100,100) moves to (104,98).
					differenceX = newX - previousX;
					differenceY = newY - previousY;

					windowLocationX = getTranslucentWindowFrame().getLocation().x;
					windowLocationY = getTranslucentWindowFrame().getLocation().y;

					windowLocationX += differenceX;
					windowLocationY += differenceY;

					getTranslucentWindowFrame().setLocation(windowLocationX, windowLocationY);
				}
			}
		});

		getTranslucentWindowFrame().getScrewButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				// Minimizes the window through the frame's extended state.
				getTranslucentWindowFrame().setExtendedState(JFrame.ICONIFIED);
			}
		});

		getTranslucentWindowFrame().getMaximizeButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				// When resizable, each click flips the flag and applies it. When not resizable,
				// the current state is applied again unchanged. The flag only changes here, so a
				// maximize done by other means is not reflected in it.
				if (isResizable)
					isMaximized = !isMaximized;

				if (isMaximized)
					getTranslucentWindowFrame().setExtendedState(JFrame.MAXIMIZED_BOTH);

				if (!isMaximized)
					getTranslucentWindowFrame().setExtendedState(JFrame.NORMAL);
			}
		});

		getTranslucentWindowFrame().getCloseButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				// Closing only notifies the listeners; the window itself is not hidden or disposed
				// here.
				close();
			}
		});

		getTranslucentWindowFrame().getBottomPanel().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseExited(final MouseEvent e) {

				// Cursor hints appear only while resizing is allowed; a strip keeps whatever
				// cursor it has if resizing is turned off while the pointer is over it.
				if (isResizable)
					getTranslucentWindowFrame().getBottomPanel().setCursor(defaultCursor);
			}

			@Override
			public void mouseEntered(final MouseEvent e) {

				if (isResizable)
					getTranslucentWindowFrame().getBottomPanel().setCursor(resizeToDownCursor);
			}

			@Override
			public void mouseReleased(final MouseEvent e) {

				isDownPanelMousePressed = false;
			}

			@Override
			public void mousePressed(final MouseEvent e) {

				// The press is recorded even when resizing is disabled; the drag handler checks
				// isResizable before acting.
				previousX = e.getX();
				previousY = e.getY();

				isDownPanelMousePressed = true;
			}

		});

		getTranslucentWindowFrame().getBottomPanel().addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseMoved(final MouseEvent e) {

			}

			@Override
			public void mouseDragged(final MouseEvent e) {

				if (isDownPanelMousePressed && isResizable) {
					int windowSizeX;
					int windowSizeY;

					newX = e.getX();
					newY = e.getY();

					differenceX = newX - previousX;
					differenceY = newY - previousY;

					windowSizeX = getTranslucentWindowFrame().getSize().width;
					windowSizeY = getTranslucentWindowFrame().getSize().height;

					// Only the height follows the drag; the width is kept.
					windowSizeY += differenceY;

					getTranslucentWindowFrame().setSize(windowSizeX, windowSizeY);
				}
			}
		});

		getTranslucentWindowFrame().getRightPanel().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseExited(final MouseEvent e) {

				if (isResizable)
					getTranslucentWindowFrame().getRightPanel().setCursor(defaultCursor);
			}

			@Override
			public void mouseEntered(final MouseEvent e) {

				if (isResizable)
					getTranslucentWindowFrame().getRightPanel().setCursor(resizeToRightCursor);
			}

			@Override
			public void mouseReleased(final MouseEvent e) {

				isRightPanelMousePressed = false;
			}

			@Override
			public void mousePressed(final MouseEvent e) {

				previousX = e.getX();
				previousY = e.getY();

				isRightPanelMousePressed = true;
			}

		});

		getTranslucentWindowFrame().getRightPanel().addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseMoved(final MouseEvent e) {

			}

			@Override
			public void mouseDragged(final MouseEvent e) {

				if (isRightPanelMousePressed && isResizable) {
					int windowSizeX;
					int windowSizeY;

					newX = e.getX();
					newY = e.getY();

					differenceX = newX - previousX;
					differenceY = newY - previousY;

					windowSizeX = getTranslucentWindowFrame().getSize().width;
					windowSizeY = getTranslucentWindowFrame().getSize().height;

					// Only the width follows the drag; the height is kept.
					windowSizeX += differenceX;

					getTranslucentWindowFrame().setSize(windowSizeX, windowSizeY);
				}
			}
		});

		getTranslucentWindowFrame().getDndCornerPanel().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseExited(final MouseEvent e) {

				if (isResizable)
					getTranslucentWindowFrame().getDndCornerPanel().setCursor(defaultCursor);
			}

			@Override
			public void mouseEntered(final MouseEvent e) {

				if (isResizable)
					getTranslucentWindowFrame().getDndCornerPanel().setCursor(resizeToDownAndRightCursor);
			}

			@Override
			public void mouseReleased(final MouseEvent e) {

				isCornerPanelMousePressed = false;
			}

			@Override
			public void mousePressed(final MouseEvent e) {

				previousX = e.getX();
				previousY = e.getY();

				isCornerPanelMousePressed = true;
			}

		});

		getTranslucentWindowFrame().getDndCornerPanel().addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseMoved(final MouseEvent e) {

			}

			@Override
			public void mouseDragged(final MouseEvent e) {

				if (isCornerPanelMousePressed && isResizable) {
					int windowSizeX;
					int windowSizeY;

					newX = e.getX();
					newY = e.getY();

					differenceX = newX - previousX;
					differenceY = newY - previousY;

					windowSizeX = getTranslucentWindowFrame().getSize().width;
					windowSizeY = getTranslucentWindowFrame().getSize().height;

					// Both dimensions follow the drag. Example: 400x300 window, press at (5,5),
					// drag to (25,-5) gives 420x290. No minimum is enforced here.
					windowSizeX += differenceX;
					windowSizeY += differenceY;

					getTranslucentWindowFrame().setSize(windowSizeX, windowSizeY);
				}
			}

		});

	}

	TranslucentWindowDecorator getTranslucentWindowFrame() {
		return frame;
	}

	/**
	 * Field initializers run before the constructor body, so these cursors exist before initUI
	 * uses them.
	 */
	private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor moveCursor = new Cursor(Cursor.MOVE_CURSOR);
	@SuppressWarnings("unused")
	private Cursor resizeToLeftCursor = new Cursor(Cursor.W_RESIZE_CURSOR);
	private Cursor resizeToDownCursor = new Cursor(Cursor.S_RESIZE_CURSOR);
	private Cursor resizeToRightCursor = new Cursor(Cursor.E_RESIZE_CURSOR);
	private Cursor resizeToDownAndRightCursor = new Cursor(Cursor.SE_RESIZE_CURSOR);

	void setIcon(final Image image) {
		getTranslucentWindowFrame().getWindowIconJLabel().setIcon(new ImageIcon(image));
	}

	void setTitle(final String title) {
		getTranslucentWindowFrame().getWindowTitleLabel().setText(title);
	}

	void setResizable(final boolean isResizable) {
		this.isResizable = isResizable;
	}

	void setDontTouchMeEnabled(boolean isDontTouchMeEnabled) {

		// The parameter is inverted for the panels' visibility, so passing true hides the edge
		// panels and passing false shows them; the mode is stored as it was asked for.
		isDontTouchMeEnabled = !isDontTouchMeEnabled;

		getTranslucentWindowFrame().getUpPanel().setVisible(isDontTouchMeEnabled);
		getTranslucentWindowFrame().getRightPanel().setVisible(isDontTouchMeEnabled);
		getTranslucentWindowFrame().getLeftPanel().setVisible(isDontTouchMeEnabled);
		getTranslucentWindowFrame().getBottomPanel().setVisible(isDontTouchMeEnabled);

		this.isDontTouchMeEnabled = !isDontTouchMeEnabled;
	}

	boolean isDontTouchMeEnabled() {
		return isDontTouchMeEnabled;
	}

	/**
	 * Recolors the up panel and its direct children only, not deeper descendants; the corner panel
	 * is left unchanged.
	 */
	public void setDecoratorColor(final Color color) {
		getTranslucentWindowFrame().getUpPanel().setBackground(color);

		for (Component c : getTranslucentWindowFrame().getUpPanel().getComponents()) {
			c.setBackground(color);
		}

		getTranslucentWindowFrame().getLeftPanel().setBackground(color);
		getTranslucentWindowFrame().getBottomPanel().setBackground(color);
		getTranslucentWindowFrame().getRightPanel().setBackground(color);
	}

	/**
	 * Each registered listener gets onClosing in registration order.
	 */
	void close() {
		for (final TranslucentWindowDecoratorActionListener translucentWindowDecoratorActionListener : translucentWindowDecoratorActionListeners)
			translucentWindowDecoratorActionListener.onClosing();
	}

	void addTranslucentWindowDecoratorActionListener(
			final TranslucentWindowDecoratorActionListener translucentWindowDecoratorActionListener) {

		// No duplicate check is made before adding.
		translucentWindowDecoratorActionListeners.addElement(translucentWindowDecoratorActionListener);
	}

	void removeTranslucentWindowDecoratorActionListener(
			final TranslucentWindowDecoratorActionListener translucentWindowDecoratorActionListener) {

		// Removes only the first matching registration, compared by equals; nothing happens if the
		// listener is absent.
		translucentWindowDecoratorActionListeners.removeElement(translucentWindowDecoratorActionListener);
	}
}
