package game.Nothing;

import java.util.Vector;

// Item record; findById looks one up by id in a vector of records.
public final class ItemRecord {
   public short id;
   public short level;
   public byte kind;
   public int[] values = new int[2];
   public int amount;
   public int position;
   public String name = "";

   /**
    * Linear scan that returns the first record with a matching id. It returns null for an empty
    * vector or no match, and ids outside the short range never match.
    */
   public static ItemRecord findById(Vector records, int id) {
      int size = records.size();

      for(int i = 0; i < size; ++i) {
         ItemRecord record;
         if ((record = (ItemRecord)records.elementAt(i)).id == id) {
            return record;
         }
      }

      return null;
   }
}
