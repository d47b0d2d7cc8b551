// Stand-in for the simulation library's polygon element, which no registry serves: written from
// its callers.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlElement {
  private final InteractivePoligon poligon = new InteractivePoligon();

  @Override public Object getObject() { return poligon; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "maxpoints": poligon.maxPoints = (int) toDouble(value); break;
      case "x": poligon.x = (double[]) value; break;
      case "y": poligon.y = (double[]) value; break;
      case "sizex": poligon.sizeX = toDouble(value); break;
      case "sizey": poligon.sizeY = toDouble(value); break;
      case "closed": poligon.closed = toBoolean(value); break;
      case "color": poligon.color = color(value); break;
      case "stroke": poligon.stroke = (float) toDouble(value); break;
      case "visible": poligon.visible = toBoolean(value); break;
      default: super.set(property, value);
    }
  }
}
