// Stand-in for the simulation library's number field, which no registry serves: written from its
// callers.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * Shows its variable through a DecimalFormat pattern. Typing blocks the variable until Enter, which
 * reads the number with or without the pattern's text; text that is no number marks the field.
 */
public class ControlParsedNumberField extends ControlElement {
  private static final Color EDITING = new Color(255, 255, 200), ERROR = new Color(255, 190, 190);
  private final JTextField field = new JTextField();
  private final Color background = field.getBackground();
  private DecimalFormat format = new DecimalFormat("0.###");
  private Object value;

  public ControlParsedNumberField() {
    field.addActionListener(e -> enter());
    field.addKeyListener(new KeyAdapter() {
      @Override public void keyTyped(KeyEvent e) {
        if (e.getKeyChar() == '\n' || !field.isEditable()) return;
        field.setBackground(EDITING);
        blockVariable();
      }
    });
  }

  @Override public Object getObject() { return field; }

  private void enter() {
    String text = field.getText().trim(), prefix = format.getPositivePrefix().trim();
    if (text.startsWith(prefix)) text = text.substring(prefix.length()).trim();
    double number;
    try {
      number = Double.parseDouble(text);
    } catch (NumberFormatException e) {
      field.setBackground(ERROR);
      return;
    }
    field.setBackground(background);
    value = null; // shows the value again, formatted
    userChanged(number, "action");
  }

  @Override protected void set(String property, Object newValue) {
    switch (property) {
      case "variable":
        if (newValue.equals(value)) return; // a blocked variable keeps what the user types
        value = newValue;
        break;
      case "format":
        String pattern = newValue.toString().replace("$\\omega$", "\u03c9").replace("$\\Delta$", "\u0394");
        format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        break;
      case "editable": field.setEditable(toBoolean(newValue)); return;
      default: super.set(property, newValue); return;
    }
    if (value != null) field.setText(format.format(toDouble(value)));
  }
}
