// Stand-in for the physics library's polygon drawable, which no registry serves: written from its
// callers.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The first maxPoints points of x and y (all when negative), scaled by sizeX and sizeY. */
public class InteractivePoligon implements DrawingPanel2D.Drawable {
  public double[] x = {}, y = {};
  public int maxPoints = -1;
  public double sizeX = 1, sizeY = 1;
  public boolean visible = true, closed;
  public Color color = Color.BLACK;
  public float stroke = 1;

  @Override public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || x == null || y == null) return;
    int n = Math.min(x.length, y.length);
    if (maxPoints >= 0) n = Math.min(n, maxPoints);
    int[] px = new int[n], py = new int[n];
    for (int i = 0; i < n; i++) {
      px[i] = panel.xToPix(x[i] * sizeX);
      py[i] = panel.yToPix(y[i] * sizeY);
    }
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    if (closed) g.drawPolygon(px, py, n);
    else g.drawPolyline(px, py, n);
  }
}
