// Stand-in for the simulation library's base of view elements, which no registry serves: written
// from its callers.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A property's value is a method string for actions, a %call% evaluated on each update, the name
 * of a variable that the property is bound to, or else a constant.
 */
public abstract class ControlElement {
  EjsControl control;
  String name;
  private String position = "center";
  private final Map<String,String> bound = new LinkedHashMap<>(), actions = new HashMap<>();

  /** The Swing or drawable object. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    if (property.startsWith("action") || property.equals("onExit") || property.equals("_ejs_SecondAction_")) actions.put(property, value);
    else if (property.equals("position")) position = value;
    else if (property.equals("parent")) control.getElement(value).add(this);
    else if (value.length() > 2 && value.startsWith("%") && value.endsWith("%") || control.isVariable(value)) {
      bound.put(property, value);
      set(property, resolve(value));
    } else {
      bound.remove(property);
      set(property, value);
    }
    return this;
  }

  private Object resolve(String value) {
    return value.startsWith("%") ? control.invoke(value.substring(1, value.length() - 1)) : control.getValue(value).getObject();
  }

  void refresh() {
    for (Map.Entry<String,String> entry : bound.entrySet()) set(entry.getKey(), resolve(entry.getValue()));
  }

  /** Sets a property to a constant (a String) or to a bound value. Unknown names are not drawn here. */
  protected void set(String property, Object value) {
    Component component = component();
    switch (property) {
      case "tooltip": ((JComponent) component).setToolTipText(value.toString()); break;
      case "mnemonic": ((AbstractButton) component).setMnemonic(value.toString().charAt(0)); break;
      case "background": component.setBackground(color(value)); break;
      case "layout": ((Container) component).setLayout(layout(value.toString())); break;
      default:
    }
  }

  /** The user changed the element: its variable, its listeners, the action, the second action. */
  protected void userChanged(Object value, String action) {
    if (bound.containsKey("variable") && value != null) control.userSets(bound.get("variable"), value);
    fire(action);
    fire("_ejs_SecondAction_");
  }

  protected void fire(String action) {
    if (actions.containsKey(action)) control.invoke(actions.get(action));
  }

  protected String variable() { return bound.get("variable"); }

  protected void blockVariable() { if (variable() != null) control.blockVariable(variable()); }

  /** True for the window that the embedding caller names: it never shows. */
  protected boolean isReplaced() { return name.equals(control.replaceName); }

  /** The Swing component; for a window, its content pane; null for a drawable. */
  public Component component() {
    Object object = getObject();
    if (object instanceof RootPaneContainer) return ((RootPaneContainer) object).getContentPane();
    return object instanceof Component ? (Component) object : null;
  }

  private void add(ControlElement child) {
    if (getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) getObject()).addDrawable((DrawingPanel2D.Drawable) child.getObject());
    else {
      Container container = (Container) component();
      String where = Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1);
      container.add(child.component(), container.getLayout() instanceof BorderLayout ? where : null);
    }
  }

  private static LayoutManager layout(String value) {
    if (!value.startsWith("grid:")) return new BorderLayout();
    String[] n = value.substring(5).split(",");
    return new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
  }

  protected static Color color(Object value) {
    String[] rgb = value.toString().split(",");
    if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    try {
      return (Color) Color.class.getField(value.toString()).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Unknown color " + value);
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }
}
