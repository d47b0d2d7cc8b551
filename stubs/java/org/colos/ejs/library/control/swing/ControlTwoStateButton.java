// Stand-in for the simulation library's two-state button, which no registry serves: written from
// its callers.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

/** Bound to a boolean: true shows imageOn and a click runs actionOn; false, imageOff and actionOff. */
public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private Icon imageOn, imageOff;

  @Override protected void clicked() { userChanged(!on, on ? "actionOn" : "actionOff"); }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = icon(value); break;
      case "imageOff": imageOff = icon(value); break;
      default: super.set(property, value); return;
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
