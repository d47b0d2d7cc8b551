// Stand-in for the simulation library's button element, which no registry serves: written from
// its callers.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> clicked()); }

  protected void clicked() { userChanged(null, "action"); }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    if (property.equals("image")) button.setIcon(icon(value));
    else super.set(property, value);
  }

  protected static Icon icon(Object path) {
    URL url = ResourceLoader.getResource(path.toString());
    return url == null ? null : new ImageIcon(url);
  }
}
