package home.ui.component.translucent.frame;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test helpers: run on the EDT, wait on the EDT, and send mouse events to a component.
 */
final class Edt {

    interface Task {
        void run() throws Exception;
    }

    static void run(Task task) throws Throwable {
        try {
            EventQueue.invokeAndWait(() -> {
                try {
                    task.run();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Asks the EDT until the condition holds, failing after ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Throwable {
        long deadline = System.currentTimeMillis() + 10000;
        boolean[] met = new boolean[1];
        while (!met[0]) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the EDT");
            }
            run(() -> met[0] = condition.call());
        }
    }

    static void mouse(Component component, int id, int x, int y) {
        component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** Runs an example's main and returns the decorator it opened. */
    static TranslucentWindowDecorator start(Task main) throws Throwable {
        List<Frame> before = Arrays.asList(Frame.getFrames());
        main.run();
        TranslucentWindowDecorator[] opened = new TranslucentWindowDecorator[1];
        // main builds its window in invokeLater, so this runs after it
        run(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof TranslucentWindowDecorator && !before.contains(f)) {
                    opened[0] = (TranslucentWindowDecorator) f;
                }
            }
        });
        return opened[0];
    }
}
