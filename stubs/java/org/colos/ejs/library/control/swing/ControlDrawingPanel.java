// Stand-in for the simulation library's drawing panel element, which no registry serves: written
// from its callers.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel with fixed scales (no autoscale, not square); a left click runs its action. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public ControlDrawingPanel() {
    panel.addMouseListener(new MouseAdapter() {
      @Override public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) userChanged(null, "action");
      }
    });
  }

  @Override public Object getObject() { return panel; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "xMarginPercentage": panel.xMarginPercentage = toDouble(value); break;
      case "yMarginPercentage": panel.yMarginPercentage = toDouble(value); break;
      default: super.set(property, value);
    }
  }
}
