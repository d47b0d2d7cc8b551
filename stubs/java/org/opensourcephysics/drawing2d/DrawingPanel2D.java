// Stand-in for the physics library's 2D drawing panel, which no registry serves: written from its
// callers.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Maps minimumX..maximumX and minimumY..maximumY, inside the margins, to pixels and paints its drawables. */
public class DrawingPanel2D extends JPanel {
  /** Something the panel paints. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, xMarginPercentage, yMarginPercentage;
  private final List<Drawable> drawables = new ArrayList<>();

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  /** The margins take the percentage of the size, half on each side. */
  public int xToPix(double x) {
    double margin = getWidth() * xMarginPercentage / 200;
    return (int) Math.round(margin + (x - minimumX) / (maximumX - minimumX) * (getWidth() - 2 * margin));
  }

  public int yToPix(double y) {
    double margin = getHeight() * yMarginPercentage / 200;
    return (int) Math.round(getHeight() - margin - (y - minimumY) / (maximumY - minimumY) * (getHeight() - 2 * margin));
  }

  @Override protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
