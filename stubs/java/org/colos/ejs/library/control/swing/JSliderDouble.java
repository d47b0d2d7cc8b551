// Stand-in for the simulation library's double slider, which no registry serves: written from its
// callers.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A JSlider over minimum..maximum; with closest, values snap to the nearest of ticks even steps. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  double minimum = 0, maximum = 1;
  int ticks;
  boolean closest;

  public JSliderDouble() { super(0, STEPS, 0); }

  public double getDoubleValue() {
    double range = maximum - minimum, fraction = getValue() / (double) STEPS;
    if (closest && ticks > 1) return minimum + Math.round(fraction * (ticks - 1)) * range / (ticks - 1);
    return minimum + fraction * range;
  }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }
}
