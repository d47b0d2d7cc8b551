// Stand-in for the simulation library's arrow element, which no registry serves: written from its
// callers.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlElement {
  private final InteractiveArrow arrow = new InteractiveArrow();

  @Override public Object getObject() { return arrow; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "sizex": arrow.sizeX = toDouble(value); break;
      case "sizey": arrow.sizeY = toDouble(value); break;
      case "style": arrow.segment = "SEGMENT".equals(value); break;
      case "color": arrow.color = color(value); break;
      case "visible": arrow.visible = toBoolean(value); break;
      default: super.set(property, value);
    }
  }
}
