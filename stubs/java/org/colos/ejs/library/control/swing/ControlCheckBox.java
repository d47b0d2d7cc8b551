// Stand-in for the simulation library's check box element, which no registry serves: written from
// its callers.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() { box.addActionListener(e -> userChanged(box.isSelected(), "action")); }

  @Override public Object getObject() { return box; }

  @Override protected void set(String property, Object value) {
    if (property.equals("variable")) box.setSelected(toBoolean(value));
    else if (property.equals("text")) box.setText(value.toString());
    else super.set(property, value);
  }
}
