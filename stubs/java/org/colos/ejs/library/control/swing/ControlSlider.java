// Stand-in for the simulation library's slider element, which no registry serves: written from its
// callers.
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double value;
  private boolean refreshing;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (refreshing || slider.getDoubleValue() == value) return;
      value = slider.getDoubleValue();
      userChanged(value, "action");
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void set(String property, Object newValue) {
    switch (property) {
      case "variable": value = toDouble(newValue); break;
      case "minimum": slider.minimum = toDouble(newValue); break;
      case "maximum": slider.maximum = toDouble(newValue); break;
      case "ticks": slider.ticks = (int) toDouble(newValue); break;
      case "closest": slider.closest = toBoolean(newValue); break;
      case "orientation":
        slider.setOrientation("VERTICAL".equals(newValue) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.set(property, newValue); return;
    }
    refreshing = true;
    slider.setDoubleValue(value);
    refreshing = false;
  }
}
