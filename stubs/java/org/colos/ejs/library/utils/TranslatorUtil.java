// Stand-in for the simulation library's translator tool: no translator exists here.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
