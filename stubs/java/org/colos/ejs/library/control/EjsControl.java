// Stand-in for the simulation library's view engine, which no registry serves: written from its
// callers. It keeps the view's variables, its elements, and calls method strings by reflection.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
  static int defaultScreen = -1;
  final String replaceName;
  /** The right-click menu, one entry per description page. */
  public final JPopupMenu popup = new JPopupMenu();
  private final Object defaultTarget;
  private final Map<String,Object> targets = new HashMap<>(), variables = new HashMap<>();
  private final Map<String,List<String>> listeners = new HashMap<>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** replaceName names the window that an embedding caller shows instead; it never shows itself. */
  public EjsControl(Object simulation, String replaceName, Frame replaceFrame) {
    this.defaultTarget = simulation;
    this.replaceName = replaceName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public abstract void propagateValues();
  public abstract void blockVariable(String variable);

  public void setValue(String name, Object value) { variables.put(name, value); }
  public Value getValue(String name) { return new Value(variables.get(name)); }
  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }
  boolean isVariable(String name) { return variables.containsKey(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(method);
  }

  /** A user's change of a variable: stores it and calls its listeners. */
  void userSets(String variable, Object value) {
    setValue(variable, value);
    if (updateSimulation) for (String method : listeners.getOrDefault(variable, List.of())) invoke(method);
  }

  /** Calls a method string such as {@code _model.start()} or {@code apply("t")} on its target. */
  public Object invoke(String call) {
    Matcher m = CALL.matcher(call.trim());
    if (!m.matches()) throw new IllegalArgumentException("Not a method call: " + call);
    Object target = m.group(1) == null ? defaultTarget : targets.get(m.group(1));
    int count = m.group(3) == null ? 0 : 1;
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equals(m.group(2)) || method.getParameterCount() != count) continue;
      try {
        return count == 0 ? method.invoke(target) : method.invoke(target, m.group(3));
      } catch (InvocationTargetException e) {
        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's Swing component; for a window, its content pane. */
  public Component getComponent(String name) {
    return getElement(name).component();
  }

  public void initialize() { propagateValues(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  /** Shows the windows that waited for the first reset. */
  public void reset() {
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlFrame) ((ControlFrame) element).resetDone();
    }
  }

  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.component() instanceof JComponent) ((JComponent) element.component()).setComponentPopupMenu(popup);
    }
  }

  /** A variable's value as read back by the view. */
  public static final class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }
}
