// Stand-in for the simulation library's View, which no registry serves: written from its callers.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** What the simulation calls on a generated view. */
public interface View {
  ControlElement getElement(String name);
  Component getComponent(String name);
  void update();
  void reset();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
}
