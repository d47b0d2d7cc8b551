// Stand-in for the simulation library's window element, which no registry serves: written from its
// callers.
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window. With waitForReset it shows only after the view's first reset; the window that an
 * applet captures or an embedding caller replaces never shows. Closing it runs onExit, then ends
 * the program when exit is true.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, waitForReset, exit, captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) {
        fire("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  @Override public Object getObject() { return frame; }

  @Override protected void set(String property, Object value) {
    String[] pair = value.toString().split(",");
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size": frame.setSize(Integer.parseInt(pair[0]), Integer.parseInt(pair[1])); break;
      case "location": frame.setLocation(Integer.parseInt(pair[0]), Integer.parseInt(pair[1])); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "visible": visible = toBoolean(value); show(); break;
      default: super.set(property, value);
    }
  }

  /** The applet shows this window's content instead. */
  public void capture() {
    captured = true;
    show();
  }

  public void resetDone() {
    waitForReset = false;
    show();
  }

  private void show() {
    boolean shows = visible && !waitForReset && !captured && !isReplaced();
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    if (shows && !frame.isVisible() && screen >= 0 && screen < screens.length) {
      Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
      frame.setLocation(bounds.x + frame.getX(), bounds.y + frame.getY());
    }
    frame.setVisible(shows);
  }
}
