// Stand-in for the physics library's arrow drawable, which no registry serves: written from its
// callers.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An arrow from (x, y) to (x + sizeX, y + sizeY); as a segment it has no head. */
public class InteractiveArrow implements DrawingPanel2D.Drawable {
  public double x, y, sizeX = 1, sizeY = 1;
  public boolean visible = true, segment;
  public Color color = Color.BLACK;

  @Override public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    int x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    g.setColor(color);
    g.setStroke(new BasicStroke(1));
    g.drawLine(x0, y0, x1, y1);
    if (segment || (x0 == x1 && y0 == y1)) return;
    double angle = Math.atan2(y1 - y0, x1 - x0);
    for (double side : new double[] {-0.4, 0.4}) {
      g.drawLine(x1, y1, (int) Math.round(x1 - 8 * Math.cos(angle + side)), (int) Math.round(y1 - 8 * Math.sin(angle + side)));
    }
  }
}
