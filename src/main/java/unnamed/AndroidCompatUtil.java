/*
 * Static one-line wrappers around platform and java.util calls: a package UID lookup, a UTC ICU
 * time zone, ordered spliterator and stream construction, and in-place conditional removal from a
 * list.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.icu.util.TimeZone;

import com.norvotec.jd831.ui.works.task.MenuEntityFilter;

import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class AndroidCompatUtil {
   /**
    * Throws NameNotFoundException if the package "android" cannot be resolved, and flag value 0
    * requests no lookup options.
    */
   public static int getAndroidUid(PackageManager manager) throws PackageManager.NameNotFoundException {
      return manager.getPackageUid("android", 0);
   }

   public static TimeZone getUtcTimeZone() {
      return TimeZone.getTimeZone("UTC");
   }

   // 16 is Spliterator.ORDERED
   public static Spliterator toSpliterator(Iterator iterator) {
      return Spliterators.spliteratorUnknownSize(iterator, 16);
   }

   public static Stream toStream(SequenceSupplier sequence) {
      // false requests a sequential stream, which carries the same ORDERED characteristic as
      // toSpliterator.
      return StreamSupport.stream(sequence, 16, false);
   }

   public static void removeMatching(List list, MenuEntityFilter filter) {
      // Removes, in place, every element the filter accepts; a list that does not support removal
      // makes removeIf throw UnsupportedOperationException.
      list.removeIf(filter);
   }
}
