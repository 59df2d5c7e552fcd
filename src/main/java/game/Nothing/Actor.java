package game.Nothing;

import game.Static;

import javax.microedition.lcdui.Graphics;

// Base class for objects with a state byte that can draw themselves.
public abstract class Actor {
   public int frame;
   public int y;
   public int x;
   /**
    * This copies Widget2.scale once at class initialisation; after clears it stays 0 until
    * cinitclone runs again.
    */
   public static int scale;
   public byte state = 0;
   public short flags = 0;

   public static void cinitclone() {
      scale = Widget2.scale;
   }

   public void reset() {
   }

   public void paint(Graphics graphics) {
   }

   public static void clears() {
      scale = 0;
   }

   static {
      Static.regClass(72);
      cinitclone();
   }
}
