package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the phone's Nokia UI API, which no registry serves: hands out a DirectGraphics
 * that draws through the plain MIDP Graphics it wraps.
 */
public class DirectUtils {
   public static DirectGraphics getDirectGraphics(Graphics g) {
      return new DirectGraphics(g);
   }
}
