/*
 * Callbacks registered on the decorated window for decorator press, release and window closing.
 */
package home.ui.component.translucent.frame;

public interface TranslucentWindowDecoratorActionListener {

        public void onDecoratorPressed();

        public void onDecoratorReleased();

        public void onClosing();
    }
